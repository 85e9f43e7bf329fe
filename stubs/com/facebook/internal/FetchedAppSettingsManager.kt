// Stand-in for the Facebook SDK's FetchedAppSettingsManager (not in the build): no settings are
// ever fetched from Facebook's servers, so both lookups answer null.
package com.facebook.internal

object FetchedAppSettingsManager {
    /** The settings already fetched for [applicationId], without a query. */
    @JvmStatic
    fun getAppSettingsWithoutQuery(applicationId: String?): FetchedAppSettings? = null

    /** Queries the settings for [applicationId]. */
    @JvmStatic
    fun queryAppSettings(applicationId: String?, forceRequery: Boolean): FetchedAppSettings? = null
}
