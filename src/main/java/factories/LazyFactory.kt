package factories

/** Makes a value when it is first needed. */
interface LazyFactory {
    fun create(): Any
}
