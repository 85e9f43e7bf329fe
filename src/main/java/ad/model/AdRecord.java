/*
 * Plain mutable holder of public name, url, token and timestamp fields, with no logic.
 */
package ad.model;

public final class AdRecord {
    public String name;
    public String url;
    public String token;
    public long timestamp;
}
