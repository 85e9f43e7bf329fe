/*
 * An abstract activity that adds no members to MeasureResultActivity; the heart-rate and pressure
 * result screens extend it.
 */
package com.bp.healthtracker.ui.activity.result

abstract class MeasureChildResultActivity : MeasureResultActivity()
