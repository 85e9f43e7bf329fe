// Stand-in for Bigo Ads AdIconView: the native ad's icon.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context) {
        super(context);
    }
}
