package r7

/** Priority of a transport event. */
enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
