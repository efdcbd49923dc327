/*
 * Draws this view into a bitmap for sharing once its images have loaded. Each loadImage or
 * loadImageNoStroke call attaches a Glide listener, which raises completeImageSize on success and
 * errorImageSize on failure. generateSnapshot polls those counters against pendingImageSize, then
 * draws the view into an RGB_565 bitmap and scales it to getOutputWidth. The counters are atomic,
 * and the file listener runs off the main thread.
 */
package com.evdalin.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.effect.load
import app.util.colors.ColorResources
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.R
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

open class BasicShareView @JvmOverloads constructor(context: Context, attrs:  AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Number of images generateSnapshot waits for. At 0 the wait ends at once.
     */
    var pendingImageSize = 0
    /**
     * Both counters only grow, and nothing in this class resets them, so counts from earlier loads
     * carry into later snapshots.
     */
    var completeImageSize = AtomicInteger(0)
    var errorImageSize = AtomicInteger(0)

    /**
     * Pixel width of the final snapshot. Subclasses can override it, and the height follows the
     * view's aspect ratio.
     */
    open fun getOutputWidth(): Int {
        return 750
    }

    /**
     * Picks one of three paths. A positive radius passes radius, the colorE4E4E4 resource and 4F
     * to load. Otherwise, stroke loads the URL directly. Otherwise, the URL is first fetched as a
     * file and that file is then loaded on the main thread. Every path ends in the same bitmap
     * listener.
     */
    open fun loadImage(view: ImageView, url: String, stroke: Boolean = false, radius: Float = 0f){
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        LogUtil.logMessage("loadImage: $url")
        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on with its own failure handling after the count
                // goes up.
                errorImageSize.getAndIncrement()
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                LogUtil.logMessage("onResourceReady :  $url -> ${completeImageSize.get()}")
                if (null != resource) {
                    view.setImageBitmap(resource)
                    completeImageSize.getAndIncrement()
                }else {
                    errorImageSize.getAndIncrement()
                }
                // Returning true tells Glide the resource is handled, so the target does not set
                // it again; the bitmap was already set just above.
                return true
            }
        }

        if (radius > 0F) {
            view.load(
                url,
                radius,
                ColorResources.getColor2(R.color.colorE4E4E4),
                4F,
                listener = listener
            )
        } else if (stroke) {
            view.load(url, stroke = stroke, listener = listener)
        } else {
            // Download the file first, then display it with the bitmap listener
            view.load(url, object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtil.logMessage("load : $model, onLoadFailed: $e : ${errorImageSize.get()}")
                    // A failed download counts as an error, so a waiting generateSnapshot throws
                    // at its next poll while images are still short.
                    errorImageSize.getAndIncrement()
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (null != resource) {
                        // Only reachable with radius 0, so this branch always takes the first load
                        // call. The download's listener runs on Glide's thread; the view loads on
                        // the main one (the cover is never attached, so not view.post).
                        android.os.Handler(android.os.Looper.getMainLooper()).post { if (radius == 0F) {
                            view.load(resource, stroke = stroke, listener = listener)
                        } else {
                            view.load(
                                resource,
                                radius,
                                ColorResources.getColor2(R.color.colorE4E4E4),
                                4F,
                                listener = listener
                            )
                        } }
                    }else {
                        errorImageSize.getAndIncrement()
                    }
                    // Returns false so Glide's normal target handling still runs for the file. The
                    // visible image comes from the posted second load.
                    return false
                }
            })
        }
    }

    /**
     * Uses the same counting listener as loadImage, but always makes a single load that passes
     * radius straight through, with no stroke or border color.
     */
    fun loadImageNoStroke(view: ImageView, url: String, radius: Float = 0f){
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        LogUtil.logMessage("loadImage: $url")
        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                errorImageSize.getAndIncrement()
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                LogUtil.logMessage("onResourceReady :  $url -> ${completeImageSize.get()}")
                if (null != resource) {
                    view.setImageBitmap(resource)
                    completeImageSize.getAndIncrement()
                }else {
                    errorImageSize.getAndIncrement()
                }
                return true
            }
        }
        view.load(url, radius = radius, listener = listener)
    }

    /**
     * Polls every 100 ms for up to 30 seconds, until completeImageSize reaches pendingImageSize.
     * While still short, any error count above zero aborts with an Exception, and running out of
     * time throws TimeoutCancellationException. Errors counted after all images are complete are
     * ignored.
     */
    suspend fun generateSnapshot(view: View): Bitmap {
        // Wait until all pending images are loaded, failing on the first load error
        withTimeout(30 * 1000L) {
            while(true) {
                if (completeImageSize.get() < pendingImageSize) {
                    if (errorImageSize.get() > 0) {
                        throw Exception("load image error")
                    }
                    delay(100L)
                } else
                    break
            }
        }

        LogUtil.logMessage("generateSnapshot:${completeImageSize.get()} : pending : ${pendingImageSize} , size : ${view.width} / ${view.height}")
        view.buildDrawingCache(true)
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw. RGB_565 has no alpha channel.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val c = Canvas(bitmap)
        view.draw(c)
        val bOutPut = bitmap
        val nOutPut: Int = getOutputWidth()
        val destW = nOutPut
        // Keeps the aspect ratio with integer math, for example a 375 x 600 view gives 600 * 750 /
        // 375 = 1200. Multiplying before dividing avoids truncating the ratio early.
        val destH = view.height * nOutPut / view.width
        val posterBitmap: Bitmap = Bitmap.createScaledBitmap(bOutPut, destW, destH, true)
        return posterBitmap
    }

    companion object
}
