package app.deeplink

import com.bp.healthtracker.db.entity.UiEventLambda
import com.frame.mvvm.base.Ktx

suspend fun CampaignChannelCheck(){
    val deeplink = DeepLinkRouter.lastDeepLink
    val packageNameNow = Ktx.getAppContext().packageName
    // GG when the stored deep link contains this app's package name, FB otherwise
    val channel =
        if (deeplink.contains(packageNameNow)) { "GG" } else { "FB" }
        // Resends the stored link; a successful response sets campaignMatched again and persists
        // it.
        DeepLinkRouter.routeDeepLink(deeplink, channel) { UiEventLambda(22).invoke(it) }
}
