package news

/** Spoken cue of a breathing step; id is the number of its sound file (1 counts in, 5 ends). */
enum class BreathPhase(val id: Int) {
    INHALE(2),
    HOLD(3),
    EXHALE(4),
}
