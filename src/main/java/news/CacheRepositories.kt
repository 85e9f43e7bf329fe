package news

import app.anim.KvStore
import app.common.toast.GsonHolder
import app.locale.LanguageUtils

/** The repositories whose "read" lists are kept per language in the key-value store. */
object CacheRepositories {

    /** Quiz modules the user has submitted (their ids). */
    val quizRepository = ReadListRepository("Quiz")

    /**
     * A list of read ids named [name]; it is stored (by its writers) under
     * "<name>_Repository_Read_<language>" as a key-value-store list, and read from there on first use.
     */
    class ReadListRepository(val name: String) {
        var readIds: List<String> = load()

        private fun load(): List<String> {
            val key = "${name}_Repository_Read_${LanguageUtils.resolveLanguage()}"
            val size = KvStore.getInt(key + "_array_index", true)
            return (0 until size).mapNotNull { i ->
                KvStore.getString(key + i, true).takeIf { it.isNotEmpty() }
                    ?.let { GsonHolder.getGson().fromJson(it, String::class.java) }
            }
        }
    }
}
