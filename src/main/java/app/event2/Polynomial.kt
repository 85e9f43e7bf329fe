package app.event2

/** One segment of a piecewise polynomial: coefficients from the constant term up. */
class Polynomial(@JvmField val coefficients: DoubleArray?)
