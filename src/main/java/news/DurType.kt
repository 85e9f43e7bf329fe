package news

/**
 * Session lengths of 1, 4 and 6 minutes, as rounds of each exercise: a balanced round takes 16 s
 * (4 steps of 4 s), a 4-7-8 round 19 s.
 */
enum class DurType(val balanceRounds: Int, val fseRounds: Int) {
    DUR1(4, 3),
    DUR2(15, 13),
    DUR3(22, 19),
}
