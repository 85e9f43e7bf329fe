package pay

/** A purchase query call built from a query holder. */
class QueryCall(@JvmField val params: Any?)
