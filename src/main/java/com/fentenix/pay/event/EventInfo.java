/*
 * Builds the JSON upload body: the platform, device, channel and app fields, eventCount as it was
 * set rather than counted, and an events array with one object per EventRecord in list order.
 * events must not be null, or the loop throws.
 */
package com.fentenix.pay.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// the upload: device, app and its events
final class EventInfo {
	int platform;
	String deviceId;
	String channelId;
	String appId;
	int eventCount;
	List<EventRecord> events;

	JSONObject toJson() throws JSONException {
		JSONArray list = new JSONArray();
		for (EventRecord r : events) {
			list.put(new JSONObject().put("timestamp", r.timestamp).put("eventId", r.eventId)
					.put("content", r.content).put("type", r.type));
		}
		return new JSONObject().put("platform", platform).put("deviceId", deviceId)
				.put("channelId", channelId).put("appId", appId)
				.put("eventCount", eventCount).put("events", list);
	}
}
