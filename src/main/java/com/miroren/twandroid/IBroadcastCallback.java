/*
 * Callback for an operation, receiving progress updates and a success, cancellation or failure
 * outcome.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.requests.Progress;

public interface IBroadcastCallback {
    void onSuccess();
    void onProgress(Progress progress);
    void onCancelled();
    void onFailure(Throwable error);
}
