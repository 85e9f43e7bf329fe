package news

import oa.a_2

/**
 * Empty subclass whose only content is the type argument String.
 */
class StringTypeToken : a_2<String>()
