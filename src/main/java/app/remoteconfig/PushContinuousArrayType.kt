/*
 * Gson type token for parsing Array<PushContinuous>, used by findContinuousPush.
 */
package app.remoteconfig

import com.bp.healthtracker.model.PushContinuous
import com.google.gson.reflect.TypeToken

class PushContinuousArrayType : TypeToken<Array<PushContinuous>>()
