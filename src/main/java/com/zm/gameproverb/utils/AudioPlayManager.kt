/*
 * Keeps one shared, looping background-music player that callers create, start, pause and free
 * through the single instance. After release the player is null, so play, pause and resume do
 * nothing until init runs again.
 */
package com.zm.gameproverb.utils

import android.content.Context
import android.media.MediaPlayer
import com.zm.king.R

class AudioPlayManager private constructor() {

    var player: MediaPlayer? = null
        private set

    fun init(context: Context?) {
        player = MediaPlayer.create(context, R.raw.bgm).apply { isLooping = true }
    }

    fun play() {
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.start()
    }

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val instance = AudioPlayManager()

        fun getInstance() = instance
    }
}
