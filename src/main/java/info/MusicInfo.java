package info;

/** Title, artist and album of the track the player is on. */
public class MusicInfo {
    public String title;
    public String artist;
    public String album;
    /** Cover image URL of the track. */
    public String img;
    /** Id of the track (MusicChapter.songId). */
    public String songId;

    /** The cover image URL ([img]). */
    public String getCoverUrl() {
        return img;
    }
}
