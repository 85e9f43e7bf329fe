/*
 * Shows one recipe's details. start() holds the recipe in the companion and launches through an
 * interstitial check. initView() reads the recipe back and fills the header, the macro split and
 * three collapsible lists, wires the banner and native ads, and sets up the shared-element icon
 * transition. isTransition, set on the way in, decides whether onCreate() requests content
 * transitions and whether initView() postpones the enter transition. Back presses also go through
 * an interstitial check.
 */
package com.bp.healthtracker.ui.activity.recipe

import android.app.Activity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.common.action.SharedElementTransitionListener
import app.dispatch2.DispatchRunnable
import app.log.AdPreferenceCodec
import app.recipe.MaterialToggleListener
import app.recipe.NcToggleListener
import app.recipe.RecipeAdListener
import app.recipe.RecipeBindingFactory
import recipe.RecipeShowSource
import app.recipe.StepToggleListener
import loading.debouncedClick as setDebouncedClick
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityRecipeDetailBinding
import com.bp.healthtracker.databinding.ItemRecipeExpandBinding
import com.bp.healthtracker.databinding.ItemRecipeRetractBinding
import com.bp.healthtracker.network.entity.resp.Food
import com.bp.healthtracker.network.entity.resp.NutritionalComposition
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.network.entity.resp.Step
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.RecipeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.appevents.h
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.android.exoplayer2.analytics.q_2

open class RecipeBaseDetailActivity : ToolbarActivity<RecipeViewModel, ActivityRecipeDetailBinding>() {
    final fun createViewModel(): BaseViewModel = RecipeViewModel()

    companion object {

        // The recipe and the transition flag reach the detail screen through these static fields,
        // not the Intent. A fresh process starts with recipe null, so initView() finishes the screen.
        var isTransition = false
        var recipe: Recipe? = null

        // Stores the recipe for initView() and turns any shared-element pairs into
        // scene-transition options. The launch, wrapped in LaunchSplashTask with those options
        // (null when there are no pairs), goes to the Recipe_Open interstitial check.
        fun start(
            context: androidx.appcompat.app.AppCompatActivity,
            recipe: Recipe,
            source: RecipeShowSource,
            vararg pair: androidx.core.util.Pair<View, String>
        ) {
            this.recipe = recipe
            var activityOptions: ActivityOptionsCompat? = null

            // Only the true case is set here; delayedRecipeDetailStart writes false for null
            // options, so a plain launch does not keep the flag from an earlier shared-element
            // one.
            if (pair.isNotEmpty()) {
                activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, *pair)
                isTransition = true
            }

            AdHelper.checkInterstitialSupplement(
                context,
                "Recipe_Open",
                SettingsCache.isFromAdUser,
                LaunchSplashTask(context, activityOptions)
            )
        }

