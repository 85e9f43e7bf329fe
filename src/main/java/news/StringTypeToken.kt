/*
 * Gson TypeToken capturing String as the target type for parsing.
 */
package news

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
