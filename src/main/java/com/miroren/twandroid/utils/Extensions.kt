/*
 * Gathers extension helpers for views, map coordinates, rects, snackbars, text and dates. Showing
 * the keyboard takes two steps: focusAndShowKeyboard requests focus, then either shows the
 * keyboard at once or waits for the window to gain focus, and showTheKeyboardNow sends the request
 * only while the view holds focus.
 */
package com.miroren.twandroid.utils

import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.miroren.twandroid.R
import java.util.Date
import java.util.TimeZone

private fun showTheKeyboardNow(view: View) {
    // Does nothing when requestFocus did not give this view focus; posting runs showSoftInput
    // after the view's queued work.
    if (view.isFocused) {
        view.post {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View.focusAndShowKeyboard() {
    this.requestFocus()
    if (this.hasWindowFocus()) {
        showTheKeyboardNow(this)
    } else {
        // Without window focus, the request is put off until a focus change reports hasFocus true.
        this.viewTreeObserver.addOnWindowFocusChangeListener(
            object
                : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow(this@focusAndShowKeyboard)
                        // The listener removes itself after the first gain of focus, so later
                        // focus changes do not reopen the keyboard.
                        this@focusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(
                            this
                        )
                    }
                }
            })
    }
}

fun LatLng.isLocationNullIsland(): Boolean = latitude == 0.0 && longitude == 0.0

fun Location.toLatLng() = LatLng(latitude, longitude)

/**
 * Scales this rect relative from centered, using top left and bottom right points
 * @param percentageFloat Floating point percentage of scaling
 */
fun Rect.scaleByPercentageFloat(percentageFloat: Float): Rect {
    // Percentages outside 0 to 1 are clamped. The center and half sizes come from right and bottom
    // alone: for Rect(0, 0, 200, 100) at 0.5, the center is (100, 50) and the half sizes are 50
    // and 25, giving Rect(50, 25, 150, 75).
    val percentage = percentageFloat.coerceIn(0f, 1f)
    val centerX = (this.right / 2F).toInt()
    val centerY = (this.bottom / 2F).toInt()
    val halfWidth = (this.right * percentage / 2F).toInt()
    val halfHeight = (this.bottom * percentage / 2F).toInt()
    val topLeftX = centerX - halfWidth
    val topLeftY = centerY - halfHeight
    val bottomRightX = centerX + halfWidth
    val bottomRightY = centerY + halfHeight
    return Rect(topLeftX, topLeftY, bottomRightX, bottomRightY)
}

fun LatLng.metersTo(otherLatLng: LatLng): Double {
    // distanceBetween writes the distance in meters at index 0 and bearings after it, so only the
    // first slot is read.
    val distanceResult = floatArrayOf(0f, 0f, 0f)
    Location.distanceBetween(
        this.latitude,
        this.longitude,
        otherLatLng.latitude,
        otherLatLng.longitude,
        distanceResult
    )
    return distanceResult[0].toDouble()
}

fun isGooglePlayServicesAvailable(context: Context): Boolean {
    val apiAvailability = GoogleApiAvailability.getInstance()
    val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
    return resultCode == ConnectionResult.SUCCESS
}

fun Snackbar.setTextColor(color: Int): Snackbar {
    val snackbarTextView = view.findViewById<TextView>(R.id.snackbar_text)
    snackbarTextView.setTextColor(color)
    return this
}

/**
 * Helper function for underlining all text in a text view
 */
fun TextView.underlineAllText() {
    val content = SpannableString(this.text)
    // The span covers index 0 to the full length, so every character is underlined.
    content.setSpan(UnderlineSpan(), 0, content.length, 0)
    this.text = content
}

/**
 * Get a copy of this date corrected for timezone differences
 */
fun Date.getUnzonedDate() =
    Date(getTime() - TimeZone.getDefault().getOffset(getTime()))

fun Boolean.toInt() = if (this) 1 else 0
