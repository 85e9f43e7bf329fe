package app.codec

import com.bp.healthtracker.db.entity.BloodPressureEntity

/** Posted when a blood pressure record was saved or deleted. */
data class BloodPressureEvent(val entity: BloodPressureEntity?, val scrollToTop: Boolean)
