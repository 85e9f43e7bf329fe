package news

import oa.a_2

/**
 * Fixes the generic argument of a_2 to a nullable ArrayList of String.
 */
class StringListType : a_2<ArrayList<String>?>()
