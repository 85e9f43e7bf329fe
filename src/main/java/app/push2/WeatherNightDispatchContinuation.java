package app.push2;

import com.bp.healthtracker.notification.model.Ploy;
import com.weather.network.rsp.weather.WeatherInfo;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for WeatherNightPush.dispatch; keeps the Ploy, a list and the WeatherInfo across
 * suspension.
 */
public final class WeatherNightDispatchContinuation extends ContinuationImpl {
    public Ploy L$1;
    public ArrayList L$2;
    public WeatherInfo L$3;
    public Object result;
    public int label;
    public final WeatherNightPush this$0;

    public WeatherNightDispatchContinuation(WeatherNightPush $receiver, ContinuationImpl completion) {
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
