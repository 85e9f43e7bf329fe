package api

/** Converts a value of type F into T, as a Retrofit converter does. */
interface ApiConverter<F, T> {
    fun convert(value: F): T?
}
