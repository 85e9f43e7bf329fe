package app.analytics3

import com.google.gson.reflect.TypeToken

/** TypeToken for Int. */
class IntegerTypeB : TypeToken<Int>()
