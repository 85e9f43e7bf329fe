// Stand-in for the IronSource SDK's test suite view holder (not served): the outer layout c and
// the view d placed in it.
package com.ironsource.mediationsdk.testSuite;

import android.view.View;
import android.widget.FrameLayout;

public class a_2 {
    public FrameLayout c;
    public View d;

    public a_2(FrameLayout c, View d) {
        this.c = c;
        this.d = d;
    }
}
