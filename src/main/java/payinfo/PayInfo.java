package payinfo;

/**
 * The last pay request (pay type, product type and product id) and the store key of a product's
 * acknowledgement state.
 */
public final class PayInfo {
    public static volatile int lastPayType;
    public static volatile String lastSkuType;
    public static volatile String lastSku;

    private PayInfo() {
    }

    public static void record(int payType, String skuType, String sku) {
        lastPayType = payType;
        lastSkuType = skuType;
        lastSku = sku;
    }

    /** "skuType=<skuType>,sku=<sku>", as the product cache keys its entries. */
    public static String buildKey(String skuType, String sku) {
        return "skuType=" + skuType + ",sku=" + sku;
    }
}
