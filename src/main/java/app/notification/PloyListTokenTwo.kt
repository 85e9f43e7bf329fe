/*
 * Holds the generic type CopyOnWriteArrayList<Ploy> at runtime so Gson can rebuild Ploy lists from
 * JSON.
 */
package app.notification

import com.bp.healthtracker.notification.model.Ploy
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList

class PloyListTokenTwo: TypeToken<CopyOnWriteArrayList<Ploy>>()
