package app.codec

/** Posted when the player screen should repaint its cover, title and progress. */
class MusicPlayerRefreshEvent
