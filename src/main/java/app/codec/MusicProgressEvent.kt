package app.codec

import com.bp.healthtracker.model.VoiceBean

/** Posted on the event bus to drive the news read-aloud player (seek, init ...). */
data class MusicProgressEvent(val voice: VoiceBean)
