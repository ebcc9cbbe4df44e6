/*
 * Shows a full-screen splash page with a clickable ad image and a button that closes it, after
 * trying to show an interstitial ad. The image comes from a cached PNG on external storage or from
 * the network, depending on whether the cache file exists and whether the device is on wifi. On
 * wifi with a cached file, CheckSaveDownLoadImage compares the server's content length with the
 * cached size and refetches only when they differ. Any fresh download also starts writeAdfile on a
 * plain thread, which fetches the same URL again and overwrites the cache. getNetType supplies the
 * network codes (1 wifi, 2 mobile, 3 other, 4 none) that gate each of these choices.
 */
package com.example.welvalin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.ralrinor.android.AdListener;
import cn.ralrinor.android.InterstitialAd;
import cn.ralrinor.android.InterstitialSize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class firstPageAd extends Activity {
	/**
	 * Cache file for the ad image; writeAdfile writes to the same path, built there from the same
	 * directory.
	 */
	private File adLocalfile;
	/**
	 * Cached file size, read in onCreate before CheckSaveDownLoadImage starts, which compares it
	 * with the server's content length.
	 */
	private  long adFilelength;
	private ImageView image1;
	private Button btn;
	/**
	 * Image URL, set in onCreate before any download starts and read later by writeAdfile on its
	 * own thread.
	 */
	private String urlStr;
	private int disp_height; 
	private int disp_width;

	/**
	 * Setup runs in a fixed order: the window flags come before setContentView, the views are
	 * found before being sized, and the listeners are set before the image source is chosen,
	 * because the no-file, no-wifi branch calls btn.performClick and finishes at once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.firstpage);
		
		image1=(ImageView)findViewById(R.id.fpImageView); 
		btn=(Button)findViewById(R.id.fpButton);
		btn.setBackgroundColor(Color.argb(0x9b,22,234,123));
		
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		disp_height=dm.heightPixels;        
		disp_width=dm.widthPixels;
		image1.setAdjustViewBounds(true);
		// Caps the image height 90 pixels short of the screen height; on a 1280-pixel-high display
		// the image is at most 1190 pixels tall.
		image1.setMaxHeight(disp_height-90);
		image1.setMaxWidth(disp_width);  
			InterstitialAd mInterstitialAd = new InterstitialAd(this, InterstitialSize.SIZE_300X250);
			mInterstitialAd.loadInterstitialAd(); //directly load for the first time
			mInterstitialAd.setInterstitialAdListener(new AdListener() {
				@Override
				public void onReceiveSuccess() {
					Log.d("InterstitialAdAdListener", "onReceiveSuccess");
				}

				@Override
				public void onReceiveFail(int errorCode) {
					Log.d("InterstitialAdAdListener", "onReceiveFail" + errorCode);
				}
			
				@Override
				public void onPresentScreen() {
					Log.d("InterstitialAdAdListener", "onPresentScreen");
				}

				@Override
				public void onDismissScreen() {
					Log.d("InterstitialAdAdListener", "onDismissScreen");
				}

				@Override
				public void onAdSwitch() {
				}
			});
		// Readiness is checked right after the first load call; when it is not yet ready, the ad
		// is only loaded again and not shown on this screen.
		if (mInterstitialAd.isInterstitialAdReady()) {
		mInterstitialAd.showInterstitialAd();//directly show ad
	} else {
		Log.i("Aduu", "Interstitial Ad is not ready");
		mInterstitialAd.loadInterstitialAd();
	}
		
		
		image1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {	
				Uri uri = Uri
						.parse("http://www.appsite.example/advertisements/ad.php?ID=3");
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
				final Activity activity = firstPageAd.this;
				firstPageAd.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Codes 1 (wifi) and 2 (mobile) open the ad page; 3 (other) and 4 (no
						// network) make the tap do nothing.
						if(getNetType()<=2){
							try {
								activity.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// no stock browser: the device's own browser opens the ad
								intent.setComponent(null);
								if (intent.resolveActivity(getPackageManager()) != null)
									activity.startActivity(intent);
							}
						}
					}
				});						
			}
		});
		
		btn.setOnClickListener(new OnClickListener(){
			@Override
	       	 public void onClick(View v) {
	                        image1.destroyDrawingCache();
	                        image1.setAdjustViewBounds(false);
	    
	                        finish();
	 		} 	
		});	
		adLocalfile=new File(Environment.getExternalStorageDirectory()+"/data/hahayaya/adPic3.png");
		urlStr="http://www.appsite.example/advertisements/hahaLookforgirlfriend.png";
		// Four cases: file and wifi → size check and maybe refetch; file without wifi → show the
		// cache; no file and wifi → download, show and save; no file without wifi → close the
		// page.
		if(adLocalfile.exists()) {
			adFilelength=adLocalfile.length();
			if(getNetType()==1) new CheckSaveDownLoadImage(image1).execute( urlStr);
			else new ShowLocalImage(image1).onPostExecute(adLocalfile);
		}
		else{
			 if(getNetType()==1) showNdown(urlStr);  
			 else btn.performClick();	
		}
	}	
	/**
	 * Only its onPostExecute(File) overload is used. doInBackground returns null and is never run
	 * here.
	 */
	public class ShowLocalImage extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;
		public ShowLocalImage(ImageView imageView) {
			this.imageView = imageView;
		}
		@Override
		protected Bitmap doInBackground(String... params) {
			return null;
		}	
		public void onPostExecute(File filexist)
		{
				try (InputStream is = new FileInputStream(filexist)) {
					Bitmap bm = BitmapFactory.decodeStream(is);
					imageView.setImageBitmap(bm);
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
	}	
	/**
	 * Fetches the image with URL.openStream; on any failure it returns null, and onPostExecute
	 * then clears the ImageView.
	 */
	public class DownLoadImage extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;
		public DownLoadImage(ImageView imageView) {
			this.imageView = imageView;
		}
		@Override
		protected Bitmap doInBackground(String... urls) {
			String url = urls[0];
			Bitmap tmpBitmap = null;	
			try (InputStream is = new URL(url).openStream()) {
                      tmpBitmap = BitmapFactory.decodeStream(is);
                      } 
                catch (Exception e) {
                       e.printStackTrace();
                  }
            return tmpBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            imageView.setImageBitmap(result);
        }
	}
	/**
	 * Decides between cache and network in the background. For example, with a cached size of
	 * 20480 and a reported length of 20480, it decodes the local file. If the server reports -1
	 * (unknown) or any other size, it decodes the network stream.
	 */
	public class CheckSaveDownLoadImage extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;
		public CheckSaveDownLoadImage(ImageView imageView) {
			this.imageView = imageView;
		}		
		@Override
		protected Bitmap doInBackground(String... urls) {
			String url = urls[0];
			 Bitmap tmpBitmap = null;		
			 InputStream is;
			   try {
				   HttpURLConnection  urlCon = (HttpURLConnection) new URL(url).openConnection();
					// same size as the cached file: show the local copy
					if(urlCon.getContentLength()==adFilelength)
					{
						 urlCon.disconnect();
						 try {
							   is = new FileInputStream(adLocalfile);
						 	  tmpBitmap = BitmapFactory.decodeStream(is);
							   is.close();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}				
					}
					else {
						is=urlCon.getInputStream();
						tmpBitmap = BitmapFactory.decodeStream(is);
						is.close();
						urlCon.disconnect();
						// The stream above is used only for display, so the file is written by a
						// second request to urlStr.
						Thread t1 = new Thread(writeAdfile);
						t1.start();					
					}
			   }catch (IOException e) {
            	e.printStackTrace();
			   }
        return tmpBitmap;
    }
	@Override
	protected void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }
}
	/**
	 * Display and caching are two separate requests that run in parallel. The image may show
	 * before or after the file is complete.
	 */
	private void showNdown(String urlStr) {
		new DownLoadImage(image1).execute( urlStr);
		Thread t1 = new Thread(writeAdfile);
		t1.start();	
	}
	/**
	 * Creates the cache directory if needed, then copies the response to adPic3.png in 256-byte
	 * chunks until read returns 0 or -1.
	 */
	Runnable writeAdfile =new Runnable(){
		@Override
		public void run() {
			File filedir=new File(Environment.getExternalStorageDirectory()+"/data/hahayaya");
			if (!filedir.exists()) filedir.mkdirs();  
			File file1 = new File(filedir+"/adPic3.png");
			try {
				URL url = new URL(urlStr);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				try (InputStream in = conn.getInputStream();
						FileOutputStream fos=new FileOutputStream(file1)) {
					byte buf[] = new byte[256];
					int numRead;
					double count = 0; 
					conn.connect();
					if(conn.getResponseCode() >= 400) {
						Toast.makeText(firstPageAd.this, "连接超时", Toast.LENGTH_SHORT).show();
					} else {
						while(count <= 100 && in != null) {
							numRead = in.read(buf);
							if(numRead <= 0) {
								break;
							} else {
								fos.write(buf, 0, numRead);
							}
						} 
					}
				} finally {
					conn.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}	
	};
	public int getNetType(){
		return getNetType(this);
	}
	// shared with MainActivity
	static int getNetType(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo == null || !mNetworkInfo.isAvailable()) {
			return 4; // 4 no net access
		}
		// Wifi is checked before mobile, so a device that is connected or connecting on both
		// reports 1.
		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// a device without wifi or without a cellular radio has no info for it
		if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()) {
			return 1;// 1 wifi
		}
		NetworkInfo mobNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (mobNetworkInfo != null && mobNetworkInfo.isConnectedOrConnecting()) {
			return 2;// 2 Mobile
		}
		// An active, available network that is neither wifi nor mobile (connected or connecting)
		// lands here.
		return 3;// 3 other net type
	}
	// consumes every key press, so the back key does not leave the screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			event.getRepeatCount();
			break;
		}
		return true;
	}
}
