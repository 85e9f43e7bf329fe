package com.bp.healthtracker.network.entity.resp

/**
 * One nutrient of a recipe, e.g. protein 12.5 g.
 */
data class NutritionalComposition(
    val name: String,
    val value: Float,
    val unit: String
)
