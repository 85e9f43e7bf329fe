package com.jalvator.ads.optAdApi.config;

import android.util.SparseArray;

import com.jalvator.ads.optActualAd.impl.AdPlatform;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The ad platforms the app registers, keyed by platform id.
 */
public class OptAdPlatformConfig {
    private final AdPlatforms adPlatforms = new AdPlatforms();

    public AdPlatforms getAdPlatforms() {
        return adPlatforms;
    }

    /** A platform added again under the same id replaces the earlier one. */
    public void addAdPlatform(AdPlatform adPlatform) {
        adPlatforms.put(adPlatform.getAdPlatformId(), adPlatform);
    }

    /** Platforms by id, iterated in id order. */
    public static final class AdPlatforms extends SparseArray<AdPlatform> implements Iterable<AdPlatform> {
        @Override
        public Iterator<AdPlatform> iterator() {
            return new Iterator<AdPlatform>() {
                private int index;

                @Override
                public boolean hasNext() {
                    return index < size();
                }

                @Override
                public AdPlatform next() {
                    if (index >= size()) {
                        throw new NoSuchElementException();
                    }
                    return valueAt(index++);
                }
            };
        }
    }
}
