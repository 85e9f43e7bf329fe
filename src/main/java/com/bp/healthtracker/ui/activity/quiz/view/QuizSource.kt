/*
 * Integer constants for two quiz sources: the quiz page (0) and home (1).
 */
package com.bp.healthtracker.ui.activity.quiz.view

class QuizSource {
    companion object {
        const val QUIZ_PAGE = 0
        const val HOME = 1
    }
}
