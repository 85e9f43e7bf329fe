package app.dispatch

/**
 * Runs a library's own private task body (a compiled lambda such as "lambda$track$0") on
 * [receiver]. DispatchRunnable posts these bodies itself, and the libraries give them no public name.
 */
object LibraryLambdas {
    @JvmStatic
    fun run(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?) {
        val method = owner.declaredMethods.first { it.name == name && it.parameterTypes.size == args.size }
        method.isAccessible = true
        method.invoke(receiver, *args)
    }
}
