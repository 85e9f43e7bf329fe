/*
 * Saves push status rows by replace-insert inside one Room transaction, and moves the work to a
 * coroutine when called on the main thread.
 */
package com.bp.healthtracker.db.entity

import android.os.Looper
import com.bp.healthtracker.db.SQLDatabase
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

fun NewsPushStatusDao.save(vararg mood: NewsPushStatusEntity) {
    val runnable = Runnable {
        SQLDatabase.instance.runInTransaction(Runnable {
            try {
                insertOrUpdate(*mood)
            } catch (e: Exception) {
                // write failures are ignored
            }
        })
    }
    // never touch the database on the main thread
    if (Looper.getMainLooper() == Looper.myLooper()) {
        // On the main thread the write only starts here, so it may not have finished when save
        // returns.
        AppCoroutineScope.launch {
            runnable.run()
        }
    } else {
        runnable.run()
    }
}
