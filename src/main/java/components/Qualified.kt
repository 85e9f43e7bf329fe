package components

/** A component type together with the qualifier annotation that tells instances of it apart. */
data class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
