/*
 * Accepts one or more progress values of a caller-chosen type for publishing.
 */
package com.miroren.twandroid;

public interface IProgressPublisher<ProgressType>{
        public void publish(ProgressType... progressData);
    }
