package app.record

import analytics2.TimeUtils
import app.push2.BasePushControl

/** Stamps ploy [id] of this handler as pushed now. */
fun BasePushControl.markPushed(id: Int) {
    recordPush(id, TimeUtils.now())
}
