/*
 * Turns rotation vector readings into an elevation angle and passes it to onAngleChanged. start
 * registers this listener for the rotation vector sensor and stop unregisters it, so callbacks
 * arrive only between those two calls.
 */
package com.miroren.twandroid.uas

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/*
Uses the rotation sensor data to calculate an elevation angle
where 0 is horizontal.
 */
class AltitudeAngleListener(
    private val sensorManager: SensorManager,
    val onAngleChanged: (Double) -> Unit
) : SensorEventListener {

    private var mRotationVectorSensor: Sensor? = null

    fun start() {
        mRotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // The last argument is the sampling period in microseconds, so 10 * 1000 requests about 10
        // ms.
        sensorManager.registerListener(this, mRotationVectorSensor, 10 * 1000)
    }

    fun stop() = sensorManager.unregisterListener(this)

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        val quaternion = event.values.clone().run { convertFloatsToDoubles(this) }
        // Dividing by the norm makes the quaternion unit length, which the angle formula below
        // assumes.
        val rotationNorm = Math.sqrt(
            quaternion[0] * quaternion[0]
                    + quaternion[1] * quaternion[1]
                    + quaternion[2] * quaternion[2]
                    + quaternion[3] * quaternion[3]
        )
        quaternion[0] /= rotationNorm // x axis
        quaternion[1] /= rotationNorm // y axis
        quaternion[2] /= rotationNorm // z axis
        quaternion[3] /= rotationNorm // scalar (w)
        // This is the quaternion rotation about the device x axis, in the range -π to π. For
        // example, a flat device (w=1, x=y=z=0) gives atan2(0, 1)=0, shifted to -π/2. Tilting it
        // 90° about x (x=w≈0.707) gives atan2(1, 0)=π/2, shifted to 0.
        val azimuth = Math.atan2(
            2.0 * (quaternion[3] * quaternion[0] + quaternion[2] * quaternion[1]),
            1 - 2.0 * (quaternion[0] * quaternion[0] + quaternion[1] * quaternion[1])
        )
        // Shifting by half PI gives 0=horizontal. -Pi/2=down, +Pi/2=up
        val shifted = azimuth - Math.PI / 2
        onAngleChanged(shifted)
    }

    private fun convertFloatsToDoubles(inFloats: FloatArray): DoubleArray {
        val outDoubles = DoubleArray(inFloats.size)
        var i = 0
        for (f in inFloats) {
            outDoubles[i++] = f.toDouble()
        }
        return outDoubles
    }
}
