/*
 * Maps a page of NewsEntity items to NewsBean rows for the news list and publishes them through
 * NewsListLoadJob, launched in the view model's scope on the main dispatcher. Each item becomes a
 * row typed by whether it has an image or media. When tiles are allowed, a numbered AD3_1 tile
 * follows every sixth item, and a short list that does not end in a tile gets one. A More footer
 * closes any non-empty page. loadPage launches NewsPageUpdate the same way to publish the page
 * number.
 */
package app.task;

import androidx.lifecycle.ViewModelKt;

import app.evtevex.AdHelper;
import app.pressure.core.AnalyticsEvents;
import com.bp.healthtracker.db.entity.NewsEntity;
import com.bp.healthtracker.model.DataType;
import com.bp.healthtracker.model.NewsBean;
import com.bp.healthtracker.ui.viewmodel.NewsViewModel;
import kotlin.Unit;
import news.NewsRequestCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class NewsListMapper implements NewsRequestCallback {
    public final NewsViewModel viewModel;
    public NewsListMapper(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object fetchItems(ArrayList list, String category, int page, kotlin.coroutines.Continuation continuation) {
        NewsListLoadJob newsListLoadJob;
        boolean hasListingAds;
        ArrayList listingClickEvents;
        int itemIndex;
        DataType adType;
        NewsEntity newsEntity;
        boolean hasClickEvent;
        boolean hasImage;
        ArrayList<Object> mappedItems = new ArrayList<Object>();
        Iterator iterator = list.iterator();
        itemIndex = 0;
        int adCounter = 0;
        while (iterator.hasNext()) {
            Object newsItem = iterator.next();
            int totalItems = itemIndex + 1;
            // itemIndex turns negative only after integer overflow past Integer.MAX_VALUE items;
            // throwIndexOverflow then raises an exception, and the throw null is not reached.
            if(itemIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            newsEntity = (NewsEntity) newsItem;
            hasImage = newsEntity.isHasImage();
            // An image takes precedence over media: an item with both gets the plain Data row, and
            // Data_NoImage_HasMedia applies only when there is no image.
            if(hasImage) {
                mappedItems.add(new NewsBean(newsEntity, DataType.Data));
            } else {
                hasClickEvent = newsEntity.isHasMedia();
                if(hasClickEvent) {
                    mappedItems.add(new NewsBean(newsEntity, DataType.Data_NoImage_HasMedia));
                } else {
                    mappedItems.add(new NewsBean(newsEntity, DataType.Data_NoImage));
                }
            }
            AdHelper helper = AdHelper.INSTANCE;
            hasListingAds = AdHelper.shouldShowNative("NewsList_Tile_");
            if(hasListingAds) {
                listingClickEvents = AnalyticsEvents.clickEvents;
                // an ad tile after every sixth news item
                if (totalItems % 6 == 0) {
                    adCounter++;
                    mappedItems.add(new NewsBean(adCounter, DataType.AD3_1));
                }
            }

            itemIndex = totalItems;
        }
        AdHelper adHelper = AdHelper.INSTANCE;
        boolean adsEnabled = AdHelper.shouldShowNative("NewsList_Tile_");
        if(adsEnabled) {
            // short lists that do not end in an ad get one appended
            int mappedCount = mappedItems.size();
            // The count covers mapped rows, tiles included, before the footer is added. Two items
            // with no tile give 2 rows; the last row is not AD3_1, so a tile numbered adCounter +
            // 1 = 1 is appended. Six items give 7 rows and are left as they are.
            if (1 <= mappedCount) {
                if (mappedCount < 3) {
                    NewsBean type = (NewsBean) androidx.concurrent.futures.a_2.e(mappedItems, 1);
                    adType = type.getType();
                    // The left side is read before the assignment runs, so this compares the last
                    // row's type with AD3_1 and leaves adType set to AD3_1 for the new tile.
                    if (adType != (adType = DataType.AD3_1)) {
                        mappedItems.add(new NewsBean(adCounter + 1, adType));
                    }
                }
            }
        }
        int size = list.size();
        // The footer depends on the input list, not on the mapped rows, so an empty page gets no
        // More row.
        if (size > 0) {
            mappedItems.add(new NewsBean(DataType.More_RADIUS0));
        }
        newsListLoadJob = new NewsListLoadJob(this.viewModel, mappedItems, page, null);
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        // launch returns immediately and fetchItems returns Unit without waiting; the LiveData is
        // set later on the main thread.
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, newsListLoadJob);
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadPage(int page, kotlin.coroutines.Continuation continuation) {
        NewsPageUpdate newsPageUpdate = new NewsPageUpdate(this.viewModel, page, null);
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, newsPageUpdate);
        return Unit.INSTANCE;
    }
}
