/*
 * Holds one shared instance in a static field, nothing else.
 */
package billing;

public final class Defaults {
    
    public static final Defaults instance = new Defaults();
}
