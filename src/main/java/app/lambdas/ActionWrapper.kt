package app.lambdas

/**
 * A deferred step handed to a dialog; [kind] says what it does with [target].
 * 11 - runs the Runnable [target] (AddPressureHandler kind 0: the step after the notice guide).
 */
class ActionWrapper(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            11 -> (target as Runnable).run()
        }
        return Unit
    }
}
