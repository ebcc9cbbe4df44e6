/*
 * Offers three apps for download on a full-screen page and, when the page opens, hides the entry
 * of each one that is already installed. If all three are installed, the process exits at once.
 * Each download icon starts its own Runnable on a new thread. That thread streams an APK into a
 * shared directory on external storage and then opens the package installer on the file. The exit
 * button can leave an empty marker file before closing the page, depending on a checkbox.
 */
package com.example.welvalin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ralrinor.android.AdListener;
import cn.ralrinor.android.InterstitialAd;
import cn.ralrinor.android.InterstitialSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class recommend extends Activity {
	/**
	 * Download icons; each is swapped for the matching loading icon in the next field once its
	 * download starts.
	 */
	private ImageView takingdownload,girldownload,defenddownload;
	private ImageView takingload,girlload,defendload;
	private CheckBox select01;
	/**
	 * Row containers for the three apps, hidden by chooseApp when the app is installed.
	 */
	private RelativeLayout taking,girl,defend;
	private File filedir;
	private Button exitbtn;
	private boolean icheck; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.recommend);
		takingdownload=(ImageView)findViewById(R.id.takingdownload);
		takingload=(ImageView)findViewById(R.id.takingloading);
		girldownload=(ImageView)findViewById(R.id.girldownload);
		girlload=(ImageView)findViewById(R.id.girlloading);
		defenddownload=(ImageView)findViewById(R.id.defenddownload);
		defendload=(ImageView)findViewById(R.id.defendloading);
		taking=(RelativeLayout)findViewById(R.id.game1);
		girl=(RelativeLayout)findViewById(R.id.game2);
		defend=(RelativeLayout)findViewById(R.id.game3);
		select01=(CheckBox)findViewById(R.id.select01);
		exitbtn=(Button)findViewById(R.id.exitBtn);
		// Shared target directory for all three APK downloads; it is created in onCreate before
		// any download can start.
		filedir=new File(Environment.getExternalStorageDirectory()+"/data/hahayaya");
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
	if (mInterstitialAd.isInterstitialAdReady()) {
	mInterstitialAd.showInterstitialAd();//directly show ad
} else {
	Log.i("Aduu", "Interstitial Ad is not ready");
	mInterstitialAd.loadInterstitialAd();
}
			if(!filedir.exists()) filedir.mkdirs();
			// Runs before the click listeners are set, so it can end the process before the page
			// is usable.
			chooseApp();
			// The icon is hidden on click, and an invisible view gets no clicks, so each download
			// can start only once per page.
			takingdownload.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				new Thread(downLoadtaking).start();
				takingdownload.setVisibility(View.INVISIBLE);
				takingload.setVisibility(View.VISIBLE);	
				Toast.makeText(recommend.this, "哈哈逗说笑 开始在后台下载啦", Toast.LENGTH_SHORT).show();
			}
		});
		girldownload.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				new Thread(downLoadgirl).start();
				girldownload.setVisibility(View.INVISIBLE);
				girlload.setVisibility(View.VISIBLE);	
				Toast.makeText(recommend.this, "哈哈找女友 开始在后台下载啦", Toast.LENGTH_SHORT).show();
			}
		});
		defenddownload.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				new Thread(downLoaddefend).start();
				defenddownload.setVisibility(View.INVISIBLE);
				defendload.setVisibility(View.VISIBLE);	
				Toast.makeText(recommend.this, "保卫哈哈 开始在后台下载啦", Toast.LENGTH_SHORT).show();
			}
		});
		exitbtn.setOnClickListener(new OnClickListener(){
			@Override
		 	public void onClick(View v) {
                            // Only the existence of the marker file matters. writefile leaves it
                            // empty.
                            if((select01.isChecked())) writefile();
                            finish();
		       }	    	
		});	
	 }	
