/*
 * Returns a value chosen by the type code: the launch source read from the intent, the result of
 * opening the store's subscriptions page, or the product grid adapter. Obtaining the adapter also
 * attaches it and a two-column grid to rvProducts, so that value must be created before the list
 * is used.
 */
package app.subscribe.actions

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.CallbackDispatcher
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource

class SubscribeSupplier(
    private val activity: SubscribeActivity,
    private val type: Int
) : Function0<Any> {
    
    override fun invoke(): Any {
        return when (type) {
            0 -> { // lazy source
                // This throws if the extra is missing or is not a SubscribeSource.
                activity.intent.getSerializableExtra(SubscribeActivity.KEY_SOURCE) as SubscribeSource
            }
            1 -> { // jumpToPlayStoreSubscriptions
                // Targets the store app's package so the page opens there.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    setPackage("com.android.vending")
                }
                // When the store app cannot resolve the intent, the same page is opened with an
                // unbound intent, letting any installed handler take it.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")
                        )
                    )
                }
            }
            else -> { // lazy rvAdapter
                // apply returns the adapter itself, which is the value produced. It starts with
                // null data.
                activity.RvAdapter(R.layout.item_subscribe, null).apply {
                    addChildClickViewIds(R.id.view_root)
                    activity.binding.rvProducts.layoutManager =
                        GridLayoutManager(activity, 2)
                    activity.binding.rvProducts.adapter = this

                    // Item clicks go to the activity through CallbackDispatcher code 11.
                    setOnItemClickListener(CallbackDispatcher(activity, 11))
                }
            }
        }
    }
}
