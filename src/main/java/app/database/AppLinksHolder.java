/*
 * Holds one shared static b_2 instance, constructed with the argument 23.
 */
package app.database;

public abstract class AppLinksHolder {
    public static final com.facebook.applinks.b_2 appLinks = new com.facebook.applinks.b_2(23);
}
