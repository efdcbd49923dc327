/*
 * Holds at most one player in current; pause, resume and release act on it and do nothing while it
 * is null.
 */
package app.media.player

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The video player now on screen; agents pause, resume and release it with their lifecycle. */
object PlayerManager {
    var current: StandardGSYVideoPlayer? = null

    fun pause() { current?.onVideoPause() }

    fun resume() { current?.onVideoResume() }

    /**
     * Clearing current after release keeps later pause or resume calls from reaching the released
     * player.
     */
    fun release() { current?.release(); current = null }
}
