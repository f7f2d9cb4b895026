/*
 * Drives the wizard's photos page end to end under Robolectric with native graphics, so real JPEG
 * bytes are encoded and decoded. Helpers reach the page, tap its rows, answer as the camera or
 * gallery would, and submit the report. Each test then compares three things: what the report
 * stores, what the photo band and full-screen viewers show, and what the fake server receives. The
 * camera path needs installCamera first. The viewer test stops the wizard while the viewer runs
 * and hands the viewer's result back before resuming the wizard.
 */
package com.miroren.twandroid.photos

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.PhotoPersister
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.activity.FullscreenImageActivity
import com.miroren.twandroid.activity.FullscreenVideoActivity
import com.miroren.twandroid.fragment.AddImageryFragment
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowVideoView

/** The photos page of the wizard: camera, gallery, the photo band, the full-screen viewers, submission. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddPhotosTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Encodes an 8×6 solid-colour bitmap as JPEG at quality 90. Different colours give different
     * byte arrays, and the non-square size lets a rotation show up as swapped bounds.
     */
    private fun jpeg(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /**
     * Saves a draft whose site was added on the fake server, then moves the wizard on to the page
     * titled "Photos and videos".
     */
    private fun openPhotosPage(): CreateReportActivity {
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08))
        return openWizard().apply { nextTo("Photos and videos") }
    }

    /** Taps a row of the photos page ("Add From Gallery", "Take Picture") and returns the intent it starts for a result. */
    private fun CreateReportActivity.tap(row: String): Intent {
        // single() fails the test unless the page holds exactly one AddImageryFragment.
        val list = supportFragmentManager.fragments.filterIsInstance<AddImageryFragment>().single().requireView().findViewById<ListView>(R.id.listView)
        // Finds the row by its item text; single() fails if that text is missing or appears twice.
        val position = (0 until list.count).single { list.getItemAtPosition(it) == row }
        // Clearing the queue first makes the intent returned below the one this click started, not
        // an earlier one.
        shadowOf(this).clearNextStartedActivities()
        list.performItemClick(null, position, position.toLong())
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    private fun CreateReportActivity.takePicture(bytes: ByteArray) {
        val camera = tap("Take Picture")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera app writes the picture where EXTRA_OUTPUT says, then answers RESULT_OK.
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(bytes) }
        // The result carries no data intent; the picture can only be reached through the
        // EXTRA_OUTPUT URI written just above.
        shadowOf(this).receiveResult(camera, Activity.RESULT_OK, null)
    }

    private fun CreateReportActivity.pickFromGallery(bytes: ByteArray) {
        val gallery = tap("Add From Gallery")
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        assertEquals("image/*", gallery.type)
        // The picked picture is a real file in the cache directory, handed back as a file URI in
        // the result's data.
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(bytes) }
        shadowOf(this).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    private fun CreateReportActivity.band() = findViewById<RecyclerView>(R.id.photoBand)

    /**
     * Next on the review page submits the report; settle then waits, with a limit of 10000, until
     * the fake server has recorded it, so callers can read server.reports right after.
     */
    private fun CreateReportActivity.submit() {
        nextTo("Review Report")
        findViewById<View>(R.id.next_button).performClick()
        settle(10000) { server.reports.isNotEmpty() }
    }

    /**
     * Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category and grants
     * CAMERA, so that "Take Picture" has a camera app to start.
     */
    private fun installCamera() {
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun aPhotoFromTheCameraAndOneFromTheGalleryGoIntoTheReportTheBandAndTheSubmission() {
        installCamera()
        val wizard = openPhotosPage()
        // Two colours, so the two photos' bytes differ and their order can be checked.
        val fromCamera = jpeg(0xff0000ff.toInt())
        val fromGallery = jpeg(0xff00ff00.toInt())

        wizard.takePicture(fromCamera)
        // Waiting for the count makes the gallery pick start only after the camera photo has been
        // stored.
        settle { wizard.report.photoCount == 1 }
        wizard.pickFromGallery(fromGallery)
        settle { wizard.report.photoCount == 2 }

        // Byte arrays compare by identity, so each one is turned into a list; the report holds the
        // photos in the order they were added, camera first.
        assertEquals(listOf(fromCamera, fromGallery).map { it.toList() }, wizard.report.getPhotos().map { it.getFile(app).readBytes().toList() })
        assertEquals(View.VISIBLE, wizard.band().visibility)
        assertEquals(2, wizard.band().adapter!!.itemCount)

        wizard.submit()
        // The server gets the same bytes in the same order, and the report's Attachments lists
        // exactly the ids the server gave those attachments, in that order.
        val sent = server.attachments.map { it.bytes.toList() }
        assertEquals(listOf(fromCamera, fromGallery).map { it.toList() }, sent)
        assertEquals(server.attachments.map { it.id }, server.reports.single().report.Attachments)
    }

    @Test
    fun aPhotoThatCameTurnedIsStoredUpright() {
        // No camera is installed here: photoAdded is called directly with the picture's stream and
        // its rotation.
        val wizard = openPhotosPage()
        // As the camera's answer hands it on for a picture whose EXIF says it is turned 90 degrees.
        wizard.photoAdded(jpeg(0xff0000ff.toInt()).inputStream(), 90)
        settle { wizard.report.photoCount == 1 }
        // A 90-degree turn swaps width and height, so the 8×6 picture is stored 6 wide and 8 high.
        assertEquals(Point(6, 8), PhotoPersister(app).getBounds(wizard.report.getPhotos().single()))
    }

    @Test
    fun theViewerShowsABandPhotoAndDeletingItTakesItOutOfTheSubmittedReport() {
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08))
        // The controller is kept so the wizard can be paused and stopped while the viewer runs,
        // then restarted.
        val controller = openWizardController()
        val wizard = controller.get().apply { nextTo("Photos and videos") }
        wizard.pickFromGallery(jpeg(0xffff0000.toInt()))
        settle { wizard.report.photoCount == 1 }
        val photo = wizard.report.getPhotos().single()
        // Waits until the band has bound a view for its first item before clicking it.
        settle(500) { wizard.band().findViewHolderForAdapterPosition(0) != null }

        wizard.band().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The band starts the viewer for a result, which is fed back to the wizard further down.
        val opened = shadowOf(wizard).nextStartedActivityForResult
        // Pauses and stops the wizard, as the system does when the viewer covers it.
        controller.pause().stop()
        val viewer = start(opened.intent)
        val image = viewer.findViewById<SubsamplingScaleImageView>(R.id.fullscreen_content)
        // The viewer shows the source image at its stored size, 8 by 6.
        settle { image.sWidth == 8 }
        assertEquals(6, image.sHeight)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.delete_photo_button).visibility)
        // Deleting asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        viewer.findViewById<View>(R.id.delete_photo_button).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { viewer.isFinishing }
        assertEquals(FullscreenImageActivity.PHOTO_DELETED, shadowOf(viewer).resultCode)
        // Hands the viewer's result code and intent back to the wizard, as the system would,
        // before the wizard restarts and resumes.
        shadowOf(wizard).receiveResult(opened.intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        controller.restart().resume()
        settle(500)

        assertEquals(0, wizard.report.photoCount)
        // Deleting removes both the report's entry and the photo's file, and a band with nothing
        // left is hidden.
        assertTrue(!photo.getFile(app).exists())
        assertEquals(View.GONE, wizard.band().visibility)
        wizard.submit()
        // Nothing is uploaded, and the report's Attachments is null or empty.
        assertEquals(emptyList<Any>(), server.attachments)
        assertTrue(server.reports.single().report.Attachments.isNullOrEmpty())
    }

    @Test
    fun aReportsVideoPlaysFullScreenFromTheBand() {
        // The draft holds a Video whose file gets 16 zero bytes before the wizard opens, so the
        // band's first item is that video.
        val video = Video()
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08)) { this.video = video }
        video.getFile(app).writeBytes(ByteArray(16))
        val wizard = openWizard().apply { nextTo("Photos and videos") }
        settle(500) { wizard.band().findViewHolderForAdapterPosition(0) != null }

        wizard.band().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A video opens with a plain start rather than for a result, and the activity started must
        // be FullscreenVideoActivity.
        val player = start(shadowOf(wizard).nextStartedActivity)
        assertEquals(FullscreenVideoActivity::class.java, player.javaClass)
        val view = player.findViewById<VideoView>(R.id.videoView)
        assertEquals(Uri.fromFile(video.getFile(app)).toString(), shadowOf(view).videoURIString)
        // Calling the prepared listener by hand stands in for the player finishing its
        // preparation; the activity then starts playback.
        shadowOf(view).onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, shadowOf(view).currentVideoState)
    }
}
