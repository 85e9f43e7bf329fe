/*
 * Gson TypeToken subclass recording String as its type argument.
 */
package news

import com.google.gson.reflect.TypeToken

class StringTypeToken3 : TypeToken<String>()
