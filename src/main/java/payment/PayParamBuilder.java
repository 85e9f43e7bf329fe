package payment;

/** Builds a PayParam; the product type defaults to "subs". */
public final class PayParamBuilder {
    public int payType;
    public String skuType = "subs";
    public String sku;

    public PayParam build() {
        PayParam param = new PayParam();
        param.payType = payType;
        param.skuType = skuType;
        param.sku = sku;
        return param;
    }
}
