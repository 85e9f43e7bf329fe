package news

/**
 * Binds the generic parameter to String in a concrete, nameable subclass.
 */
class StringTypeRef : oa.a_2<String>()