        // Shows the native ad once its placeholder scrolls into view
        @JvmStatic
        fun bindNativeAd(binding: ActivityRecipeDetailBinding) {
            val rect = Rect()
            binding.scrollView.getHitRect(rect)
            val nativeMixBinding = binding.adLayout
            // getLocalVisibleRect overwrites rect with the ad root's visible part, and only its
            // boolean result decides the branch.
            if (nativeMixBinding.root.getLocalVisibleRect(rect)) {
                // rlAd.tag is set to true once the ad is shown and reset to false when it leaves
                // the screen, so the ad is shown once each time it scrolls into view.
                if (nativeMixBinding.rlAd.tag != true) {
                    // If no native ad is loaded and the placeholder is hidden, the tag stays unset
                    // and a later call retries.
                    if (AdHelper.isNativeLoaded() || nativeMixBinding.placeholderAd.visibility == View.VISIBLE) {
                        nativeMixBinding.rlAd.tag = true
                        AdHelper.showNativeMix(
                            nativeMixBinding.rlAd,
                            NativeViewType.Native1,
                            "Recipe_Detail",
                            RecipeAdListener(binding, 1)
                        )
                    }
                }
            } else {
                nativeMixBinding.rlAd.tag = false
            }
        }
    }

    /**
     * Lazily created footer bindings, one pair for each list. The casts where they are used show
     * that indices 0, 2 and 4 give expand bindings and 1, 3 and 5 give retract bindings. Each list
     * has its own pair because a view can have only one parent.
     */
    val expandMaterialBinding = lazy(RecipeBindingFactory(this, 0))

    val retractMaterialBinding = lazy(RecipeBindingFactory(this, 1))

    val expandStepBinding = lazy(RecipeBindingFactory(this, 2))

    val retractStepBinding = lazy(RecipeBindingFactory(this, 3))

    val expandNcBinding = lazy(RecipeBindingFactory(this, 4))

    val retractNcBinding = lazy(RecipeBindingFactory(this, 5))

    /**
     * RESULT_OK is set before super so the caller receives it when the transition-backed finish
     * completes.
     */
    final override fun finishAfterTransition() {
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }

    /**
     * super.onBackPressed() is not called; closing is left to RecipeBaseFinisher, behind the
     * RecipePost_Back check, which uses the inverse of the ad-user flag that Recipe_Open uses.
     */
    final override fun onBackPressed() {
        AdHelper.checkInterstitialSupplement(
            this,
            "RecipePost_Back",
            !SettingsCache.isFromAdUser,
            RecipeBaseFinisher(this)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the null check, so a screen opened without a recipe reports the id "null"
        // and then finishes.
        Agent.reportCoreEvent("Sum_HealthDiet_Show", Pair("id", recipe?.id.toString()))

        if (recipe == null) {
            finish()
            return
        }

        // Postponed only for shared-element launches, matching the feature requested in
        // onCreate(). The startPostponedEnterTransition() call at the end releases it once the
        // transition name and transitions are set.
        if (isTransition) {
            postponeEnterTransition()
        }

        val recipe = RecipeBaseDetailActivity.recipe

        setToolbarTitle(getString(R.string.blood_pressure_RecipeContent1))
        AdHelper.showBanner(
            binding!!.bannerAd,
            "Recipe_Detail",
            RecipeAdListener(binding, 0)
        )
        binding!!.sourceView.setup("https://blog.myfitnesspal.com/recipes/")
        recipe?.let { recipe ->
            val imageView = binding.ivIcon
            // With a null iconUrl the image is left untouched; otherwise Glide cross-fades it in.
            if (recipe.iconUrl != null) {
                com.bumptech.glide.Glide.with(this)
                    .load(recipe.iconUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }
            binding.tvName.text = recipe.name
            binding.tvDesc.text = recipe.desc
            // TextUtils.isEmpty treats null and "" alike, so the description hides in both cases.
            binding.tvDesc.isVisible = !TextUtils.isEmpty(recipe.desc)
            // Strips a whole-number decimal for display: "2.0" becomes "2", while "2.5" is kept.
            val quantity = if (recipe.personCount.endsWith(".0"))
                recipe.personCount.replace(".0", "")
            else recipe.personCount
            binding.tvPersonCount.text = getString(R.string.blood_pressure_RecipeContent8, quantity)
            val calories = h.j(h.m(recipe.calories, 1))
            binding.tvCalories.text = calories
            // All three proportions must be non-null, since !! throws otherwise. The same values
            // drive the scale bar and the percent labels.
            val protein = recipe.proteinProp()
            val fat = recipe.fatProp()
            val carbohydrates = recipe.carbohydratesProp()
            binding.scaleView.setPercentages(
                protein!!.toFloat(),
                fat!!.toFloat(),
                carbohydrates!!.toFloat()
            )
            binding.tvProteinProp.text = "$protein%"
            binding.tvFatProp.text = "$fat%"
            binding.tvCarbohydratesProp.text = "$carbohydrates%"
            binding.tvProteinValue.text = recipe.proteinAllValue() + "g"
            binding.tvFatValue.text = recipe.fatAllValue() + "g"
            binding.tvCarbohydratesValue.text = recipe.carbohydratesAllValue() + "g"

            // Lists start collapsed: materials show 2 items, and steps and nutrition show 3 each.
            // For example, 5 foods give 2 rows plus the expand footer, while 2 foods give 2 rows
            // and no footer.
            val materialAdapter = MaterialAdapter()
            binding.rvMaterial.adapter = materialAdapter
            materialAdapter.setList(recipe.foods.take(2))
            // Only attaching the footer is conditional; both footers get click listeners either
            // way, which creates both lazy bindings.
            if (recipe.foods.size > 2) {
                materialAdapter.setFooterView((expandMaterialBinding.value as ItemRecipeExpandBinding).root
                )
            }
            (expandMaterialBinding.value as ItemRecipeExpandBinding).root.setDebouncedClick(MaterialToggleListener(materialAdapter, recipe, this, 0))
            (retractMaterialBinding.value as ItemRecipeRetractBinding).root.setDebouncedClick(MaterialToggleListener(materialAdapter, recipe, this, 1))

            val stepAdapter = StepAdapter()
            binding.rvStep.adapter = stepAdapter
            stepAdapter.setList(recipe.steps.take(3))
            if (recipe.steps.size > 3) {
                stepAdapter.setFooterView((expandStepBinding.value as ItemRecipeExpandBinding).root)
            }
            (expandStepBinding.value as ItemRecipeExpandBinding).root.setDebouncedClick(StepToggleListener(stepAdapter, recipe, this, 0))
            (retractStepBinding.value as ItemRecipeRetractBinding).root.setDebouncedClick(StepToggleListener(stepAdapter, recipe, this, 1))

            val ncAdapter = NcAdapter()
            val ncList = recipe.nutritionalCompositions
            binding.rvNc.adapter = ncAdapter
            ncAdapter.setList(ncList.take(3))
            if (ncList.size > 3) {
                ncAdapter.setFooterView((expandNcBinding.value as ItemRecipeExpandBinding).root)
            }
            (expandNcBinding.value as ItemRecipeExpandBinding).root.setDebouncedClick(NcToggleListener(ncAdapter, ncList, this, 0))
            (retractNcBinding.value as ItemRecipeRetractBinding).root.setDebouncedClick(NcToggleListener(ncAdapter, ncList, this, 1))

            binding.scrollView.setOnScrollChangeListener(
                q_2(24, this, binding)
            )
            // Runs DispatchRunnable once, just before the scale view's next draw, and then removes
            // itself.
            OneShotPreDrawListener.add(
                binding.scaleView,
                DispatchRunnable(binding.scaleView, this, binding)
            )
        }

        AdPreferenceCodec.logDebug("ActivityScienceDescBinding transition", "PressureLog")
        // Must equal the transition name the opening screen gave its icon in the shared-element
        // pair, or the icon does not animate across screens.
        ViewCompat.setTransitionName(binding.ivIcon, "transitionName${recipe?.id}")
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        // The shared-element transition animates only ivIcon's bounds and transform, and is also
        // used for the exit direction.
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(ChangeTransform())
        transitionSet.addTarget(binding.ivIcon)
        window.sharedElementEnterTransition = transitionSet
        window.sharedElementExitTransition = transitionSet
        window.sharedElementEnterTransition?.addListener(SharedElementTransitionListener(2))
        startPostponedEnterTransition()
    }

    final override fun getToolbarColor(): Int = R.color.c1_1_start

    /**
     * Requested before super.onCreate() because window features must be requested before the
     * content view is set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (isTransition) {
            requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Uses the first unit whose index equals unitIndex. With no matching unit, both the amount and
     * the energy text are hidden.
     */
    open class MaterialAdapter : BaseQuickAdapter<Food, BaseViewHolder>(R.layout.item_recipe_material) {
        final override fun convert(helper: BaseViewHolder, item: Food) {
            helper.setText(R.id.tv_name, item.foodItems.description)
            val typeUnit = (item.foodItems.units.filter { it.index == item.unitIndex })
            helper.setVisible(R.id.tv_value, typeUnit.isNotEmpty())
            if (typeUnit.isNotEmpty()) {
                // Amount is the unit value times the food value; for example 100 × 1.5 = 150 goes
                // to h.j, and then the unit text is appended.
                helper.setText(
                    R.id.tv_value,
                    "${h.j(typeUnit.first().value * item.value)}${typeUnit.first().unit}"
                )
            }
            helper.setVisible(R.id.tv_kcal, typeUnit.isNotEmpty())
            if (typeUnit.isNotEmpty()) {
                // Energy is nutritionMultiplier × food value × energy value; for example 0.01 ×
                // 1.5 × 200 = 3.0 goes through h.m with 2 and then h.j, and the energy unit is
                // appended.
                helper.setText(
                    R.id.tv_kcal,
                    "${h.j(h.m(typeUnit.first().nutritionMultiplier * (item.value * item.foodItems.nutritionalContents.energy.value), 2))}${item.foodItems.nutritionalContents.energy.unit}"
                )
            }
        }
    }

    open class StepAdapter() :
        BaseQuickAdapter<Step, BaseViewHolder>(R.layout.item_recipe_step) {
        final override fun convert(helper: BaseViewHolder, item: Step) {
            helper.setText(R.id.tv_step, item.describe.toString())
        }
    }

    open class NcAdapter(
    ) : BaseQuickAdapter<NutritionalComposition, BaseViewHolder>(R.layout.item_recipe_nc) {
        final override fun convert(helper: BaseViewHolder, item: NutritionalComposition) {
            helper.setText(R.id.tv_name, item.name)
            helper.setText(R.id.tv_kcal, "${h.j(item.value)}${item.unit}")
        }
    }
}
