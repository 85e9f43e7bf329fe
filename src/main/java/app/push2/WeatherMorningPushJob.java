/*
 * Coroutine body that posts the morning weather notification: invoke makes a copy bound to the
 * caller's continuation and runs it once, and invokeSuspend builds a WeatherNewsNotification2 from
 * the app context, the weather info and the forecast list, then posts it under PushObject's
 * WEATHER_MORNING with the owner's tag.
 */
package app.push2;

import com.bp.healthtracker.model.PushObject;
import com.frame.mvvm.base.Ktx;
import com.weather.network.rsp.weather.WeatherInfo;

import java.util.ArrayList;

import app.notification.PushNotifier;
import app.notification2.WeatherNewsNotification2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WeatherMorningPushJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list reference is handed to every copy made by create and then to the notification.
     */
    public final ArrayList forecasts;
    public final WeatherInfo weatherInfo;
    public final WeatherNewsPush owner;

    public WeatherMorningPushJob(WeatherInfo weatherInfo, ArrayList forecasts, WeatherNewsPush weatherNewsPush, Continuation continuation) {
        super(2, continuation);
        this.weatherInfo = weatherInfo;
        this.forecasts = forecasts;
        this.owner = weatherNewsPush;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeatherMorningPushJob(this.weatherInfo, this.forecasts, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope, or the cast throws ClassCastException before any
        // notification is built.
        return ((WeatherMorningPushJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, stopping before the post.
        ResultKt.throwOnFailure(result);
        PushNotifier notifier = new WeatherNewsNotification2(Ktx.Companion.getAppContext(), this.weatherInfo, this.forecasts);
        notifier.postNotification(PushObject.INSTANCE.getWEATHER_MORNING(), true, this.owner.buildTag(false, true));
        return Unit.INSTANCE;
    }
}
