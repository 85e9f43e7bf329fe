/*
 * Writes articles with ArticlesDao's blocking insert inside a Room transaction and swallows
 * exceptions, launching in AppCoroutineScope.scope when called on the main thread.
 */
@file:JvmName("ArticlesEntityKt")

package com.bp.healthtracker.db.entity

import android.os.Looper
import com.bp.healthtracker.db.SQLDatabase
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

fun ArticlesDao.save(
    vararg mood: ArticlesEntity,
) {
    val runnable = Runnable {
        SQLDatabase.instance.runInTransaction(Runnable {
            try {
                insertOrUpdate(*mood)
            } catch (ignore: Exception) {
            }
        })
    }

    val isMainThread: Boolean = Looper.getMainLooper() == Looper.myLooper()
    if (isMainThread) {
        AppCoroutineScope.scope.launch { runnable.run() }
    } else {
        // Elsewhere the insert completes before save returns.
        runnable.run()
    }
}
