/*
 * Pairs a button label with an optional pending intent.
 */
package app.notification

import android.app.PendingIntent

data class BtnAction(val btn: String, val pendingIntent: PendingIntent? = null)
