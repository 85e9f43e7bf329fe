/*
 * Runnable that carries a context and a placement rule so BidAdLoader.loadRule can run later on
 * whichever thread executes it.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class LoadAdRunnable implements Runnable
{
    public final BidAdLoader owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public LoadAdRunnable(BidAdLoader bidAdLoader, Context context, AdPlacementData.AdPlacementRule rule)
    {
        this.owner = bidAdLoader;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public final void run()
    {
        this.owner.loadRule(this.context, this.rule);
    }
}
