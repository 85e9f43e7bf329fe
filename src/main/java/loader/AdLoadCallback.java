package loader;

import bid.AdEventSink;

/**
 * Bid result of one header-bidding ad: price and currency, the ad token the platform loads from,
 * and who hears of a win or loss. expired marks a bid that may no longer be loaded.
 */
public class AdLoadCallback {
    public final double price;
    public final String currency;
    /** Ad markup / token handed to the platform's bid load. */
    public String adString;
    public String bidToken;
    public final AdEventSink resultNotifier;
    public boolean bidding;
    public boolean bidValid;
    public boolean expired;

    public AdLoadCallback(double price, String currency, String adString, AdEventSink resultNotifier) {
        this.price = price;
        this.currency = currency;
        this.adString = adString;
        this.bidToken = adString;
        this.resultNotifier = resultNotifier;
    }
}
