package app.dialog

/** Feature that asks for the activity-recognition permission. */
enum class PermissionSource {
    STEP,
    SLEEP,
}
