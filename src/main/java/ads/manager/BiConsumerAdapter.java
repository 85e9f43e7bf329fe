package ads.manager;

import java.util.function.BiConsumer;

/**
 * Adapter that forwards java.util.function.BiConsumer calls to a two-argument function.
 */
public final class BiConsumerAdapter implements BiConsumer {
    public final kotlin.coroutines.d_2 function;

    public BiConsumerAdapter(kotlin.coroutines.d_2 function2) {
        this.function = function2;
    }

    @Override
    public final void accept(Object first, Object second) {
        // Both arguments are passed through unchanged and in order; whatever the function returns
        // is dropped.
        function.invoke(first, second);
    }
}
