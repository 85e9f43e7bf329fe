/*
 * Builds a single "updateVersion" event carrying only a timestamp and, unlike the other events,
 * adds no network parameters.
 */
package app.event;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.NoOpSender;
import analytics2.TimeUtils;

public final class UpdateVersionEvent extends NoOpSender {

    @Override
    public final JsonArray buildPayload(Context context) {
        final JsonArray payload = new JsonArray();

        try {
            final JsonObject eventJson = new JsonObject();

            eventJson.addProperty("event", "updateVersion");
            eventJson.addProperty("timestamp", TimeUtils.now());
            payload.add(eventJson);
        } catch (Exception e) {
        }

        return payload;
    }
}
