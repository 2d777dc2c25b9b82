/*
 * Serializes one event into a single-line JSON object. Both write overloads first call
 * writeHeader, which opens the object and fills in the id, type, time and app context fields. Each
 * overload then adds its own fields and closes the object with endObject. For this reason
 * writeHeader must always come first and must never close the object itself.
 */
package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.helpers.CsvWriter;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Writes an event as one JSON line: a new id, the event's type and times, the app context of its
 * producer, and the item's own details (a CSV row for high-frequency items).
 */
public class EventItemJsonWriter {
    private final TimeHelper mTimeHelper;
    private final EventIdGenerator mEventIdGenerator;

    public EventItemJsonWriter(TimeHelper timeHelper, EventIdGenerator eventIdGenerator) {
        mTimeHelper = timeHelper;
        mEventIdGenerator = eventIdGenerator;
    }

    public String write(AppContext appContext, IEventItem item) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // Ordinary items give their times as Date objects, which are turned here into epoch
        // milliseconds; capture_time follows the same rule.
        writeHeader(writer, appContext, item.getEventType().getValue(), item.getEventTime().getTime());
        writer.name("capture_time").value(item.getCaptureTime().getTime());
        // writeDetails must write exactly one JSON value after this name, or endObject below fails
        // on the dangling name.
        writer.name("details");
        item.writeDetails(writer);
        writer.endObject().close();
        return out.toString();
    }

    public String write(AppContext appContext, BaseHighFrequencyEventItem item) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writeHeader(writer, appContext, item.getEventType().getValue(), item.getEventTime());
        CsvWriter csvWriter = new CsvWriter();
        // High-frequency items give their details as one CSV row, which is stored as a JSON string
        // under csv.
        item.writeDetails(csvWriter);
        writer.name("visit_id").value(item.getVisitId());
        writer.name("csv").value(csvWriter.toString());
        writer.endObject().close();
        return out.toString();
    }

    private void writeHeader(JsonWriter writer, AppContext appContext, int type, long eventTime) throws IOException {
        // Every call draws a new id, so writing the same item twice yields two different ids.
        // tz_offset is in seconds.
        writer.beginObject()
                .name("id").value(mEventIdGenerator.generate())
                .name("type").value(type)
                .name("event_time").value(eventTime)
                .name("tz_offset").value(mTimeHelper.getGMTOffsetInSeconds());
        // Without an app context, the context fields are left out entirely rather than written as
        // nulls.
        if (appContext != null) {
            writer.name("config_id").value(appContext.getConfigId())
                    .name("user_id").value(appContext.getUserId())
                    .name("ad_user_id").value(appContext.getAdUserIdIfLimitAdTrackingDisabled())
                    .name("app_id").value(appContext.getAppId())
                    .name("app_version").value(appContext.getAppVersion())
                    .name("sdk_version").value(appContext.getSdkVersion());
        }
    }
}
