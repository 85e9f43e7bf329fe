/*
 * Coroutine lambda that reads the consent string kept in the supplied SharedPreferences and hands
 * it back as the coroutine's result, falling back to the empty string if nothing is stored. Each
 * invoke builds a new instance through create for the given continuation and runs its body
 * immediately. The body finishes without suspending.
 */
package app.ads.tracking;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConsentStringReader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedPreferences preferences;

    public ConsentStringReader(SharedPreferences sharedPreferences, Continuation completion) {
        super(2, completion);
        this.preferences = sharedPreferences;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast here, and the body never uses it.
        return ((ConsentStringReader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConsentStringReader(this.preferences, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.preferences.getString("IABTCF_TCString", "");
    }
}
