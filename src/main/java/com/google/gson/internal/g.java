package com.google.gson.internal;

import com.bp.healthtracker.db.entity.SleepClassifyEventEntity;
import com.bp.healthtracker.network.entity.resp.SleepArticles;

import java.util.Comparator;

/**
 * The app's comparators, one class for several orders; {@code kind} selects the order:
 * 1 sleep articles by orderNum, highest first (the order the server's article lists use);
 * 12 sleep classify events by timestamp, earliest first (the sleep chart's order).
 */
public final class g implements Comparator<Object> {
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return Integer.compare(((SleepArticles) b).getOrderNum(), ((SleepArticles) a).getOrderNum());
            case 12:
                return Long.compare(((SleepClassifyEventEntity) a).getTimestamp(), ((SleepClassifyEventEntity) b).getTimestamp());
            default:
                throw new IllegalStateException("no order of kind " + kind);
        }
    }
}
