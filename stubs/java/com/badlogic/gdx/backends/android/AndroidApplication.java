/*
 * Unlike the libGDX Android backend, which renders on a GL thread through a GLSurfaceView, this
 * stub renders on the main looper every 16 ms with a GL whose calls do nothing, ignores useGL20,
 * and passes on only touch-down events.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the engine's Android backend: sets Gdx for this activity, passes touches to the
 * input processor and renders about 60 frames a second on the main looper while not paused.
 */
public class AndroidApplication extends Activity {
	private ApplicationListener listener;
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean running, paused;
	private long last;

	private Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			Gdx.graphics.setDeltaTime((now - last) / 1000f);
			last = now;
			listener.render();
			if (running)
				handler.postDelayed(this, 16);
		}
	};

	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Gdx.graphics = new Graphics(dm.widthPixels, dm.heightPixels);
		Gdx.input = new Input();
		Gdx.files = new Files(getAssets());
		Gdx.audio = new Audio();
		Gdx.gl = new GL20() {
			public void glClear(int mask) {
			}

			public void glClearColor(float red, float green, float blue, float alpha) {
			}
		};
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				int action = e.getActionMasked();
				InputProcessor processor = Gdx.input.getInputProcessor();
				if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
						&& processor != null) {
					int i = e.getActionIndex();
					processor.touchDown((int) e.getX(i), (int) e.getY(i), e.getPointerId(i));
				}
				return true;
			}
		});
		listener.create();
		startFrames();
	}

	public ApplicationListener getApplicationListener() {
		return listener;
	}

	private void startFrames() {
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener != null && running) {
			running = false;
			paused = true;
			handler.removeCallbacks(frame);
			listener.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null && paused) {
			paused = false;
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (listener != null) {
			running = false;
			handler.removeCallbacks(frame);
			listener.dispose();
		}
	}
}
