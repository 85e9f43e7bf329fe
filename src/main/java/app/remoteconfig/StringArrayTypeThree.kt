/*
 * Gson type token that parses a JSON string array into Array<String>.
 */
package app.remoteconfig

import com.google.gson.reflect.TypeToken

class StringArrayTypeThree : TypeToken<Array<String>>()
