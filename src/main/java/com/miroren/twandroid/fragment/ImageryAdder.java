/*
 * Gets a photo for a fragment, either from the camera or from a content picker, and passes it to a
 * callback as an InputStream plus a rotation in degrees. The camera path first checks the camera
 * permission and requests it if needed, resuming from onRequestPermissionsResult. It then creates
 * an empty temp JPEG, saves its path in private SharedPreferences and launches the capture intent
 * with a FileProvider URI. The fragment needs to forward its permission and activity results here.
 * onActivityResult reads the saved path for a camera shot or the returned URI for a gallery pick,
 * works out the rotation and calls the callback, with request codes telling the flows apart.
 */
package com.miroren.twandroid.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action2;

import timber.log.Timber;

/**
 * This class contains functionality supporting the addition of imagery to a report.
 */
public class ImageryAdder {
    /**
     * Key for the pending photo path. Keeping the path in preferences rather than in a field lets
     * it be read in onActivityResult even when this object is not the one that launched the
     * camera.
     */
    private final String photoPathKey = "photoPath";
    /**
     * Request codes passed to startActivityForResult and requestPermissions and matched again when
     * the results come back.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_GALLERY_SELECTION = 2;
    private static final int REQUEST_PERMISSIONS = 3;

    /**
     * If the permission is missing, the camera starts later, only when onRequestPermissionsResult
     * sees no denial. If the permission is already granted, the camera starts at once.
     */
    void makeSureWeHavePermissions(Fragment fragment) {
        // If the camera permission hasn't been granted, request it before starting the camera.
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_PERMISSIONS);
        } else {
            reallyStartCameraActivity(fragment);
        }
    }

    /**
     * Decides only from grantResults and does not consult requestCode or permissions. The camera
     * starts when no entry is a denial.
     */
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String permissions[], int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult: grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted)
        {
            reallyStartCameraActivity(fragment);
        }
    }

    /**
     * Public entry to the camera flow, which always goes through the permission check first.
     */
    public void startCameraActivity(Fragment fragment) {
        makeSureWeHavePermissions(fragment);
    }

    private void reallyStartCameraActivity(Fragment fragment) {
        // When no installed app resolves this intent, nothing is launched and no result will
        // arrive.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            try {
                photoFile = createImageFile(fragment.getContext());
            } catch (IOException e) {
                // A failure to create the file becomes an unchecked exception, so callers do not
                // handle IOException.
                throw new RuntimeException("Could not create image file.", e);
            }

            // Continue only if the File was successfully created
            if (photoFile != null && photoFile.exists()) {
                // The camera app writes to a content URI from FileProvider. That authority must
                // match a provider declared for the app, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(), "com.miroren.iWatchArmyMDW.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                Timber.d("Starting camera activity. URI is " + Uri.fromFile(photoFile));
                fragment.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    public void startGalleryActivity(Fragment fragment) {
        // Generic content picker limited to image MIME types. CATEGORY_OPENABLE asks only for URIs
        // that can be opened as streams, which onActivityResult relies on.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, REQUEST_GALLERY_SELECTION);
    }

    /**
     * The name prefix is JPEG_ plus a timestamp to the second and an underscore. createTempFile
     * adds a unique part and .jpg, so two calls within the same second still get distinct files.
     */
    private File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files directory is used instead.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // If we can't look up the external directory, fall back to the internal one.
        if (storageDir == null) {
            storageDir = context.getApplicationContext().getFilesDir();
        }

        // createTempFile actually creates the empty file, which is why the exists() check in
        // reallyStartCameraActivity passes. The path is then saved with commit, which writes
        // synchronously, so it is stored before the camera launches.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the capture result can be read back later
        getSharedPreferences(context).edit().putString(photoPathKey, image.getAbsolutePath()).commit();
        return image;
    }

    /**
     * Acts only on RESULT_OK for the gallery and camera request codes. Any other combination
     * leaves photoStream null, so the callback is not called. This method does not close the
     * stream it passes on.
     */
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent dataIntent, Action2<InputStream, Integer> callback) {
        Timber.d("In onActivityResult. requestCode = %d; resultCode = %d", requestCode, resultCode);
        try {
            int rotateImageDegrees = 0;
            InputStream photoStream = null;

            if (requestCode == REQUEST_GALLERY_SELECTION && resultCode == Activity.RESULT_OK) {
                Timber.d("REQUEST_GALLERY_SELECTION completed");
                // For a gallery pick, the rotation comes from the MediaStore orientation column of
                // the returned URI. See getOrientation for its fallback values.
                rotateImageDegrees = getOrientation(fragment.getContext().getApplicationContext(), dataIntent.getData());
                photoStream = fragment.getContext().getContentResolver().openInputStream(dataIntent.getData());
            } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
                Timber.d("REQUEST_IMAGE_CAPTURE completed");
                // For a camera shot, the path is read back from preferences and the rotation from
                // the file's EXIF data. The key is then removed so a later result cannot reuse the
                // path, while the image file itself is left in place.
                SharedPreferences sharedPrefs = getSharedPreferences(fragment.getContext());
                String photoPath = sharedPrefs.getString(photoPathKey, null);
                Timber.d("Photo path as string: %s", photoPath);
                File f = new File(photoPath);
                Timber.d("Photo file: %s", f);
                Timber.d("Photo file does " + ((f == null || !f.exists()) ? "not " : "") + "exist");
                rotateImageDegrees = getRotation(f);
                photoStream = new BufferedInputStream(new FileInputStream(photoPath));
                Timber.d("After delete(), photo file does " + ((f == null || !f.exists()) ? "not " : "") + "exist");
                sharedPrefs.edit().remove(photoPathKey).apply();
            }

            Timber.d("Checking whether stream is null");
            if (photoStream != null) {
                Timber.d("stream is not null; calling callback");
                callback.call(photoStream, rotateImageDegrees);
            }
        } catch (IOException e) {
            // Any IOException from opening the stream or reading EXIF is rethrown unchecked.
            throw new RuntimeException("Failed to get image from gallery", e);
        }
    }

    /**
     * Turns the EXIF orientation into clockwise degrees through case fall-through. ROTATE_270 adds
     * 90 three times to reach 270, ROTATE_180 adds it twice for 180, and ROTATE_90 once for 90.
     * Any other value, including a missing tag read as NORMAL, leaves 0.
     */
    private int getRotation(File imageFile) throws IOException {
        ExifInterface ei = new ExifInterface(imageFile.getAbsolutePath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

        int result = 0;
        // Cases fall through on purpose: each step adds another 90 degrees.
        switch(orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                result += 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                result += 90;
            case ExifInterface.ORIENTATION_ROTATE_90:
                result += 90;
                break;
        }

        return result;
    }

    /**
     * Queries the single ORIENTATION column for the URI. It returns the stored value when the
     * cursor has exactly one row and -1 for any other row count. It returns 0 when the query
     * throws IllegalArgumentException, or when a null cursor causes a NullPointerException.
     */
    public static int getOrientation(Context context, Uri photoUri) {
        try {
            Cursor cursor = context.getContentResolver().query(photoUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

            if (cursor.getCount() != 1) {
                return -1;
            }

            cursor.moveToFirst();
            return cursor.getInt(0);

            // Some devices throw other exceptions too, so those are treated as no rotation as well.
        } catch (IllegalArgumentException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * One private preferences file shared by createImageFile, which writes the path, and
     * onActivityResult, which reads and clears it.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("com.miroren.twandroid", Context.MODE_PRIVATE);
    }
}
