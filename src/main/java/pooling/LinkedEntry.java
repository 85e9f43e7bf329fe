package pooling;

import java.util.List;

/**
 * One group of the grouped linked map: its key, its values (null until the first put) and its
 * neighbours in the ring; a new entry links to itself.
 */
public class LinkedEntry {
    public final Poolable key;
    public List<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Poolable key) {
        this.prev = this;
        this.next = this;
        this.key = key;
    }
}
