/*
 * Stores app events in private shared preferences, keyed by their save time in milliseconds, and
 * hands them to an EventUploader thread that posts them as gzipped JSON. A static sendEnabled flag
 * gates both saving and uploading. checkSendLimit sets that flag by comparing the stored count of
 * successful uploads with a configured maximum; until it runs, the flag stays true. One instance
 * is shared, and it is tied to the first activity passed in.
 */
package com.fentenix.pay.event;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DataUtils;

import java.util.Date;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public final class EventTracker {
	
	private static EventTracker instance = null;
	private String appId;
	private String channelId;
	Activity activity;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	static String sendTimesKey = "event_send_times";
	private static String maxSendTimesKey= "max_event_send_times";
	static boolean sendEnabled = true;
	static int sendTimes = 0;

	private EventTracker(){
	}
	
	private EventTracker(Activity activity){
		this.activity = activity;
		// The same preferences file holds both the events and the upload counter stored under
		// sendTimesKey.
		prefs = activity.getSharedPreferences("event_flag_35", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}
	public static void checkSendLimit(Activity activity){

		sendEnabled = true;
		ConfigStore config =new ConfigStore(activity);
		// Both values are stored as strings. With nothing saved, the limit is 5 and the count is
		// 0, so five successful uploads turn sending off.
		int maxTimes=Integer.parseInt(config.getString(maxSendTimesKey,"5"));
		SharedPreferences prefs = activity.getSharedPreferences("event_flag_35", Context.MODE_PRIVATE);
		sendTimes=Integer.parseInt(prefs.getString(sendTimesKey,"0"));
		if(maxTimes<=sendTimes)

			sendEnabled =false;
	}
	
	// true once the server has taken the events
	public static boolean postEvent(JSONObject json) {
		try {
			  HttpPost post = new HttpPost("http://stats.example:8888/useractive");
			  String body=json.toString();
			  EventLogger.log("EVENTINFO: " + body);

			  byte[] g = DataUtils.gzip(body);

			  ByteArrayEntity entity = new ByteArrayEntity(g);
			  entity.setContentEncoding("UTF-8");
			  post.setEntity(entity);
			  post.addHeader("Content-Encoding", "gzip");
			  post.addHeader("Content-Type", "application/x-gzip");
			  // A new client is made per call. The result is true only for status 200, and any
			  // exception while building or sending is logged and returns false.
			  int code = new DefaultHttpClient().execute(post).getStatusLine().getStatusCode();

			  if (code == 200) {
				  EventLogger.log("EVENTINFO: " + " success");
			  } else {
				  EventLogger.log("EVENTINFO: " + "fail status: " + code);
			  }
			  return code == 200;
		} catch (Exception e) {
			  EventLogger.log(e.toString());
			  return false;
		  }
	}

	public static synchronized EventTracker getInstance(Activity activity){
		// Later calls return the first instance and ignore their activity argument.
		if (instance == null){
			instance = new EventTracker(activity);
		}
		
		return instance; 
	}

	public final String getAppId() {
		return appId;
	}
	
	public final void recordEvent(int eventId){
		// An empty content is saved as "id_", which the uploader reads back as no content.
		saveEvent(eventId, "");
	}
	
	public final void saveEvent(int eventId, String content){
		if(sendEnabled){
			// one key a millisecond: an event in a millisecond already taken goes to the next free one
			long time = new Date().getTime();
			while (prefs.contains(time + ""))
				time++;
			prefsEditor.putString(time + "", 
					eventId + "_" + content);
			prefsEditor.commit();
		}
	}

	public final void setAppId(String appId) {
		this.appId = appId;
	}

	public final String getChannelId() {
		return channelId;
	}

	public final void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * send the data that need to be uploaded to server right now
	 */
	public final void uploadEvents() {
		// Each call starts a separate thread and returns at once. Nothing is sent while
		// sendEnabled is false.
		if (sendEnabled){
			EventUploader eventUploader = new EventUploader(this);
			eventUploader.start();
		}
	}
}
