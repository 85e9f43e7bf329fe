package app.codec

/** Posted when the sleep music list or playback changed; the sleep home refreshes its music part. */
class SleepMusicEvent
