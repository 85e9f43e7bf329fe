/*
 * Coroutine body that picks one sleep article from a response and publishes it on the view model's
 * sleepLiveData. It sorts the response list with the given comparator, then takes the first
 * article whose id is not in excludedIds, posting null when none qualifies.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import com.bp.healthtracker.network.entity.resp.SleepArticleListResp;
import com.bp.healthtracker.network.entity.resp.SleepArticles;
import com.bp.healthtracker.ui.viewmodel.SleepHomeViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

public final class SleepArticlePicker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SleepHomeViewModel viewModel;
   public final SleepArticleListResp response;
   /**
    * Holds Integer ids; each article id is boxed before contains, which compares with equals.
    */
   public final ArrayList excludedIds;

   public SleepArticlePicker(SleepHomeViewModel viewModel,
                             SleepArticleListResp response,
                             ArrayList excludedIds,
                             Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.response = response;
      this.excludedIds = excludedIds;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new SleepArticlePicker(viewModel, response, excludedIds, completion);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((SleepArticlePicker) create((CoroutineScope) scope,
              (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutableLiveData sleepLiveData = viewModel.sleepLiveData;
      // Walks the list as returned by CollectionsKt.sortedWith, not the raw response order.
      Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) response.getList(),
              new com.google.gson.internal.g(1))).iterator();
      Object article;
      // Example: sorted ids 3, 5, 8 with 3 and 5 excluded posts article 8; with all three
      // excluded, or an empty list, article becomes null and null is posted.
      do {
         if (!iterator.hasNext()) {
            article = null;
            break;
         }
         article = iterator.next();
      } while (excludedIds.contains(Integer.valueOf(((SleepArticles) article).getId())));
      // MutableLiveData.setValue must run on the main thread, so this body has to be launched
      // there.
      sleepLiveData.setValue(article);
      return Unit.INSTANCE;
   }
}
