/*
 * Starts recording on the fragment unless it already reports a recording in progress.
 */
package com.miroren.twandroid.fragment

internal class RecordingStarter(private val fragment: RecordVideoFragment) {

    suspend fun run() {
        if(fragment.isRecording)
            return

        fragment.startRecording()
    }
}
