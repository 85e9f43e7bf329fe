package news

import com.bp.healthtracker.R

/** One round of balanced (box) breathing; each step lasts 4 s. */
enum class BalanceStep(val textRes: Int, val soundType: BreathPhase) {
    INHALE(R.string.breathe_inhale, BreathPhase.INHALE),
    HOLD_IN(R.string.breathe_hold, BreathPhase.HOLD),
    EXHALE(R.string.breathe_exhale, BreathPhase.EXHALE),
    HOLD_OUT(R.string.breathe_hold, BreathPhase.HOLD),
}
