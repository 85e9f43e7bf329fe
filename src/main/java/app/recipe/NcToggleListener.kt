package app.recipe

import android.view.View
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import zh.ListUtils2

class NcToggleListener(
    val adapter: RecipeBaseDetailActivity.NcAdapter,
    val list: ArrayList<String>,
    val activity: RecipeBaseDetailActivity,
    val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Type 0 gives the adapter the whole list with the retract view. Any other value gives
        // only the first three with the expand view.
        when (type) {
            0 -> {
                adapter.D(list)
                adapter.y()
                BaseQuickAdapter.C(adapter, activity.retractNcBinding.value.root)
            }

            else -> {
                adapter.D(ListUtils2.takeFirst(list, 3))
                adapter.y()
                BaseQuickAdapter.C(adapter, activity.expandNcBinding.value.root)
            }
        }
    }
}
