/*
 * Function1 with two kinds. Kind 0 builds a RoomRawQuery with empty SQL around the wrapped
 * function and applies its binding function to the given statement. Any other kind unboxes an
 * Integer, passes it on and returns Unit.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h implements Function1 {

    public final int n;
    public final Function1 u;

    public h(int id, Function1 function1) {
        this.n = id;
        this.u = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        Function1 function1 = u;
        switch (n) {
            case 0:
                return new RoomRawQuery("", function1).getBindingFunction().invoke((SQLiteStatement) p1);
            default:
                Integer value = (Integer) p1;
                // Unboxing throws NullPointerException on a null argument, before the wrapped
                // function is called.
                value.intValue();
                function1.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
