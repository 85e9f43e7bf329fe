package app.api

/** Stored by ordinal under "key_gender": 0 is Male. */
enum class Gender {
    Male,
    FeMale,
}
