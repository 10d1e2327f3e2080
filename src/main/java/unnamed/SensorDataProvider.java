package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fennetec.tracker.App;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

@Singleton
public final class SensorDataProvider implements SensorEventListener {

    private final float FILTER_ALPHA = 0.97f;
    public final PublishSubject<Float> azimuthSubject = PublishSubject.create();
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public final CompositeDisposable disposables = new CompositeDisposable();
    private float lastAzimuth;
    public final SensorManager sensorManager;
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Both filtered vectors are shared across events, so the updates and the rotation math run
        // under one lock.
        synchronized (this) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Low-pass filter: each sample moves the estimate 3% of the way toward the
                // reading. From 0 with a reading of 9.8, the first step gives 0.294.
                gravity[0] = FILTER_ALPHA * gravity[0] + (1 - FILTER_ALPHA) * sensorEvent.values[0];
                gravity[1] = FILTER_ALPHA * gravity[1] + (1 - FILTER_ALPHA) * sensorEvent.values[1];
                gravity[2] = FILTER_ALPHA * gravity[2] + (1 - FILTER_ALPHA) * sensorEvent.values[2];
            }

            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = FILTER_ALPHA * geomagnetic[0] + (1 - FILTER_ALPHA) * sensorEvent.values[0];
                geomagnetic[1] = FILTER_ALPHA * geomagnetic[1] + (1 - FILTER_ALPHA) * sensorEvent.values[1];
                geomagnetic[2] = FILTER_ALPHA * geomagnetic[2] + (1 - FILTER_ALPHA) * sensorEvent.values[2];
            }

            // Returns false while filtered gravity is near zero. This includes the first events,
            // because the filters start from zeros.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);

            if (!success) {

                return;
            }

            float[] matrixValues = new float[3];

            SensorManager.getOrientation(rotationMatrix, matrixValues);
            // Radians in -π..π become degrees in 0..360; -90 degrees maps to 270.
            float azimuth = (((float) Math.toDegrees(matrixValues[0])) + 360.0f) % 360.0f;

            // Changes under one degree are not published. Both values already lie in 0..360, so a
            // move from 359.5 to 0.2 counts as a large change.
            if (Math.abs(Math.abs(lastAzimuth) - Math.abs(azimuth)) < 1.0f) {

                return;
            }

            lastAzimuth = azimuth;

            azimuthSubject.onNext(lastAzimuth);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void unregister() {
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }

    @Inject
    SensorDataProvider(App app) {
        this.sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

        if (this.sensorManager == null) {
            throw new NullPointerException("sensorManager == null");
        }

        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }
}
