/*
 * Gives Gson the full generic type for deserializing a CopyOnWriteArrayList of Ploy.
 */
package app.notification

import com.bp.healthtracker.notification.model.Ploy
import java.util.concurrent.CopyOnWriteArrayList
import com.google.gson.reflect.TypeToken

class PloyListTypeToken : TypeToken<CopyOnWriteArrayList<Ploy>>()
