/*
 * Copies the enabled, activated and pressed flags of a recording state onto the fragment's capture
 * button.
 */
package com.miroren.twandroid.fragment

import com.miroren.twandroid.fragment.RecordVideoFragment.RecordingState

internal class RecordingStateApplier(private val fragment: RecordVideoFragment, private val newState: RecordingState) {

    fun apply() {
        val binding = fragment.binding

        binding.captureButton.isEnabled = newState.isEnabled
        binding.captureButton.isActivated = newState.isActivated
        binding.captureButton.isPressed = newState.isPressed
    }
}
