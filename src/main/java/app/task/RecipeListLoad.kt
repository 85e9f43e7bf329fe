package app.task

import app.api.ApiClient
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.req.RecipeReq
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.viewmodel.RecipeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the model's next recipe page (/api/sys/recipeList) and posts its rows to recipesLiveData
 * (null when the request fails). It clears isRequesting, moves the page counters on and marks the
 * last page when the server has no further page. categoryId and placeId name the list being paged.
 */
class RecipeListLoad(
    private val model: RecipeViewModel,
    private val categoryId: Int,
    private val placeId: String,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val page = model.nextPage
        val resp = withContext(Dispatchers.IO) {
            try {
                ApiClient.api.getRecipeList(RecipeReq(page)).data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        model.isRequesting = false
        if (resp == null) {
            model.recipesLiveData.value = null
            return
        }
        model.pageNo = page
        model.pageOffset += resp.list.size
        model.nextPage = resp.nextPageNo
        model.isLastPage = resp.list.isEmpty() || resp.nextPageNo <= page
        model.recipesLiveData.value = resp.list.map { InfoDetailBean<Recipe>(it, DataType.Data) }
    }
}
