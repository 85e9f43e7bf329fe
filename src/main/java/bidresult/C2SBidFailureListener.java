package bidresult;

/**
 * A client-side bid request failed.
 */
public interface C2SBidFailureListener {
    void onFailure(String message);
}
