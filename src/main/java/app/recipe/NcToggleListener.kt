/*
 * Click handler that switches the nutrition list between all its entries and the first three. Type
 * 0 shows every entry with the retract footer, and any other type shows the short list with the
 * expand footer.
 */
package app.recipe

import androidx.viewbinding.ViewBinding
import android.view.View
import com.bp.healthtracker.network.entity.resp.NutritionalComposition
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class NcToggleListener(
    val adapter: RecipeBaseDetailActivity.NcAdapter,
    val list: List<NutritionalComposition>,
    val activity: RecipeBaseDetailActivity,
    val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                adapter.setList(list)
                // Removing every footer before adding one keeps the expand and retract footers
                // from stacking up.
                adapter.removeAllFooterView()
                adapter.setFooterView((activity.retractNcBinding.value as ViewBinding).root)
            }

            else -> {
                // With only two entries, take(3) returns both of them unchanged.
                adapter.setList(list.take(3))
                adapter.removeAllFooterView()
                adapter.setFooterView((activity.expandNcBinding.value as ViewBinding).root)
            }
        }
    }
}
