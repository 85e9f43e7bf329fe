/*
 * Renders the media-player notification for PlayerService. All four layout variants get the same
 * binding: cover art, optional sleep text, track title, and previous, play-or-pause and next
 * buttons. Button clicks become broadcasts restricted to this app's package, each carrying one of
 * four action strings. The play button's icon and action both follow PlayerController's playing
 * state as read when the views are built, so a state change appears only once the views are built
 * again. No target class or extras are supplied.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.player.PlayerService
import music.MusicChapter
import app.media.player.PlayerController

class MusicNotification(
    override val context: PlayerService,
    private val song: MusicChapter?,
    private val cover: Bitmap?,
    private val sleepTip: String?,
) : PushNotifier(context) {

    /**
     * Android 12 (API S) and later require each PendingIntent to declare its mutability, so
     * FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent
     * and updates it rather than creating a new one.
     */
    private val pendingFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    override fun getTargetClass(): Class<*>? = null

    override fun createExtras(): Bundle = Bundle()

    override fun createCollapsedView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_music_64)
        .also {
            bindViews(it)
        }

    override fun createExpandedView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_music_normal)
        .also {
            bindViews(it)
        }

    override fun createHeadsUpView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_music_head)
        .also {
            bindViews(it)
        }

    override fun createCustomView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_music_normal_31)
        .also {
            bindViews(it)
        }

    private fun bindViews(views: RemoteViews) {
        with(views) {
            setImageViewBitmap(R.id.iv_cover, cover)
            // The sleep text view is shown only when sleepTip is non-null. Otherwise it is hidden
            // and its text is left untouched.
            setViewVisibility(R.id.tv_sleep, if (sleepTip != null) View.VISIBLE else View.GONE)
            sleepTip?.let {
                setTextViewText(R.id.tv_sleep, it)
            }
            // A null song leaves a null title.
            setTextViewText(R.id.tv_title, song?.title)
            setImageViewResource(
                R.id.iv_play, when {
                    PlayerController.isMediaPlaying() -> R.drawable.svg_notify_suspend
                    else -> R.drawable.svg_notify_icon_play
                }
            )
            setOnClickPendingIntent(
                R.id.iv_previous,
                createActionIntent(
                    0,
                    "pure_music.sample.previous"
                )
            )
            // Uses the same state check as the icon above, so icon and action agree: while playing
            // the button sends pause, otherwise play. Both use request code 1.
            setOnClickPendingIntent(
                R.id.iv_play, when {
                    PlayerController.isMediaPlaying() -> createActionIntent(
                        1,
                        "pure_music.sample.pause"
                    )

                    else -> createActionIntent(
                        1,
                        "pure_music.sample.play"
                    )
                }
            )
            setOnClickPendingIntent(
                R.id.iv_next,
                createActionIntent(
                    2,
                    "pure_music.sample.next"
                )
            )
        }
    }

    /**
     * Request codes 0, 1 and 2 keep the three buttons' PendingIntents apart. setPackage limits
     * delivery to receivers in this app.
     */
    private fun createActionIntent(requestCode: Int, action: String): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(action)
                .setPackage(context.packageName),
            pendingFlags
        )
    }
}
