package app.codec

/** Posted when a blood glucose record was saved or deleted; cid is the record's id. */
data class BloodGlucoseEvent(val cid: Long?)
