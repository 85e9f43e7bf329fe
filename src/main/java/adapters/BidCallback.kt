package adapters

/** Receives the outcome of one bid request. */
interface BidCallback
