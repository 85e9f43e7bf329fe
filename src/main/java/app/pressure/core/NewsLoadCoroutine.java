/*
 * A coroutine body that wires a news list into a weather detail screen in one pass. It gives the
 * RecyclerView a new WeatherNewsAdapter and a 4dp divider. It observes a new NewsViewModel's news
 * LiveData, installs click and scroll-visibility listeners, and launches NewsCategoryTask to load
 * data. It has no suspension point, so invokeSuspend finishes with Unit on its first call.
 */
package app.pressure.core;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.healthtracker.callbacks.LiveDataObserver;

import app.sleep.ActionCallbackDispatcher;
import app.sleep.PaidEventHandler;

import app.task.NewsCategoryTask;

import app.util.DimensionUtils;

import com.bp.healthtracker.ui.adapter.WeatherNewsAdapter;
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration;
import com.bp.healthtracker.ui.viewmodel.NewsViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weather.ui.WeatherDetailActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NewsLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final WeatherDetailActivity activity;
   public final NestedScrollView scrollView;
   public final PaidEventHandler delegate;
   public final RecyclerView recyclerView;

   public NewsLoadCoroutine(RecyclerView recyclerView, WeatherDetailActivity activity, NestedScrollView scrollView, PaidEventHandler delegate, Continuation completion) {
      super(2, completion);
      this.recyclerView = recyclerView;
      this.activity = activity;
      this.scrollView = scrollView;
      this.delegate = delegate;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each completion gets a new instance carrying the same four captured references.
      return new NewsLoadCoroutine(this.recyclerView, this.activity, this.scrollView, this.delegate, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for this scope and runs it at once.
      return ((NewsLoadCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object resultCoroutine) {
      // Rethrows if the coroutine is resumed with a failure result.
      ResultKt.throwOnFailure(resultCoroutine);
      BaseQuickAdapter adapter = new WeatherNewsAdapter();
      RecyclerView rv = this.recyclerView;
      rv.setAdapter(adapter);

      WeatherDetailActivity activity = this.activity;
      // Converts 4 dp to pixels for the divider, so the gap looks the same across screen
      // densities.
      int dpd = DimensionUtils.dpToPx(activity, 4);
      rv.addItemDecoration(new VerticalDivideLineItemDecoration(activity, dpd, null));

      NewsViewModel viewModel = new NewsViewModel();
      LiveData newsLiveData = viewModel.newsLiveData;
      ActionCallbackDispatcher dispatcher = new ActionCallbackDispatcher(adapter, 4);
      // Observing with the activity as lifecycle owner stops updates once the activity is
      // destroyed.
      newsLiveData.observe(activity, new LiveDataObserver(dispatcher));
      adapter.setOnItemChildClickListener(new PaidEventHandler(4, adapter, activity));
      // attachScrollDelegate
      PaidEventHandler delegate = this.delegate;
      NestedScrollView scrollView = this.scrollView;
      // Mode 0 sends bid callbacks down the non-Lite path, but scroll events only use the four
      // references. The existing delegate still sees every scroll first.
      scrollView.setOnScrollChangeListener(new LongIntArgOperation(delegate, scrollView, rv, adapter, 0));

      // The observer is registered before the load is launched, so the data the task publishes to
      // newsLiveData reaches the adapter.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewsCategoryTask(viewModel, null));

      return Unit.INSTANCE;
   }
}
