package app.common.toast

import app.anim.DateUtils

/** These milliseconds as text in [pattern], e.g. "HH:mm". */
fun Long.toDateStr(pattern: String): String = DateUtils.formatMillisWith(this, pattern)
