/*
 * Gson type token that lets fromJson build a PolyConfig in getPolyConfig.
 */
package app.remoteconfig

import com.ads.base.model.PolyConfig
import com.google.gson.reflect.TypeToken

class PolyConfigType : TypeToken<PolyConfig>()
