package app.data

/** A loaded value handed to an observer. */
class DataWrapper<T>(val value: T)
