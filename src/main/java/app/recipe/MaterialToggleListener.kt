/*
 * Click handler that switches the ingredient list between showing every food and showing only the
 * first two. Type 0 shows the full list with the retract footer, and any other type shows the
 * short list with the expand footer.
 */
package app.recipe

import androidx.viewbinding.ViewBinding
import android.view.View
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class MaterialToggleListener(
    val adapter: RecipeBaseDetailActivity.MaterialAdapter,
    val recipe: Recipe,
    val activity: RecipeBaseDetailActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                adapter.setList(recipe.foods)
                // Old footers are cleared first so that only one toggle footer is ever attached.
                adapter.removeAllFooterView()
                adapter.setFooterView((activity.retractMaterialBinding.value as ViewBinding).root)
            }

            else -> {
                // take(2) returns fewer items when the list is shorter, so one food stays one row.
                adapter.setList(recipe.foods.take(2))
                adapter.removeAllFooterView()
                adapter.setFooterView((activity.expandMaterialBinding.value as ViewBinding).root)
            }
        }
    }
}
