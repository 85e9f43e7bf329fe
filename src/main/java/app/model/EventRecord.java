/*
 * Mutable holder for one event's fields, with no behavior or checks.
 */
package app.model;

public final class EventRecord {
    public String name;
    public int version;
    public String payload;
    public long timestamp;
    public int flags;
    public long lastUpdate;
}
