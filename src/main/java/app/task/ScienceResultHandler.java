/*
 * Coroutine body that turns a captured outcome into a status code on the view model's content
 * LiveData: the HTTP code for an HttpException, otherwise -1. create stores its first argument in
 * result, and invokeSuspend reads that field rather than its own parameter.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import com.bp.healthtracker.ui.viewmodel.ScienceViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.telvavel.HttpException;

public final class ScienceResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ScienceViewModel model;
   public Object result;

   public ScienceResultHandler(ScienceViewModel model,
                               Continuation completion) {
      super(2, completion);
      this.model = model;
   }

   @Override
   public final Continuation create(Object result, Continuation completion) {
      ScienceResultHandler handler =
              new ScienceResultHandler(model, completion);
      // invoke passes its scope here, so the value tested in invokeSuspend is whatever invoke
      // received as its first argument.
      handler.result = result;
      return handler;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((ScienceResultHandler) create((CoroutineScope) scope,
              (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.result;
      boolean isHttpException = (Object) scope instanceof HttpException;
      ScienceViewModel model = this.model;
      if (isHttpException) {
         MutableLiveData contentLiveData = model.getContentLiveData();
         int code = ((HttpException) (Object) scope).getCode();
         // For example, an HttpException whose getCode() is 404 posts Integer 404.
         contentLiveData.setValue(Integer.valueOf(code));
      } else {
         // -1 stands for any outcome that is not an HttpException.
         model.getContentLiveData().setValue(Integer.valueOf(-1));
      }
      return Unit.INSTANCE;
   }
}
