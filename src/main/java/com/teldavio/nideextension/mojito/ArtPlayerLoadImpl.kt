/*
 * Provides the Mojito viewer with a video page. init inflates a layout holding a GSY player, and
 * when a video URL is given it configures the player to loop and cache while playing, using an
 * ImageView loaded from originUrl as its thumbnail. init must run before the accessors:
 * providerView returns the inflated root and providerRealView returns that cover image. pageChange
 * pauses the player when its page is hidden and resumes or starts it when shown. beginBackToMin
 * resets and releases the player and sets a flag that blocks later resumes, while most remaining
 * ContentLoader hooks return fixed values or only log.
 */
package com.teldavio.nideextension.mojito

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.effect.loadImage
import app.effect.ViewUtils
import com.pellalix.viewmodel.business.log.LogUtil
import com.teldavio.nideextension.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback
import net.mikaelzero.mojito.loader.ContentLoader
import net.mikaelzero.mojito.loader.OnLongTapCallback
import net.mikaelzero.mojito.loader.OnTapCallback

class ArtPlayerLoadImpl : ContentLoader {

    /**
     * This holds an empty string until init is called; it is then set to the URL that
     * the cover image loads from.
     */
    var originUrl: String = ""
        private set
    /**
     * videoPlayer and root are assigned on every init call whether or not a video URL is given, so
     * any method that reads them must be called after init.
     */
    lateinit var videoPlayer: StandardGSYVideoPlayer
    lateinit var root: View
    lateinit var coverView: ImageView
    /**
     * Set to true by beginBackToMin once the player has been reset and released; nothing sets it
     * back, so pageChange never resumes this instance after that.
     */
    private var minimized = false

    override fun init(context: Context, originUrl: String, playVideoUrl: String?, placeHolderCallBack: OnMojitoViewCallback?) {
        LogUtil.instance.logMessage("init: $playVideoUrl, originUrl : $originUrl")
        this.originUrl = originUrl
        // Inflated with no parent, so the root is not attached anywhere here; it appears only
        // where the caller of providerView places it.
        root = LayoutInflater.from(context).inflate(R.layout.view_video_show_mojito, null)
        videoPlayer = root.findViewById<StandardGSYVideoPlayer>(R.id.video_player).apply {
            val backButton = this.findViewById<ImageView>(com.shuyu.gsyvideoplayer.R.id.back)
            // Hides the player's built-in back button inside the viewer.
            ViewUtils.setVisible(backButton, false)
            // 设置缩略图背景透明
            thumbImageViewLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // With no video URL the player is inflated but never built, no destroy observer is
        // registered and coverView stays uninitialized, so providerRealView() would throw on access.
        if (!playVideoUrl.isNullOrEmpty()) {
            (context as AppCompatActivity).lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestory() {
                    videoPlayer.release()
                }
            })
            // Full-width ImageView of wrap-content height loaded from originUrl; it serves as the
            // player's thumbnail and as the view that providerRealView returns.
            ImageView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                loadImage(originUrl)
            }.also {
                coverView = it
            }
            // Touch gestures and auto-rotation are off, the pause cover is shown, and playback
            // loops, caches while playing, can start from the thumbnail and begins once prepared.
            GSYVideoOptionBuilder().run {
                setIsTouchWiget(false)
                //设置视频地址
                setUrl(playVideoUrl)
                setShowPauseCover(true)
                //旋转
                setRotateViewAuto(false)
                //循环
                setLooping(true)
                setCacheWithPlay(true)
                setThumbPlay(true)
                //设置缩略图
                setThumbImageView(coverView)
                setStartAfterPrepared(true)
            }.build(videoPlayer)
        }
    }

    override fun providerView(): View {
        LogUtil.instance.logMessage("providerView: ")
        return root
    }

    override fun needReBuildSize(): Boolean {
        return false
    }

    override fun useTransitionApi(): Boolean {
        return false
    }

    override fun providerRealView(): View {
        LogUtil.instance.logMessage("providerRealView: ")
        return coverView
    }

    override fun backToNormal() {
        LogUtil.instance.logMessage("backToNormal: ")
    }

    /**
     * A new RectF with every edge at zero, so no display area is reported.
     */
    override fun getDisplayRect(): RectF {
        return RectF()
    }

    override fun loadAnimFinish() {
        LogUtil.instance.logMessage("loadAnimFinish: ")
    }

    override fun dragging(width: Int, height: Int, ratio: Float) {}

    /**
     * Returns false for every combination of edges.
     */
    override fun dispatchTouchEvent(left: Boolean, right: Boolean, top: Boolean, bottom: Boolean): Boolean {
        return false
    }

    override fun isLongImage(width: Int, height: Int): Boolean {
        return false
    }

    override fun onTapCallback(onTapCallback: OnTapCallback) {}

    override fun onLongTapCallback(onLongTapCallback: OnLongTapCallback) {}

    /**
     * When hidden, the player is always paused. When shown, the action depends on currentState, so
     * other states, such as one already playing, are left as they are.
     */
    override fun pageChange(isHidden: Boolean) {
        LogUtil.instance.logMessage("pageChange: videoPlayer.currentState -> ${videoPlayer.currentState}, isHidden: $isHidden")
        if (isHidden) {
            videoPlayer.onVideoPause()
        } else {
            when (videoPlayer.currentState) {
                // 暂停状态
                5 -> {
                    // After beginBackToMin has released the player, a paused page is not resumed.
                    if (!minimized) {
                        videoPlayer.onVideoResume()
                    }
                }
                // 未开始播放
                0 -> {
                    // Starts playback by sending the player's own start button to its click
                    // handler, the same path a user tap takes.
                    videoPlayer.onClick(videoPlayer.findViewById(com.shuyu.gsyvideoplayer.R.id.start))
                    // 点击播放
                }
            }
        }
    }

    /**
     * Only isMin == true has an effect: the player is reset, then released, and minimized is set
     * so pageChange will not restart it.
     */
    override fun beginBackToMin(isMin: Boolean) {
        LogUtil.instance.logMessage("beginBackToMin: $isMin")
        if (isMin) {
            videoPlayer.onVideoReset()
            videoPlayer.release()
            minimized = true
        }
    }
}
