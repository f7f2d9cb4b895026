/*
 * Callback that receives the Photo after a save; PhotoPersister passes null when writing failed.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.uploadable.Photo;

public interface OnPhotoSavedHandler {
    void onPhotoSaved(Photo result);
}
