/*
 * Collects Disposable objects so they can be released together. Every change is guarded by a
 * volatile disposed flag, checked once without a lock and again inside synchronized(this). The
 * mode fixed at construction picks what items holds: mode 0 uses an ObjectHashSet with open
 * addressing and linear probing, and any other mode uses a LinkedList. Once dispose has run, items
 * is dropped, every later add disposes its argument at once and returns false, and remove returns
 * false. Failures thrown by members are collected and rethrown only after every member has been
 * tried.
 */
package disposable;

import com.bumptech.glide.f;

import app.cache.ObjectHashSet;

import checks.ObjectHelper;

import errors.ExceptionHelper;

import exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import scheduler.MainThread;

/**
 * Holds disposables either in an open-addressing hash set (mode 0) or in a linked list (any other mode).
 */
public final class DisposableContainer implements Disposable {
    /**
     * Fixed once: 0 selects the hash set and every other value the linked list. The casts of items
     * rely on this never changing.
     */
    public final int mode;
    /**
     * Null until the first add and again after dispose; otherwise it holds an ObjectHashSet or a
     * LinkedList, depending on mode.
     */
    public Object items;
    /**
     * Volatile so that the unlocked first check sees a dispose done on another thread. It only
     * ever goes from false to true, and only under the lock.
     */
    public volatile boolean disposed;

    public DisposableContainer(int mode) {
        this.mode = mode;
    }

    private final boolean addToSet(Disposable disposable) {
        ObjectHashSet set;
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // The unlocked check skips the lock once the container is disposed. The repeat check
        // inside the lock covers a dispose that runs between the two checks.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet objectHashSet = (ObjectHashSet) this.items;
                    if (objectHashSet == null) {
                        objectHashSet = new ObjectHashSet();
                        // With x = 15, numberOfLeadingZeros is 28, so capacity is 1 << 4 = 16,
                        // mask is 15 and threshold is (int) (0.75 × 16) = 12.
                        int x = 15;
                        // smallest power of two above x
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(x);
                        objectHashSet.mask = capacity - 1;
                        objectHashSet.threshold = (int) (0.75F * capacity);
                        Object[] objectArr = new Object[capacity];
                        objectHashSet.table = objectArr;
                        this.items = objectHashSet;
                    }
                    set = objectHashSet;
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the caller's disposable is
        // released right away rather than stored.
        disposable.dispose();
        return false;
    }

    private final boolean removeFromSet(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet set = (ObjectHashSet) this.items;
                    if (set != null) {
                        Object[] objectArr = (Object[]) set.table;
                        int mask = set.mask;
                        // The hash is multiplied, its high 16 bits are folded into the low ones,
                        // and the result is masked into the table. For example, with mask 15 the
                        // start slot always lies in 0..15.
                        int mix = disposable.hashCode() * -1640531527;
                        int pos = (mix ^ (mix >>> 16)) & mask;
                        Object entry = objectArr[pos];
                        if (entry != null) {
                            if (!entry.equals(disposable)) {
                                // linear probing until the entry or an empty slot is found
                                Object probed;
                                do {
                                    pos = (pos + 1) & mask;
                                    probed = objectArr[pos];
                                    if (probed == null) {
                                        return false;
                                    }
                                } while (!probed.equals(disposable));
                                set.removeAt(pos, mask, objectArr);
                            } else {
                                set.removeAt(pos, mask, objectArr);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    private final void disposeAll() {
        if (!disposed) {
            ObjectHashSet set;
            ArrayList arrayList = null;
            synchronized (this) {
                if (!disposed) {
                    // Setting the flag and nulling items happen together under the lock, so only
                    // one caller gets the set and disposes its members.
                    disposed = true;
                    set = (ObjectHashSet) this.items;
                    this.items = null;
                } else {
                    return;
                }
            }
            if (set != null) {
                // Walks the raw table, so the instanceof check skips empty slots and any
                // non-Disposable entries.
                for (Object obj : (Object[]) set.table) {
                    if (obj instanceof Disposable) {
                        try {
                            ((Disposable) obj).dispose();
                        } catch (Throwable th) {
                            f.u(th);
                            // A failure does not stop the loop: later members are still disposed,
                            // and errors are gathered in a list created on first need.
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            arrayList.add(th);
                        }
                    }
                }
                if (arrayList != null) {
                    // A single failure goes through ExceptionHelper.wrapOrThrow; two or more are
                    // thrown together as a CompositeException.
                    if (arrayList.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
                    }
                    throw new CompositeException(arrayList);
                }
            }
        }
    }

    /**
     * Stores the argument in the structure picked by mode and returns true. When the container is
     * already disposed, it disposes the argument instead and returns false.
     */
    public final boolean add(Disposable disposable) {
        switch (this.mode) {
            case 0:
                return addToSet(disposable);
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            LinkedList linkedList = (LinkedList) this.items;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.items = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Returns true only when the item was present and was taken out; after dispose it returns
     * false. The item itself is not disposed here.
     */
    public final boolean remove(Disposable disposable) {
        switch (this.mode) {
            case 0:
                return removeFromSet(disposable);
            default:
                boolean removed = false;
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            LinkedList linkedList = (LinkedList) this.items;
                            if (linkedList != null && linkedList.remove(disposable)) {
                                removed = true;
                            }
                        }
                    }
                }
                return removed;
        }
    }

    /**
     * Calling this twice is harmless: the first call swaps items out and disposes every member
     * outside the lock, and later calls return at once.
     */
    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                disposeAll();
                return;
            default:
                if (!disposed) {
                    LinkedList linkedList = null;
                    synchronized (this) {
                        if (!disposed) {
                            disposed = true;
                            LinkedList linkedList2 = (LinkedList) this.items;
                            this.items = null;
                            linkedList = linkedList2;
                        } else {
                            return;
                        }
                    }
                    // Members are disposed after the lock is released, so other threads are not
                    // held up by the members' dispose calls.
                    if (linkedList != null) {
                        ArrayList arrayList = null;
                        Iterator it = linkedList.iterator();
                        while (it.hasNext()) {
                            Disposable disposable = (Disposable) it.next();
                            try {
                                disposable.dispose();
                            } catch (Throwable th) {
                                f.u(th);
                                if (arrayList == null) {
                                    arrayList = new ArrayList();
                                }
                                arrayList.add(th);
                            }
                        }
                        if (arrayList != null) {
                            if (arrayList.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
                            }
                            throw new CompositeException(arrayList);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Disposes the argument only if remove reported it present. An item that was never added or is
     * already gone is left untouched, and false is returned.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (this.mode) {
            case 0:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }
}
