package com.jalvator.ads.ad.model;

import java.math.BigDecimal;

/**
 * One paid (revenue) event of a shown ad: the value and its currency, the precision code of the
 * value, the platform name, the ad format code, the ad network code and the ad unit id.
 */
public class AdPaid {
    private final double paid_value;
    private final String currency;
    private final int precision_type;
    private final String platform;
    private final int ad_format;
    private final int ad_network;
    private final String ad_unit_id;

    public AdPaid(double paidValue, String currency, int precisionType, String platform, int adFormat,
            int adNetwork, String adUnitId) {
        this.paid_value = paidValue;
        this.currency = currency;
        this.precision_type = precisionType;
        this.platform = platform;
        this.ad_format = adFormat;
        this.ad_network = adNetwork;
        this.ad_unit_id = adUnitId;
    }

    /** The paid value as a BigDecimal, for summing revenue without double rounding. */
    public BigDecimal getBigDecimalPaid_value() {
        return BigDecimal.valueOf(paid_value);
    }
}
