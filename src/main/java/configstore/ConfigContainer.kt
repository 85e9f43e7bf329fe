package configstore

import org.json.JSONArray
import org.json.JSONObject

/** One fetched set of remote config values with its rollout metadata and template version. */
class ConfigContainer(
    @JvmField val configs: JSONObject,
    @JvmField val rolloutsMetadata: JSONArray,
    @JvmField val templateVersion: Long
)
