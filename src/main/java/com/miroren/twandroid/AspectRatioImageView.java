/*
 * Image view that keeps the height it is given and derives its width from the photo's aspect
 * ratio. setPhoto must run before measuring; until then the view measures as zero by zero. Each
 * measure pass decodes a downsampled bitmap through the PhotoPersister and scales it to the
 * measured size.
 */
package com.miroren.twandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.miroren.twandroid.report.uploadable.Photo;

import timber.log.Timber;

public class AspectRatioImageView extends AppCompatImageView {
    private Photo photo;
    private PhotoPersister photoPersister;

    private int photoWidth, photoHeight;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a power-of-two decode factor. For example, photoHeight 4000 and desiredHeight 500
     * give reqHeight 2000, then 2000/1 > 500 gives 2, 1000 > 500 gives 4, and 500 stops the loop,
     * so the result is 4. A photo no taller than desiredHeight gives 1.
     */
    public int calculateInSampleSize(int desiredHeight) {
        int inSampleSize = 1;

        if (photoHeight > desiredHeight) {
            int reqHeight = photoHeight / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps
            // height larger than the requested height.
            while ((reqHeight / inSampleSize) > desiredHeight) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (photoHeight > 0) {
            // keep the height of the view as is, and adjust the width to match the aspect ratio
            int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
            int intrinsicWidth = photoWidth;
            int intrinsicHeight = photoHeight;
            // Width is scaled by the height ratio, multiplying before dividing, e.g. a
            // 4000-by-3000 photo in a 600-high view gives 4000*600/3000 = 800.
            int widthMeasure = intrinsicWidth * heightMeasure / intrinsicHeight;
            Timber.d("View height: %s", heightMeasure);

            setMeasuredDimension(widthMeasure, heightMeasure);

            Bitmap fullImage = photoPersister.getBitmap(photo, calculateInSampleSize(heightMeasure));
            // The decoded bitmap is stretched to exactly the measured size; false turns off
            // filtering.
            Bitmap aspectRatioStretched = Bitmap.createScaledBitmap(fullImage, widthMeasure, heightMeasure, false);
            setImageBitmap(aspectRatioStretched);
        } else {
            // no photo bounds known yet, so take up no space
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Bounds are read from the persister here and kept for onMeasure, which needs photoHeight
     * above zero to size the view.
     */
    public void setPhoto(Photo photo, PhotoPersister photoPersister) {
        Point photoSize = photoPersister.getBounds(photo);
        this.photo = photo;
        this.photoPersister = photoPersister;
        this.photoWidth = photoSize.x;
        this.photoHeight = photoSize.y;
    }
}
