/*
 * Adapts integer progress callbacks from a ProgressiveEntity into Progress values on an
 * IProgressPublisher.
 */
package com.miroren.twandroid.twapi;

import com.miroren.twandroid.IProgressPublisher;
import com.miroren.twandroid.ProgressiveEntity;
import com.miroren.twandroid.requests.Progress;

public class ProgressiveEntityWrapper implements ProgressiveEntity.IProgressiveEntityListener{

    private IProgressPublisher<Progress> progressPublisher;

    public ProgressiveEntityWrapper(IProgressPublisher<Progress> progressPublisher) {
        this.progressPublisher = progressPublisher;
    }

    @Override
    public void onProgress(int progress) {
        // Each reported value is published again, wrapped in a new Progress whose first argument
        // is always null.
        progressPublisher.publish(new Progress(null, progress));
    }
}
