/*
 * Builds the overlay shown above each gallery page: a bottom bar with download and share buttons.
 * attach returns null when hideCover is set; otherwise it inflates the bar and shows it only when
 * showShare is true. The buttons are wired only when the page's provider context is an
 * ImageMojitoFragment. Download reads the page position from that fragment's FragmentConfig
 * argument and forwards it to the listener. Share sends the page's target URL through
 * ShareDispatcher. The move and load hooks do nothing.
 */
package com.teldavio.nideextension.mojito

import android.Manifest
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import app.media.preview.core.MediaPreviewListener
import app.session.store.SessionStore
import app.share.launcher.ShareDispatcher
import app.util.colors.PermissionUtil
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.log.LogUtil
import com.teldavio.nideextension.databinding.DownloadFragmentCoverBinding
import net.mikaelzero.mojito.interfaces.IMojitoFragment
import net.mikaelzero.mojito.loader.FragmentCoverLoader
import net.mikaelzero.mojito.bean.FragmentConfig
import net.mikaelzero.mojito.ui.ImageMojitoFragment

class NiMojitoFragmentCover constructor(val listener: MediaPreviewListener, val showShare: Boolean) :
    FragmentCoverLoader {

    companion object {
        /**
         * When the fragment has no arguments, nothing is downloaded. When it has arguments, they
         * must hold a FragmentConfig under "KEY_FRAGMENT_PARAMS", or the non-null assertion
         * throws.
         */
        private fun downloadCurrentImage(
            fragment: ImageMojitoFragment, cover: NiMojitoFragmentCover, download: View
        ) {
            LogUtil.instance.logMessage("attach: download")
            PermissionUtil.request(
                fragment.requireContext(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                fragment.arguments?.let { arguments ->
                    val config = arguments.getParcelable<Parcelable>("KEY_FRAGMENT_PARAMS")!! as FragmentConfig
                    cover.listener.onDownload(fragment.requireContext(), config.position)
                }
            }
        }

        /**
         * An empty imageUrl shares nothing; attach passes an empty string when no FragmentConfig
         * is found.
         */
        private fun shareImage(
            fragment: ImageMojitoFragment, imageUrl: String, view: View
        ) {
            LogUtil.instance.logMessage("attach: share")
            PermissionUtil.request(
                fragment.requireContext(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (imageUrl.isNotEmpty()) {
                    val shareParams = ShareParams().apply {
                        sharePattern = 1
                        shareType = 1
                        shareImageUrl = imageUrl
                    }
                    ShareDispatcher().share(fragment.requireContext(), shareParams)
                }
            }
        }
    }

    override fun attach(iMojitoFragment: IMojitoFragment, hideCover: Boolean): View? {
        // hideCover == true gives no overlay at all.
        if (!hideCover) {
            val binding =
                DownloadFragmentCoverBinding.inflate(LayoutInflater.from(iMojitoFragment.providerContext()?.context))
            if (showShare) {
                (iMojitoFragment.providerContext() as? ImageMojitoFragment)?.let { fragment ->
                    binding.btnDownload.setOnClickListener {
                        downloadCurrentImage(
                            fragment, this@NiMojitoFragmentCover, binding.btnDownload
                        )
                    }
                    val url = fragment.arguments?.getParcelable<FragmentConfig>("KEY_FRAGMENT_PARAMS")?.targetUrl ?: ""
                    // 仅登录且链接为图片时显示分享
                    if (SessionStore.isLoggedIn() && (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg"))) {
                        binding.btnShare.visibility = View.VISIBLE
                    } else binding.btnShare.visibility = View.GONE
                    // The listener is set even when the button is gone.
                    binding.btnShare.setOnClickListener {
                        shareImage(fragment, url, binding.btnShare)
                    }
                }
                binding.llBottom.visibility = View.VISIBLE
            } else {
                binding.llBottom.visibility = View.GONE
            }
            return binding.root
        }
        return null
    }

    /**
     * Dragging and loading leave the overlay unchanged.
     */
    override fun move(moveX: Float, moveY: Float) {}

    override fun startLoad(isFirst: Boolean, isLoading: Boolean) {}

    override fun endLoad(isFirst: Boolean, isLoading: Boolean) {}
}
