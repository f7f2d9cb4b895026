/*
 * Waits until at least 2500 ms have passed since recording started, then sets the button-released
 * state.
 */
package com.miroren.twandroid.fragment

import com.miroren.twandroid.fragment.RecordVideoFragment.RecordingState

import kotlinx.coroutines.delay

internal class ReleaseAfterMinimumDuration(private val fragment: RecordVideoFragment) {

    suspend fun run() {
        while(true) {
            val now = System.currentTimeMillis()
            val elapsed = now - fragment.recordingStartMillis
            // Example: a start 1000 ms ago gives a 1500 ms delay; the next pass sees elapsed near
            // 2500 and exits.
            val delayMillis = 2500 - elapsed
            delay(delayMillis)
            if(elapsed >= 2500)
                break
        }
        fragment.setRecordingState(RecordingState.ButtonReleased)
    }
}
