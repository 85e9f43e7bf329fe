package bid

/**
 * Tells a bidding ad network how its bid ended: won against the loser, or lost to the winner for a
 * reason. The same notifier as [AdEventSink], under the name its implementors use.
 */
interface BidCallback : AdEventSink
