package ads.identifier;

/**
 * Immutable pair of the appDud id and the gad id that AdIdManager hands to its callbacks.
 */
public final class IdPair
{
    public final String appDudId;
    public final String gadId;

    public IdPair(String appDudId, String gadId)
    {
        this.appDudId = appDudId;
        this.gadId = gadId;
    }
}
