package recipe

/** Where a recipe detail was opened from; Info is the recipe list of the info tab. */
enum class RecipeShowSource {
    Info
}
