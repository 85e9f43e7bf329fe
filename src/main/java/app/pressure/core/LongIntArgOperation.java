/*
 * One listener class serves two unrelated jobs, chosen by the mode passed at construction. In mode
 * 1 and every other mode, onBidComplete merges a finished bid list into an ad group's ad list,
 * reports the top bid and either loads the bid ads or finishes the load. onScrollChange reports
 * which news rows are visible and marks them shown. The four Object fields change meaning with the
 * path, so each caller must pass objects of the types that path casts to.
 */
package app.pressure.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.AdPreferenceCodec;

import app.ads.EventBusPoster;

import app.sleep.PaidEventHandler;

import com.bp.healthtracker.model.NewsBean;
import com.bp.healthtracker.ui.adapter.BaseDataAdapter;
import com.bp.healthtracker.ui.adapter.WeatherNewsAdapter;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import ads.bidding.AutoCacheGroup;
import ads.bidding.BidPriceCallback;
import ads.bidding.BidResultCallback;
import ads.bidding.LiteCacheGroup;

import ads.waterfall.AdListFormatter;
import ads.waterfall.AdWaterfallAlgorithm;
import ads.waterfall.BidCompleteListener;

import news.NewsRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongIntArgOperation implements NestedScrollView.OnScrollChangeListener, BidCompleteListener {
   /**
    * Picks the bid path: 1 means LiteCacheGroup, any other value means AutoCacheGroup.
    * onScrollChange ignores the mode.
    */
   public final int mode;
   /**
    * Bid paths hold the group here; the scroll path holds a PaidEventHandler.
    */
   public final Object delegate;
   /**
    * Bid paths hold the bid ArrayList here; the scroll path holds the NestedScrollView.
    */
   public final Object scrollView;
   /**
    * Bid paths hold the result callback here; the scroll path holds the RecyclerView.
    */
   public final Object rv;
   /**
    * Bid paths hold a Context here; the scroll path holds the WeatherNewsAdapter.
    */
   public final Object adapter;

   public LongIntArgOperation(Object delegate, Object scrollView, Object rv, Object adapter, int mode) {
      this.mode = mode;
      this.delegate = delegate;
      this.scrollView = scrollView;
      this.rv = rv;
      this.adapter = adapter;
   }

   // Merges the finished bid list into the group's ad list and decides whether the bid ads get loaded.
   private final void handleBidResult(List list) {
      LiteCacheGroup group = (LiteCacheGroup)this.delegate;
      // The bid list used below is the one captured in the scrollView slot at construction.
      ArrayList bidList = (ArrayList)this.scrollView;
      BidResultCallback callback = (BidResultCallback)this.rv;
      Context context = (Context)this.adapter;
      AdLog.d("algorithm", "[" + group.mPlacementId + "] bid分支，bid完成");
      // With no bids, only entries of bid type 0 stay in the group list. The callback gets -1.0
      // and -1, and loading ends.
      if (bidList.isEmpty()) {
         EventBusPoster.appendAndLog(new StringBuilder("["), group.mPlacementId, "] bid分支，bid完成，加载列表为空", "algorithm");
         // The group list is changed only while holding its own lock, and only through the
         // iterator, so readers locking the same list never see a half-filtered list.
         synchronized (group.mOptAdInfoArrayList) {
            Iterator iterator = group.mOptAdInfoArrayList.iterator();
            while (iterator.hasNext()) {
               if (((OptAdInfoInner)iterator.next()).getBidType() != 0) {
                  iterator.remove();
               }
            }
         }
         callback.onBidResult(-1.0, -1);
         group.finishLoad();
      } else {
         synchronized (group.mOptAdInfoArrayList) {
            Iterator iterator = group.mOptAdInfoArrayList.iterator();
            while (iterator.hasNext()) {
               OptAdInfoInner inner = (OptAdInfoInner)iterator.next();
               // Keeps every type-0 entry plus the bid entries still present in bidList. The
               // contains check relies on OptAdInfoInner equality.
               if (inner.getBidType() != 0 && !bidList.contains(inner)) {
                  iterator.remove();
               }
            }
            // Adds new bid entries, skipping any already present, so no entry appears twice.
            for (OptAdInfoInner inner : (ArrayList<OptAdInfoInner>)bidList) {
               if (!group.mOptAdInfoArrayList.contains(inner)) {
                  group.mOptAdInfoArrayList.add(inner);
               }
            }
            // Sorting must happen before the head of the list is read as the best entry below.
            AdWaterfallAlgorithm.sortAdList(group.mOptAdInfoArrayList, group.getPlacementTag());
         }
         AdLog.d("algorithm", "[" + group.mPlacementId + "] Bid 后总列表：" + AdListFormatter.describe(group.mOptAdInfoArrayList));
         AdLog.d("algorithm", "[" + group.mPlacementId + "] Bid 后Bid列表：" + AdListFormatter.describe(bidList));
         // bidList is non-empty in this branch, and its first element is treated as the top bid.
         // Its weighted eCPM and platform id go to the callback.
         callback.onBidResult(((OptAdInfoInner)bidList.get(0)).getWeightEcpm(), ((OptAdInfoInner)bidList.get(0)).getPlatformId());
         // The merged list cannot be empty here, because every bid entry was just added.
         // shouldLoadBid compares the top bid's eCPM with that of the sorted list head.
         if (group.shouldLoadBid(((OptAdInfoInner)bidList.get(0)).getWeightEcpm(), ((OptAdInfoInner)group.mOptAdInfoArrayList.get(0)).getWeightEcpm())) {
            EventBusPoster.appendAndLog(new StringBuilder("["), group.mPlacementId, "] Bid 需要执行Bid类型加载并缓存", "algorithm");
            group.loadBidAds(context, bidList, -1.0, false, true);
         } else {
            AdLog.d("algorithm", "[" + group.mPlacementId + "] Bid 不 需要执行Bid类型加载并缓存 线程结束");
            // Every path ends either in loadBidAds or in finishLoad.
            group.finishLoad();
         }
      }
   }

   @Override
   public void onBidComplete(List list) {
      // Any mode other than 1, including the 0 the scroll path uses, takes the AutoCacheGroup
      // branch.
      switch (this.mode) {
         case 1:
            this.handleBidResult(list);
            return;
         default:
            {
               // Same steps as handleBidResult, but on an AutoCacheGroup reporting through a
               // BidPriceCallback.
               AutoCacheGroup group = (AutoCacheGroup)this.delegate;
               ArrayList bidList = (ArrayList)this.scrollView;
               BidPriceCallback callback = (BidPriceCallback)this.rv;
               Context context = (Context)this.adapter;
               AdLog.d("algorithm", "[" + group.mPlacementId + "] bid分支，bid完成");
               if (bidList.isEmpty()) {
                  EventBusPoster.appendAndLog(new StringBuilder("["), group.mPlacementId, "] bid分支，bid完成，加载列表为空", "algorithm");
                  synchronized (group.mOptAdInfoArrayList) {
                     Iterator iterator = group.mOptAdInfoArrayList.iterator();
                     while (iterator.hasNext()) {
                        if (((OptAdInfoInner)iterator.next()).getBidType() != 0) {
                           iterator.remove();
                        }
                     }
                  }
                  callback.onBidResult(-1.0, -1);
                  group.finishLoad();
               } else {
                  synchronized (group.mOptAdInfoArrayList) {
                     Iterator iterator = group.mOptAdInfoArrayList.iterator();
                     while (iterator.hasNext()) {
                        OptAdInfoInner inner = (OptAdInfoInner)iterator.next();
                        if (inner.getBidType() != 0 && !bidList.contains(inner)) {
                           iterator.remove();
                        }
                     }
                     for (OptAdInfoInner inner : (ArrayList<OptAdInfoInner>)bidList) {
                        if (!group.mOptAdInfoArrayList.contains(inner)) {
                           group.mOptAdInfoArrayList.add(inner);
                        }
                     }
                     // The merged list is sorted as in mode 1 (sortAdList); its head is read below.
                     AdWaterfallAlgorithm.sortAdList(group.mOptAdInfoArrayList, group.getPlacementTag());
                  }
                  AdLog.d("algorithm", "[" + group.mPlacementId + "] Bid 后总列表：" + AdListFormatter.describe(group.mOptAdInfoArrayList));
                  AdLog.d("algorithm", "[" + group.mPlacementId + "] Bid 后Bid列表：" + AdListFormatter.describe(bidList));
                  callback.onBidResult(((OptAdInfoInner)bidList.get(0)).getWeightEcpm(), ((OptAdInfoInner)bidList.get(0)).getPlatformId());
                  if (group.shouldLoadBid(((OptAdInfoInner)bidList.get(0)).getWeightEcpm(),
                        ((OptAdInfoInner)group.mOptAdInfoArrayList.get(0)).getWeightEcpm())) {
                     EventBusPoster.appendAndLog(new StringBuilder("["), group.mPlacementId, "] Bid 需要执行Bid类型加载并缓存", "algorithm");
                     group.loadBidAds(context, bidList, -1.0, false, true);
                  } else {
                     AdLog.d("algorithm", "[" + group.mPlacementId + "] Bid 不 需要执行Bid类型加载并缓存 线程结束");
                     group.finishLoad();
                  }
               }
               return;
            }
      }
   }

   // Reports every news item that is visible inside the scroll view.
   @Override
   public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      ((PaidEventHandler)this.delegate).onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
      // The host handler has already been notified above. Each getLocalVisibleRect call overwrites
      // this one Rect, so it always holds the most recent view's visible area.
      Rect rect = new Rect();
      ((NestedScrollView)this.scrollView).getHitRect(rect);
      RecyclerView recyclerView = (RecyclerView)this.rv;
      // Nothing is checked while no part of the list is on screen.
      if (recyclerView.getLocalVisibleRect(rect)) {
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         // Other layout managers skip visibility tracking entirely.
         if (layoutManager instanceof LinearLayoutManager) {
            WeatherNewsAdapter adapter = (WeatherNewsAdapter)this.adapter;
            int position = 0;
            for (Object item : adapter.getData()) {
               int nextPosition = position + 1;
               // The position counts up from 0. If it ever wraps past Integer.MAX_VALUE it turns
               // negative, and throwIndexOverflow throws.
               if (position < 0) {
                  kotlin.collections.CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               NewsBean bean = (NewsBean)item;
               // findViewByPosition returns null for rows that are not laid out, such as rows
               // scrolled far off.
               View itemView = ((LinearLayoutManager)layoutManager).findViewByPosition(position);
               // A visible row gets its ad check. Only rows whose bean carries a News object have
               // their news id marked shown.
               if (itemView != null && itemView.getLocalVisibleRect(rect)) {
                  AdPreferenceCodec.Companion.logDebug("可见 " + position, "showNewsView");
                  adapter.checkAdShow(position, recyclerView);
                  NewsRepository repository = NewsRepository.INSTANCE;
                  if (bean.getNews() != null) {
                     repository.markShown(bean.getNews().getNewsId());
                  }
               } else {
                  // Rows that are off screen or not laid out get their ad tag cleared, so a later
                  // scroll can report them again.
                  BaseDataAdapter.Companion.clearAdTag(itemView);
               }

               position = nextPosition;
            }
         }
      }
   }
}
