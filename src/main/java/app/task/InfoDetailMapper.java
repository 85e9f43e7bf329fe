/*
 * Turns a page of NewsEntity items into the rows of a news detail screen and hands them to
 * NewsViewModel on the main dispatcher. A non-empty page starts with a divider row, followed by an
 * ad row when the recommend native ad is allowed and the recommend flag is set. Each news item
 * becomes a recommend row, with or without an image, and after every sixth item a thin divider and
 * a numbered list ad are added when list ads are allowed.
 */
package app.task;

import app.evtevex.AdHelper;
import app.pressure.core.AnalyticsEvents;
import app.exception.StringUtils;
import com.bp.healthtracker.db.entity.NewsEntity;
import com.bp.healthtracker.model.DataType;
import com.bp.healthtracker.model.InfoDetailBean;
import com.bp.healthtracker.ui.viewmodel.NewsViewModel;
import kotlin.Unit;
import news.NewsRequestCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class InfoDetailMapper implements NewsRequestCallback {
    public final NewsViewModel viewModel;
    /**
     * Takes effect only together with the NewsDetail_Recommend ad check; false suppresses the
     * header ad even when that ad is allowed.
     */
    public final boolean recommend;

    public InfoDetailMapper(NewsViewModel viewModel, boolean recommend) {
        this.viewModel = viewModel;
        this.recommend = recommend;
    }

    @Override
    public final Object fetchItems(ArrayList list, String category, int page, kotlin.coroutines.Continuation continuation) {
        int count;
        InfoDetailBean bean;
        boolean hasImage;
        ArrayList eventList;
        DataType detailType;
        Object resultList;
        NewsEntity newsEntity;
        Iterator iterator;
        Object item;
        boolean recommendEligible;

        NewsViewModel model = this.viewModel;
        ArrayList<Object> detailList = new ArrayList<Object>();
        count = list.size();
        // The header divider and optional ad are added only for a non-empty list, so an empty page
        // produces an empty row list.
        if(count > 0) {
            bean = new InfoDetailBean(DataType.Data_Line_14);
            detailList.add(bean);

            AdHelper helper = AdHelper.INSTANCE;
            boolean validHelper = AdHelper.shouldShowNative("NewsDetail_Recommend");
            if(validHelper) {
                recommendEligible = this.recommend;
                if(recommendEligible) {
                    bean = new InfoDetailBean("NewsDetail_Recommend", DataType.AD4);
                    detailList.add(bean);
                }
            }
        }

        iterator = list.iterator();
        int itemCount = 0;
        int adCount = 0;

        while(iterator.hasNext()) {
            item = iterator.next();
            int processed = itemCount + 1;
            // itemCount goes negative only after more than Integer.MAX_VALUE items;
            // throwIndexOverflow then raises an exception, and the throw null after it is not
            // reached.
            boolean validIndex = itemCount >= 0;
            if(!validIndex) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            newsEntity = (NewsEntity) item;
            hasImage = newsEntity.isHasImage();
            if(hasImage) {
                detailType = DataType.Data_Recommend;
            } else {
                detailType = DataType.Data_Recommend_NoImage;
            }

            bean = new InfoDetailBean(newsEntity, detailType);
            detailList.add(bean);
            AdHelper adHelper = AdHelper.INSTANCE;
            boolean shouldAd = AdHelper.shouldShowNative("NewsDetail_List_");
            if(shouldAd) {
                eventList = AnalyticsEvents.clickEvents;
                // a divider and an ad after every sixth item
                if(processed % 6 == 0) {
                    adCount++;
                    bean = new InfoDetailBean(DataType.Data_Line_0_5);
                    detailList.add(bean);
                    String adName = StringUtils.concatIntString(adCount, "NewsDetail_List_");
                    bean = new InfoDetailBean(adName, DataType.AD4);
                    detailList.add(bean);
                }
            }

            itemCount = processed;
        }

        // The finished row list goes to NewsListSetLambda, which withContext runs on the main
        // dispatcher.
        NewsListSetLambda setCommand = new NewsListSetLambda(model, detailList, null);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        resultList = kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, setCommand, continuation);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // withContext returns COROUTINE_SUSPENDED when it suspends, and that marker is passed back
        // so the caller can be resumed later; any other result is replaced by Unit.
        if(resultList != suspended) {
            resultList = Unit.INSTANCE;
        }
        if(resultList == suspended) {
            return resultList;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadPage(int page, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
