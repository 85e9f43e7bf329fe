/*
 * Captures ArrayList<String>? as a runtime type for Gson through TypeToken subclassing.
 */
package news

import com.google.gson.reflect.TypeToken

class StringListCacheType : TypeToken<ArrayList<String>?>()
