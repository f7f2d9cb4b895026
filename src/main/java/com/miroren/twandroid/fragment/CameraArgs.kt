package com.miroren.twandroid.fragment

/**
 * The camera chosen for recording: its id, the frame rate and the video size to record at.
 */
data class CameraArgs(val id: String, val fps: Int, val width: Int, val height: Int)
