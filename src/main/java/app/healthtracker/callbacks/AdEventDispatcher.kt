/*
 * Turns ad outcomes into the next step for the screen or callback that asked for the ad, chosen by
 * the integer kind fixed at construction. target is cast to the type that kind expects, so the
 * pair must match or the cast throws ClassCastException. In onAdLoadFailed, most kinds call the
 * base adapter and then carry on as onAdTimer would, while kinds 18 to 20 show a toast instead of
 * marking and refreshing their chart. onAdTimer runs each follow-up itself, and for the chart
 * kinds it first records the watched ad in SettingsCache.
 */
package app.healthtracker.callbacks

import android.content.Intent
import app.analytics3.SettingsCache
import app.background.jobs.ActionRunnable
import app.common.action.ScienceDetailCallback
import app.common.callback.QuizResultAction
import app.common.callback.QuizResultMbtiLambda
import app.common.toast.ToastUtils
import app.treatment.action.WaterAction
import ads.listener.AdListenerAdapter
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.LangSelectActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.medication.MarkTreatmentActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.fragment.home.item.ItemHeartRateChartFragment
import com.bp.healthtracker.ui.fragment.home.item.ItemPressureChartFragment
import com.bp.healthtracker.ui.fragment.home.item.ItemSugarChartFragment

// One ad listener shared by several screens; kind selects what happens to the target
class AdEventDispatcher(private val target: Any, private val kind: Int) : AdListenerAdapter() {
    /**
     * Most kinds run the same follow-up here as in onAdTimer, so the flow still moves on when no
     * ad loads. Kinds 2 and 15 have no branch of their own and only reach the base handler.
     */
    override fun onAdLoadFailed(adPlatform: Platform, showType: ShowType, code: Int, message: String) {
        when (kind) {
            0 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as ActionRunnable).run() }
            1 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as MarkTreatmentActivity).finish() }
            // Kinds 3 and 4 do the same thing, as do kinds 5 and 6. Unlike onAdTimer, this method
            // does not catch exceptions from these callbacks.
            3 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as QuizResultAction).invoke() }
            4 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as QuizResultAction).invoke() }
            5 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as QuizResultMbtiLambda).invoke() }
            6 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as QuizResultMbtiLambda).invoke() }
            7 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as HealthQuizingActivity).finish() }
            8 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as MeasureResultActivity).onSetup() }
            9 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as SleepHomeActivity).finish() }
            10 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as SleepWelcomeActivity).finish() }
            11 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as StepActivity).finish() }
            12 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as WaterAction).invoke() }
            13 -> (target as WaterActivity).finish()
            14 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as Function0<*>).invoke() }
            16 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as TorviMexChatActivity).finish() }
            17 -> { super.onAdLoadFailed(adPlatform, showType, code, message); (target as TorviMexHomeActivity).finish() }
            // Kinds 18 to 20 are the chart kinds. On failure they only show the reward-ad toast,
            // and they neither set the SettingsCache flag nor refresh the fragment.
            18 -> { super.onAdLoadFailed(adPlatform, showType, code, message); ToastUtils.show(R.string.RewardAD_Toast) }
            19 -> { super.onAdLoadFailed(adPlatform, showType, code, message); ToastUtils.show(R.string.RewardAD_Toast) }
            20 -> { super.onAdLoadFailed(adPlatform, showType, code, message); ToastUtils.show(R.string.RewardAD_Toast) }
            else -> super.onAdLoadFailed(adPlatform, showType, code, message)
        }
    }

    /**
     * Runs each kind's follow-up directly; the arguments i and t are not read.
     */
    override fun onAdTimer(i: Long, t: Double) {
        when (kind) {
            0 -> (target as ActionRunnable).run()
            1 -> (target as MarkTreatmentActivity).finish()
            2 -> (target as ScienceDetailCallback).invoke()
            // Any Exception from the quiz callback is caught and dropped here, so it does not
            // propagate out of this listener. Kinds 4, 5, 6 and 14 do the same.
            3 -> try { (target as QuizResultAction).invoke() } catch (e: Exception) {}
            4 -> try { (target as QuizResultAction).invoke() } catch (e: Exception) {}
            5 -> try { (target as QuizResultMbtiLambda).invoke() } catch (e: Exception) {}
            6 -> try { (target as QuizResultMbtiLambda).invoke() } catch (e: Exception) {}
            7 -> (target as HealthQuizingActivity).finish()
            8 -> (target as MeasureResultActivity).onSetup()
            9 -> (target as SleepHomeActivity).finish()
            10 -> (target as SleepWelcomeActivity).finish()
            11 -> (target as StepActivity).finish()
            12 -> (target as WaterAction).invoke()
            13 -> (target as WaterActivity).finish()
            14 -> try { (target as Function0<*>).invoke() } catch (e: Exception) {}
            15 -> {
                // Kind 15 clears the new-user guide flag, starts MainActivity with the extras of
                // the intent that opened LangSelectActivity, and then finishes LangSelectActivity.
                val act = target as LangSelectActivity
                val intent = Intent()
                SettingsCache.resetEnterNewUserGuide()
                intent.setClass(act, MainActivity::class.java)
                // Copying the extras forwards whatever data LangSelectActivity was launched with
                // to MainActivity.
                intent.putExtras(act.getIntent())
                act.startActivity(intent)
                act.finish()
            }
            16 -> (target as TorviMexChatActivity).finish()
            17 -> (target as TorviMexHomeActivity).finish()
            18 -> {
                // The watched-ad flag is written before refreshData, so a refresh that reads
                // SettingsCache sees it. Kinds 19 and 20 keep the same order.
                SettingsCache.setChartWatchAdHeart()
                (target as ItemHeartRateChartFragment).refreshData()
            }
            19 -> {
                SettingsCache.setChartWatchAdPressure()
                (target as ItemPressureChartFragment).refreshData()
            }
            else -> {
                // Kind 20 lands here, as does any kind without its own branch, and the target is
                // then cast to ItemSugarChartFragment.
                SettingsCache.setChartWatchAdSugar()
                (target as ItemSugarChartFragment).refreshData()
            }
        }
    }
}
