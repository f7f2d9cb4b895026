/*
 * Runs a back-camera preview with pinch zoom, records a video of at most 15 seconds no larger than
 * 1280x720 through a MediaRecorder fed by a persistent surface, and saves one still photo with
 * tilt angle and location when recording starts. Becoming visible or restarting calls
 * setupCameraAndControls, which opens the camera, builds one capture session over the preview,
 * recorder and JPEG reader surfaces, and wires the capture button and zoom gesture. Requests that
 * need the session run only after setupCamera has set it. recordingState is shared by the
 * recording loop, the button flags and the zoom handler; isRecording is true only while it is
 * CurrentlyRecording. The session, zoom value and recorder are shared state that every request
 * builder reads.
 */
package com.miroren.twandroid.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.ImageFormat
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.PhotoPersister
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.activity.AllowsDeleteFragment
import com.miroren.twandroid.activity.ButtonEnabledTogglableActivity
import com.miroren.twandroid.camera.utils.AutoFitSurfaceView
import com.miroren.twandroid.camera.utils.getPreviewOutputSize
import com.miroren.twandroid.databinding.FragmentRecordVideoBinding
import com.miroren.twandroid.fragment.RecordVideoFragment.RecordingState.*
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.uas.AltitudeAngleListener
import com.miroren.twandroid.utils.scaleByPercentageFloat
import com.miroren.twandroid.utils.toLatLng
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecordVideoFragment : Fragment(), ITWFragment, AllowsDeleteFragment {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    internal lateinit var binding: FragmentRecordVideoBinding
    internal val myTimber by lazy { Timber.tag("RecordVideoFragment") }
    /**
     * Assigned only in onActivityCreated, and only when the host is a WizardActivity.
     * startRecording, recordPhotoAndAltitude and onDestroy read it and need it set by then.
     */
    private lateinit var listener: VideoRecordingListener

    /**
     * Filled by the injection in onCreateView; supplies the last known location stored with the
     * photo.
     */
    @Inject
    lateinit var twSession: ITWGlobals

    private val cameraManager: CameraManager by lazy {
        requireContext().applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Keeps back-facing cameras that report the backward-compatible capability. For each one it
     * takes the widest MediaRecorder size that fits 1280x720 in either orientation, then picks the
     * camera with the widest such size. Both throws are IllegalStateException, so
     * setupCameraAndControls catches them as RuntimeException and shows the message.
     */
    private val cameraArgs: CameraArgs by lazy {
        cameraManager.cameraIdList.filter {
            val characteristics = cameraManager.getCameraCharacteristics(it)
            // Assumes every camera reports its capabilities.
            val capabilities = characteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
            )!!
            val cameraDirection = characteristics.get(CameraCharacteristics.LENS_FACING)
            val backFacing =
                cameraDirection != null && cameraDirection == CameraCharacteristics.LENS_FACING_BACK
            val backwardCompatible =
                capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
            backFacing && backwardCompatible
        }.map {
            val characteristics = cameraManager.getCameraCharacteristics(it)
            val configMap =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            // Example: from 1920x1080, 1280x720 and 720x1280, the first is filtered out and
            // maxByOrNull on width picks 1280x720.
            val maxSize = configMap
                .getOutputSizes(MediaRecorder::class.java)
                // maximum of 720p
                .filter { (it.height <= 720 && it.width <= 1280) || (it.height <= 1280 && it.width <= 720) }
                .maxByOrNull { it.width }

            if (maxSize == null) {
                // No output size fits within the size limit
                throw IllegalStateException("Could not find camera dimensions")
            } else {
                CameraArgs(
                    it,
                    (1_000_000_000.0 / configMap.getOutputMinFrameDuration(
                        MediaRecorder::class.java,
                        maxSize
                    )).toInt(),
                    maxSize.width,
                    maxSize.height
                )
            }
        }.maxByOrNull { it.width }
            ?: throw IllegalStateException("Could not find a workable camera")
    }

    /**
     * Reading this forces cameraArgs, so a missing camera fails here too.
     */
    private val characteristics: CameraCharacteristics by lazy {
        cameraManager.getCameraCharacteristics(cameraArgs.id)
    }

    /**
     * Same file the recorder writes to and onDestroy may delete.
     */
    private val outputFile: File by lazy { myVideo.getFile(requireContext()) }

    /** Return a Surface where the MediaRecorder will write the video data */
    private val recorderSurface: Surface by lazy {
        // A throwaway recorder bound to the new surface is prepared and released. This sets up the
        // surface with the recorder's size and format before createCaptureSession lists it as an
        // output. startRecording later binds a fresh recorder to this same surface.
        MediaCodec.createPersistentInputSurface().apply {
            createRecorder(this).apply {
                try {
                    prepare()
                    release()
                } catch (th: Exception) {
                    Timber.e(
                        th,
                        "caught exception in the create/apply of recorder surface, what now?"
                    )
                }
            }
        }

    }

    /**
     * All camera callbacks and repeating requests run on this thread; onDestroy quits it.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    private val cameraHandler = Handler(cameraThread.looper)

    /**
     * Null until openCamera succeeds, and also null if the camera disconnects before opening.
     */
    private var camera: CameraDevice? = null
    /**
     * Set in setupCamera; every request builder and the zoom handler need it set first.
     */
    private lateinit var session: CameraCaptureSession
    /**
     * Null between recordings: startRecording creates it on demand and stopRecording releases and
     * clears it.
     */
    private var recorder: MediaRecorder? = null
    private lateinit var viewFinder: AutoFitSurfaceView

    /**
     * The full sensor area; every crop region is derived from it by the zoom fraction.
     */
    private val unzoomedDimens by lazy {
        characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: throw IllegalStateException(
            "Cannot retreive camera characterstic SENSOR INFO - cannot proceed!"
        )
    }

    /**
     * JPEG reader at the video size that holds up to 3 images, the same capacity as the queue in
     * capturePhoto.
     */
    internal val imageReader: ImageReader by lazy {
        ImageReader.newInstance(
            cameraArgs.width,
            cameraArgs.height,
            ImageFormat.JPEG,
            3
        )
    }

    /**
     * Defaults to 1 when unreported, which makes the zoom range 1..1 and leaves the preview
     * unzoomed.
     */
    private val maxDigitalZoom by lazy {
        characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
    }
    /**
     * Zoom is stored as the fraction of the sensor kept. For example, a max digital zoom of 4
     * gives 0.25, and smaller values mean more zoom.
     */
    private val smallestPossibleScaleValue by lazy { 1f / maxDigitalZoom }
    private val largestPossibleScaleValue = 1f
    /**
     * Current zoom fraction. 1 is unzoomed, and onScale keeps it within possibleScaleValueRange.
     */
    private var zoomFloat: Float = 1f


    /**
     * One Video per fragment instance; its file is the recording output, and its ID decides
     * whether onDestroy deletes that file.
     */
    private val myVideo: Video by lazy { Video() }
    private val possibleScaleValueRange by lazy {
        smallestPossibleScaleValue..largestPossibleScaleValue
    }
    /**
     * Image-available callbacks run on this thread. They can fill the queue while capturePhoto's
     * poll blocks elsewhere.
     */
    private val imageReaderThread = HandlerThread("imageReaderThread").apply { start() }
    internal val imageReaderHandler = Handler(imageReaderThread.looper)

    /**
     * Each state sets the capture button's activated, pressed and enabled flags in
     * setRecordingState. By default a state is not activated, not pressed, and enabled.
     */
    enum class RecordingState(
        val isActivated: Boolean = false,
        val isPressed: Boolean = false,
        val isEnabled: Boolean = true
    ) {
        // Pressed while recording, disabled while releasing or cleaning up, activated once a video
        // exists.
        NoRecording,
        CurrentlyRecording(isPressed = true),
        ButtonReleased(isEnabled = false),
        DoneRecordingAndCleaningUp(isEnabled = false),
        VideoRecorded(isActivated = true)
    }

    /**
     * Reset when the camera is set up and set true once the photo is saved.
     */
    private var hasAltitudeBeenRecorded = false
    /**
     * Lets onStart reopen the camera only when onStop closed one.
     */
    private var cameraClosedOnStop = false
    private var recordingState = RecordingState.NoRecording
    /**
     * Epoch milliseconds when recording began; the loop in startRecording measures the duration
     * from it, and it is reset to 0 once a video is recorded.
     */
    internal var recordingStartMillis = 0L
    /**
     * Posted from the sensor listener; recordPhotoAndAltitude reads the latest value.
     */
    internal val angleOfTilt = MutableLiveData<Double>()
    /**
     * Started in onResume and stopped in onPause, onStop, onDetach and onDestroy.
     */
    private val altitudeAngleListener by lazy {

        AltitudeAngleListener(activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager) { angle ->
            angleOfTilt.postValue(angle)
        }
    }
    /**
     * Any state other than CurrentlyRecording ends the duration loop in startRecording.
     */
    internal val isRecording
        get() = recordingState == RecordingState.CurrentlyRecording

    companion object {
        fun newInstance(): RecordVideoFragment {
            return RecordVideoFragment()
        }
    }

    /**
     * Preview-only request. The crop region comes from scaleByPercentageFloat applied to the full
     * sensor rect with zoomFloat, and is set only when that fraction lies in the allowed range.
     */
    private fun previewRequest() =
        session.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(viewFinder.holder.surface)
            if (canZoomTo(zoomFloat)) {
                set(
                    CaptureRequest.SCALER_CROP_REGION,
                    unzoomedDimens.scaleByPercentageFloat(zoomFloat)
                )
            }
        }.build()


    /**
     * Sends frames to both the preview and the recorder, with a fixed frame-rate range such as
     * 30..30 so the encoder gets a steady rate.
     */
    private fun recordRequest() =
        session.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
            // Add the preview surface target
            addTarget(viewFinder.holder.surface)

            // Add the recording surface target
            addTarget(recorderSurface)
            set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(cameraArgs.fps, cameraArgs.fps))

            if (canZoomTo(zoomFloat)) {
                set(
                    CaptureRequest.SCALER_CROP_REGION,
                    unzoomedDimens.scaleByPercentageFloat(zoomFloat)
                )
            }

        }.build()

    /**
     * One-shot still request to the preview and the JPEG reader, with the same zoom crop as the
     * live stream so the photo matches what is shown.
     */
    private fun photoRequest(): CaptureRequest {
        return session.device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            .apply {
                addTarget(viewFinder.holder.surface)
                addTarget(imageReader.surface)
                if (canZoomTo(zoomFloat)) {
                    set(
                        CaptureRequest.SCALER_CROP_REGION,
                        unzoomedDimens.scaleByPercentageFloat(zoomFloat)
                    )
                }
                set(CaptureRequest.JPEG_ORIENTATION, 90)
            }.build()
    }

    /**
     * Inflates the FragmentRecordVideoBinding for this fragment's view, injects dependencies
     *  and returns the root View of the binding
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentRecordVideoBinding.inflate(layoutInflater, container, false)
        // Injection must run before twSession is read in recordPhotoAndAltitude.
        DaggerHelper.getModule().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the screen orientation from changing, matching the fixed 90-degree hints on the
        // photo and the video.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        viewFinder = view.findViewById(R.id.view_finder)

        // Size the view finder once its surface has been created
        viewFinder.holder.addCallback(object : SurfaceHolder.Callback {
            // Reading characteristics here is the first use of the lazy camera chain, and it runs
            // before any camera is opened.
            override fun surfaceCreated(holder: SurfaceHolder) {

                // Selects appropriate preview size and configures view finder
                val previewSize = getPreviewOutputSize(
                    viewFinder.display,
                    characteristics,
                    SurfaceHolder::class.java
                )
                myTimber.d("View finder size: ${viewFinder.width} x ${viewFinder.height}")
                myTimber.d("Selected preview size: $previewSize")
                // The view finder takes the chosen preview size's aspect ratio so the preview is
                // not stretched.
                viewFinder.setAspectRatio(previewSize.width, previewSize.height)

            }

            // Size changes are ignored; the aspect ratio is set only once, on creation.
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
        })
    }

    /**
     * Sets up the camera each time the fragment becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            setupCameraAndControls()
        }
    }

    /**
     * Create main MediaRecorder for this fragment, with a hardcoded encoding.
     */
    private fun createRecorder(surface: Surface) =
        MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(outputFile.path)
            setVideoEncodingBitRate(10000000)

            // A non-positive rate leaves the recorder's default frame rate in place.
            if (cameraArgs.fps > 0) {
                setVideoFrameRate(cameraArgs.fps)
            }

            setVideoSize(cameraArgs.width, cameraArgs.height)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(96000)
            // Binds the recorder to the persistent surface instead of letting it create its own.
            setInputSurface(surface)
        }

    private fun setupCameraAndControls() {

        // launches a Main thread coroutine (that's what Dispatchers.Main is for)
        lifecycleScope.launch(Dispatchers.Main) {
            // Only set up once the fragment is added
            if (isAdded) {
                try {
                    // The camera comes first because the zoom handler sends requests through the
                    // session setupCamera creates.
                    setupCamera()
                    setupZoomControls()
                } catch (exc: RuntimeException) {
                    // No workable camera or a camera error: say so rather than crash; the wizard can still go on.
                    if (exc is CancellationException) throw exc
                    myTimber.e(exc)
                    binding.lowMessaging.text = exc.message
                }
            }
        }
    }

    /**
     * Maps pinch size to zoom. A one-event span change of a third-and-a-bit of the sensor width
     * (width / 3.5) moves the whole zoom range. Example: width 4000 gives 1142.9; with max zoom 4,
     * the range is 0.75, so spreading by 114 px gives 10% and moves the zoom from 1.0 to 0.925.
     */
    private fun setupZoomControls() {
        val maxRecognizedGestureSize = unzoomedDimens.width() / 3.5f
        val zoomRangeMagnitude = 1.0f - smallestPossibleScaleValue
        val scaleGestureDetector =
            ScaleGestureDetector(
                requireActivity(),
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                    // Captured in onScaleBegin. Each onScale applies only that event's span change
                    // to this starting value, not to the last zoom.
                    var zoomFloatAtScaleStart = 1.0f

                    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                        zoomFloatAtScaleStart = zoomFloat
                        return super.onScaleBegin(detector)
                    }

                    override fun onScale(detector: ScaleGestureDetector): Boolean {

                        val differenceFromlastFrame = (detector.currentSpan - detector.previousSpan)
                        val gestureSizePercentage =
                            abs(differenceFromlastFrame / maxRecognizedGestureSize)
                        val totalScaledZoomPercentage = when {
                            // Spreading the fingers (a positive change) lowers the kept fraction,
                            // which zooms in; pinching raises it.
                            differenceFromlastFrame > 0 ->
                                zoomFloatAtScaleStart - (zoomRangeMagnitude * gestureSizePercentage)
                            else ->
                                zoomFloatAtScaleStart + (zoomRangeMagnitude * gestureSizePercentage)
                        }
                        // The clamp keeps canZoomTo true, so the crop region is always applied.
                        zoomFloat =
                            totalScaledZoomPercentage.coerceIn(possibleScaleValueRange)

                        // A session holds one repeating request at a time. While recording, the
                        // record request is sent last so it replaces the preview one and frames
                        // keep reaching the recorder.
                        session.setRepeatingRequest(previewRequest(), null, cameraHandler)
                        if (isRecording) {
                            session.setRepeatingRequest(recordRequest(), null, cameraHandler)
                        }

                        return super.onScale(detector)
                    }
                })

        // Every touch goes to the gesture detector and is consumed.
        viewFinder.setOnTouchListener { _, event ->

            scaleGestureDetector.onTouchEvent(event)
            true
        }
    }


    private suspend fun setupCamera() {

        // A disconnect before opening yields null, and then no session or button handling is set
        // up.
        camera = openCamera(cameraManager, cameraArgs.id, cameraHandler)
        camera?.let { camera ->
            session = createCaptureSession(
                camera,
                listOf(viewFinder.holder.surface, recorderSurface, imageReader.surface),
                cameraHandler
            )

            session.setRepeatingRequest(previewRequest(), null, cameraHandler)

            hasAltitudeBeenRecorded = false

            // Pressing runs RecordingStarter and releasing runs ReleaseAfterMinimumDuration, both
            // on the IO dispatcher. Other actions are ignored, and returning true consumes them
            // all.
            binding.captureButton.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> lifecycleScope.launch(Dispatchers.IO) {
                        RecordingStarter(this@RecordVideoFragment).run()
                    }
                    MotionEvent.ACTION_UP -> lifecycleScope.launch(Dispatchers.IO) {
                        ReleaseAfterMinimumDuration(this@RecordVideoFragment).run()
                    }
                }
                true
            }
        }
    }

    private fun recordPhotoAndAltitude() {
        // The angle is read before launching, so it is the tilt at the moment of capture; it is
        // 0.0 if no reading has arrived yet.
        val angleRecordedAtPhotoTime = angleOfTilt.value ?: 0.0
        lifecycleScope.launch(Dispatchers.IO) {
            // use closes the Image once its bytes are saved.
            capturePhoto().use {
                val latlng = twSession.lastBestLocation?.toLatLng()
                val photo = saveResultToPhoto(it)
                val persister = PhotoPersister(requireContext())
                // Photos returned by the listener are deleted from storage through the persister.
                listener.recordAngleAndPhoto(
                        latlng,
                        angleRecordedAtPhotoTime,
                        photo
                    ).forEach { photo ->
                    persister.deletePhoto(
                        photo
                    )
                }

                hasAltitudeBeenRecorded = true
                myVideo.previewPhoto = photo
            }
        }
    }

    private suspend fun saveResultToPhoto(image: Image): Photo {
        // A JPEG image has a single plane; its remaining bytes are the whole compressed file.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining()).apply { buffer.get(this) }
        val photo = Photo()

        try {
            val outputFile = photo.getFile(requireContext())
            FileOutputStream(outputFile).use { it.write(bytes) }
        } catch (exc: IOException) {
            myTimber.e(exc, "Unable to write JPEG image to file")
            // Rethrown after logging, so the calling coroutine in recordPhotoAndAltitude fails.
            throw exc
        }
        return photo
    }


    /**
     * Resumes with the first JPEG produced after this still request, or fails with
     * TimeoutException.
     */
    private suspend fun capturePhoto(): Image = suspendCoroutine { cont ->

        while (imageReader.acquireNextImage() != null) {
        }
        // The capacity matches the reader's 3 images; offer drops an image instead of blocking
        // when the queue is full.
        val imageQueue = ArrayBlockingQueue<Image>(3)

        // The loop above empties the reader so that only images from this capture reach the queue;
        // each call replaces the previous listener.
        imageReader.setOnImageAvailableListener(
            { reader: ImageReader ->

                imageQueue.offer(reader.acquireNextImage())

            }, imageReaderHandler

        )
        session.capture(
            photoRequest(),
            object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    // The sensor timestamp is only logged.
                    val resultTimestamp = result.get(CaptureResult.SENSOR_TIMESTAMP)
                    myTimber.v("Got the photo capture result at $resultTimestamp")
                    // Fail the capture if no image arrives in time
                    val exc = TimeoutException("Image dequeuing took too long")
                    // If no image reaches the queue within 5000 ms, the coroutine fails with a
                    // TimeoutException. poll() blocks until an image arrives or the time is up, so
                    // it runs in a coroutine rather than on the camera handler thread that
                    // delivered this callback.
                    lifecycleScope.launch(cont.context) {
                        val image = imageQueue.poll(5000L, TimeUnit.MILLISECONDS)
                        if (image == null) cont.resumeWithException(exc) else cont.resume(image)
                    }
                }
            }, cameraHandler
        )
    }

    /**
     * Updates messages, stores the state and sets button flags. ButtonReleased is ignored unless
     * recording, leaving everything unchanged. Example: ButtonReleased while CurrentlyRecording
     * hides both messages, disables the button and makes isRecording false, which ends the loop in
     * startRecording. View changes go through the Main dispatcher because callers run on IO.
     */
    suspend fun setRecordingState(newState: RecordingState) {

        when (newState) {
            VideoRecorded -> {
                withContext(Dispatchers.Main) {
                    recordingStartMillis = 0
                    (activity as? ButtonEnabledTogglableActivity)?.enableNextAndPreviousButtons()
                    binding.lowMessaging.visibility = View.VISIBLE
                    binding.lowMessaging.text =
                        activity?.getString(R.string.video_instruction_redo)
                    binding.highMessaging.visibility = View.VISIBLE
                }
            }
            NoRecording -> {
                binding.lowMessaging.text =
                    activity?.getString(R.string.video_instruction_start)
            }
            ButtonReleased -> {
                if (recordingState != CurrentlyRecording) return
            }
            CurrentlyRecording -> {
                withContext(Dispatchers.Main) {
                    recordingStartMillis = System.currentTimeMillis()
                    binding.recordingProgress.visibility = View.VISIBLE
                    binding.recordedDuration.visibility = View.VISIBLE
                    (activity as? ButtonEnabledTogglableActivity)?.disableNextAndPreviousButtons()

                }
            }
            else -> {
            }
        }

        // highMessaging shows only for VideoRecorded; lowMessaging shows for VideoRecorded and
        // NoRecording.
        withContext(Dispatchers.Main) {
            binding.highMessaging.visibility =
                if (newState == VideoRecorded) View.VISIBLE else View.INVISIBLE
            binding.lowMessaging.visibility =
                if (listOf(
                        VideoRecorded,
                        NoRecording
                    ).contains(newState)
                ) View.VISIBLE else View.INVISIBLE
        }

        // Stored after the messages are set and before the button flags change.
        recordingState = newState

        withContext(Dispatchers.Main) {
            binding.captureButton.isActivated = newState.isActivated
            binding.captureButton.isPressed = newState.isPressed
            binding.captureButton.isEnabled = newState.isEnabled
        }
    }


    /**
     * DoneRecordingAndCleaningUp disables the button while the recorder stops. Clearing the
     * recorder makes the next startRecording build a new one on the same surface.
     */
    private suspend fun stopRecording() {

        setRecordingState(DoneRecordingAndCleaningUp)
        myTimber.d("Recording stopped. Output file: $outputFile")

        recorder?.stop()
        recorder?.release()
        recorder = null

        setRecordingState(VideoRecorded)
    }

    // Starts recording and keeps the duration display updated until recording ends
    internal suspend fun startRecording() {

        // The state is set first so isRecording is true before the loop below checks it.
        setRecordingState(CurrentlyRecording)
        myTimber.d("recording started")
        // Handing myVideo to the listener is what keeps onDestroy from deleting the file.
        listener.video = myVideo


        // Frames start flowing to the recorder surface before the recorder is prepared and
        // started.
        session.setRepeatingRequest(recordRequest(), null, cameraHandler)


        val recorder = this.recorder ?: createRecorder(recorderSurface).also { this.recorder = it }
        // MediaRecorder accepts the orientation hint only before prepare.
        recorder.setOrientationHint(90)
        recorder.prepare()


        recorder.start()

        // The photo is captured in its own coroutine while recording continues.
        recordPhotoAndAltitude()

        var maxVideoDuration: Long

        //update progress while recording is enabled...
        //...BUT stop after 15 s, if user hasn't stopped recording
        do {
            // Elapsed time is capped at 15000 ms. Example: started 4200 ms ago gives 4200; the
            // loop ends at the cap or when the state leaves CurrentlyRecording.
            maxVideoDuration = min(
                15000L,
                Date().time - recordingStartMillis
            )
            setDurationText(maxVideoDuration)
        } while (maxVideoDuration < 15000L && isRecording)

        // After stopping, the wizard is moved to its next step on the Main thread.
        stopRecording()
        (activity as? WizardActivity)?.apply {
            withContext(Dispatchers.Main) {
                nextClicked(binding.captureButton)

            }
        }
        setDurationText(maxVideoDuration)

    }


    /**
     * Example: 4200 ms gives 4.2 seconds, shown as "4.200s", a progress value of 4200, and
     * durationDecimalSeconds of 4.2 on the video.
     */
    private suspend fun setDurationText(duration: Long) {
        val secondsRecorded = duration.toDouble().div(1000)
        myVideo.durationDecimalSeconds = secondsRecorded
        withContext(Dispatchers.Main) {
            binding.recordedDuration.text = String.format("%1\$.3fs",secondsRecorded)
            binding.recordingProgress.progress = duration.toInt()
            binding.highMessaging.text =
                String.format("%1\$.3f seconds recorded", secondsRecorded)
        }
    }

    /**
     * The range check includes both ends, so 1 (unzoomed) and the maximum zoom are both allowed.
     */
    private fun canZoomTo(newZoom: Float) = possibleScaleValueRange.contains(newZoom)

    /** Opens the camera and returns the opened device (as the result of the suspend coroutine) */
    private suspend fun openCamera(
        manager: CameraManager,
        cameraId: String,
        handler: Handler? = null
    ): CameraDevice? = suspendCancellableCoroutine { cont ->
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            // The first open resumes with the device; later callbacks check isActive so they never
            // resume twice.
            override fun onOpened(device: CameraDevice) {
                myTimber.v("opened")
                cont.resume(device)
            }

            override fun onClosed(camera: CameraDevice) {
                myTimber.v("closed")
            }

            override fun onDisconnected(device: CameraDevice) {
                myTimber.w("Camera $cameraId has been disconnected")
                // A disconnect before opening resumes with null instead of failing.
                if (cont.isActive) cont.resume(null)
            }

            override fun onError(device: CameraDevice, error: Int) {
                // Turns the error code into readable text for the exception message.
                val msg = when (error) {
                    CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                    CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                    CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                    CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                    CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                    else -> "Unknown"
                }
                val exc = RuntimeException("Camera $cameraId error: ($error) $msg")
                myTimber.e(exc)
                // The RuntimeException reaches the catch in setupCameraAndControls, which shows
                // the message.
                if (cont.isActive) cont.resumeWithException(exc)
            }
        }, handler)
    }

    /**
     * Starts a [CameraCaptureSession] and returns the configured session (as the result of the
     * suspend coroutine)
     */
    private suspend fun createCaptureSession(
        device: CameraDevice,
        targets: List<Surface>,
        handler: Handler? = null
    ): CameraCaptureSession = suspendCoroutine { cont ->
        device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
            // The session goes to the caller only once it is configured; a failure arrives as a
            // RuntimeException.
            override fun onConfigured(session: CameraCaptureSession) {
                cont.resume(session)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                cont.resumeWithException(
                    RuntimeException("Configure failed")
                )
            }
        }, handler)
    }

    private fun unregisterAltitudeListeners() {
        // Calling this creates the lazy listener first if it does not exist yet.
        altitudeAngleListener.stop()
    }


    override fun onStop() {
        unregisterAltitudeListeners()
        super.onStop()
        // Closing is attempted even after errors, and failures are only logged.
        try {
            camera?.close()
        } catch (exc: Throwable) {
            myTimber.e(exc, "Error closing camera")
        }
        // The flag is set whenever a camera object exists, so onStart sets everything up again.
        cameraClosedOnStop = camera != null
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before setup, so repeated starts reopen only once per stop.
        if (cameraClosedOnStop) {
            cameraClosedOnStop = false
            setupCameraAndControls()
        }
    }

    override fun onDetach() {
        unregisterAltitudeListeners()
        super.onDetach()
    }

    override fun onResume() {
        altitudeAngleListener.start()
        super.onResume()
    }

    override fun onPause() {
        unregisterAltitudeListeners()
        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? WizardActivity)?.apply {
            // Photos and angles from recording go through the wizard's report persister.
            listener =
                VideoRecordingListenerImpl(
                    this.wizardData.reportPersister.get()
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAltitudeListeners()

        // Stops the camera thread; queued camera callbacks finish first.
        cameraThread.quitSafely()

        // Releases any recorder left from an interrupted recording before its surface is released.
        recorder?.release()
        // The persistent surface is released after the recorder that used it. It is made once a
        // camera has opened, so without one there is nothing to release.
        if (camera != null) recorderSurface.release()

        //delete the video recorded here unless it is the one the listener kept
        listener.video?.let {
            // Example: if the listener holds another video, or none, this fragment's file is
            // deleted; it is kept only when the IDs match.
            if (it.ID != myVideo.ID) deleteMyVideoFile()
        } ?: deleteMyVideoFile()
    }

    /**
     * The Boolean result of delete is not checked.
     */
    private fun deleteMyVideoFile() = myVideo.getFile(requireContext()).delete()

    /**
     * Always reports that deletion is allowed.
     */
    override fun allowsDelete() = true

}
