/*
 * Gson type token for reading a JSON array as Array<String>.
 */
package app.remoteconfig

import com.google.gson.reflect.TypeToken

class StringArrayTypeOne : TypeToken<Array<String>>()
