package com.bp.healthtracker.content

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bp.healthtracker.R
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.healthtracker.ui.activity.recipe.RecipeDetailActivity
import com.bp.healthtracker.ui.fragment.news.RecipeFragment
import com.bp.healthtracker.ui.viewmodel.RecipeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Recipes: the recipe list pages through the server (two per page) until the last page, after
 * which only a refresh loads again; a recipe of the list opens in the detail screen, and the
 * detail screen without a recipe closes.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(model: RecipeViewModel) = model.recipesLiveData.value as List<InfoDetailBean<Recipe>>

    private fun loadPage(model: RecipeViewModel, refresh: Boolean): List<InfoDetailBean<Recipe>> {
        model.recipesLiveData.value = null
        model.loadRecipes(-1, "RecipeList_", refresh)
        assertTrue(waitUntil { model.recipesLiveData.value != null })
        return rows(model)
    }

    @Test
    fun listPagesToTheEndAndOpensADetail() {
        val model = RecipeViewModel()
        val first = loadPage(model, true)
        assertEquals(2, first.size)
        assertEquals("Oat porridge with berries", first[0].info!!.name)
        assertFalse(model.isLastPage)

        loadPage(model, false)
        // The server's five recipes: 2 + 2 + 1.
        val last = loadPage(model, false)
        assertEquals(1, last.size)
        assertTrue(model.isLastPage)

        // Past the last page nothing is requested; a refresh starts again at page 1.
        model.recipesLiveData.value = null
        model.loadRecipes(-1, "RecipeList_", false)
        assertEquals(null, model.recipesLiveData.value)
        assertEquals("Oat porridge with berries", loadPage(model, true)[0].info!!.name)

        RecipeBaseDetailActivity.recipe = first[0].info
        val detail = Robolectric.buildActivity(RecipeDetailActivity::class.java).setup().get()
        assertFalse(detail.isFinishing)
        assertEquals("Oat porridge with berries", detail.binding.tvName.text.toString())

        // A food whose unit index matches none of its units shows neither amount nor energy.
        val food = first[0].info!!.foods[0]
        RecipeBaseDetailActivity.recipe = first[0].info!!.copy(foods = arrayListOf(food.copy(unitIndex = -1)))
        val noUnit = Robolectric.buildActivity(RecipeDetailActivity::class.java).setup().get()
        val row = noUnit.binding.rvMaterial.getChildAt(0)
        assertEquals(food.foodItems.description, row.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertFalse(row.findViewById<TextView>(R.id.tv_kcal)!!.isVisible)
    }

    @Test
    fun detailWithoutRecipeCloses() {
        RecipeBaseDetailActivity.recipe = null
        val detail = Robolectric.buildActivity(RecipeDetailActivity::class.java).setup().get()
        assertTrue(detail.isFinishing)
    }

    /** A pull to refresh of the recipe tab replaces the shown rows instead of adding them again. */
    @Test
    fun refreshReplacesTheShownRows() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecipeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        val shown = list.adapter!!.itemCount
        fragment.refreshWithBinding(fragment.binding)
        assertTrue(waitUntil { !fragment.viewModel.isRequesting })
        assertEquals(shown, list.adapter!!.itemCount)
    }
}
