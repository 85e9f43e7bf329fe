// Stand-in for Firebase Remote Config's ConfigContainer: one fetched set of config values.
package remotefetch

import org.json.JSONObject

class ConfigSnapshot(@JvmField val configs: JSONObject = JSONObject(), @JvmField val fetchTime: Long = 0L)
