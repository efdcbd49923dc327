/*
 * A center popup shows a non-looping banner of PopupData images, reports each page shown to a
 * BrandRecommendViewModel, and lets the user close it, tap an image, share the current page's
 * image or save it to DCIM. onShow binds the layout and wires every handler, and the page listener
 * keeps selectedPosition current for the download path. Coroutines run on MainScope and are
 * cancelled in dismiss. dismiss also clears the companion flag that show2 sets, so isDialogShowing
 * reports the last show2 or dismiss across all instances.
 */
package com.pellalix.niItem.adapter

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.business.CommonApi2
import app.effect.ViewUtils
import app.effect.load
import app.util.colors.DimenUtils
import app.util.colors.PermissionUtil
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.DialogBrandRecommendBinding
import com.pellalix.popup.center.CenterDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.model.PopupData
import com.pellalix.viewmodel.business.viewmodel.BrandRecommendViewModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class BrandRecommendDialog(
    val mContext: Context,
    val popupList: List<PopupData>,
    private val showShare: Boolean = true
) : CenterDialog(mContext), CoroutineScope by MainScope() {

    /**
     * Index of the last selected banner page; starts at 0 to match the first page shown, and the
     * download reads it to choose which image to save.
     */
    private var selectedPosition = 0

    var listener: OnPopupClickListener? = null

    interface OnPopupClickListener {



        fun onPopupClick(popupData: PopupData)
    }

    /**
     * Scoped to the hosting activity, so mContext must be a FragmentActivity or the cast throws on
     * first access; every dialog shown in that activity gets the same instance.
     */
    private val viewModel: BrandRecommendViewModel by lazy {
        ViewModelProvider(mContext as FragmentActivity)[BrandRecommendViewModel::class.java]
    }

    override fun getImplLayoutId2(): Int {
        return R.layout.dialog_brand_recommend
    }

    override fun onShow() {
        val binding = DialogBrandRecommendBinding.bind(getContentView())

        binding.ivClose.setOnClickListener(::onCloseClick)

        //设置轮播图
        binding.viewPager.isAutoLoop(false)
        binding.viewPager.setAdapter(PopupBannerAdapter(binding.viewPager.context, popupList))
        binding.viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
                // Records each newly selected page as shown, using the index just stored.
                viewModel.addShowPopupId(popupList[selectedPosition])
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewPager.setOnBannerListener(::onBannerClick)

        binding.viewPager.setIndicator(binding.indicatorBanner, false)
        binding.viewPager.setIndicatorSelectedColorRes(R.color.colorFFFFFF)
        binding.viewPager.setIndicatorNormalColorRes(R.color.color30FFFFFF)

        ViewUtils.setVisible(binding.btnShare, showShare)
        binding.btnShare.setOnClickListener { onShareClick(binding, it) }
        binding.btnDownload.setOnClickListener(::requestStoragePermission)

        // Records the first page as shown; throws IndexOutOfBoundsException if popupList is empty.
        viewModel.addShowPopupId(popupList[0])

    }


    override fun show2() {
        super.show2()
        // Set only after the base show has run.
        isShowing = true
    }

    companion object {
        /**
         * Static flag for all instances, set in show2() and cleared in dismiss().
         */
        private var isShowing = false

        fun isDialogShowing(): Boolean {
            return isShowing
        }
    }

    /**
     * Starts the download only from the permission callback. The work runs on MainScope, so
     * dismissing before it finishes cancels it.
     */
    private fun requestStoragePermission(view: View?) {
        PermissionUtil.requestPermissions(
            mContext,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            callback = {
                launch {
                    val popup = popupList[selectedPosition]
                    val imageUrl = popup.imageUrl ?: return@launch
                    // With name "A/B" and popId 7, the result is "A/B7.png" and then "AB7.png", so
                    // the file lands directly in DCIM.
                    val fileName =
                        (popup.name + popup.popId + ".png").replace("/", "")
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ), fileName
                    )
                    // A true result means the fetch to file.path succeeded; anything else shows
                    // the failure toast.
                    val result = CommonApi2.fetchFile(imageUrl, file.path)
                    if (result) {
                        ToastUtil.instance.showSuccess("下载至相册成功")
                    } else {
                        ToastUtil.instance.showError("下载失败")
                    }
                }
            })
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBannerClick(item: Any?, position: Int) {
        if (item is PopupData) {
            listener?.onPopupClick(item)
        }
    }

    private fun onShareClick(binding: DialogBrandRecommendBinding, view: View) {
        // This reads the holder of the current page, and the cast assumes onCreateHolder produced a
        // bare ImageView as the item view.
        val pagerList = binding.viewPager.viewPager2.getChildAt(0) as RecyclerView
        // The holder is null when the current page is not laid out, and that case falls into the
        // failure branch below.
        val holder = pagerList.findViewHolderForAdapterPosition(binding.viewPager.currentItem)
        val origin = (holder?.itemView as? ImageView)?.drawable
        // The condition is true when the holder, the ImageView or its drawable is missing, or the
        // bitmap is recycled; then sharing is abandoned and the dialog closes.
        if (origin?.toBitmap()?.isRecycled != false) {
            ToastUtil.instance.showMessage("分享失败")
            dismiss()
            return
        }
        val bitmapCopy = Bitmap.createBitmap(origin!!.toBitmap())

        val shareParams = ShareParams().apply {
            sharePattern = 1
            shareType = 1
            shareImageBitmap = bitmapCopy
        }
        ShareDialog.sharePoster(view.context, shareParams)
        // dismiss after a short delay
        launch {
            // Waits before closing, because dismiss cancels this scope; the delayed coroutine ends
            // itself through that cancel.
            delay(100)
            dismiss()
        }
    }

    inner class PopupBannerAdapter(
        private val context: Context,
        list: List<PopupData>
    ) : BannerAdapter<PopupData, RecyclerView.ViewHolder>(list) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Lets the image keep its aspect ratio inside the full-size page.
            imageView.adjustViewBounds = true
            return PopupViewHolder(imageView)
        }

        override fun onBindView(
            holder: RecyclerView.ViewHolder?,
            data: PopupData?,
            position: Int,
            size: Int
        ) {
            // Skips binding for null data or a holder not made by onCreateHolder.
            if (data == null || holder == null || holder !is PopupViewHolder) return
            holder.imageView.load(url = data.imageUrl, radius = DimenUtils.dp(4))
        }
    }

    inner class PopupViewHolder(val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun dismiss() {
        /**
         * Cancels every coroutine launched here, including pending downloads and the delayed
         * dismiss after sharing, before the dialog closes.
         */
        cancel()
        super.dismiss()
        /**
         * The flag is shared by all instances, so dismissing any dialog clears it even if another
         * one is still open.
         */
        isShowing = false
    }


}
