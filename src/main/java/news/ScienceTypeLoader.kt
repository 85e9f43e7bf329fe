package news

/** Picks the kind of science article to push from the user's records. */
object ScienceTypeLoader {
    /**
     * The kind of the most recently recorded measurement (blood pressure when there is none or
     * it is a medication), with the summary of all records.
     */
    suspend fun getPushType(): Pair<PushType, PressureStats> {
        val summary = ReadingSummarizer.summarize()
        val type = when (summary.first) {
            MeasureType.HeartRate -> PushType.HeartRate
            MeasureType.Sugar -> PushType.Sugar
            else -> PushType.Pressure
        }
        return Pair(type, summary.second)
    }
}
