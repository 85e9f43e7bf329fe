package app.recipe

import android.view.View
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import zh.ListUtils2

class StepToggleListener(
    val adapter: RecipeBaseDetailActivity.StepAdapter,
    val recipe: Recipe,
    val activity: RecipeBaseDetailActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Type 0 gives the adapter every step with the retract view. Any other value gives only
        // the first three steps, with the expand view.
        when (type) {
            0 -> {
                adapter.D(recipe.steps)
                adapter.y()
                BaseQuickAdapter.C(adapter, activity.retractStepBinding.value.root)
            }

            else -> {
                adapter.D(ListUtils2.takeFirst(recipe.steps, 3))
                adapter.y()
                BaseQuickAdapter.C(adapter, activity.expandStepBinding.value.root)
            }
        }
    }
}
