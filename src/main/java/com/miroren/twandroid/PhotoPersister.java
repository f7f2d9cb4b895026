/*
 * Writes image streams to the app's private files directory, one file per Photo named by its ID,
 * and reads them back as bitmaps, dimensions or File handles. Saving runs in a PhotoSavingTask:
 * doInBackground stores the image and returns a new Photo, then onPostExecute hands it to the
 * OnPhotoSavedHandler on the main thread. A rotated image is decoded, turned and re-encoded as
 * JPEG, and any other is copied byte for byte.
 */
package com.miroren.twandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;

import com.miroren.twandroid.report.uploadable.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class PhotoPersister {
    private Context context;

    public PhotoPersister(Context context){
        this.context = context;
    }

    /**
     * Returns at once; the saved Photo arrives later through handler.
     */
    public void getPhoto(InputStream stream, int rotation, final OnPhotoSavedHandler handler) {
        savePhoto(stream, rotation, handler);
    }

    public Bitmap getBitmap(Photo photo, int sampleSize){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize subsamples while decoding: a value of 4 gives a quarter of the width and
        // height, so about a sixteenth of the pixels.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(getFile(photo).getPath(), options);
    }

    public File getFile(Photo photo){
        // The file name is the text of the Photo's ID, so the ID must be non-null here.
        return new File(context.getFilesDir(), photo.getID().toString());
    }

    public Point getBounds(Photo photo){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image header is read; no pixels are decoded and only
        // outWidth and outHeight are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(getFile(photo).getPath(), options);
        return new Point(options.outWidth, options.outHeight);
    }

    private void savePhoto(InputStream inputStream, int rotation, final OnPhotoSavedHandler handler) {
        PhotoSavingTask task = new PhotoSavingTask() {
            // onPostExecute runs on the main thread once doInBackground returns, so the handler
            // may touch the UI.
            protected void onPostExecute(Photo result) {
                handler.onPhotoSaved(result);
            }
        };
        Timber.d("Executing PhotoSavingTask");
        task.execute(new PhotoTaskParam(inputStream, rotation));
    }

    public void deletePhoto(Photo photo){
        // A Photo without an ID has no file name, so nothing is deleted.
        if(photo.getID() != null){
            getFile(photo).delete();
        }
    }

    private class PhotoTaskParam {
        private final InputStream stream;
        private final int rotation;

        public PhotoTaskParam(InputStream stream, int rotation){
            this.stream = stream;
            this.rotation = rotation;
        }
    }

    public class PhotoSavingTask extends AsyncTask<PhotoTaskParam, Void, Photo> {
        @Override
        protected Photo doInBackground(PhotoTaskParam... params) {
            Timber.d("Started background task");
            // Only the first parameter is read; savePhoto always passes exactly one.
            PhotoTaskParam next = params[0];

            Matrix matrix = new Matrix();
            // postRotate takes degrees, e.g. 90 for a quarter turn.
            matrix.postRotate(next.rotation);

            // The new Photo's ID names its file through getFile.
            Photo photo = new Photo();
            File photoFile;
            try {
                photoFile = getFile(photo);
                Timber.d("Copying input stream to " + photoFile);
                Timber.d("Parent file is " + photoFile.getParentFile());
                // mkdirs returns false when the directory already exists, so the exists and
                // isDirectory checks below show its real state; these steps only log.
                boolean mkdirs = photoFile.getParentFile().mkdirs();
                Timber.d("Parent file directory " + (mkdirs ? "" : "not ") + "created");

                boolean exists = photoFile.getParentFile().exists();
                Timber.d("Parent file directory does " + (exists ? "" : "not ") + "exist");
                boolean directory = photoFile.getParentFile().isDirectory();
                Timber.d("Parent file directory is " + (directory ? "" : "not ") + "directory");

                // A turned photo is stored upright; with no rotation, or -1 for an unknown one, the
                // bytes are copied as they are.
                if (next.rotation > 0) {
                    Bitmap bitmap = BitmapFactory.decodeStream(next.stream);
                    // The whole bitmap is turned, and passing true filters the resampled pixels.
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    try (FileOutputStream out = new FileOutputStream(photoFile)) {
                        // The rotated image is always saved as JPEG at quality 100, whatever the
                        // source format was.
                        rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                } else {
                    FileUtils.copyInputStreamToFile(next.stream, photoFile);
                }
                // The caller's stream is closed here once its data is stored.
                next.stream.close();
                return photo;
            } catch (Exception e) {
                // Any write failure is logged and the handler then receives null.
                Timber.e(e, "Unable to write photo to storage");
                return null;
            }
        }
    }
}
