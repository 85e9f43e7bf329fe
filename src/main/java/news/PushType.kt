package news

/**
 * Kind of the science article a push shows. The ordinal is the article type of the server's
 * articles (1 blood pressure, 2 heart rate, 3 blood sugar); 0 is no kind.
 */
enum class PushType {
    None,
    Pressure,
    HeartRate,
    Sugar,
}
