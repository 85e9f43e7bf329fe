/*
 * Captures the generic type HashMap<String, Long> so Gson can deserialize maps of that shape.
 */
package app.evtevex

import com.google.gson.reflect.TypeToken

class LongMapTypeToken : TypeToken<HashMap<String, Long>>()
