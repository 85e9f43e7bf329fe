/*
 * Holds objects in an open-addressing hash table with linear probing, where table is an Object[]
 * of power-of-two length, mask is length minus one and threshold is three quarters of the length.
 * add inserts without duplicates and doubles the table once size reaches threshold; removeAt
 * closes the gap a deletion leaves so probe chains stay unbroken. peek and expandToBytes instead
 * read table as ByteRow rows, using size and threshold as row count and width.
 */
package app.cache;

import disposable.Disposable;

import matrix.ByteRow;

public final class ObjectHashSet {
    public int mask;
    public int size;
    public int threshold;
    public Object table;

    public void add(Disposable disposable) {
        Object[] entries = (Object[]) this.table;
        int indexMask = this.mask;
        // hashCode is multiplied by a fixed odd constant and its high 16 bits are folded into the
        // low bits before masking, so keys that differ only in high bits still spread across
        // slots.
        int hash = disposable.hashCode() * (-1640531527);
        int index = (hash ^ (hash >>> 16)) & indexMask;
        Object existing = entries[index];
        probe:
        {
            if (existing != null) {
                if (existing.equals(disposable)) {
                    return;
                }
                // Linear probing steps to the next slot, wrapping through the mask. It stops at an
                // empty slot, where the element is inserted, or at an equal element, where nothing
                // changes.
                do {
                    index = (index + 1) & indexMask;
                    existing = entries[index];
                    if (existing == null) {
                        break probe;
                    }
                } while (!existing.equals(disposable));
                return;
            }
        }
        entries[index] = disposable;
        int newSize = this.size + 1;
        this.size = newSize;
        // Example: a table of 8 has threshold 6. The sixth insert grows it to 16, with mask 15 and
        // threshold 12.
        if (newSize >= this.threshold) {
            // double the table and rehash every entry
            Object[] oldEntries = (Object[]) this.table;
            int length = oldEntries.length;
            int newLength = length << 1;
            int newMask = newLength - 1;
            Object[] newEntries = new Object[newLength];
            int remaining = this.size;
            while (true) {
                int next = remaining - 1;
                if (remaining != 0) {
                    // Scans the old array downward from its end, skipping empty slots, and
                    // finishes after size entries have been placed.
                    do {
                        length--;
                    } while (oldEntries[length] == null);
                    Object entry = oldEntries[length];
                    int entryHash = entry.hashCode() * (-1640531527);
                    int slot = (entryHash ^ (entryHash >>> 16)) & newMask;
                    if (newEntries[slot] != null) {
                        while (true) {
                            slot = (slot + 1) & newMask;
                            if (newEntries[slot] == null) {
                                break;
                            }
                        }
                    }
                    newEntries[slot] = entry;
                    remaining = next;
                } else {
                    this.mask = newMask;
                    this.threshold = (int) (newLength * 0.75f);
                    this.table = newEntries;
                    return;
                }
            }
        }
    }

    public ByteRow peek() {
        return ((ByteRow[]) this.table)[this.mask];
    }

    /**
     * Each ByteRow is repeated rowRepeat times and each of its bytes scale times, and rows are
     * written bottom-up. Example: size 2 and rowRepeat 2 give 4 rows; row 0 comes from ByteRow 0
     * and lands at result[3], and row 3 comes from ByteRow 1 and lands at result[0].
     */
    public byte[][] expandToBytes(int scale, int rowRepeat) {
        int rows = this.size;
        int width = this.threshold * scale;
        byte[][] result = new byte[rows * rowRepeat][width];
        int total = rows * rowRepeat;
        for (int row = 0; row < total; row++) {
            byte[] source = ((ByteRow[]) this.table)[row / rowRepeat].bytes;
            byte[] scaled = new byte[source.length * scale];
            for (int col = 0; col < scaled.length; col++) {
                scaled[col] = source[col / scale];
            }
            result[(total - row) - 1] = scaled;
        }
        return result;
    }

    /**
     * Expects the table and its mask, with index the occupied slot being removed.
     */
    public void removeAt(int index, int indexMask, Object[] entries) {
        this.size--;
        // backward-shift deletion along the probe chain
        while (true) {
            int probe = index + 1;
            while (true) {
                probe &= indexMask;
                Object entry = entries[probe];
                if (entry == null) {
                    entries[index] = null;
                    return;
                }
                int hash = entry.hashCode() * (-1640531527);
                int home = (hash ^ (hash >>> 16)) & indexMask;
                // An entry may fill the hole only if its home slot does not lie cyclically within
                // (index, probe]; otherwise it would sit before its home and be unreachable.
                // Example with mask 7: for a hole at 2, an entry at 3 with home 2 moves and one
                // with home 3 stays. The second branch covers a probe that wrapped past the end.
                if (index <= probe ? index >= home || home > probe : index >= home && home > probe) {
                    entries[index] = entry;
                    index = probe;
                    break;
                }
                probe++;
            }
        }
    }
}
