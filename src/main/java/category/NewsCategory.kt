package category

import news.NewsType

/** The news feed a news list shows. */
enum class NewsCategory {
    Newest,
    Health;

    companion object {
        @JvmStatic
        fun of(type: NewsType): NewsCategory = if (type == NewsType.Health) Health else Newest
    }
}
