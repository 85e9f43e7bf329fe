/*
 * Stores and looks up cache entries on disk, mapping each CacheKey to a hashed string through
 * CacheKeyGenerator and keeping entries in a JournalCache opened on first use. Writes to one key
 * are serialized by a per-key lock entry taken from keyLocks, and a write is skipped when an entry
 * already exists. I/O failures are swallowed: getFile answers null and put leaves nothing written.
 */
package app.cache;

import android.util.Log;

import app.ads.bridge.DelegatingListener;
import app.core.ActionHolder;

import com.facebook.applinks.b_2;
import com.google.firebase.messaging.n_2;

import disk.JournalCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import loading.CacheKey;
import loading.EncodeOptions;
import loading.Encoder;

import snapshot.EntrySnapshot;

public final class DiskLruCacheWrapper implements DiskCache {
    public final File directory;
    public final CacheKeyGenerator keyGenerator;
    /**
     * Per-key lock bookkeeping: its primary field is used as a HashMap from safe key to LockEntry,
     * and its secondary supplies new entries.
     */
    public final ActionHolder keyLocks = new ActionHolder(13);
    public final long maxSize;
    public JournalCache journal;

    public DiskLruCacheWrapper(File directory) {
        this.directory = directory;
        // 262144000 bytes is 250 * 1024 * 1024, the size limit passed to JournalCache.open.
        this.maxSize = 262144000;
        this.keyGenerator = new CacheKeyGenerator();
    }

    @Override
    public final File getFile(CacheKey key) {
        String safeKey = this.keyGenerator.getKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(key);
        }
        try {
            EntrySnapshot snapshot = getJournal().get(safeKey);
            if (snapshot != null) {
                // Only the first file of the snapshot is returned.
                return ((File[]) snapshot.files)[0];
            }
            return null;
        } catch (IOException e) {
            Log.isLoggable("DiskLruCacheWrapper", 5);
            return null;
        }
    }

    @Override
    public final void put(CacheKey key, b_2 writer) {
        n_2 editor;
        LockEntry lockEntry;
        String safeKey = this.keyGenerator.getKey(key);
        ActionHolder actionHolder = this.keyLocks;
        // The entry is found or created and its count raised under the holder's monitor. Its own
        // lock is taken only after leaving that monitor, so waiting on one key does not block
        // lookups for other keys.
        synchronized (actionHolder) {
            lockEntry = (LockEntry) ((HashMap) actionHolder.primary).get(safeKey);
            if (lockEntry == null) {
                lockEntry = ((DelegatingListener) actionHolder.secondary).acquireBuffer();
                ((HashMap) actionHolder.primary).put(safeKey, lockEntry);
            }
            lockEntry.count++;
        }
        lockEntry.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key);
            }
            JournalCache journal = getJournal();
            // An existing entry wins: a later put for the same key writes nothing.
            if (journal.get(safeKey) == null) {
                editor = journal.edit(safeKey);
                // A null editor becomes an IllegalStateException, which the IOException handler
                // does not catch; the finally block still releases the key.
                if (editor != null) {
                    try {
                        // writer.u serves as the Encoder, writer.v as the data and writer.w as the
                        // options. The edit is committed only when encode answers true, and
                        // setting editor.b marks it committed for the cleanup below.
                        if (((Encoder) writer.u).encode(writer.v, editor.e(), (EncodeOptions) writer.w)) {
                            JournalCache.completeEdit((JournalCache) editor.e, editor, true);
                            editor.b = true;
                        }
                    } finally {
                        // abort the edit if it was not committed
                        if (!editor.b) {
                            try {
                                editor.b();
                            } catch (IOException e) {
                            }
                        }
                    }
                } else {
                    StringBuilder sb = new StringBuilder("Had two simultaneous puts for: ");
                    sb.append(safeKey);
                    throw new IllegalStateException(sb.toString());
                }
            }
        } catch (IOException e3) {
            Log.isLoggable("DiskLruCacheWrapper", 5);
        } finally {
            // Runs on every path, including the IllegalStateException, pairing the count and lock
            // taken above.
            this.keyLocks.release(safeKey);
        }
    }

    /**
     * Opened once on first use; synchronized so concurrent callers share one journal.
     */
    public final synchronized JournalCache getJournal() throws IOException {
        if (this.journal == null) {
            this.journal = JournalCache.open(this.directory, this.maxSize);
        }
        return this.journal;
    }
}
