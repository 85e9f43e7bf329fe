package news

import com.bp.healthtracker.R

/** One round of 4-7-8 breathing: inhale 4 s, hold 7 s, exhale 8 s. */
enum class BreatheType(val seconds: Int, val textRes: Int, val soundType: BreathPhase) {
    INHALE(4, R.string.breathe_inhale, BreathPhase.INHALE),
    HOLD(7, R.string.breathe_hold, BreathPhase.HOLD),
    EXHALE(8, R.string.breathe_exhale, BreathPhase.EXHALE),
}
