package app.evtevex

import oa.a_2

/**
 * The superclass type argument HashMap<String, Long> stays in class metadata despite erasure.
 */
class LongMapTypeToken : a_2<HashMap<String, Long>>()
