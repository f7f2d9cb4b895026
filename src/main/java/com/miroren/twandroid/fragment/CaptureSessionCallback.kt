/*
 * Bridges camera2 session setup into a continuation: a configured session resumes it with success,
 * while a failed configuration logs a RuntimeException naming the device id and resumes it with
 * that failure.
 */
package com.miroren.twandroid.fragment

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

import kotlin.coroutines.Continuation

class CaptureSessionCallback(
    private val cont: Continuation<CameraCaptureSession>,
    private val device: CameraDevice,
    private val fragment: RecordVideoFragment
): CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        cont.resumeWith(Result.success(session))
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        val exc = RuntimeException("Camera ${device.id} session configuration failed")
        fragment.myTimber.e(exc)
        cont.resumeWith(Result.failure(exc))
    }
}
