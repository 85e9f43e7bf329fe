package news

/**
 * Data source of a news list, built lazily by LazyInitializer (case 22); no caller reads members
 * of it, the lists themselves are loaded through NewsRepository.
 */
class NewsDataSource
