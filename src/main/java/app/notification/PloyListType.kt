/*
 * Gson type token for a CopyOnWriteArrayList of Ploy, used for generic deserialization.
 */
package app.notification

import com.bp.healthtracker.notification.model.Ploy
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList

class PloyListType : TypeToken<CopyOnWriteArrayList<Ploy>>()
