package app.analytics3

import reflect.TypeToken

/** TypeToken for Int. */
class IntegerTypeB : TypeToken<Int>()
