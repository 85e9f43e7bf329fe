/*
 * Waits 600 ms, then refreshes any banners on the top activity that are due.
 */
package app.evtevex

import kotlinx.coroutines.delay

suspend fun bannerRefreshCheck() {

    delay(600)
    BannerRefreshManager.checkRefreshes()
}
