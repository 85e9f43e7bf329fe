package app.analytics3

import com.bp.healthtracker.model.NoticeTime
import com.google.gson.reflect.TypeToken

/** TypeToken for ArrayList<NoticeTime>. */
class NoticeTimeListTypeE : TypeToken<ArrayList<NoticeTime>>()
