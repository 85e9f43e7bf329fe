/*
 * Waits 300 ms, then opens RecipeDetailActivity, with the scene-transition bundle when options are
 * given, and sets RecipeBaseDetailActivity.isTransition to match.
 */
package com.bp.healthtracker.ui.activity.recipe

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.delay

suspend fun delayedRecipeDetailStart(
    optionsCompat: ActivityOptionsCompat?,
    activity: androidx.appcompat.app.AppCompatActivity
) {
    delay(300)

    if (optionsCompat != null) {
        RecipeBaseDetailActivity.isTransition = true
        activity.startActivity(
            Intent(activity, RecipeDetailActivity::class.java),
            optionsCompat.toBundle()
        )
    } else {
        // Cleared here because start() only ever sets the flag to true.
        RecipeBaseDetailActivity.isTransition = false
        activity.startActivity(
            Intent(activity, RecipeDetailActivity::class.java)
        )
    }
}
