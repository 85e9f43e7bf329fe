package app.push2

/**
 * How far today's steps have come toward the goal, in percent bands; the name keys the
 * once-a-day record of each band ("Step_" + name).
 */
enum class StepGoalLevel {
    Step_0,
    Step_10,
    Step_50,
    Step_100
}
