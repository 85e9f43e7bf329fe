package app.analytics3

import com.bp.healthtracker.model.DrinkWaterTime
import com.google.gson.reflect.TypeToken

/** TypeToken for ArrayList<DrinkWaterTime>. */
class DrinkWaterTimeListType : TypeToken<ArrayList<DrinkWaterTime>>()
