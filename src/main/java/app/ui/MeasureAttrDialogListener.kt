/*
 * One listener with two roles, chosen by the constructor used. The list constructor (kind 0) opens
 * a scrollable choice dialog and routes the picked item to its callback. The update constructor
 * (kind 1) takes an update result and, while the activity is alive, sets the shared BooleanRef to
 * true. It then starts an update, completes one that is in progress, or reports false to the
 * manager's callback.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.view.MeasureAttrView
import app.update.StartUpdateCoroutine
import app.update.UpdateManager
import g8.a_2
import g8.b_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fields are typed Any because their meaning depends on kind; each branch of invoke casts them
 * back.
 */
class MeasureAttrDialogListener private constructor(
    val kind: Int,
    val arg: Any,
    val view: Any,
    val stringResId: Int,
    val callback: Any,
) : (Any) -> Unit {
    constructor(
        list: ArrayList<String>,
        view: MeasureAttrView,
        stringResId: Int,
        callback: Function1<Long, Unit>
    ) : this(0, list, view, stringResId, callback)

    constructor(
        update: UpdateManager,
        resultView: Ref.BooleanRef,
        callback: b_2,
        stringResId: Int
    ) : this(1, update, resultView, stringResId, callback)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val attrView = view as MeasureAttrView
                // Kind 0 ignores invoke's argument; the dialog title comes from stringResId and
                // the picked item is passed on through onPick.
                val onPick = androidx.room.h(1, callback as (Any?) -> Any?)
                CommonBottomScrollListDialog(
                    ArrayList<Any>(arg as ArrayList<String>),
                    attrView.context.getString(stringResId),
                    { item -> onPick.invoke(item) }
                ).showDialog((attrView.context as AppCompatActivity).supportFragmentManager)
            }

            else -> {
                // In kind 1 the argument must be the update info; its b field holds the status
                // tested below.
                val info = value as a_2
                val checker = arg as UpdateManager
                // A destroyed activity skips the whole branch, so the flag stays unset and nothing
                // is launched or reported.
                if (!checker.mActivity.isDestroyed) {
                    (view as Ref.BooleanRef).element = true
                    com.bumptech.glide.f.s("checkUpdate gp addOnSuccessListener >> updateAvailability:" + info.b)
                    val availability = info.b
                    // 2: update available, 3: update already in progress, 1: no update
                    if (availability == 2) {
                        // The launch runs in the activity's lifecycleScope, so the update
                        // coroutine is cancelled if the activity is destroyed.
                        checker.mActivity.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = StartUpdateCoroutine(callback as b_2, info, checker, stringResId)
                        )
                    } else if (availability == 3) {
                        com.bumptech.glide.f.p(
                            "checkUpdate gp addOnSuccessListener: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS \u5df2\u4e0b\u8f7d\u5b8c\u6210\u76f4\u63a5\u5b89\u88c5",
                            "PressureLog"
                        )
                        checker.completeUpdate()
                    } else {
                        // Both no-update and unknown statuses report false. callback may be
                        // null, and then nothing is reported.
                        val onResult = checker.callback
                        if (availability == 1) {
                            com.bumptech.glide.f.r("checkUpdate gp addOnSuccessListener: \u6ca1\u6709\u66f4\u65b0", "PressureLog")
                            onResult?.invoke(false)
                        } else {
                            com.bumptech.glide.f.r("checkUpdate gp addOnSuccessListener: \u672a\u77e5\u9519\u8bef", "PressureLog")
                            onResult?.invoke(false)
                        }
                    }
                }
            }
        }
    }
}
