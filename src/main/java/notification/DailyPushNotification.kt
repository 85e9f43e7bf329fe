/*
 * Builds the custom notification views for one of eight push variants, chosen by the integer type.
 * Types 0 to 6 are fixed retention variants, and any other value, including the 7 fixed by the
 * Application constructor, is the daily-paper variant. Each of the four view factories (collapsed,
 * expanded, heads-up and custom) picks a layout for the type and runs the fill helper shared by
 * that type. Type 6 gets its layout with no text filled. Only the daily-paper variant names a
 * target activity and puts extras. Both of those, and its expanded and custom views, read the
 * shared ChartDataBuilder state, so that state should be set before the notification is built.
 */
package notification

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Configuration
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.anim.DateUtils
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.notification.item.DailyPaperPushActivity
import com.bp.healthtracker.R as WeatherR
import news.ChartDataBuilder
import news.ChartType

class DailyPushNotification : PushNotifier {

    /**
     * Holds the Activity or Application given to the constructor; it supplies the package name for
     * every RemoteViews, plus the strings and the configuration used by the fill helpers.
     */
    val contextWrapper: ContextWrapper
    /**
     * Selects the variant in every factory and in getTargetClass and createExtras; values 0 to 6
     * have their own branches, and every other value takes the else branch.
     */
    val type: Int

    /**
     * Lets the caller choose any variant; a value outside 0 to 6 behaves exactly like the daily
     * paper.
     */
    constructor(context: Activity, type: Int) : super(context) {
        this.type = type
        this.contextWrapper = context
    }

    /**
     * No branch names 7, so an instance built from an Application always takes the else branch and
     * shows the daily paper.
     */
    constructor(context: Application) : super(context) {
        this.type = 7
        this.contextWrapper = context
    }

