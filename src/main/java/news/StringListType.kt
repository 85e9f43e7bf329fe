package news

import com.google.gson.reflect.TypeToken

/**
 * Fixes the generic argument of TypeToken to a nullable ArrayList of String.
 */
class StringListType : TypeToken<ArrayList<String>?>()
