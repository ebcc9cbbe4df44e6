/*
 * Handles the app-update reply. It takes the decoded state and download path, derives the file
 * name and a local target under the external storage "update" folder, and stores all four values
 * in shared state.
 */
package com.welvalin.handler;

import android.annotation.SuppressLint;
import android.os.Environment;

import assetsandvalue.state;

import com.welvalin.Value;
import com.welvalin.decoder.DecodeRepZhaonvyouUpdateApp;

/***
 * 程序更新 回复：状态与程序路径
 */
public class HandlerRepZhaonvyouUpdateAPP implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		System.out.println("HandlerRepZhaonvyouUpdateAPP cmd==="+cmd);
		System.out.println(cmd==Value.REP_ZhaonvyouUPDATEAPP?"app-cmd-ok":"app-cmd-fail");
		return cmd==Value.REP_ZhaonvyouUPDATEAPP;
	}

	@Override
	@SuppressLint("NewApi")
	public void handle(Object obj) {
		DecodeRepZhaonvyouUpdateApp de = (DecodeRepZhaonvyouUpdateApp)obj;
		int newappState = de.getState();
		String appPath = de.getApppath();
		// The name is the text after the last slash, so a/b/app.apk gives app.apk. A path with no
		// slash yields the whole path, since lastIndexOf returns -1.
		String appName = appPath.substring(appPath.lastIndexOf("/") + 1);
		String fileName = Environment.getExternalStorageDirectory() + "/update/" + appName;

		state.newappState = newappState;
		state.appName = appName;
		state.appPath = appPath;
		state.fileName = fileName;
		
		System.out.println("the appPath = "+appPath);
		System.out.println("the appName = "+appName);
		System.out.println("the fileName = "+fileName);
		
		System.out.println("de.getState = "+de.getState()+"de.getApppath = "+de.getApppath());
	}

}
