/*
 * Empty marker interface for the state values that ITask implementations step through.
 */
package com.miroren.twandroid;

public interface ITaskState {
}
