package com.bp.healthtracker.model

/**
 * An update for the voice row of a news detail (also sent as a seek through MusicProgressEvent).
 * [max] is the length in seconds (INIT), [progress] the position in seconds (PROGRESS).
 */
data class VoiceBean(
    val action: VoiceAction,
    val max: Int = 0,
    val progress: Int = 0
) {
    /** INIT with the track's length in seconds. */
    constructor(max: Int, action: VoiceAction) : this(action, max, 0)

    /** PROGRESS to the given position in seconds. */
    constructor(progress: Int) : this(VoiceAction.PROGRESS, 0, progress)
}
