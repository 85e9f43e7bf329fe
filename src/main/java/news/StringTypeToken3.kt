package news

import oa.a_2

/**
 * Same type argument as StringTypeToken, but a separate class.
 */
class StringTypeToken3 : a_2<String>()
