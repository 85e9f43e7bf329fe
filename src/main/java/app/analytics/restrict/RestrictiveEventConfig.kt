/*
 * Keeps per-event parameter restrictions from the fetched app settings and answers lookups on
 * them. loadRestrictiveEvents parses the settings entry's m string as JSON into restrictiveRules
 * and processEventNames, and getRestrictiveParam searches the rules. Both return early while
 * CrashGuard reports this object as crashing, and both swallow errors: Exceptions silently, other
 * Throwables after passing them to CrashGuard.
 */
package app.analytics.restrict

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject
import crashguard.CrashGuard
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventConfig {

    val restrictiveRules = ArrayList<RestrictiveEventRule?>()
    val processEventNames = CopyOnWriteArraySet<String>()
    var enabled = false

    fun getRestrictiveParam(eventName: String?, paramKey: String?): String? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            // Iterating a snapshot keeps a reload that clears or appends rules from disturbing
            // this loop; the first rule matching both the event and the key wins.
            val rulesCopy = ArrayList(restrictiveRules)
            for (rule in rulesCopy) {
                if (rule != null && eventName == rule.eventName) {
                    for (name in rule.restrictiveParams.keys) {
                        if (paramKey == name) {
                            return rule.restrictiveParams[name]
                        }
                    }
                }
            }
            null
        } catch (caught: Exception) {
            null
        } catch (caught: Throwable) {
            CrashGuard.handleException(this, caught)
            null
        }
    }

    fun loadRestrictiveEvents() {
        if (CrashGuard.isCrashing(this)) return
        val root: JSONObject = try {
            val ctx = FacebookSdk.getApplicationId()
            // Missing settings or an empty m string leave the current rules and names untouched.
            val entry = FetchedAppSettingsManager.queryAppSettings(ctx, false) ?: return
            val raw = entry.m
            if (raw == null || raw.isEmpty()) return
            JSONObject(raw)
        } catch (caught: Exception) {
            return
        } catch (caught: Throwable) {
            CrashGuard.handleException(this, caught)
            return
        }
        try {
            // Clearing happens only after the JSON has parsed, so a malformed payload keeps the
            // previous rules.
            restrictiveRules.clear()
        } catch (caught: Exception) {
            return
        } catch (caught: Throwable) {
            CrashGuard.handleException(this, caught)
            return
        }
        try {
            processEventNames.clear()
            for (key in root.keys()) {
                // getJSONObject throws on a non-object value, which ends the loop with whatever
                // was added so far.
                val value = root.getJSONObject(key)
                if (value != null) {
                    val restrictiveParams = value.optJSONObject("restrictive_param")
                    val rule = RestrictiveEventRule(key, HashMap())
                    if (restrictiveParams != null) {
                        val map = Utility.j(restrictiveParams)
                        rule.restrictiveParams = map
                        // So {"a":{"process_event_name":1}} adds "a" to processEventNames but
                        // creates no rule.
                        restrictiveRules.add(rule)
                    }
                    if (value.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (caught: Exception) {
            return
        } catch (t: Throwable) {
            CrashGuard.handleException(this, t)
        }
    }
}
