package analytics

/** How a data report may be held back: [NoPreventAndNow] sends it at once, unthrottled. */
enum class PreventStrategy(val value: Int) {
    NoPreventAndNow(0)
}
