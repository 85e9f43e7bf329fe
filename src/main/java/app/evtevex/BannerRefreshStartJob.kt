/*
 * After 600 ms, runs due refreshes, then creates or cancels the timer depending on whether records
 * remain in the list.
 */
package app.evtevex

import kotlinx.coroutines.delay

suspend fun bannerRefreshStart() {
    delay(600)
    val lists = BannerRefreshManager.pendingRefreshes
    BannerRefreshManager.checkRefreshes()
    BannerRefreshManager.updateRefreshTimer()
}
