package configstore

/** Holds the last config container of one kind (active or defaults); null until one is fetched. */
class ConfigCacheClient(@Volatile private var container: ConfigContainer? = null) {
    fun getBlocking(): ConfigContainer? = container
}
