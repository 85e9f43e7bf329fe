package news

import com.bp.healthtracker.R

/** The two breathing exercises; stored by ordinal under BREATHER_TYPE. */
enum class BreatherType(val nameRes: Int) {
    TYPE_BALANCE(R.string.breathe_type_balance),
    TYPE_FSE(R.string.breathe_type_fse),
}
