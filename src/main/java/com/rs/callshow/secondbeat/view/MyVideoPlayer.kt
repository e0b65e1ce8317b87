package com.rs.callshow.secondbeat.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/** Plays a video in a loop at the volume that setVolume last chose. */
class MyVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs) {

    fun play(path: String) {
        setOnPreparedListener { player ->
            player.isLooping = true
            current = player
            // The volume chosen before preparing is applied here, because setVolume only reaches a
            // player that has already prepared.
            player.setVolume(volume, volume)
        }
        setVideoPath(path)
        start()
    }

    override fun onDetachedFromWindow() {
        stopPlayback()
        current = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * This is shared by all instances, so setVolume reaches only the most recently prepared
         * player.
         */
        private var current: MediaPlayer? = null
        private var volume = 1f

        /** 0 mutes, 1 restores full volume, on the playing video and the next one. */
        @JvmStatic
        fun setVolume(volume: Int) {
            this.volume = volume.toFloat()
            current?.setVolume(this.volume, this.volume)
        }
    }
}
