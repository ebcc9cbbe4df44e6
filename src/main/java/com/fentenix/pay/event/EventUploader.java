/*
 * Runs on its own thread and gathers every stored event from the tracker's preferences into one
 * EventInfo. It posts that through EventTracker.postEvent. On success it clears what was sent and
 * raises the persisted upload count.
 */
package com.fentenix.pay.event;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

final class EventUploader extends Thread {
	final EventTracker tracker;

	EventUploader(EventTracker eventTracker) {
		this.tracker = eventTracker;
	}

	@Override
	public final void run() {
		EventInfo info = new EventInfo();
		info.platform = 4;
		info.deviceId = DataUtils.getDeviceId(this.tracker.activity);
		info.channelId = this.tracker.getChannelId();
		info.appId = this.tracker.getAppId();
		List<EventRecord> events = new ArrayList<EventRecord>();
		Map<String, ?> allEvents = this.tracker.prefs.getAll();
		Iterator<String> timestamps = allEvents.keySet().iterator();
		while (timestamps.hasNext()) {
			String timestamp = timestamps.next();
			// The upload counter shares the preferences file, so its key is skipped. Every other
			// key is taken as a timestamp.
			if (!timestamp.startsWith(EventTracker.sendTimesKey)) {
				EventRecord record = new EventRecord();
				record.timestamp = timestamp;
				String str = (String) allEvents.get(timestamp);
				// the content may hold '_' itself; an event with none has no content
				String[] eventInfo = str.split("_", 2);
				record.eventId = Integer.parseInt(eventInfo[0]);
				if (eventInfo.length == 2 && eventInfo[1].length() > 0) {
					record.content = eventInfo[1];
				}
				record.type = 1;
				events.add(record);
			}
		}
		info.eventCount = events.size();
		info.events = events;
		// Nothing is posted when no events are stored.
		if (info.eventCount <= 0 || info.events.isEmpty()) {
			return;
		}

		try {
			if (EventTracker.postEvent(info.toJson()) && EventTracker.sendEnabled) {
				// only the events sent: one saved meanwhile waits for the next upload
				for (String key : allEvents.keySet())
					this.tracker.prefsEditor.remove(key);
				this.tracker.prefsEditor.commit();
				// The counter is written back after the removals, because the loop above removed
				// its key along with the events. For example, a stored count of 2 becomes 3.
				EventTracker.sendTimes = EventTracker.sendTimes + 1;
				this.tracker.prefsEditor.putString(
						EventTracker.sendTimesKey, EventTracker.sendTimes + "");
				this.tracker.prefsEditor.commit();
			}
		} catch (JSONException e) {
			EventLogger.log(e.toString());
		} 
	}
}
