package com.bp.healthtracker.service

/**
 * What LiveServiceNormal is asked to do; it travels as its ordinal in the "key_action" extra. The
 * ordinals stay below 5 so they never meet the plain numeric actions (5, 6, 9, 10, 11) that the
 * measure and sleep notifications send.
 */
enum class LiveServiceMode {
    NONE,
    START_FOREGROUND,
    Update,
    CLEAN_MEDICINE,
    HEALTH_CONNECT
}
