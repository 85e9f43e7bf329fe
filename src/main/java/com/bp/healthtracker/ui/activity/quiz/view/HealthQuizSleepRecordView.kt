/*
 * A sleep record view for the quiz screens that reuses SleepRecordView unchanged, passing a zero
 * default style.
 */
package com.bp.healthtracker.ui.activity.quiz.view

import android.content.Context
import android.util.AttributeSet
import com.bp.healthtracker.ui.fragment.home.view.SleepRecordView

class HealthQuizSleepRecordView(context: Context, attrs: AttributeSet?) :
    SleepRecordView(context, attrs, 0) {
}
