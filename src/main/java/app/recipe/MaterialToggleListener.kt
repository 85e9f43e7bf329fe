package app.recipe

import android.view.View
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import zh.ListUtils2

class MaterialToggleListener(
    val adapter: RecipeBaseDetailActivity.MaterialAdapter,
    val recipe: Recipe,
    val activity: RecipeBaseDetailActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Type 0 gives the adapter every food with the retract view. Any other value gives only
        // the first two foods, with the expand view.
        when (type) {
            0 -> {
                adapter.D(recipe.foods)
                adapter.y()
                BaseQuickAdapter.C(adapter, activity.retractMaterialBinding.value.root)
            }

            else -> {
                adapter.D(ListUtils2.takeFirst(recipe.foods, 2))
                adapter.y()
                BaseQuickAdapter.C(adapter, activity.expandMaterialBinding.value.root)
            }
        }
    }
}
