package app.media2

/** Path of the downloaded breathing sound with the given number. */
object BreatheRhythm {
    fun of(soundNo: Int): String = SoundFilePaths.getSoundFilePath(soundNo)
}
