/*
 * A mojito content loader that shows a video in place of an image. init builds a VideoView for the
 * target URL, or the origin URL when there is none, and reports success or failure through
 * callback.onLoaded. The same view is handed back as both display view and real view. Size
 * rebuilding, the transition API and long-image handling are off, and drag and zoom hooks are
 * empty. pageChange plays the video while its page is shown and pauses it when the page is hidden.
 */
package app.media.preview.core

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.widget.VideoView
import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback
import net.mikaelzero.mojito.loader.ContentLoader
import net.mikaelzero.mojito.loader.OnLongTapCallback
import net.mikaelzero.mojito.loader.OnTapCallback

/** The gallery page of a video (.mp4): played in a VideoView while its page is shown. */
class VideoLoader : ContentLoader {
    /**
     * Null until init runs. The provider methods and tap hooks all use this one view, so a tap
     * callback passed before init is not attached.
     */
    private var videoView: VideoView? = null

    override fun init(context: Context, originUrl: String?, targetUrl: String?, callback: OnMojitoViewCallback?) {
        videoView = VideoView(context).apply {
            // targetUrl is preferred; originUrl is the fallback.
            setVideoURI(Uri.parse(targetUrl ?: originUrl ?: ""))
            // Reaching prepared means the video can play, so the gallery is told the load
            // succeeded.
            setOnPreparedListener { callback?.onLoaded(true) }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own, while the gallery gets onLoaded(false).
            setOnErrorListener { _, _, _ -> callback?.onLoaded(false); true }
        }
    }

    override fun providerView(): View? = videoView

    /**
     * The same view serves both roles, since no wrapper is placed around the video.
     */
    override fun providerRealView(): View? = videoView

    override fun needReBuildSize(): Boolean = false

    override fun useTransitionApi(): Boolean = false

    override fun isLongImage(width: Int, height: Int): Boolean = false

    override fun dispatchTouchEvent(left: Boolean, right: Boolean, top: Boolean, bottom: Boolean): Boolean = false

    override fun dragging(width: Int, height: Int, ratio: Float) {}

    override fun backToNormal() {}

    override fun beginBackToMin(isMin: Boolean) {}

    override fun loadAnimFinish() {}

    override fun getDisplayRect(): RectF? = null

    override fun onTapCallback(onTapCallback: OnTapCallback?) {
        // A click listener gives no touch position, so 0f, 0f stands for the tap point.
        videoView?.setOnClickListener { onTapCallback?.onTap(it, 0f, 0f) }
    }

    override fun onLongTapCallback(onLongTapCallback: OnLongTapCallback?) {
        // Returning true consumes the long click, so no ordinary click follows it.
        videoView?.setOnLongClickListener { onLongTapCallback?.onLongTap(it, 0f, 0f); true }
    }

    override fun pageChange(isHidden: Boolean) {
        // Playback follows page visibility: a hidden page pauses, and a shown page starts again
        // from where it paused.
        if (isHidden) videoView?.pause() else videoView?.start()
    }
}
