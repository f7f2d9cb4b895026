package com.miroren.twandroid

/**
 * Snapshot of the current task's index together with that task's state.
 */
data class WizardState<out T : ITaskState>(val taskIndex: Int, val taskState: T)
