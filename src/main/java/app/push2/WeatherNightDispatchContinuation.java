/*
 * Suspended frame of WeatherNightPush.dispatch, keeping the Ploy, a list and the weather data
 * while the call is paused.
 */
package app.push2;

import com.bp.healthtracker.notification.model.Ploy;
import com.weather.network.rsp.weather.WeatherInfo;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherNightDispatchContinuation extends ContinuationImpl {
    public Ploy ploy;
    public ArrayList L$2;
    public WeatherInfo weatherInfo;
    public Object result;
    public int label;
    public final WeatherNightPush owner;

    public WeatherNightDispatchContinuation(WeatherNightPush owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters dispatch with null, 0L and null; the stored result and the flagged label tell
        // it where to continue.
        return this.owner.dispatch(null, 0L, null, this);
    }
}
