package app.home.callbacks

import androidx.lifecycle.viewModelScope
import app.anim.DateUtils
import app.task.drinkWaterCountLoadTask
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.step.StepCountService
import com.bp.healthtracker.ui.fragment.home.HealthFragment
import kotlinx.coroutines.launch

/**
 * What the health tab does with its data and events: 0 recipes loaded, 1 today's cups of water,
 * 2 the bottom bar tab re-selected, 3 a new minute (date and steps), 4 a drink logged, 5 a news
 * event, 6 the summary (whether the bottom cards show).
 */
class HealthObserver(private val fragment: HealthFragment, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val recipes = value as List<InfoDetailBean<Recipe>>?
                if (recipes == null) {
                    if (fragment.itemAdapter.data.isEmpty()) {
                        fragment.setBottomCardsVisible(false)
                    }
                } else if (fragment.itemAdapter.data.isEmpty()) {
                    fragment.itemAdapter.setList(recipes)
                    fragment.setBottomCardsVisible(recipes.isNotEmpty())
                } else {
                    fragment.itemAdapter.addData(recipes)
                }
            }
            1 -> fragment.updateDistance(value as Int? ?: 0)
            2, 5 -> {
                if (fragment.isResumed) {
                    fragment.recipeViewModel.loadRecipes(-1, "RecipeList_", true)
                }
            }
            3 -> {
                val binding = fragment.binding
                binding.tvDate.text = DateUtils.formatIsoDate(java.util.Date())
                binding.tvStepCount.text = StepCountService.currentStepCount.toString()
            }
            4 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { drinkWaterCountLoadTask(viewModel) }
            }
            else -> fragment.setBottomCardsVisible(value as Boolean? ?: false)
        }
        return Unit
    }
}
