package listeners

/**
 * Dismiss callback of the step screen's dialogs. Kind 1 is the goal-reached dialog, which needs
 * no follow-up.
 */
class StepActivityCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
