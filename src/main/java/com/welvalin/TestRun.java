/*
 * Manual driver: connects the shared IOSession to the server.host property's host (with a built-in
 * default) on port 11112, starts it, and sends one contact-info request.
 */
package com.welvalin;

import com.welvalin.encoder.EncodeReqSendContactInfo;
import com.welvalin.handler.HandlerRepSendContactInfo;
import com.welvalin.io.IOSession;

import java.io.IOException;

public class TestRun {
	/**
	 * Fetched once when the class loads and shared by main and testSendContactInfo.
	 */
	static IOSession ioSession = IOSession.getIOSession();
	public static void main(String [] args){
		TestRun test = null;
		try {
			test = new TestRun();		
			ioSession.connect(System.getProperty("server.host", "192.168.1.176"), 11112);
			ioSession.start();
			for (int i = 0; i < 1; i++) {
				System.out.println(i);
			}
			test.testSendContactInfo();
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
    void testSendContactInfo() {
    	ioSession.addHandler(new HandlerRepSendContactInfo());
        EncodeReqSendContactInfo ec = new EncodeReqSendContactInfo();
        // The user id is sent empty; the phone number and name are fixed sample strings.
        ec.setUserid("");
        ec.setPhoneno("21phoneno");
        ec.setName("11name");
        try {
        	ioSession.write(ec);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}
