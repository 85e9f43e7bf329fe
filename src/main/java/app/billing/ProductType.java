/*
 * Billing product kinds, each carrying the type string "inapp" or "subs".
 */
package app.billing;

public enum ProductType {
  INAPP("inapp"),
  SUBS("subs");

  public final String typeName;

  ProductType(String typeName) {
    this.typeName = typeName;
  }
}
