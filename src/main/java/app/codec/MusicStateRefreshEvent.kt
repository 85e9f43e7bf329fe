package app.codec

/** Posted when the play/pause state or the sleep timer of the music player changed. */
class MusicStateRefreshEvent
