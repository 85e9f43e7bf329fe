/*
 * Maps the kind code to one of two failed-add click events tagged with the brand, then hands the
 * event to logEvent.
 */
package app.galronor

internal class AddDeviceClickEvent(
    private val brand: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 selects the exit event. Every other value, including negative ones, selects the
        // close event.
        when (kind) {
            0 -> {
                logEvent(
                    "Add_Device_Add_Failed_Exit_Click",
                    Pair("Brand", brand)
                )
            }

            else -> {
                logEvent(
                    "Add_Device_Add_Failed_Close_Click",
                    Pair("Brand", brand)
                )
            }
        }
    }

    // Event reporting is disabled: the event and its pairs are not sent anywhere.
    private fun logEvent(eventId: String, vararg pairs: Pair<String, String>) {
    }
}
