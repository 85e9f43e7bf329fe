package ads.waterfall

/**
 * In-memory waterfall state of one placement: the eCPM of its high, mid and low tier units, and
 * whether the arrangement must be recomputed.
 */
class WaterfallEntry {
    var highPrice: Double = 0.0
    var midPrice: Double = 0.0
    var lowPrice: Double = 0.0
    var dirty: Boolean = false
}
