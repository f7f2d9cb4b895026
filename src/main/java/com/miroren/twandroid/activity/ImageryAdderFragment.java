/*
 * Wraps an ImageryAdder in a fragment with an empty view, so camera and gallery requests start
 * from this fragment and its activity and permission results are handed to the same ImageryAdder.
 * Image results go to ImageryAdder along with the callback stored by setCallback, which stays null
 * until that method is called.
 */
package com.miroren.twandroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miroren.twandroid.fragment.ImageryAdder;

import java.io.InputStream;

import rx.functions.Action2;

public class ImageryAdderFragment extends Fragment {
    /**
     * Created once in the constructor and kept for the fragment's life, so each start call and
     * each result uses the same instance.
     */
    private ImageryAdder imageryAdder;
    /**
     * Receives what ImageryAdder reports for an image result, as a stream and an integer; it is
     * read when the result arrives, so it must be set before then to be used.
     */
    private Action2<InputStream, Integer> callback;

    public ImageryAdderFragment() {
        imageryAdder = new ImageryAdder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Headless fragment: an empty placeholder view
        return new View(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent image) {
        super.onActivityResult(requestCode, resultCode, image);
        imageryAdder.onActivityResult(this, requestCode, resultCode, image, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imageryAdder.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void startCameraActivity() {
        imageryAdder.startCameraActivity(this);
    }

    public void startGalleryActivity() {
        imageryAdder.startGalleryActivity(this);
    }

    public void setCallback(Action2<InputStream, Integer> callback) {
        this.callback = callback;
    }
}
