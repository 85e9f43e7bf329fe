/*
 * Coroutine body that posts the night weather notification: create copies the weather info,
 * forecast list, index list and owner into a job bound to a new continuation, invoke runs that
 * copy, and invokeSuspend builds a WeatherNewsNotification from the app context and all three data
 * values and posts it under PushObject's WEATHER_NIGHT with the owner's tag.
 */
package app.push2;

import android.app.Application;

import com.bp.healthtracker.model.PushObject;
import com.frame.mvvm.base.Ktx;
import com.weather.network.rsp.weather.WeatherInfo;

import java.util.ArrayList;

import app.notification.PushNotifier;
import app.notification2.WeatherNewsNotification;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WeatherNightPushJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList forecasts;
    /**
     * Passed after forecasts in the notification constructor; swapping the two lists would hand
     * each to the wrong parameter.
     */
    public final ArrayList indices;
    public final WeatherInfo weatherInfo;
    public final WeatherNightPush owner;

    public WeatherNightPushJob(WeatherInfo weatherInfo, ArrayList forecasts, ArrayList indices, WeatherNightPush weatherNightPush, Continuation continuation) {
        super(2, continuation);
        this.weatherInfo = weatherInfo;
        this.forecasts = forecasts;
        this.indices = indices;
        this.owner = weatherNightPush;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeatherNightPushJob(this.weatherInfo, this.forecasts, this.indices, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WeatherNightPushJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before any Application is fetched or notification built.
        ResultKt.throwOnFailure(result);
        Application appContext = Ktx.Companion.getAppContext();
        PushNotifier notifier = new WeatherNewsNotification(appContext, this.weatherInfo, this.forecasts, this.indices);
        notifier.postNotification(PushObject.INSTANCE.getWEATHER_NIGHT(), true, this.owner.buildTag(false, true));
        return Unit.INSTANCE;
    }
}
