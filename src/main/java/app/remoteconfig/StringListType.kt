/*
 * Gson type token for reading a JSON array as ArrayList<String>.
 */
package app.remoteconfig

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<ArrayList<String>>()
