/*
 * Coroutine body that shows a WeatherInfo on a MainTopView: the weather icon, the temperature unit
 * and the temperature text. invoke makes a fresh copy through create and runs invokeSuspend at
 * once with Unit. The body has no suspension points, so it completes in that one call.
 */
package app.ui;

import android.widget.TextView;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bp.healthtracker.ui.view.MainTopView;
import com.weather.network.rsp.weather.WeatherInfo;
import com.weather.network.rsp.weather.WeatherMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WeatherUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherInfo info;
    public final MainTopView view;

    public WeatherUpdateCoroutine(WeatherInfo weatherInfo, MainTopView mainTopView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.info = weatherInfo;
        this.view = mainTopView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; the copy shares the same info and view.
        return new WeatherUpdateCoroutine(this.info, this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WeatherUpdateCoroutine coroutine = (WeatherUpdateCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure.
        kotlin.ResultKt.throwOnFailure(result);
        int resId = this.info.getResId();
        // A resource id of 0 leaves the current icon in place.
        if (resId != 0) {
            this.view.getBinding().ivWeather.setImageResource(resId);
        }
        this.view.getBinding().tvUnit.setText(WeatherInfo.Companion.getUnit());
        TextView textView = this.view.getBinding().tvTemp;
        WeatherMain main = this.info.getMain();
        // Without a main block the temperature text is set to null.
        textView.setText(main != null ? main.getTempDes() : null);
        return Unit.INSTANCE;
    }
}
