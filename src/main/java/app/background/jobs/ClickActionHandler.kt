/*
 * Handles many unrelated callbacks in one class: each interface method switches on kind and casts
 * target and argument to the types that branch expects. A kind that matches no branch falls into
 * that method's else branch, so a handler built with mismatched types fails with
 * ClassCastException. List clicks open news, science, recipe or medication screens, with a
 * shared-element pair when the tapped image is fully visible. Refresh callbacks reload content on
 * an IO coroutine. Other methods forward requests to the health platform service, tie a Deferred
 * to a future completer, pass ExoPlayer analytics events to listeners, and read and delete rows in
 * a SQLite store.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background.jobs

import app.background.jobs.m_2
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.RemoteException
import android.util.SparseArray
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.health.platform.client.impl.AggregateDataCallback
import androidx.health.platform.client.impl.DeleteDataCallback
import androidx.health.platform.client.impl.DeleteDataRangeCallback
import androidx.health.platform.client.impl.GetChangesCallback
import androidx.health.platform.client.impl.GetChangesTokenCallback
import androidx.health.platform.client.impl.ReadDataCallback
import androidx.health.platform.client.impl.ReadDataRangeCallback
import androidx.health.platform.client.impl.RegisterForDataNotificationsCallback
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient
import androidx.health.platform.client.impl.UnregisterFromDataNotificationsCallback
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.proto.DataProto
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.request.AggregateDataRequest
import androidx.health.platform.client.request.DeleteDataRangeRequest
import androidx.health.platform.client.request.DeleteDataRequest
import androidx.health.platform.client.request.GetChangesRequest
import androidx.health.platform.client.request.GetChangesTokenRequest
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.request.ReadDataRequest
import androidx.health.platform.client.request.RegisterForDataNotificationsRequest
import androidx.health.platform.client.request.RequestContext
import androidx.health.platform.client.request.UnregisterFromDataNotificationsRequest
import androidx.health.platform.client.service.IHealthDataService
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ads.AdManager
import app.ads.tracking.Agent
import app.ads.EventBusPoster
import category.NewsCategory
import app.codec.PushEvent
import loader.ScienceDetailLoadBlock
import loader.ScienceListLoadBlock
import app.common.action.NewsPlayerListener
import recipe.RecipeShowSource
import app.dispatch.TrackerType
import app.dispatch.ContentSubType

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityScienceDescBinding
import com.bp.healthtracker.databinding.FragmentCommonBinding
import com.bp.healthtracker.databinding.FragmentNewsBinding
import com.bp.healthtracker.databinding.FragmentRecipeBinding
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity
import com.bp.healthtracker.ui.activity.news.ReadNewsActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsAdCallback
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.healthtracker.ui.adapter.NewsAdapter
import com.bp.healthtracker.ui.adapter.NewsDetailAdapter
import com.bp.healthtracker.ui.adapter.ReadNewsAdapter
import com.bp.healthtracker.ui.adapter.RecipeAdapter
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.adapter.ScienceDetailAdapter
import com.bp.healthtracker.ui.fragment.news.NewsFragment
import com.bp.healthtracker.ui.fragment.news.RecipeFragment
import com.bp.healthtracker.ui.fragment.news.ScienceFragment
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet

import com.google.common.util.concurrent.SettableFuture as w_2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One callback object for many call sites; [kind] selects the behaviour and
 * [target] and [argument] are the values that behaviour works on.
 */
