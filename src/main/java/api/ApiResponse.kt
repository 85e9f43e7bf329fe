package api

/** A server answer carrying its body. */
class ApiResponse<T>(@JvmField val body: T?)
