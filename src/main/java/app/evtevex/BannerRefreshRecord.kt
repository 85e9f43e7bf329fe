/*
 * Pairs a refresh action with its owning activity class name, place id and creation time.
 */
package app.evtevex

class BannerRefreshRecord(val className: String, val placeId: String, val createdAt: Long, val onRefresh: () -> Unit) {
}
