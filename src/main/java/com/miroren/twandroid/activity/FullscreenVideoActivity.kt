package com.miroren.twandroid.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.MediaController

import com.miroren.twandroid.databinding.ActivityFullscreenVideoBinding
import com.miroren.twandroid.report.uploadable.Video

import java.util.concurrent.atomic.AtomicInteger

class FullscreenVideoActivity : Activity() {

    private lateinit var binding: ActivityFullscreenVideoBinding
    //This counter ensures that both the prepared callback and onResume have run
    //before calling a video start.
    private val videoViewStartIdler = AtomicInteger(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenVideoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A missing or null URI extra ends the activity with an exception rather than showing an
        // empty player.
        intent?.extras?.getString(VIDEO_URI)?.let {
            val uri = Uri.parse(it)
            binding.videoView.setVideoURI(uri)
            // mc will hide after 3 seconds - tap the screen to make it appear again
            val mc = MediaController(this)
            mc.setMediaPlayer(binding.videoView);
            binding.videoView.setMediaController(mc)
            binding.videoView.setOnPreparedListener {
                if(videoViewStartIdler.decrementAndGet() == 0) {
                    binding.videoView.start()
                }
            }
        } ?: throw IllegalStateException("no file extra, cannot proceed")
    }

    fun closeClicked(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the decrement runs after the view is attached and laid out.
        binding.videoView.post {
            if (videoViewStartIdler.decrementAndGet() == 0) {
                binding.videoView.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Before Nougat the video is paused when the activity pauses. From Nougat on, playback
        // keeps going while paused, so it stays visible in multi-window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.videoView.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the player. The counter is reset so that both the prepared callback and
        // onResume after a restart are awaited again before playback starts.
        binding.videoView.stopPlayback()
        videoViewStartIdler.set(2)
    }

    companion object {
        private const val VIDEO_URI = "videoUri"

        @JvmStatic
        fun newIntent(context: Context, video: Video): Intent {
            val intent = Intent(context, FullscreenVideoActivity::class.java)
            // Passed as a file URI string and parsed back with Uri.parse in onCreate.
            intent.putExtra(VIDEO_URI, Uri.fromFile(video.getFile(context)).toString())
            return intent
        }
    }

}
