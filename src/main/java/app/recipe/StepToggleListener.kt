/*
 * Click handler that switches the recipe steps between the whole list and the first three steps.
 * Type 0 shows every step with the retract footer, and any other type shows the short list with
 * the expand footer.
 */
package app.recipe

import androidx.viewbinding.ViewBinding
import android.view.View
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class StepToggleListener(
    val adapter: RecipeBaseDetailActivity.StepAdapter,
    val recipe: Recipe,
    val activity: RecipeBaseDetailActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                adapter.setList(recipe.steps)
                // Footers are cleared before one is set, so repeated clicks never leave two
                // footers attached.
                adapter.removeAllFooterView()
                adapter.setFooterView((activity.retractStepBinding.value as ViewBinding).root)
            }

            else -> {
                // take(3) caps the short list at three steps and returns fewer when the recipe has
                // fewer.
                adapter.setList(recipe.steps.take(3))
                adapter.removeAllFooterView()
                adapter.setFooterView((activity.expandStepBinding.value as ViewBinding).root)
            }
        }
    }
}
