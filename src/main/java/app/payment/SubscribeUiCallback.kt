package app.payment

/**
 * What the subscription screen shows when restoring purchases finds nothing to restore.
 */
interface SubscribeUiCallback {
    /** The store could not be queried. */
    fun onRestoreFail()

    /** The store answered, but no active purchase was found. */
    fun onRestoreNoOrder()
}
