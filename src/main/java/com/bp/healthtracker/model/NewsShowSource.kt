/*
 * Places where news is shown, each with an integer id; Newest and Recommend both use id 3, so an
 * id does not single out one entry.
 */
package com.bp.healthtracker.model

enum class NewsShowSource(val id: Int) {
    Health(0),
    Newest(3),
    Push(1),
    Recommend(3),
    Science(5),
    Result(6),
    Home(8),
    Read(7),
    Sleep(10)
}
