package app.locale

/** A language the user can pick: its tag (as resolveLanguage gives it), name and flag icon. */
data class LanguageOption(
    val language: String,
    val name: Int,
    val icon: Int,
)
