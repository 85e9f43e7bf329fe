package ad.callback

import android.view.ViewGroup
import ads.listener.AdLifecycleListener

/**
 * Banner refresh step handed to BannerRefreshManager: shows the placement's banner again in the
 * same container with the same listener. kind tells the call site (1: refresh after a banner
 * reported revenue).
 */
class BannerReshowTask(
    private val owner: AdHelper,
    private val container: ViewGroup,
    private val placeId: String,
    private val listener: AdLifecycleListener?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        owner.showBanner(container, placeId, listener)
    }
}
