package ads.bidding;

/**
 * Runnable that asks the ShowController's loader to retry showing. Every case index ends in the
 * same retryShow(true) call.
 */
public final class ShowRetryRunnable implements Runnable
{
    public final int caseIndex;
    public final ShowController owner;

    public ShowRetryRunnable(ShowController showController, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.owner = showController;
    }

    @Override
    public final void run()
    {
        switch (this.caseIndex)
        {
            case 0:
                this.owner.loader.retryShow(true);
                return;
            case 1:
                this.owner.loader.retryShow(true);
                return;
            case 2:
                this.owner.loader.retryShow(true);
                return;
            default:
                this.owner.loader.retryShow(true);
                return;
        }
    }
}
