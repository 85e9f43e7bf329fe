package ads.identifier;

/**
 * Receives the advertising ids once AdIdManager has them, from its cache or from the lookup.
 */
public interface IdCallback {
    void onIdReady(IdPair idPair);
}
