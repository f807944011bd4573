// Stand-in for AndEngine: frames on the main looper, no rendering.
package org.andengine.ui.activity;

import android.app.Activity;
import android.graphics.*;
import android.hardware.*;
import android.os.*;
import android.view.View;

import java.io.*;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity implements Runnable, SensorEventListener {
	final Handler handler = new Handler();
	final float cameraWidth, cameraHeight;
	protected Scene scene;

	public SimpleBaseGameActivity(float cameraWidth, float cameraHeight) {
		this.cameraWidth = cameraWidth;
		this.cameraHeight = cameraHeight;
	}

	protected abstract void onCreateResources();
	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateResources();
		scene = onCreateScene();
		View view = new View(this);
		view.setOnTouchListener((v, event) -> scene.onSceneTouchEvent(event.getX() / v.getWidth() * cameraWidth,
				(1 - event.getY() / v.getHeight()) * cameraHeight, event));
		setContentView(view);
		handler.post(this);
	}

	public void run() {
		// Always steps 0.016 s per post, whatever time really passed; AndEngine's engine measures
		// elapsed time.
		scene.onUpdate(0.016f);
		handler.postDelayed(this, 16);
	}

	/**
	 * A new manager per call; AndEngine returns the engine's single one.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() { return new VertexBufferObjectManager(); }
	public void runOnUpdateThread(Runnable work) { handler.post(work); }
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }

	public void enableAccelerationSensor() {
		SensorManager sensors = getSystemService(SensorManager.class);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public ITextureRegion createTextureRegionFromAsset(String path) {
		try (InputStream in = getAssets().open(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return new ITextureRegion() {
				public float getWidth() { return bitmap.getWidth(); }
				public float getHeight() { return bitmap.getHeight(); }
			};
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
