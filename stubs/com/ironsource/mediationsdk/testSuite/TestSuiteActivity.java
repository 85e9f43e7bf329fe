// Stand-in for the IronSource SDK's test suite screen (not served): an activity holding the
// container its web view is added to.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TestSuiteActivity extends Activity {
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }
}
