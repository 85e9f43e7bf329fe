/*
 * Builds the RemoteViews for a resident notification that has three tap areas: blood pressure,
 * heart rate and blood sugar. Each of the four view factories inflates a layout and passes it to
 * bindClickIntents. The heads-up factory uses its own layout, and the other three share one.
 * bindClickIntents gives each tap area its own content intent, with its own resident type extra
 * and notify id. It then hides all red markers and shows at most one, chosen by residentType.
 */
package app.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import news.MeasureType

class ResidentNotification2(private val appContext: Context) : PushNotifier(appContext) {

    companion object

    private val residentType: MeasureType? = null

    override fun getTargetClass(): Class<*>? {
        return null
    }


    /**
     * A new Bundle is returned on every call. bindClickIntents relies on this so that one target's
     * resident type override does not carry into another target's extras.
     */
    override fun createExtras(): Bundle {
        val bundle = Bundle()
        bundle.putString("key_push_resident_type", "BP")
        bundle.putString("Style", "NotificaitonBar")
        return bundle
    }

    override fun createCollapsedView(): RemoteViews {
        val cus=RemoteViews(appContext.packageName, R.layout.notify_resident_all_64)
        bindClickIntents(cus)
        return cus
    }

    override fun createExpandedView(): RemoteViews {
        val cus=RemoteViews(appContext.packageName, R.layout.notify_resident_all_64)
        bindClickIntents(cus)
        return cus
    }

    override fun createHeadsUpView(): RemoteViews {
        val cus=RemoteViews(appContext.packageName, R.layout.notify_resident_all_head)
        bindClickIntents(cus)
        return cus
    }

    override fun createCustomView(): RemoteViews {
        val cus=RemoteViews(appContext.packageName, R.layout.notify_resident_all_64)
        bindClickIntents(cus)
        return cus
    }

    /**
     * Each area's intent gets the BP, HR or BS type and the notify id PushObject.Resident.notifyId
     * plus 1, 2 or 3. For example, a base id of 100 gives 101, 102 and 103.
     */
    fun bindClickIntents(cus: RemoteViews){
        var extras = createExtras()
        extras.putString("key_push_resident_type", "BP")
        // copy() leaves the shared PushObject.Resident untouched. The offsets +1, +2 and +3 give
        // each click target its own notifyId, distinct from the base one.
        var option = PushObject.Resident.copy()

        option.notifyId+=1
        cus.setOnClickPendingIntent(R.id.ll_pressure, createContentIntent(appContext,option,extras))

        // Fresh extras and a fresh copy are built for each target, so each intent carries only its
        // own type and id.
        extras = createExtras()
        extras.putString("key_push_resident_type", "HR")
        option = PushObject.Resident.copy()
        option.notifyId+=2
        cus.setOnClickPendingIntent(R.id.ll_heart_rate, createContentIntent(appContext,option,extras))

        extras = createExtras()
        extras.putString("key_push_resident_type", "BS")

        option = PushObject.Resident.copy()
        option.notifyId+=3
        cus.setOnClickPendingIntent(R.id.ll_sugar, createContentIntent(appContext,option,extras))

        // Every marker is hidden first, so the when below leaves at most one visible, and none
        // when residentType matches no case.
        cus.setViewVisibility(R.id.iv_pressure_red,View.GONE)
        cus.setViewVisibility(R.id.iv_heart_red,View.GONE)
        cus.setViewVisibility(R.id.iv_sugar_red,View.GONE)
        when(residentType){
            MeasureType.Pressure->cus.setViewVisibility(R.id.iv_pressure_red,View.VISIBLE)
            MeasureType.HeartRate->cus.setViewVisibility(R.id.iv_heart_red,View.VISIBLE)
            MeasureType.Sugar->cus.setViewVisibility(R.id.iv_sugar_red,View.VISIBLE)
            else->{}
        }
    }
}
