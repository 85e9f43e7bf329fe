/*
 * Subclass captures String as a Gson type token's runtime type.
 */
package news

class StringTypeRef : com.google.gson.reflect.TypeToken<String>()
