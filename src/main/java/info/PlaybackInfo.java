package info;

/** Playback position of the current track, as shown by the player screens. */
public class PlaybackInfo {
    public String title;
    public String artist;
    public String album;
    public String currentTime;
    public String totalTime;
    public int progress;
    public int maxProgress;

    /** The bar maximum, as the player screen reads it. */
    public int getDuration() {
        return maxProgress;
    }
}
