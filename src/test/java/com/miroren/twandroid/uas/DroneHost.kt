/*
 * Robolectric setup for the drone steps. DroneHost registers a rotation vector sensor and one back
 * camera and sends the sensor events that tilt the phone; install must run before the code under
 * test looks for either. The shadow classes fill in what Robolectric leaves out: a persistent
 * recorder surface, a recording that leaves a file when stopped, still captures that draw a frame
 * on each target and then report completion, and images with one plane of bytes. They take effect
 * only where a test lists them in its Config.
 */
package com.miroren.twandroid.uas

import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.os.Handler
import android.util.Size
import android.view.Surface
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The phone the drone steps need, on Robolectric's shadows: a back camera that records up to
 * 1280x720, and the rotation vector sensor that gives the camera's tilt.
 */
object DroneHost {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    fun install() {
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).addOutputSize(Size(1920, 1080)).build())
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        }
        // The camera is registered under id "0" only after its characteristics are filled, with
        // 1280x720 and 1920x1080 outputs offered.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** The phone tilted up from upright by the given angle, as the rotation vector sensor reports it. */
    fun tiltUp(radians: Double) {
        // A rotation vector gives a rotation of angle a about a unit axis as the axis times
        // sin(a/2), then cos(a/2); pi/2 about x stands the phone upright and radians more tips it
        // up. For pi/6, about is 2pi/3 and the values are about 0.866, 0, 0, 0.5.
        val about = Math.PI / 2 + radians
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The event goes straight to the registered listeners, so only listeners already
        // registered see it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getSensorList(Sensor.TYPE_ROTATION_VECTOR).single())
            .setValues(floatArrayOf(Math.sin(about / 2).toFloat(), 0f, 0f, Math.cos(about / 2).toFloat())).build())
    }
}

/** MediaCodec as Robolectric has it, plus the persistent input surface that MediaRecorder records from. */
@Implements(MediaCodec::class)
class RecorderMediaCodec : ShadowMediaCodec() {
    companion object {
        @JvmStatic @Implementation
        fun createPersistentInputSurface(): Surface =
            ReflectionHelpers.callConstructor(Class.forName("android.media.MediaCodec\$PersistentSurface")) as Surface
    }
}

/** A recorder that, like the real one, leaves a file at its output path once stopped. */
@Implements(android.media.MediaRecorder::class)
class FileWritingMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        // 64 bytes counting 0 to 63; the drone report test expects a 64-byte video upload from
        // this.
        File(outputPath).writeBytes(ByteArray(64) { it.toByte() })
    }
}

/** A capture session whose still captures complete: each target surface gets a frame, then the callback hears of it. */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
class CompletingCaptureSession : ShadowCameraCaptureSessionImpl() {
    /**
     * Robolectric fills this with the session being shadowed, which is handed to the completion
     * callback.
     */
    @RealObject lateinit var session: CameraCaptureSession

    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        @Suppress("UNCHECKED_CAST")
        val targets = CaptureRequest::class.java.getMethod("getTargets").invoke(request) as Collection<Surface?>
        // Locking and posting a canvas puts one frame on each surface; a surface that refuses is
        // skipped.
        targets.filterNotNull().forEach { runCatching { it.unlockCanvasAndPost(it.lockCanvas(null)) } }
        val metadata = Class.forName("android.hardware.camera2.impl.CameraMetadataNative")
        // The result is built through its non-public constructor from an empty native metadata
        // object and the int 1.
        val result = ReflectionHelpers.callConstructor(TotalCaptureResult::class.java,
            ClassParameter(metadata, metadata.getDeclaredConstructor().newInstance()), ClassParameter(Int::class.java, 1))
        // Completion is posted, not called, so it reaches the callback on the handler's thread
        // after capture returns; a null handler throws here.
        handler!!.post { callback?.onCaptureCompleted(session, request, result) }
        // Every capture returns the same sequence id, 1.
        return 1
    }
}

/** Captured JPEG images whose single plane holds a few bytes of picture. */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class JpegSurfaceImage : ShadowImageReader.ShadowSurfaceImage() {
    /**
     * The image being shadowed, which becomes the outer instance of its plane.
     */
    @RealObject lateinit var image: Any

    @Implementation
    fun nativeCreatePlanes(numPlanes: Int, format: Int, usage: Long): Any {
        val planeClass = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
        // The plane's constructor is found by its four parameters and made accessible; it gets the
        // image, two zeros and a fixed four-byte buffer.
        val plane = planeClass.declaredConstructors.single { it.parameterCount == 4 }.apply { isAccessible = true }
            .newInstance(image, 0, 0, ByteBuffer.wrap(byteArrayOf(-1, -40, -1, -39)))
        // The array is made with the plane's own class so it matches the array type the caller
        // expects; a plain Array<Any?> would not.
        return (java.lang.reflect.Array.newInstance(planeClass, 1) as Array<Any?>).also { it[0] = plane }
    }
}
