/*
 * Gson type token describing Array<String> for fromJson calls.
 */
package app.remoteconfig

import com.google.gson.reflect.TypeToken

class StringArrayTypeTwo : TypeToken<Array<String>>()
