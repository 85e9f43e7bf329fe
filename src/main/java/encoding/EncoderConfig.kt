package encoding

/**
 * Which encoding mode each class is written with when rollout data is serialised for reports.
 */
class EncoderConfig {
    private val modes = HashMap<Class<*>, Any>()

    fun register(type: Class<*>, mode: Any): EncoderConfig {
        modes[type] = mode
        return this
    }
}
