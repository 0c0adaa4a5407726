/*
 * Listens to the accelerometer from construction on, and calls the ShakeListener when the change
 * between two samples at least 100 ms apart falls within a set speed band. setListener must be
 * called before the first such change, and unregister stops the events.
 */
package com.galnolor.mall.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Context context;
	private float lastX;
	private float lastY;
	private float lastZ;
	private long lastTime;
	private ShakeListener listener;

	public ShakeDetector(final Context ctx) {
		context = ctx;
		register();
	}

	public final void register() {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public final void setListener(final ShakeListener shakeListener) {
		this.listener = shakeListener;
	}

	public final void unregister() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {}

	@Override
	public final void onSensorChanged(final SensorEvent event) {
		long now = System.currentTimeMillis();
		// 间隔时间不能小于100ms
		long interval = now - lastTime;
		// Events that arrive under 100 ms after the last accepted one are dropped, and lastTime
		// moves forward only on accepted events.
		if (interval < 100) {
			return;
		}
		lastTime = now;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		float dx = x - lastX;
		float dy = y - lastY;
		float dz = z - lastZ;

		lastX = x;
		lastY = y;
		lastZ = z;

		double deltaA = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// 加速度值越大，动作幅度越大
		double velocity = deltaA / interval * 10000;

		if (velocity >= 3000 && velocity <= 5000) {
			listener.onShake();
		}
		
	}
}