// hides the entries of apps that are already installed; exits when all three are
private void chooseApp() {
// Scans installed packages, skipping any with FLAG_SYSTEM set. Each of the three package names
// that matches hides one row and adds 1 to count, so with all three installed count reaches 3.
List<PackageInfo> list = getPackageManager().getInstalledPackages(0);
int count=0;
for (int i=0; i<list.size(); i++)
     {
	PackageInfo p = list.get(i);
	if((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
		String appName= p.packageName;
			if("com.hahayaya.bwhh1016".equals(appName))
			{
				defend.setVisibility(View.GONE);
				count++;
			}
			if("com.example.takinghahayaya".equals(appName))
			{
				taking.setVisibility(View.GONE);
				count++;
			}
			if("com.example.welvalin".equals(appName))
			{
				girl.setVisibility(View.GONE);
				count++;
			}
			}
		}
if(count==3)  System.exit(0);	
}
/**
 * createNewFile returns false without error when the marker already exists, so calling this twice
 * is harmless.
 */
private void writefile() {
	String baseDir =Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/hahafindgirls/";//应用的目录
	System.out.println(baseDir);
	File f = new File(baseDir);
	if (!f.exists())    //判断文件是否存在
	f.mkdirs();     
	String notagain = baseDir + "notagain"; 
	File aa = new File(notagain);//新建文件
	 try {
		aa.createNewFile();
		} catch (IOException e) {
		e.printStackTrace();
		}    
	}
/**
 * Streams the APK in 256-byte chunks until read returns 0 or -1. On an IOException it deletes the
 * partial file, so only a finished download reaches the installer intent.
 */
Runnable downLoadtaking =new Runnable(){
	@Override
	public void run() {
		File file1 = new File(filedir+"/hahadoushuoxiao.apk");
		try {
			URL url = new URL("http://www.appsite.example/download/hahadoushuoxiao.apk");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try (InputStream in = conn.getInputStream();
					FileOutputStream fos=new FileOutputStream(file1)) {
				byte buf[] = new byte[256];
				int numRead;
				double count = 0; 
				conn.connect();
				
				if(conn.getResponseCode() >= 400) {
					Toast.makeText(recommend.this, "链接超时ʱ", Toast.LENGTH_SHORT).show();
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
			// a download cut short is no package to install
			file1.delete();
		}
		// The file exists only if the copy finished; a download that failed was deleted above.
		if(file1.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
			Uri.fromFile(file1),
			"application/vnd.android.package-archive");
			recommend.this.startActivity(intent);
		}		
	}	
};
/**
 * Same steps as downLoadtaking, with its own URL and local file name.
 */
Runnable downLoadgirl =new Runnable(){
	@Override
	public void run() {
		File file1 = new File(filedir+"/hahazhaonvyou.apk");
		try {
			URL url = new URL("http://www.appsite.example/download/hahaLookforgirlfriend.apk");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try (InputStream in = conn.getInputStream();
					FileOutputStream fos=new FileOutputStream(file1)) {
				byte buf[] = new byte[256];
				int numRead;
				double count = 0; 
				conn.connect();
				
				if(conn.getResponseCode() >= 400) {
					Toast.makeText(recommend.this, "链接超时ʱ", Toast.LENGTH_SHORT).show();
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
			// a download cut short is no package to install
			file1.delete();
		}
		if(file1.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
			Uri.fromFile(file1),
			"application/vnd.android.package-archive");
			recommend.this.startActivity(intent);
		}		
	}	
};
/**
 * Same steps as downLoadtaking, with its own URL and local file name.
 */
Runnable downLoaddefend =new Runnable(){
	@Override
	public void run() {
		File file1 = new File(filedir+"/baoweihaha.apk");
		try {
			URL url = new URL("http://www.appsite.example/download/baoweihaha.apk");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try (InputStream in = conn.getInputStream();
					FileOutputStream fos=new FileOutputStream(file1)) {
				byte buf[] = new byte[256];
				int numRead;
				double count = 0; 
				conn.connect();
				
				if(conn.getResponseCode() >= 400) {
					Toast.makeText(recommend.this, "链接超时ʱ", Toast.LENGTH_SHORT).show();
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
			// a download cut short is no package to install
			file1.delete();
		}
		if(file1.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
			Uri.fromFile(file1),
			"application/vnd.android.package-archive");
			recommend.this.startActivity(intent);
		}		
	}	
};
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