    /**
     * Small view: each retention type shares its fill helper with the other three factories, while
     * the daily paper only stamps the date here.
     */
    override fun createCollapsedView(): RemoteViews {
        return when (type) {
            0 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_retention_64
                )
                fillDailyRetention(remote)
                remote
            }
            1 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention1_64
                )
                fillRetention1(remote)
                remote
            }
            2 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention2_64
                )
                fillRetention2(remote)
                remote
            }
            3 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention3_64
                )
                fillRetention3(remote)
                remote
            }
            4 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention4_64
                )
                fillRetention4(remote)
                remote
            }
            5 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_splash_retention_64
                )
                fillSplashRetention(remote)
                remote
            }
            6 -> {
                // Type 6 sets no text, so the layout is shown exactly as inflated.
                RemoteViews(contextWrapper.packageName, R.layout.notify_take_retention_64)
            }
            else -> {
                // The else branch covers type 7 and any unknown type. It uses fillDate rather than
                // fillDailyPaper, so the chart bitmap never appears in the collapsed view.
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_paper_64
                )
                fillDate(remote)
                remote
            }
        }
    }

    /**
     * Only the daily paper names an activity to open. Types 0 to 6 return null and leave the
     * choice to PushNotifier.
     */
    override fun getTargetClass(): Class<*>? {
        return when (type) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            4 -> null
            5 -> null
            6 -> null
            else -> DailyPaperPushActivity::class.java
        }
    }

    /**
     * Types 0 to 6 carry an empty Bundle; only the daily paper passes content.
     */
    override fun createExtras(): Bundle {
        return when (type) {
            0 -> Bundle()
            1 -> Bundle()
            2 -> Bundle()
            3 -> Bundle()
            4 -> Bundle()
            5 -> Bundle()
            6 -> Bundle()
            else -> {
                // Stores the chart type's ordinal under key_push_content, and a null chart type is
                // stored as the ordinal of ChartType.NULL. fillDailyPaper maps it the same way, so
                // the receiver sees the same value that picked the visible text.
                Bundle().apply {
                    putInt(
                        "key_push_content",
                        (ChartDataBuilder.chartType ?: ChartType.NULL).ordinal
                    )
                }
            }
        }
    }

    /**
     * Large view: retention types reuse their fill helpers, and the daily paper gets the full
     * chart through fillDailyPaper.
     */
    override fun createExpandedView(): RemoteViews {
        return when (type) {
            0 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_retention_normal
                )
                fillDailyRetention(remote)
                remote
            }
            1 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention1_normal
                )
                fillRetention1(remote)
                remote
            }
            2 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention2_normal
                )
                fillRetention2(remote)
                remote
            }
            3 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention3_normal
                )
                fillRetention3(remote)
                remote
            }
            4 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention4_normal
                )
                fillRetention4(remote)
                remote
            }
            5 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_splash_retention_normal
                )
                fillSplashRetention(remote)
                remote
            }
            6 -> {
                RemoteViews(contextWrapper.packageName, R.layout.notify_take_retention_normal)
            }
            else -> {
                // Unlike the collapsed and heads-up views, the expanded daily paper shows the
                // chart image and report text instead of the date.
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_paper_normal
                )
                fillDailyPaper(remote)
                remote
            }
        }
    }

    /**
     * Heads-up view mirrors the collapsed one: the retention types are filled the same way, and
     * the daily paper only shows the date.
     */
    override fun createHeadsUpView(): RemoteViews {
        return when (type) {
            0 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_retention_head
                )
                fillDailyRetention(remote)
                remote
            }
            1 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention1_head
                )
                fillRetention1(remote)
                remote
            }
            2 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention2_head
                )
                fillRetention2(remote)
                remote
            }
            3 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention3_head
                )
                fillRetention3(remote)
                remote
            }
            4 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention4_head
                )
                fillRetention4(remote)
                remote
            }
            5 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_splash_retention_head
                )
                fillSplashRetention(remote)
                remote
            }
            6 -> RemoteViews(contextWrapper.packageName, R.layout.notify_take_retention_head)
            else -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_paper_head
                )
                fillDate(remote)
                remote
            }
        }
    }

    /**
     * Same fills as createExpandedView, but with the _31 layout set; both daily-paper layouts must
     * hold the ids that fillDailyPaper writes.
     */
    override fun createCustomView(): RemoteViews {
        return when (type) {
            0 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_retention_normal_31
                )
                fillDailyRetention(remote)
                remote
            }
            1 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention1_normal_31
                )
                fillRetention1(remote)
                remote
            }
            2 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention2_normal_31
                )
                fillRetention2(remote)
                remote
            }
            3 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention3_normal_31
                )
                fillRetention3(remote)
                remote
            }
            4 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_retention4_normal_31
                )
                fillRetention4(remote)
                remote
            }
            5 -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_splash_retention_normal_31
                )
                fillSplashRetention(remote)
                remote
            }
            6 -> {
                RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_take_retention_normal_31
                )
            }
            else -> {
                val remote = RemoteViews(
                    contextWrapper.packageName,
                    R.layout.notify_daily_paper_normal_sdk_31
                )
                fillDailyPaper(remote)
                remote
            }
        }
    }

    /**
     * Each fill helper writes tv_confirm (the button text) and tv_type_name (the message). Every
     * layout passed to them must contain both ids.
     */
    fun fillDailyRetention(remote: RemoteViews) {
        remote.setTextViewText(
            R.id.tv_confirm,
            contextWrapper.getString(R.string.blood_pressure_SeeNow)
        )
        remote.setTextViewText(
            R.id.tv_type_name,
            contextWrapper.getString(R.string.blood_pressure_DailyReport)
        )
    }

    /**
     * Shares its button text with fillSplashRetention, and only the message differs.
     */
    fun fillRetention1(remote: RemoteViews) {
        remote.setTextViewText(
            R.id.tv_confirm,
            contextWrapper.getString(R.string.blood_pressure_EnterHome2)
        )
        remote.setTextViewText(
            R.id.tv_type_name,
            contextWrapper.getString(R.string.blood_pressure_Retention_Push1)
        )
    }

    /**
     * Its message string is the same one that fillSplashRetention uses; only the button text
     * differs.
     */
    fun fillRetention2(remote: RemoteViews) {
        remote.setTextViewText(
            R.id.tv_confirm,
            contextWrapper.getString(R.string.blood_pressure_Measurement)
        )
        remote.setTextViewText(
            R.id.tv_type_name,
            contextWrapper.getString(R.string.blood_pressure_Retention_Push2)
        )
    }

    /**
     * The message is a format string whose single argument is the app name. fillRetention4 uses
     * the same button text and the same pattern.
     */
    fun fillRetention3(remote: RemoteViews) {
        remote.setTextViewText(
            R.id.tv_confirm,
            contextWrapper.getString(R.string.blood_pressure_Retention_Push4)
        )
        remote.setTextViewText(
            R.id.tv_type_name,
            contextWrapper.getString(
                R.string.blood_pressure_Retention_Push3,
                contextWrapper.getString(R.string.pressure_app_name)
            )
        )
    }

    /**
     * Same shape as fillRetention3, with a different format string that also takes the app name.
     */
    fun fillRetention4(remote: RemoteViews) {
        remote.setTextViewText(
            R.id.tv_confirm,
            contextWrapper.getString(R.string.blood_pressure_Retention_Push4)
        )
        remote.setTextViewText(
            R.id.tv_type_name,
            contextWrapper.getString(
                R.string.blood_pressure_Retention_Push5,
                contextWrapper.getString(R.string.pressure_app_name)
            )
        )
    }

    /**
     * Combines the button text of fillRetention1 with the message of fillRetention2.
     */
    fun fillSplashRetention(remote: RemoteViews) {
        remote.setTextViewText(
            R.id.tv_confirm,
            contextWrapper.getString(R.string.blood_pressure_EnterHome2)
        )
        remote.setTextViewText(
            R.id.tv_type_name,
            contextWrapper.getString(R.string.blood_pressure_Retention_Push2)
        )
    }

    /**
     * With no cached bitmap, shows a placeholder image chosen by night mode, reveals the no-data
     * tip and asks the user to add data. Otherwise it shows the bitmap and picks the report text
     * from the chart type. The tip is only ever made visible here and is never hidden, so in other
     * cases its visibility comes from the layout.
     */
    fun fillDailyPaper(remote: RemoteViews) {
        val bitmap = ChartDataBuilder.cachedBitmap
        if (bitmap == null) {
            // Only the night bits of uiMode are compared. For example, uiMode 0x21 (night yes plus
            // normal type) masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the
            // night image is chosen.
            val resId =
                if ((contextWrapper.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ) {
                    R.mipmap.daily_push_empty_night
                } else {
                    R.mipmap.daily_push_empty_day
                }
            remote.setImageViewResource(R.id.iv_daily, resId)
            remote.setViewVisibility(R.id.tv_no_data_tip, View.VISIBLE)
            remote.setTextViewText(
                R.id.tv_watch,
                contextWrapper.getString(R.string.blood_pressure_AddNow)
            )
        } else {
            remote.setImageViewBitmap(R.id.iv_daily, bitmap)
            // The chart type's position selects which report text is shown
            val watchText =
                when ((ChartDataBuilder.chartType ?: ChartType.NULL).ordinal) {
                    // Ordinal 0 gets the same tip and add-data text as the no-bitmap case,
                    // although the cached bitmap stays shown.
                    0 -> {
                        remote.setViewVisibility(R.id.tv_no_data_tip, View.VISIBLE)
                        contextWrapper.getString(R.string.blood_pressure_AddNow)
                    }
                    // Ordinals 1, 2 and 3 each select their own report title, and the tip's
                    // visibility is left as the layout sets it.
                    1 -> {
                        contextWrapper.getString(R.string.blood_pressure_BPReport)
                    }
                    2 -> {
                        contextWrapper.getString(R.string.blood_pressure_HRReport)
                    }
                    3 -> {
                        contextWrapper.getString(R.string.blood_pressure_BSReport)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            // An ordinal above 3 throws NoWhenBranchMatchedException before this line runs, so the
            // text is set only for ordinals 0 to 3.
            remote.setTextViewText(R.id.tv_watch, watchText)
        }
    }

    companion object {
        /**
         * Static, so the date can be stamped without an instance; it touches only tv_month and
         * tv_day, which the daily-paper collapsed and heads-up layouts must contain.
         */
        @JvmStatic
        fun fillDate(remote: RemoteViews) {
            // The formatted month and day are split on the comma. For example, 5 March gives
            // "03,05", so tv_month shows "03" and tv_day shows "05"; the indexing needs the
            // formatter to return text with a comma.
            val splitTime = DateUtils.formatMillisWith(
                System.currentTimeMillis(),
                "MM,dd"
            ).split(",")
            remote.setTextViewText(R.id.tv_month, splitTime[0])
            remote.setTextViewText(R.id.tv_day, splitTime[1])
        }
    }
}
