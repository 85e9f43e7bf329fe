/*
 * Rebuilds a b_2 from a Parcel by reading, in this order, a byte flag, an int, five strings, a
 * string passed through b_2.a, two byte flags and a last string passed through b_2.a.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ironsource.sdk.g.b_2;

public final class StateParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        b_2 state = new b_2(0);
        state.b();
        // The reads must follow the write order, since a Parcel stores no field names; one shifted
        // read misplaces every later value.
        try {
            state.d = source.readByte() != 0;
            state.e = source.readInt();
            state.a = source.readString();
            state.b = source.readString();
            state.c = source.readString();
            state.g = source.readString();
            state.h = source.readString();
            state.v = b_2.a(source.readString());
            state.j = source.readByte() != 0;
            state.i = source.readByte() != 0;
            state.k = b_2.a(source.readString());
        } catch (Throwable th) {
            // Any Throwable repeats the call made before reading, and the object is still returned
            // instead of the error propagating.
            state.b();
        }
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new b_2[size];
    }
}
