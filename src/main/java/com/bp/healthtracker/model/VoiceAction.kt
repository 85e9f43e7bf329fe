package com.bp.healthtracker.model

/** What a voice-news update tells the voice row: set up its length, play, pause or move on. */
enum class VoiceAction {
    INIT,
    PLAY,
    PAUSE,
    PROGRESS
}
