/*
 * Declares a recipe detail screen that adds nothing to RecipeBaseDetailActivity.
 */
package com.bp.healthtracker.ui.activity.recipe

class RecipeDetailActivity : RecipeBaseDetailActivity() {

}
