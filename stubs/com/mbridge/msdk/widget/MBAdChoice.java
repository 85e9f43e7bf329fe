// Stand-in for Mintegral SDK MBAdChoice: the ad-choices badge of a native campaign.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {
    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
    }
}
