/*
 * Sizes a SurfaceView to a given width-to-height ratio. setAspectRatio stores the ratio, fixes the
 * surface buffer size and asks for a new layout. onMeasure then grows one side so the ratio holds
 * while the view still covers all the space it was given.
 */
package com.miroren.twandroid.camera.utils

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.roundToInt

/**
 * SurfaceView that keeps the aspect ratio of the camera preview, filling its space and cropping
 * the overflow (centre crop) instead of stretching the frames.
 */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    /**
     * width / height of the preview; 0 until setAspectRatio is called, meaning "no ratio".
     */
    private var aspectRatio = 0f

    /**
     * Sets the preview size the view keeps the ratio of, and sizes the surface buffer to it.
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Both sides must be positive, which also keeps the division below from dividing by zero.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height.toFloat()
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
        } else {
            // The ratio is taken in the view's own orientation, so a landscape preview fills a
            // portrait view sideways.
            val actualRatio = if (width > height) aspectRatio else 1f / aspectRatio
            // E.g. a 640x480 ratio (1.33) in a 1080x1920 view gives actualRatio 0.75; since 1080 <
            // 1440, the view is measured 1440x1920 and its sides extend past the parent.
            if (width < height * actualRatio) {
                setMeasuredDimension((height * actualRatio).roundToInt(), height)
            } else {
                setMeasuredDimension(width, (width / actualRatio).roundToInt())
            }
        }
    }
}
