package info;

/** Progress state of the current track. */
public class Track {
}
