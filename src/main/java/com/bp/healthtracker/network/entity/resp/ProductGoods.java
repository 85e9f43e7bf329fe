package com.bp.healthtracker.network.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * One goods item on sale (from /api/pay/queryPayGoods). productType 1 is a subscription, others
 * are one-time purchases; monthType is the subscription period in months. currency and
 * formattedPrice are refreshed from the store's product details before display.
 */
public class ProductGoods {
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_type")
    private int productType;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("formatted_price")
    private String formattedPrice;
    @SerializedName("month_type")
    private int monthType;

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public int getMonthType() {
        return monthType;
    }
}
