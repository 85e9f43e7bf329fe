/*
 * Holds generated integer resource ids for seven native ad views, such as the title, icon,
 * call-to-action and ad choices container.
 */
package com.jalvator.ads.adapter.facebook;

public final class R$id {
    public static int ad_choices_container = 2131361879;
    public static int native_ad_call_to_action = 2131363657;
    public static int native_ad_social_context = 2131363659;
    public static int native_ad_sponsored_label = 2131363660;
    public static int native_ad_title = 2131363661;
    public static int native_banner_ad_container = 2131363662;
    public static int native_icon_view = 2131363663;
}