class ClickActionHandler(
    val kind: Int,
    val target: Any,
    val argument: Any
) : c8.b_2<Any>, RemoteFutureOperation<Any, Any>, CallbackToFutureAdapter.Resolver<Any>, com.chad.library.adapter.base.listener.OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener, b8.f<Any, Any>, com.chad.library.adapter.base.listener.OnItemClickListener, ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any> {

    // Loads a batch of events for the context (other priorities fill up the batch) and attaches their metadata.
    override fun apply(o: Any): Any {
        // The caller passes the open database, target must be the b8.h store and argument the u7.i
        // spec, otherwise these casts throw ClassCastException before any query runs.
        val db = o as SQLiteDatabase
        val store = target as b8.h
        val queryPlan = store.w
        val pageSize = queryPlan.b
        val spec = argument as u7.i
        // The first query uses spec unchanged and asks for up to pageSize rows; the loop below
        // only tops this list up and never removes rows.
        val resultList = store.g(db, spec, pageSize)
        // Each r7.d_2 value other than spec.c gets one more query, built with spec.a(type), in
        // declaration order, until the list reaches queryPlan.b rows.
        for (type in r7.d_2.values()) {
            if (type !== spec.c) {
                // Worked example: with queryPlan.b at 100 and 70 rows already collected, remaining
                // is 30, so the next query asks for at most 30 rows; once 100 rows are held,
                // remaining is 0 and the loop stops.
                val remaining = queryPlan.b - resultList.size
                if (remaining <= 0) {
                    break
                }
                resultList.addAll(store.g(db, spec.a(type), remaining))
            }
        }
        // Maps each row's a value to the set of name and value pairs read from event_metadata; an
        // id with no metadata rows never gets an entry.
        val ids = HashMap<Long, MutableSet<b8.g>>()
        // The IN list holds the row ids separated by commas, with no comma after the last; rows
        // with ids 5, 8 and 9 give event_id IN (5,8,9).
        val sqlWhere = StringBuilder("event_id IN (")
        for (i in resultList.indices) {
            val id = resultList[i].a
            sqlWhere.append(id)
            if (i < resultList.size - 1) {
                sqlWhere.append(',')
            }
        }
        sqlWhere.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            sqlWhere.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even when reading a column throws.
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // The set for an id is created the first time that id appears and is reused for
                // its later metadata rows.
                val nm = ids[id] ?: HashSet<b8.g>().also { ids[id] = it }
                nm.add(b8.g(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A ListIterator lets each row be replaced in place, so the list keeps its length and
        // order while rows gain their metadata.
        val mit = resultList.listIterator()
        while (mit.hasNext()) {
            val row = mit.next()
            // Rows whose id had no metadata are returned unchanged.
            if (!ids.containsKey(row.a)) {
                continue
            }
            // row.c.c() gives a builder started from the row's own c value; each stored pair is
            // added with a, and b produces the new value.
            val mb = row.c.c()
            for (pair in ids[row.a]!!) {
                mb.a(pair.a, pair.b)
            }
            // The replacement keeps the row's a and b and swaps in only the built value.
            mit.set(b8.b_2(row.a, row.b, mb.b()))
        }
        // The same list object built by the first query is returned, now topped up and with
        // metadata attached.
        return resultList
    }

    /**
     * getCompleted is an experimental kotlinx.coroutines call, hence the opt-in; it is reached
     * only when the completion cause is null, that is after the Deferred finished normally.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // The completer follows the Deferred in target: its value, its error, or cancellation.
        // argument is the tag that describes the future.
        val deferred = target as Deferred<Any>
        // invokeOnCompletion runs the handler once, at once if the Deferred has already finished,
        // so exactly one of the three completer calls is made.
        deferred.invokeOnCompletion { error ->
            if (error == null) {
                completer.set(deferred.getCompleted())
            } else if (error is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(error)
            }
        }
        // CallbackToFutureAdapter uses the returned object only to describe the future, for
        // example in its toString.
        return argument
    }

    /**
     * Each kind reads the tapped row from target's data at the given position; the adapter
     * parameter passed in is not used.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            22 -> {
                val t = target as NewsDetailAdapter
                val bean = t.data[position] as InfoDetailBean<*>
                val activ = argument as NewsDetailsActivity
                // The tapped position is stored on the activity before any branch runs, including
                // the read-more branch.
                activ.reenterPosition = position
                // The "view all" row logs the click and shows an ad. NewsDetailsAdCallback
                // handles what happens after the ad.
                if (bean.type == DataType.Data_ViewALL) {
                    Agent.logFirebaseEvent("Sum_NewsDetail_ReadMore_Click")
                    AdManager.showAd(activ, "News_ReadOriginal", NewsDetailsAdCallback(activ))
                } else {
                    // info is used when it is non-null, otherwise the row's newsEntity.
                    val newsEntity = bean.info as NewsEntity? ?: bean.newsEntity
                    if (bean.type == DataType.Data_Recommend) {
                        // The shared-element pair is passed only when the whole image is on
                        // screen: getLocalVisibleRect fills rect with the visible part, so an
                        // image 300 pixels tall with 180 showing gives a height of 180, and the
                        // plain start is used.
                        val imageView = view.findViewById<View>(R.id.iv_image)
                        val rect = Rect()
                        try {
                            imageView!!.getLocalVisibleRect(rect)
                            if (rect.height() == imageView.height) {
                                // The name is the text transitionName followed by the news id; the
                                // opened screen has to give its view the same name for the element
                                // to animate across.
                                val pair = androidx.core.util.Pair<View, String>(
                                    imageView,
                                    "transitionName${newsEntity?.newsId?.toString()}"
                                )
                                NewsDetailsActivity.startPair(
                                    activ,
                                    newsEntity!!,
                                    NewsShowSource.Recommend,
                                    pair
                                )
                            } else {
                                NewsDetailsActivity.startPair(
                                    activ,
                                    newsEntity!!,
                                    NewsShowSource.Recommend
                                )
                            }
                        } catch (e: Exception) {

                        }
                    } else if (bean.type == DataType.Data_Recommend_NoImage) {
                        // The row is redrawn before the detail screen opens; rows without an image
                        // never get a transition pair.
                        t.notifyItemChanged(position)
                        NewsDetailsActivity.startPair(
                            activ,
                            newsEntity!!,
                            NewsShowSource.Recommend
                        )
                    } else if (bean.type == DataType.Data_Voice) {
                        activ.currentIndex = position
                        // The player is built only while activ.player is null, so its source is
                        // the voice URL of the item tapped at that moment; later taps reuse that
                        // player and only toggle it.
                        if (activ.player == null) {
                            val mediaSource = ProgressiveMediaSource.Factory(
                                DefaultDataSourceFactory(activ, "exoplayer"),
                                DefaultExtractorsFactory()
                            )
                                .createMediaSource(
                                    MediaItem.fromUri(
                                        Uri.parse((bean.info as NewsEntity?)?.voiceUrl)
                                    )
                                )
                            activ.player = SimpleExoPlayer.Builder(activ).build()
                            activ.player?.setMediaSource(mediaSource)
                            activ.player?.prepare()
                            // NewsPlayerListener is attached once, when the player is created.
                            activ.player?.addListener(NewsPlayerListener(activ))
                        }
                        val player = activ.player
                        // A tap while playing pauses; a tap while paused or stopped plays.
                        player?.let { simplePlayer ->
                            if (simplePlayer.isPlaying) {
                                simplePlayer.pause()
                            } else {
                                // A player at or past its duration is rewound to 0 first, so a tap
                                // after playback ended starts again from the start.
                                if (simplePlayer.currentPosition >= simplePlayer.duration) {
                                    simplePlayer.seekTo(0)
                                }
                                simplePlayer.play()
                            }
                        }
                    }
                }
            }

            // Works like kind 22 for the read-news list, but with NewsShowSource.Read, no
            // transition pair, and no action for other row types.
            23 -> {
                val t = target as ReadNewsAdapter
                val bean = t.data[position] as InfoDetailBean<*>
                val activ = argument as ReadNewsActivity
                activ.selectedPosition = position
                val newsEntity = bean.info as NewsEntity? ?: bean.newsEntity
                if (bean.type == DataType.Data_Recommend) {
                    NewsDetailsActivity.startPair(activ, newsEntity!!, NewsShowSource.Read)
                } else if (bean.type == DataType.Data_Recommend_NoImage) {
                    t.notifyItemChanged(position)
                    NewsDetailsActivity.startPair(activ, newsEntity!!, NewsShowSource.Read)
                }
            }

            else -> {
                val t = target as ScienceDetailAdapter
                val bean = t.data[position] as InfoDetailBean<*>
                val activ = argument as ScienceBaseDetailActivity
                // Rows here open an external link, a science article or a news item, or send the
                // user back to the main screen.
                if (bean.type == DataType.Data_Link) {
                    NewsOriginalActivity.start(activ, bean.link ?: "")
                } else if ((t.data[position] as InfoDetailBean<*>).type == DataType.Data_Recommend) {
                    val it = (t.data[position] as InfoDetailBean<*>).info as ArticlesEntity?
                    it?.let {
                        val ivImage = view.findViewById<View>(R.id.iv_bg)
                        val rect = Rect()
                        // Here the visible height of iv_bg is compared with the height of the
                        // whole clicked view, not with the image's own height.
                        ivImage!!.getLocalVisibleRect(rect)
                        if (rect.height() == view.height) {
                            val pair = androidx.core.util.Pair<View, String>(
                                ivImage,
                                "transitionName${it.id}"
                            )
                            ScienceBaseDetailActivity.start(
                                activ,
                                it,
                                NewsShowSource.Recommend,
                                pair
                            )
                        } else {
                            ScienceBaseDetailActivity.start(
                                activ,
                                it,
                                NewsShowSource.Recommend
                            )
                        }
                    }
                } else if (bean.type == DataType.Data_Recommend_1) {
                    // News rows in the science detail list take their entity from newsEntity
                    // rather than info.
                    val imageView = view.findViewById<View>(R.id.iv_image)
                    val rect = Rect()
                    imageView!!.getLocalVisibleRect(rect)
                    if (rect.height() == imageView.height) {
                        val pair = androidx.core.util.Pair<View, String>(
                            imageView,
                            "transitionName${bean.newsEntity?.newsId?.toString()}"
                        )
                        NewsDetailsActivity.startPair(
                            activ,
                            bean.newsEntity!!,
                            NewsShowSource.Recommend,
                            pair
                        )
                    } else {
                        NewsDetailsActivity.startPair(
                            activ,
                            bean.newsEntity!!,
                            NewsShowSource.Recommend
                        )
                    }
                } else if (bean.type == DataType.Data_Recommend_NoImage) {
                    t.notifyItemChanged(position)
                    NewsDetailsActivity.startPair(
                        activ,
                        bean.newsEntity!!,
                        NewsShowSource.Recommend
                    )
                } else if (bean.type == DataType.More_Science) {
                    // The PushEvent is posted on the application-scoped event bus before
                    // MainActivity is started with startClearTop.
                    val event = PushEvent(TrackerType.HOME, ContentSubType.Science)
                    EventBusPoster.post(
                        PushEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getEventBusCore(),
                        event
                    )
                    MainActivity.startClearTop(activ)
                } else if (bean.type == DataType.More) {
                    // Same as More_Science, but with the news tracker type and the hot-news
                    // sub-type.
                    val event = PushEvent(TrackerType.NEWS, ContentSubType.News_Hot)
                    EventBusPoster.post(
                        PushEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getEventBusCore(),
                        event
                    )
                    MainActivity.startClearTop(activ)
                }
            }
        }
    }

    /**
     * A RemoteException from the service call propagates to whoever calls execute.
     */
    @Throws(RemoteException::class)
    override fun execute(o: Any, future: w_2<Any>) {
        // Each kind casts argument to one request type, sends it to the bound service with the
        // client's request context, and the matching callback completes the future with the
        // service's answer. Any kind not listed is treated as a ReadDataRequest.
        // The client builds that context (package, permission token, foreground state) in a
        // private method, so it is reached by reflection.
        val context = ServiceBackedHealthDataClient::class.java.getDeclaredMethod("getRequestContext")
            .apply { isAccessible = true }.invoke(target) as RequestContext
        // Kinds 2, 3, 4, 7 and 9 receive a raw RequestProto message and wrap it in the client
        // request class; kinds 5, 6, 8 and the default receive the request object itself.
        when (kind) {
            2 -> {
                val request1 = argument as RequestProto.GetChangesRequest
                val service = o as IHealthDataService
                // The future is cast to the result type its callback expects; generic types are
                // erased at run time, so this cast checks only that it is a SettableFuture.
                service.getChanges(context, GetChangesRequest(request1), GetChangesCallback(future as w_2<ResponseProto.GetChangesResponse>))
            }
            3 -> {
                val request1 = argument as RequestProto.GetChangesTokenRequest
                val service = o as IHealthDataService
                service.getChangesToken(context, GetChangesTokenRequest(request1), GetChangesTokenCallback(future as w_2<ResponseProto.GetChangesTokenResponse>))
            }
            4 -> {
                val request1 = argument as RequestProto.AggregateDataRequest
                val service = o as IHealthDataService
                service.aggregate(context, AggregateDataRequest(request1), AggregateDataCallback(future as w_2<ResponseProto.AggregateDataResponse>))
            }
            5 -> {
                val request1 = argument as DeleteDataRequest
                val service = o as IHealthDataService
                // Delete calls complete their future with Unit and the notification calls with
                // Void, so those futures signal success or failure but carry no data.
                service.deleteData(context, request1, DeleteDataCallback(future as w_2<Unit>))
            }
            6 -> {
                val request1 = argument as DeleteDataRangeRequest
                val service = o as IHealthDataService
                service.deleteDataRange(context, request1, DeleteDataRangeCallback(future as w_2<Unit>))
            }
            7 -> {
                val request1 = argument as RequestProto.RegisterForDataNotificationsRequest
                val service = o as IHealthDataService
                service.registerForDataNotifications(context, RegisterForDataNotificationsRequest(request1), RegisterForDataNotificationsCallback(future as w_2<Void>))
            }
            8 -> {
                val request1 = argument as ReadDataRangeRequest
                val service = o as IHealthDataService
                service.readDataRange(context, request1, ReadDataRangeCallback(future as w_2<ResponseProto.ReadDataRangeResponse>))
            }
            9 -> {
                val request1 = argument as RequestProto.UnregisterFromDataNotificationsRequest
                val service = o as IHealthDataService
                service.unregisterFromDataNotifications(context, UnregisterFromDataNotificationsRequest(request1), UnregisterFromDataNotificationsCallback(future as w_2<Void>))
            }
            else -> {
                val request1 = argument as ReadDataRequest
                val service = o as IHealthDataService
                service.readData(context, request1, ReadDataCallback(future as w_2<DataProto.DataPoint>))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            12 -> {
                // Kinds 12 and 13 hand the tapped entity and its list position to a dialog on
                // CreateTreatmentActivity.
                val t = target as CreateTreatmentActivity.MedicationInfoAdapter
                (argument as CreateTreatmentActivity).showMedicineInfoDialog(
                    t.data[position] as MedicationInfoEntity,
                    position
                )
            }
            13 -> {
                val t = target as CreateTreatmentActivity.MedicationTimeAdapter
                (argument as CreateTreatmentActivity).showPickTimeDialog(
                    t.data[position] as MedicationTimeEntity,
                    position
                )
            }

            15 -> {
                val t = target as NewsAdapter
                // Only plain news rows react; every other row type falls into the empty branch.
                val type = t.data[position].type
                when (type) {
                    DataType.Data, DataType.Data_NoImage, DataType.Data_NoImage_HasMedia -> {
                        val news = t.data[position].news
                        news?.let {
                            // The entity is marked with isRead = 1 before the row is redrawn or
                            // the detail screen opens.
                            news.isRead = 1
                            // When the adapter has a header, the stored click position and the
                            // row that gets redrawn are shifted by one. For example, adapter
                            // position 4 becomes 5.
                            val n = position + if (t.hasHeaderLayout()) 1 else 0
                            val activ = argument as NewsFragment
                            activ.clickPosition = n
                            // Lists in the Health category open details with the Health source;
                            // every other category uses Newest.
                            val enum = if (activ.category == NewsCategory.Health) {
                                NewsShowSource.Health
                            } else {
                                NewsShowSource.Newest
                            }
                            // Only rows with an image and no voice try a shared-element start; the
                            // others redraw the row at the shifted position and open details
                            // without a pair.
                            if (news.isHasImage && !news.isVoice) {
                                val imageView = view.findViewById<View>(R.id.iv_image)!!
                                val rect = Rect()
                                // When getLocalVisibleRect throws, rect keeps its zero size, so
                                // the check below falls through to the plain start for any image
                                // of nonzero height.
                                try {
                                    imageView.getLocalVisibleRect(rect)
                                } catch (e: Exception) {

                                }
                                if (rect.height() == imageView.height) {
                                    val pair = androidx.core.util.Pair<View, String>(
                                        imageView,
                                        "transitionName${news.newsId}"
                                    )
                                    NewsDetailsActivity.startPair(
                                        activ.mActivity,
                                        news,
                                        enum,
                                        pair
                                    )
                                } else {
                                    NewsDetailsActivity.startPair(activ.mActivity, news, enum)
                                }
                            } else {
                                t.notifyItemChanged(n)
                                NewsDetailsActivity.startPair(activ.mActivity, news, enum)
                            }
                        }
                    }

                    else -> {}
                }
            }

            16 -> {
                // Science articles shown in the news fragment open with NewsShowSource.Health; as
                // in the science detail list, the check compares against the whole clicked view.
                val t = target as ScienceAdapter
                if (t.data[position].type == DataType.Data) {
                    val it = t.data[position].articles
                    it?.let {
                        val ivImage = view.findViewById<View>(R.id.iv_bg)!!
                        val rect = Rect()
                        try {
                            ivImage.getLocalVisibleRect(rect)
                        } catch (e: Exception) {
                        }
                        if (rect.height() == view.height) {
                            val pair = androidx.core.util.Pair<View, String>(
                                ivImage,
                                "transitionName${it.id}"
                            )
                            ScienceBaseDetailActivity.start(
                                (argument as NewsFragment).mActivity,
                                it,
                                NewsShowSource.Health,
                                pair
                            )
                        } else {
                            ScienceBaseDetailActivity.start(
                                (argument as NewsFragment).mActivity,
                                it,
                                NewsShowSource.Health
                            )
                        }
                    }
                }
            }

            18 -> {
                // Recipe rows carry a Recipe in info and open RecipeBaseDetailActivity with
                // RecipeShowSource.Info; other row types do nothing.
                val t = target as RecipeAdapter
                if (t.data[position].type == DataType.Data) {
                    val it = t.data[position].info as Recipe?
                    it?.let {
                        val ivImage = view.findViewById<View>(R.id.iv_bg)!!
                        val rect = Rect()
                        try {
                            ivImage.getLocalVisibleRect(rect)
                        } catch (e: Exception) {
                        }
                        if (rect.height() == view.height) {
                            val pair = androidx.core.util.Pair<View, String>(
                                ivImage,
                                "transitionName${it.id}"
                            )
                            RecipeBaseDetailActivity.start(
                                (argument as RecipeFragment).mActivity,
                                it,
                                RecipeShowSource.Info,
                                pair
                            )
                        } else {
                            RecipeBaseDetailActivity.start(
                                (argument as RecipeFragment).mActivity,
                                it,
                                RecipeShowSource.Info
                            )
                        }
                    }
                }
            }

            else -> {
                val a = argument as ScienceAdapter
                val t = target as ScienceFragment
                // Same shift as for news: position + 1 when the adapter has a header. Here
                // argument is the adapter and target is the fragment, the reverse of the other
                // kinds.
                t.clickPosition = position + if (a.hasHeaderLayout()) 1 else 0
                // Only Data rows open an article, but the click position above is recorded for
                // every row type.
                if (a.data[position].type == DataType.Data) {
                    val it = a.data[position].articles
                    it?.let {
                        val ivImage = view.findViewById<View>(R.id.iv_bg)!!
                        val rect = Rect()
                        try {
                            ivImage.getLocalVisibleRect(rect)
                        } catch (e: Exception) {
                        }
                        if (rect.height() == view.height) {
                            val pair = androidx.core.util.Pair<View, String>(
                                ivImage,
                                "transitionName${it.id}"
                            )
                            ScienceBaseDetailActivity.start(
                                t.mActivity,
                                it,
                                NewsShowSource.Science,
                                pair
                            )
                        } else {
                            // Articles from the science fragment always open with
                            // NewsShowSource.Science, whether or not a pair is passed.
                            ScienceBaseDetailActivity.start(t.mActivity, it, NewsShowSource.Science)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used as a ListenerSet event: the set calls it once per registered AnalyticsListener, each
     * time with the same event time from target.
     */
    override fun invoke(o: Any) {
        when (kind) {
            // Kind 27 reports changed audio attributes; any other kind reports changed playback
            // parameters.
            27 -> {
                (o as AnalyticsListener).onAudioAttributesChanged(
                    target as AnalyticsListener.EventTime,
                    argument as AudioAttributes
                )
            }
            else -> {
                (o as AnalyticsListener).onPlaybackParametersChanged(
                    target as AnalyticsListener.EventTime,
                    argument as PlaybackParameters
                )
            }
        }
    }

    /**
     * Each kind is a pull-to-refresh handler; target is the screen or binding and argument the
     * matching binding or activity.
     */
    override fun onRefresh() {
        when (kind) {
            14 -> {
                val t = target as NewsFragment
                t.refresh(argument as FragmentNewsBinding)
            }
            17 -> {
                val t = target as RecipeFragment
                t.refreshWithBinding(argument as FragmentRecipeBinding)
            }
            19 -> {
                val t = target as ScienceFragment
                val mContentBinding = argument as FragmentCommonBinding
                // The list is scrolled back to the first item before the reload starts.
                mContentBinding.recyclerView.scrollToPosition(0)
                val scienceIndexViewModel = t.viewModel() as ScienceViewModel
                // The load block runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                // when the view model is cleared.
                scienceIndexViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ScienceListLoadBlock(true, -1, DataType.AD1, scienceIndexViewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val t = target as ActivityScienceDescBinding
                t.recyclerView.scrollToPosition(0)
                val activ = argument as ScienceBaseDetailActivity
                // Without an article there is nothing to reload, so the refresh indicator is
                // switched off at once.
                if (activ.article != null) {
                    val model = activ.viewModel() as ScienceViewModel
                    val entity = activ.article!!
                    model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ScienceDetailLoadBlock(entity, model, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    t.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Both kinds return null, so callers get no value back.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val t = (target as m_2).c_3 as b8.h
                val ids = argument as Iterable<*>
                // An empty id collection skips the statement, so nothing is compiled or run.
                if (ids.iterator().hasNext()) {
                    // b8.h.j(ids) supplies all the text after in; the statement is compiled and
                    // run at once on the database returned by t.d().
                    val sql = "DELETE FROM events WHERE _id in " + b8.h.j(ids)
                    t.d().compileStatement(sql).execute()
                }
            }
            else -> {
                // Each map entry is passed with its Int value widened to Long, the INVALID_PAYLOD
                // constant, and its key, in the map's iteration order.
                val t = target as m_2
                (argument as Map<String, Int>).forEach { pair ->
                    (t.i as b8.h).h(
                        pair.value.toLong(),
                        x7.c.INVALID_PAYLOD,
                        pair.key
                    )
                }
            }
        }
        return null
    }

    /**
     * Called after an iteration of the listener set; here target is the analytics collector and
     * argument the Player the events came from.
     */
    override fun invoke(o: Any, set: FlagSet) {
        // Called once per listener after an iteration, with the FlagSet of events gathered during
        // it.
        // The collector keeps the event time of each flag in its private eventTimes.
        val eventTimes = DefaultAnalyticsCollector::class.java.getDeclaredField("eventTimes")
            .apply { isAccessible = true }.get(target) as SparseArray<AnalyticsListener.EventTime>
        (o as AnalyticsListener).onEvents(argument as Player, AnalyticsListener.Events(set, eventTimes))
    }

}
