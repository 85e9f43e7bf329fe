package com.bp.healthtracker.network.entity.resp

import com.facebook.appevents.h
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonField

/**
 * One recipe of the recipe list. personCount is the server's text (e.g. "2.0"); calories is the
 * whole dish's energy and protein, fat and carbohydrates are grams for the whole dish.
 */
data class Recipe(
    @JsonField("id")
    var id: Long,
    @JsonField("name")
    var name: String,
    @JsonField("desc")
    var desc: String?,
    @JsonField("icon_url")
    var iconUrl: String?,
    @JsonField("person_count")
    var personCount: String,
    @JsonField("calories")
    var calories: Float,
    @JsonField("protein")
    var protein: Float,
    @JsonField("fat")
    var fat: Float,
    @JsonField("carbohydrates")
    var carbohydrates: Float,
    @JsonField("foods")
    var foods: ArrayList<Food>,
    @JsonField("steps")
    var steps: ArrayList<Step>,
    @JsonField("nutritional_compositions")
    var nutritionalCompositions: ArrayList<NutritionalComposition>
) {
    /** Energy of the three macronutrients: 4 kcal per gram of protein and carbohydrate, 9 of fat. */
    private fun macroEnergy(): Float = protein * 4 + fat * 9 + carbohydrates * 4

    private fun percent(energy: Float): Int? {
        val total = macroEnergy()
        if (total <= 0f) return null
        return Math.round(energy * 100 / total)
    }

    /** Protein's share of the macronutrient energy in percent, null without any macronutrient. */
    fun proteinProp(): Int? = percent(protein * 4)

    /** Fat's share of the macronutrient energy in percent, null without any macronutrient. */
    fun fatProp(): Int? = percent(fat * 9)

    /** Carbohydrates' share: the rest of 100 after protein and fat, null without any macronutrient. */
    fun carbohydratesProp(): Int? {
        val p = proteinProp() ?: return null
        val f = fatProp() ?: return null
        return (100 - p - f).coerceAtLeast(0)
    }

    /** Grams of protein for display, one decimal at most. */
    fun proteinAllValue(): String = h.j(h.m(protein, 1))

    fun fatAllValue(): String = h.j(h.m(fat, 1))

    fun carbohydratesAllValue(): String = h.j(h.m(carbohydrates, 1))
}
