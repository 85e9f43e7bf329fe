package music

/**
 * Playlist taps: plays the chosen item of the sleep music playlist.
 */
object MusicPlayer {

    /** Plays item [position]; tapping the item already playing changes nothing. */
    @JvmStatic
    fun playAt(position: Int) {
        PlayerHelper.controller.selectAndPlay(position)
    }
}
