/*
 * Helpers for showing photos and building image resources. Local photos are shown from file URIs,
 * either in a subsampling view from a photo's preview path or through the shared ImageLoader
 * singleton. The URL methods build attachment download addresses on one service, adding
 * conversation, size or video-snapshot query arguments. A drawable can also be rasterized into a
 * map marker icon. The object holds no state.
 */
package com.miroren.twandroid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.nostra13.universalimageloader.core.ImageLoader
import com.miroren.twandroid.report.uploadable.Photo
import java.util.UUID

object ImageUtils {
    /**
     * The preview path needs a Context, which is taken from the view itself.
     */
    fun showPhoto(imageView: SubsamplingScaleImageView, photo: Photo) {
            val ctx = imageView.context
            imageView.setImage(ImageSource.uri("file://" + photo.getPreviewPhotoFilePath(ctx)))
        }

    fun showPhoto(imageView: ImageView?, absoluteFilePath: String)
        {
            var image = ImageLoader.getInstance()
            // Any exception from the loader is printed and swallowed, so the caller gets no
            // failure signal.
            try {
                image.displayImage("file://" + absoluteFilePath, imageView)
            }
            catch (e : Exception)
            {
                e.printStackTrace()
            }
        }

    @JvmStatic
    fun getUrlOnServer(conversationID: UUID, attachmentID: UUID) : String
    {
        return "https://m1.service.example/V8/Attachment/GetAttachment?attachmentID=$attachmentID&conversationID=$conversationID"
    }

    /**
     * Null IDs are formatted as the text null in the query string.
     */
    @JvmStatic
    fun getUrlOnServer(conversationID: UUID?, attachmentID: UUID?, width: Int, height: Int) : String
    {
        return "%s%sAttachment/GetAttachment?attachmentID=%s&conversationID=%s&width=%s&height=%s".format("https://m1.service.example/", "V8/", attachmentID, conversationID, width, height)
    }

    @JvmStatic
    fun getUrlOnServer(attachmentID: UUID) : String
    {
        return "https://m1.service.example/V8/Attachment/GetAttachment?attachmentID=$attachmentID"
    }


    fun getUrlOnServer(attachmentID: UUID?, width: Int, height: Int) : String
    {
        return "https://m1.service.example/V8/Attachment/GetAttachment?attachmentID=$attachmentID&width=$width&height=$height"
    }

    fun getVideoPreviewUrlOnServer(attachmentID: UUID?, width: Int, height: Int) : String
    {
        return "%s%sAttachment/GetAttachment?attachmentID=%s&width=%s&height=%s&returnVideoSnapshot=true".format("https://m1.service.example/", "V8/", attachmentID, width, height)
    }

    fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        // Sized to the drawable's intrinsic size, e.g. a 48x48 drawable gives a 48x48 ARGB bitmap;
        // a drawable with no intrinsic size reports -1, and createBitmap then throws.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        // Bounds must be set before draw, or the drawable paints into whatever bounds it had
        // before.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
