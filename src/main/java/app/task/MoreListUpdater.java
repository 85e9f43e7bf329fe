/*
 * Coroutine body that publishes the first element of a captured list to the model's feedback
 * LiveData. create copies the list and model references into a fresh instance, invoke runs that
 * instance with Unit, and invokeSuspend makes the single post.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.MoreViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Posts to feedbackLiveData once per launch. An empty list always posts null rather than the
 * result of CollectionsKt.first.
 */
public final class MoreListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List list;
   public final MoreViewModel model;

   public MoreListUpdater(List list, MoreViewModel model, Continuation completion) {
      super(2, completion);
      this.list = list;
      this.model = model;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // Each launch gets its own instance, but the list reference is shared, so changes made to it
      // before the body runs are seen.
      return new MoreListUpdater(list, model, completion);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((MoreListUpdater) create((CoroutineScope) scope,
              (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, so nothing is posted in that case.
      ResultKt.throwOnFailure(result);
      List list = this.list;
      boolean empty = list.isEmpty();
      MoreViewModel model = this.model;
      // CollectionsKt.first is only called on a non-empty list.
      if (empty) {
         model.getFeedbackLiveData().setValue(null);
      } else {
         model.getFeedbackLiveData().setValue(kotlin.collections.CollectionsKt.first(list));
      }
      return Unit.INSTANCE;
   }
}
