package app.media.player;

import java.util.ArrayList;
import java.util.List;

import music.MusicChapter;

/**
 * The items the sleep music player plays, in order. index is the play position, currentIndex
 * the position of current in the list (they differ only while a new position is applied).
 */
public final class Playlist {
    public Object current;
    public Object category;
    public int index;
    public int currentIndex;
    private final List<MusicChapter> list = new ArrayList<>();

    public List<MusicChapter> getList() {
        return list;
    }

    /** The tracks of the album being played. */
    public List<MusicChapter> getAlbumMusics() {
        return list;
    }

    /** The item at index (-1: the play position), or null for an index outside the list. */
    public MusicChapter getItem(int index) {
        if (index == -1) {
            index = this.index;
        }
        if (index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** The item at the play position; null while the list is empty. */
    public MusicChapter resolveCurrent() {
        return getItem(index);
    }

    public void setCurrent(int index) {
        this.index = index;
        this.currentIndex = index;
        this.current = getItem(index);
    }
}
