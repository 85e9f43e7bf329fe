package news

/**
 * The features a result screen can recommend next.
 */
enum class RecommendFun {
    HeartFun,
    Water,
    TakeMedicine
}
