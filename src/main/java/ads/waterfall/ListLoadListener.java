package ads.waterfall;

import java.util.List;

/**
 * Told when a list of ad units has been prepared for loading.
 */
public interface ListLoadListener {
    void onLoad(List list);
}
