/*
 * Receives news request results for one NewsViewModel and tab and turns them into display beans.
 * fetchItems clears the loading flag, records the news type and gives each entity a bean type from
 * its image and media flags. It then inserts numbered ad beans using tab-specific spacing, pads a
 * short list and launches NewsLoadedLambda on the main dispatcher. loadPage clears the same flag
 * and launches NewsPageLambda with the page number.
 */
package app.task;

import androidx.lifecycle.ViewModelKt;

import com.bp.healthtracker.db.entity.NewsEntity;
import com.bp.healthtracker.model.DataType;
import com.bp.healthtracker.model.NewsBean;
import com.bp.healthtracker.ui.viewmodel.NewsViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.evtevex.AdHelper;
import app.pressure.core.AnalyticsEvents;
import kotlin.Unit;
import news.NewsType;
import news.NewsRequestCallback;

public final class NewsLoadCallback implements NewsRequestCallback {
    public final NewsViewModel viewModel;
    public final NewsType tab;
    public final boolean isRefresh;

    public NewsLoadCallback(NewsViewModel newsViewModel, NewsType newsType, boolean isRefresh) {
        this.viewModel = newsViewModel;
        this.tab = newsType;
        this.isRefresh = isRefresh;
    }

    @Override // news.NewsRequestCallback
    public final Object fetchItems(ArrayList entities, String newsType, int page, kotlin.coroutines.Continuation continuation) {
        NewsViewModel newsViewModel = this.viewModel;
        newsViewModel.isLoading = false;
        newsViewModel.currentNewsType = newsType;
        ArrayList items = new ArrayList<>();
        Iterator it = entities.iterator();
        int index = 0;
        int adCount = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // nextIndex is the 1-based position of the current entity, which the Latest spacing
            // test checks.
            int nextIndex = index + 1;
            // index only goes negative after an int overflow past Integer.MAX_VALUE entities.
            // throwIndexOverflow throws, so the throw that follows is never reached.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NewsEntity newsEntity = (NewsEntity) next;
            AdHelper adHelper = AdHelper.INSTANCE;
            // This query is separate from the one in the spacing block, so the leading ad and the
            // spaced ads each depend on their own call.
            boolean showAd = AdHelper.shouldShowNative("NewsList_Tile_");
            NewsType tab = this.tab;
            // On the Latest tab only, one ad bean goes before the first entity and takes number 1.
            if (showAd && index == 0 && tab == NewsType.Latest) {
                adCount++;
                items.add(new NewsBean(adCount));
            }
            // Image is checked before media, so an entity with both flags gets DataType.Data.
            if (newsEntity.isHasImage()) {
                items.add(new NewsBean(newsEntity, DataType.Data));
            } else if (newsEntity.isHasMedia()) {
                items.add(new NewsBean(newsEntity, DataType.Data_NoImage_HasMedia));
            } else {
                items.add(new NewsBean(newsEntity, DataType.Data_NoImage));
            }
            // Latest: an ad after every sixth item; Health: after the first item and every sixth one after it
            addAd: {
                if (AdHelper.shouldShowNative("NewsList_Tile_")) {
                    insert: {
                        // On the Health tab at index 0, every test is skipped and control falls
                        // through to the insert. Trace for Latest with 7 entities: ad 1, entities
                        // 1 to 6, ad 2 at nextIndex 6, entity 7. Trace for Health with 8 entities:
                        // entity 1, ad 1, entities 2 to 7, ad 2 at index 6, entity 8.
                        if (index != 0 || tab != NewsType.Health) {
                            if (tab == NewsType.Latest) {
                                ArrayList clickEvents = AnalyticsEvents.clickEvents;
                                if (nextIndex % 6 == 0) {
                                    break insert;
                                }
                            }
                            // A tab other than Health or Latest never reaches the insert, so it
                            // gets no spaced ads.
                            if (tab != NewsType.Health) {
                                break addAd;
                            }
                            ArrayList clickEvents = AnalyticsEvents.clickEvents;
                            if (index % 6 != 0) {
                                break addAd;
                            }
                        }
                    }
                    // adCount increments before use, so ad beans are numbered 1, 2, 3 in insertion
                    // order, and the leading Latest ad shares this sequence.
                    adCount++;
                    items.add(new NewsBean(adCount));
                }
            }
            index = nextIndex;
        }
        AdHelper adHelper = AdHelper.INSTANCE;
        if (AdHelper.shouldShowNative("NewsList_Tile_")) {
            int size = items.size();
            // A list of one or two beans gets one extra bean, numbered adCount + 1, when the bean
            // chosen by a_2.e is not of type AD1. Empty lists and lists of three or more are left
            // as they are.
            if (1 <= size && size < 3
                    && ((NewsBean) androidx.concurrent.futures.a_2.e(items, 1)).getType() != DataType.AD1) {
                items.add(new NewsBean(adCount + 1));
            }
        }
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(newsViewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The lambda runs on the main dispatcher inside viewModelScope, so it is cancelled with
        // the view model's scope. isRefresh is passed as the lambda's boolean.
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NewsLoadedLambda(this.viewModel, items, this.isRefresh, page, null));
        // Returns at once without waiting for the launched coroutine to publish.
        return Unit.INSTANCE;
    }

    @Override // news.NewsRequestCallback
    public final Object loadPage(int page, kotlin.coroutines.Continuation continuation) {
        NewsViewModel newsViewModel = this.viewModel;
        newsViewModel.isLoading = false;
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(newsViewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Like fetchItems, this clears isLoading synchronously, before the page number is
        // published on the main dispatcher.
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NewsPageLambda(newsViewModel, page, null));
        return Unit.INSTANCE;
    }
}
