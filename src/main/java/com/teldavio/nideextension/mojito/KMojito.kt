/*
 * Opens a full-screen Mojito gallery and wires its per-page loaders and long-press actions.
 * View.showMojito rewrites every URL that does not end in .mp4 with applyOssResizeToUrl (1000 for
 * origins, 700 for targets) and then calls Context.showMojitoGallery with itself as the source
 * view. For each position, showMojitoGallery picks a loader from the target URL: video URLs get
 * ArtPlayerLoadImpl with target loading off, and all others get ImageContentLoaderImpl. Each page
 * gets a NiMojitoFragmentCover overlay. A long press opens either a share/download bottom sheet or
 * a download-only confirm dialog, and both request storage permissions before calling the
 * MediaPreviewListener.
 */
package com.teldavio.nideextension.mojito

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.effect.applyOssResizeToUrl
import app.media.preview.core.MediaPreviewListener
import app.media.preview.core.PreviewIndicator
import app.media.preview.core.PreviewPageCallback
import app.util.colors.PermissionUtil
import com.pellalix.popup.bottom_sheet.BottomSheetDialog
import com.pellalix.popup.show_message.NormalDialog
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.ContentLoader
import net.mikaelzero.mojito.loader.FragmentCoverLoader
import net.mikaelzero.mojito.loader.ImageContentLoaderImpl
import net.mikaelzero.mojito.loader.InstanceLoader
import net.mikaelzero.mojito.loader.MultiContentLoader

/**
 * The download starts only from the confirm button. It goes through PermissionUtil.request for the
 * storage read and write permissions, and onDownload runs from that request's callback. A touch
 * outside does not dismiss the dialog.
 */
private fun showDownloadDialog(context: Context, position: Int, pageListener: MediaPreviewListener) {
    NormalDialog(context).apply {
        setContent("是否保存到相册")
        setConfirmListener() {
            PermissionUtil.request(
                context, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                pageListener.onDownload(context, position)
            }
        }
        setDismissOnTouchOutside(false)
    }.show()
}

/**
 * Item order fixes the meaning: index 0 calls onShare and any other index calls onDownload. For
 * example, picking the second item (index 1) downloads position. Both run from the
 * storage-permission callback.
 */
fun showShareAndDownloadDialog(context: Context, position: Int, pageListener: MediaPreviewListener) {
    BottomSheetDialog(context).apply {
        addItems(ArrayList<String>().apply {
            add("分享")
            add("下载")
        })
        selectListener { index, _ ->
            PermissionUtil.request(
                context, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (index == 0) {
                    pageListener.onShare(context, position)
                } else {
                    pageListener.onDownload(context, position)
                }
            }
        }
    }.show()
}

/**
 * targetUrls is indexed directly by page position, so it needs an entry for every page the gallery
 * can show, or those lookups throw IndexOutOfBoundsException; initIndex selects the first page
 * shown.
 */
fun Context.showMojitoGallery(
    origins: List<String>,
    targetUrls: List<String>,
    initIndex: Int,
    pageListener: MediaPreviewListener,
    showShare: Boolean = false,
    target: View? = null,
    useShareDialog: Boolean = true,
) {
    Mojito.with(this).apply {
        urls(origins, targetUrls)
        position(initIndex)
        target?.let { views(it) }
        setActivityCoverLoader(PreviewPageCallback(pageListener))
        autoLoadTarget(false)
        // Each providerInstance call builds a new cover with the same listener and showShare.
        setFragmentCoverLoader(object : InstanceLoader<FragmentCoverLoader> {
            override fun providerInstance(): FragmentCoverLoader = NiMojitoFragmentCover(pageListener, showShare)
        })
        setProgressLoader(object : InstanceLoader<IProgress> {
            override fun providerInstance(): IProgress = DefaultPercentProgress()
        })
        setMultiContentLoader(object : MultiContentLoader {
            // The match is case-sensitive: "clip.mp4" disables target loading and uses
            // ArtPlayerLoadImpl, while "clip.MP4" or "a.jpg" are treated as images.
            override fun providerEnableTargetLoad(position: Int): Boolean {
                return !targetUrls[position].endsWith(".mp4")
            }

            override fun providerLoader(position: Int): ContentLoader {
                return if (targetUrls[position].endsWith(".mp4")) ArtPlayerLoadImpl()
                else ImageContentLoaderImpl()
            }
        })
        setOnMojitoListener(object : SimpleMojitoViewCallback() {
            override fun onLongClick(
                activity: FragmentActivity?, view: View, x: Float, y: Float, position: Int
            ) {
                super.onLongClick(activity, view, x, y, position)
                // With a null activity no dialog is shown; otherwise useShareDialog chooses
                // between the two-item sheet and the download-only confirm dialog.
                activity?.run {
                    if (useShareDialog) {
                        showShareAndDownloadDialog(this, position, pageListener)
                    } else {
                        showDownloadDialog(this, position, pageListener)
                    }
                }
            }
        })
        setIndicator(PreviewIndicator())
        start()
    }
}

/**
 * Image URLs are resized before display. For example, origins ["a.jpg", "b.mp4"] become [resize of
 * "a.jpg" at 1000, "b.mp4"], and the same list as targets uses 700. List order and length are
 * kept, so positions still line up.
 */
fun View.showMojito(
    origins: List<String>,
    targetUrls: List<String>,
    position: Int,
    pageListener: MediaPreviewListener,
    showShare: Boolean = false,
) {
    val originTemp = ArrayList<String>()
    origins.forEach { url ->
        if (url.endsWith(".mp4")) originTemp.add(url) else originTemp.add(url.applyOssResizeToUrl(1000))
    }
    val targetTemp = ArrayList<String>()
    targetUrls.forEach { url ->
        if (url.endsWith(".mp4")) targetTemp.add(url) else targetTemp.add(url.applyOssResizeToUrl(700))
    }
    // Passes this view as the gallery's source view.
    context.showMojitoGallery(originTemp, targetTemp, position, pageListener, showShare, target = this)
}
