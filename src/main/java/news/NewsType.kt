package news

/** News feeds of the app's server; typeId is the feed's id there. */
enum class NewsType(val typeId: Int) {
    Latest(0),
    Health(1),
}
