/*
 * Declares an empty singleton object with no members.
 */
package com.bp.healthtracker.ui.widget

object ParallelogramProgressBarCompanion
