/*
 * Only groups the upload-progress listener interface; the outer class has no state or methods of
 * its own.
 */
package com.miroren.twandroid;

/**
 * Holds the listener through which an upload body reports how far it has been written.
 */
public class ProgressiveEntity {

    /**
     * Receives the upload progress as it is written.
     */
    public interface IProgressiveEntityListener {
        void onProgress(int progress);
    }
}
