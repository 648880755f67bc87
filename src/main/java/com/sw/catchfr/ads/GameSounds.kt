package com.sw.catchfr.ads

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.storage.KeyValueStore

/**
 * Game sounds and the stored background-music switch. start() loads the effects and the looping
 * background music; the music plays only while the switch is on.
 */
object GameSounds {
    private const val KEY_BG_MUSIC = "BgMusic"

    private var soundPool: SoundPool? = null
    private var bgPlayer: MediaPlayer? = null

    var moveSound = 0
        private set
    var goSound = 0
        private set
    var successSound = 0
        private set
    var failSound = 0
        private set

    val soundManager = SoundManager()

    class SoundManager {
        /**
         * Starts the background music at this volume (0..1), if the switch is on.
         */
        fun playSound(volume: Float) {
            val player = bgPlayer ?: return
            if (!isBgMusicOn()) return
            player.setVolume(volume, volume)
            if (!player.isPlaying) {
                player.start()
            }
        }
    }

    fun isBgMusicOn(): Boolean = KeyValueStore.getBoolean(KEY_BG_MUSIC, true)

    fun setBgMusic(on: Boolean) {
        KeyValueStore.putBoolean(KEY_BG_MUSIC, on)
    }

    fun start() {
        val context = MainApplication.getContext()
        release()
        val pool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        moveSound = pool.load(context, R.raw.game_move, 1)
        goSound = pool.load(context, R.raw.game_go, 1)
        successSound = pool.load(context, R.raw.game_success, 1)
        failSound = pool.load(context, R.raw.game_fail, 1)
        soundPool = pool
        bgPlayer = MediaPlayer.create(context, R.raw.game_bg)?.apply { isLooping = true }
    }

    fun play(sound: Int) {
        soundPool?.play(sound, 1f, 1f, 1, 0, 1f)
    }

    /**
     * Background-music volume (0..1).
     */
    fun setVolume(volume: Float) {
        bgPlayer?.setVolume(volume, volume)
    }

    fun pause() {
        bgPlayer?.let { if (it.isPlaying) it.pause() }
    }

    /**
     * Continues the music only if it had been started and the switch is on.
     */
    fun resume() {
        bgPlayer?.let { if (isBgMusicOn() && it.currentPosition > 0 && !it.isPlaying) it.start() }
    }

    fun stop() {
        bgPlayer?.let { if (it.isPlaying) it.stop() }
    }

    fun release() {
        bgPlayer?.release()
        bgPlayer = null
        soundPool?.release()
        soundPool = null
    }
}
