/*
 * Keeps the ad request language and pushes each new value into the ad config, if one exists.
 */
package app.ads

import ads.manager.AdSdkHelper

/**
 * 广告请求使用的语言。
 */
object AdManager {

    @Volatile
    var language: String = ""
        private set

    /** 记下语言，并同步到已建好的广告配置 */
    @JvmStatic
    fun setLanguage(language: String) {
        this.language = language
        AdSdkHelper.adConfig?.language = language
    }
}
