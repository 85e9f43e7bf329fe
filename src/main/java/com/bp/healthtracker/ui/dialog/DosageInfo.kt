package com.bp.healthtracker.ui.dialog

/** What the medicine sheet saves: the unit, the total amount and the amount per dose. */
data class DosageInfo(val unit: String, val all: Float, val once: Float)
