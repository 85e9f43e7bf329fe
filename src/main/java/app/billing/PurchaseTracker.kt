package app.billing

/**
 * The purchase-tracking step of the billing clients; CrashGuard keys its on/off switch and the
 * failures of that step on this class (TaskRunnable kind 23).
 */
object PurchaseTracker
