package news

import oa.a_2

/**
 * Uses the same generic argument as StringListType, but as a separate class.
 */
class StringListCacheType : a_2<ArrayList<String>?>()
