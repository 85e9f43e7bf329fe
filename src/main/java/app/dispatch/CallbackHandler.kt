package app.dispatch

import app.guide2.ActionType
import app.guide2.GuideQueue

/**
 * Moves the start-up guide queue on once a step is over: kind 2 when the deep link check has
 * finished (the argument says whether a link was opened), kinds 0, 1 and 3 when a score guide
 * dialog was dismissed.
 */
class CallbackHandler(val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> GuideQueue.showNext(ActionType.DEEPLINK)
            else -> GuideQueue.showNext(ActionType.SCORE)
        }
    }
}
