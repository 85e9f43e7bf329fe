package com.bp.healthtracker.ui.fragment.home.item

import app.analytics3.SettingsCache
import app.api.UserSession

/** Shared switches of the home chart items. */
object IndexServiceSharedValues {
    /** Ads take the place of the guide card for users who came from an ad and are not VIP. */
    val isAdEnabled: Boolean
        get() = SettingsCache.isFromAdUser && !UserSession.isVipValid()
}
