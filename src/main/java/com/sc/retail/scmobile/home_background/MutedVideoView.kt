package com.sc.retail.scmobile.home_background

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Background video view: plays its video with the sound off. As in VideoView, the video is opened
 * once the view has a surface (it is shown), and a start asked for before that plays it when
 * prepared. Its player and states are open to the home screen, which stops and drops the player
 * itself (states 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, -1 error).
 */
class MutedVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), SurfaceHolder.Callback {

    var videoUri: Uri? = null
    var mediaPlayer: MediaPlayer? = null
    var currentState = 0
    var targetState = 0
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var surfaceHolder: SurfaceHolder? = null

    init {
        holder.addCallback(this)
    }

    val isPlaying: Boolean
        get() = inPlaybackState() && mediaPlayer!!.isPlaying

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    fun setVideoURI(uri: Uri) {
        videoUri = uri
        openVideo()
    }

    fun start() {
        if (inPlaybackState()) {
            mediaPlayer!!.start()
            currentState = 3
        }
        targetState = 3
    }

    fun pause() {
        if (inPlaybackState() && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            currentState = 4
        }
        targetState = 4
    }

    /** Plays the current video, opening a new player when the last one was dropped. */
    fun playVideo() {
        if (mediaPlayer == null) {
            openVideo()
        }
        start()
    }

    fun startPlayback() = playVideo()

    private fun inPlaybackState() = mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1

    private fun openVideo() {
        val uri = videoUri ?: return
        val surface = surfaceHolder ?: return
        mediaPlayer?.release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener { mp ->
            currentState = 2
            mp.setVolume(0f, 0f)
            preparedListener?.onPrepared(mp)
            if (targetState == 3) start()
        }
        player.setOnErrorListener { _, _, _ ->
            currentState = -1
            targetState = -1
            true
        }
        try {
            player.setDataSource(context, uri)
            player.setDisplay(surface)
            player.prepareAsync()
            currentState = 1
        } catch (e: Exception) {
            currentState = -1
            targetState = -1
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        openVideo()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        mediaPlayer?.release()
        mediaPlayer = null
        currentState = 0
        targetState = 0
    }
}
