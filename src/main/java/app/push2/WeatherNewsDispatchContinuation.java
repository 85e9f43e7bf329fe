package app.push2;

import com.bp.healthtracker.notification.model.Ploy;
import com.weather.network.rsp.weather.WeatherInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for WeatherNewsPush.dispatch; keeps the Ploy and the fetched WeatherInfo across
 * suspension.
 */
public final class WeatherNewsDispatchContinuation extends ContinuationImpl {
    public Ploy L$1;
    public WeatherInfo L$2;
    public Object result;
    public int label;
    public final WeatherNewsPush this$0;

    public WeatherNewsDispatchContinuation(WeatherNewsPush $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Null and zero arguments here; dispatch must read its state from this frame.
        return this.this$0.dispatch(null, 0L, null, this);
    }
}
