/*
 * Suspended frame of WeatherNewsPush.dispatch; ploy and weatherInfo keep the Ploy and the weather
 * data while the call is paused.
 */
package app.push2;

import com.bp.healthtracker.notification.model.Ploy;
import com.weather.network.rsp.weather.WeatherInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherNewsDispatchContinuation extends ContinuationImpl {
    public Ploy ploy;
    public WeatherInfo weatherInfo;
    public Object result;
    public int label;
    public final WeatherNewsPush owner;

    public WeatherNewsDispatchContinuation(WeatherNewsPush owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes dispatch on the same owner with null, 0L and null, so those values come back
        // from this frame.
        return this.owner.dispatch(null, 0L, null, this);
    }
}
