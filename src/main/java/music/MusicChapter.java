package music;

/** One playable item of a sleep music playlist. */
public class MusicChapter {
    public String url;
    public String title;
    public String artist;
    public String album;
    /** Cover image URL. */
    public String img;
    /** Id of the track, to match a fetched cover with it. */
    public String songId;
    /** Length in seconds. */
    public int duration;

    /** The track id (songId), as the playlist rows compare it. */
    public String getId() {
        return songId;
    }

    /** The cover image URL, as the home and story screens read it. */
    public String getCover() {
        return img;
    }
}
