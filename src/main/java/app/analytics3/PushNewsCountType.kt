package app.analytics3

import com.bp.healthtracker.model.PushNewsCount
import com.google.gson.reflect.TypeToken

/** TypeToken for PushNewsCount. */
class PushNewsCountType : TypeToken<PushNewsCount>()
