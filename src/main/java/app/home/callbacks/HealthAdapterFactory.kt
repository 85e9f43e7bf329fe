package app.home.callbacks

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bp.healthtracker.R
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.healthtracker.ui.adapter.RecipeAdapter
import com.bp.healthtracker.ui.fragment.home.HealthFragment
import recipe.RecipeShowSource

/**
 * Recipe lists of the health tab; a tap on a recipe opens its detail. Kind 0 is the list at the
 * bottom of the tab, shown in rvHealth; kind 1 is the footer list, which its holder places.
 */
class HealthAdapterFactory(private val fragment: HealthFragment, private val kind: Int) : () -> RecipeAdapter {
    override fun invoke(): RecipeAdapter {
        val adapter = RecipeAdapter()
        adapter.setOnItemChildClickListener { _, view, position ->
            val recipe = adapter.data.getOrNull(position)?.info as Recipe? ?: return@setOnItemChildClickListener
            val activity = fragment.activity as? AppCompatActivity ?: return@setOnItemChildClickListener
            if (view.id == R.id.cl_item) {
                RecipeBaseDetailActivity.start(activity, recipe, RecipeShowSource.Info)
            }
        }
        if (kind == 0) {
            val list = fragment.binding.rvHealth
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)
            list.adapter = adapter
        }
        return adapter
    }
}
