package com.fentenix.pay.event;

// one recorded event
final class EventRecord {
	String timestamp;
	int eventId;
	String content;
	int type;
}
