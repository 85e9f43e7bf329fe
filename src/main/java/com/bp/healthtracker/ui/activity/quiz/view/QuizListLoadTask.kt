/*
 * Fetches the quiz list through Repositories.quiz and passes the fetched result to onLoaded.
 */
package com.bp.healthtracker.ui.activity.quiz.view

import androidx.room.support.c
import repository.Repositories

suspend fun loadQuizList(onLoaded: c) {
    onLoaded.invoke(
        Repositories.quiz.fetchQuizList(false, androidx.room.c(onLoaded, 13))
    )
}
