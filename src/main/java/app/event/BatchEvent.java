/*
 * Sends a batch of cached event records as one JSON array, then tells the event cache the batch is
 * finished. buildPayload parses each record's stored JSON text back into a JSON element.
 * sendImmediately reports the batch to EventCache with true, while reset and handleResult report
 * it with false and drop the batch reference.
 */
package app.event;

import android.content.Context;

import batch.EventBatch;
import cache.EventCache;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;

import record.EventRecord;
import analytics2.DataSender;
import app.common.toast.GsonHolder;

/**
 * 缓存数据的批量发送
 */
public final class BatchEvent extends DataSender {

    /**
     * Set by the caller before sending; while it is null, buildPayload returns null rather than an
     * empty array.
     */
    public EventBatch batch;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void reset(Context context) {
        EventCache.INSTANCE.finishBatch(context, batch, false);
        // Clearing the field means a later buildPayload on this instance yields null.
        batch = null;
    }

    @Override
    public final JsonArray buildPayload(Context context) {
        JsonArray payload = null;
        EventBatch b = batch;
        if (b != null) {
            payload = new JsonArray();
            // The app's shared Gson.
            Gson gson = GsonHolder.getGson();
            // Elements are added in the iteration order of the batch's event collection.
            Iterator it = b.events.iterator();
            while (it.hasNext()) {
                payload.add(gson.fromJson(((EventRecord) it.next()).json, JsonElement.class));
            }
        }
        return payload;
    }

    @Override
    public final void handleResult(Context context, String result, boolean complete) {
        reset(context);
    }

    @Override
    public final boolean canSend(Context context) {
        return true;
    }

    @Override
    public final void sendImmediately(Context context) {
        EventCache.INSTANCE.finishBatch(context, batch, true);
    }
}
