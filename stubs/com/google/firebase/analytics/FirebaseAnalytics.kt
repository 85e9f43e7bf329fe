// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): an analytics
// service, so events, user properties and consent are only kept in memory for this process and
// written to the device log (tag FirebaseAnalytics).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.UUID

class FirebaseAnalytics private constructor() {

    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    private val instanceId = UUID.randomUUID().toString()
    private val events = mutableListOf<Pair<String, Bundle?>>()
    private val userProperties = mutableMapOf<String, String?>()
    private val consent = mutableMapOf<ConsentType, ConsentStatus>()
    private var userId: String? = null

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
        Log.d("FirebaseAnalytics", "event $name $params")
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
        Log.d("FirebaseAnalytics", "consent $consentSettings")
    }

    fun getFirebaseInstanceId(): String = instanceId

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
