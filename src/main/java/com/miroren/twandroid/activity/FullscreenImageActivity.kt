/*
 * Shows one image fullscreen in a zoomable view. The image is either a stored Photo named by a
 * UUID extra, or an image fetched by URL, with the image loader's disk cache tried first. The
 * companion's newIntent variants build the launching Intent, and the start helpers launch it for a
 * result under FULL_SCREEN_RESULT. When the intent carries both the delete flag and a photo ID, a
 * delete button appears. Confirming the delete returns PHOTO_DELETED with the photo's ID, so the
 * caller can remove it.
 */
package com.miroren.twandroid.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.utils.DiskCacheUtils as DiscCacheUtil
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.R
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.rxUtils.loggingSubscribe

import java.util.UUID

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FullscreenImageActivity : Activity() {

    /**
     * Assigned only on the PHOTO_ID path of onCreate. deleteClicked reads it, and that holds
     * because the delete button is made visible only when PHOTO_ID is present.
     */
    private lateinit var photo: Photo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_image)

        // If we can delete, then make that button visible.
        if (intent.getBooleanExtra(ALLOW_DELETE, false) && intent.hasExtra(PHOTO_ID)) {
            findViewById<View>(R.id.delete_photo_button).visibility = View.VISIBLE
        }

        // Grab the image view to show the image in.
        val iv: SubsamplingScaleImageView = findViewById(R.id.fullscreen_content)
        // Rotates the image according to its EXIF orientation tag.
        iv.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF


        val bun = intent.extras
        if(bun != null && bun.containsKey(PHOTO_ID)) {
            val id = UUID.fromString(bun.getString(PHOTO_ID))
            photo = Photo(id)
            ImageUtils.showPhoto(iv, photo)
        } else {
            val url = bun?.getString(URL)
            // A cache hit is shown straight from its file path; a miss is downloaded synchronously
            // in the branch below.
            val maybeCachedFile = DiscCacheUtil.findInCache(url, ImageLoader.getInstance().discCache)
            val imageSource = if (maybeCachedFile != null) {
                Single.just(ImageSource.uri(maybeCachedFile.absolutePath))

            } else {
                Single.just(url)
                    .map { ImageLoader.getInstance().loadImageSync(it) }
                    .map { ImageSource.bitmap(it) }
            }

            // Work runs on the io scheduler so the synchronous download stays off the main thread,
            // and the image is set on the main thread; a failure goes to loggingSubscribe with a
            // message naming the URL.
            imageSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .loggingSubscribe("Error loading $url") { iv.setImage(it) }
        }
    }

    fun closeClicked(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    fun deleteClicked(view: View) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete this photo? This action cannot be undone.")
            .setPositiveButton(R.string.really_delete_photo) { _, _ ->
                val data = Intent()
                data.putExtra(PHOTO_ID, photo.ID)
                // PHOTO_DELETED is 1, which differs from RESULT_OK (-1) and RESULT_CANCELED (0),
                // so the caller can tell a deletion from a plain close.
                setResult(PHOTO_DELETED, data)
                finish()
            }.setNegativeButton(R.string.keep_photo, null)
        builder.create().show()
    }

    companion object {
        const val ALLOW_DELETE = "AllowDelete"
        const val PHOTO_ID = "photoID"
        const val URL = "url"
        const val PHOTO_DELETED = 1
        /**
         * Request code that the start helpers pass to startActivityForResult, for matching the
         * result in onActivityResult.
         */
        const val FULL_SCREEN_RESULT = 14387

        @JvmStatic
        fun startFullScreenImageActivity(context: Activity, photo: Photo, allowDelete: Boolean) {
            context.startActivityForResult(newIntent(context, photo, allowDelete),
                FULL_SCREEN_RESULT)
        }

        @JvmStatic
        fun startFullScreenImageActivity(context: Activity, url: String) {
            context.startActivityForResult(newIntent(context, url), FULL_SCREEN_RESULT)
        }

        fun newIntent(context: Context, photo: Photo, allowDelete: Boolean): Intent {
            val intent = Intent(context, FullscreenImageActivity::class.java)
            if (allowDelete) {
                intent.putExtra(ALLOW_DELETE, true)
            }
            intent.putExtra(PHOTO_ID, photo.ID.toString())
            return intent
        }

        fun newIntent(context: Context, url: String) : Intent {
            val intent = Intent(context, FullscreenImageActivity::class.java)
            intent.putExtra(URL, url)
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context, photo: Photo, currentFragment: Fragment): Intent {
            val intent = Intent(context, FullscreenImageActivity::class.java)
            // A fragment that is not an AllowsDeleteFragment, or one whose allowsDelete returns
            // false, leaves the delete flag unset.
            val allowsDelete = currentFragment as? AllowsDeleteFragment
            if (allowsDelete?.allowsDelete() == true) {
                intent.putExtra(ALLOW_DELETE, true)
            }
            intent.putExtra(PHOTO_ID, photo.ID.toString())
            return intent
        }
    }
}
