/*
 * Renders the head section of a product detail page: a banner of a video cover and images, the
 * remaining-stock hint, theme-coloured price and commission texts, and the countdown labels.
 * onViewReady wires the download button and page counter once per view. updateView rebuilds two
 * index-aligned URL lists from the Callback's ProductHeadBean and rebinds every view.
 * updateCountDown later rewrites only the countdown texts through a weak reference to the last
 * bound binding, so it does nothing until updateView has run.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.api.business.CommonApi2
import app.cart.api.StatusChecks
import app.cell.LegacyViewCell
import app.effect.ViewUtils
import app.home.style.ThemeManager
import image.loader.niImage
import app.share.media.ImageSaver
import app.media.preview.core.MediaPreviewListener
import app.product.button.SpanInfoSource
import app.util.colors.bindText
import app.util.colors.toTimeText
import com.pellalix.niItem.product_detail.adapter.ProductDetailBannerAdapter
import com.pellalix.niItem.product_detail.theme.item_discount.ItemDiscountTheme
import com.pellalix.niItem.product_detail.theme.normal.NormalTheme
import com.pellalix.niItem.product_detail.theme.sel_kill.SelKillTheme
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailHeadBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.ProductHeadBean
import com.pellalix.viewmodel.business.model.CountDownModel
import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.teldavio.nideextension.mojito.showMojito
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * All product data comes through the listener on each call, so the cell holds no product state
 * apart from the URL lists and the binding reference.
 */
class ProductDetailHeadCell(context: Context, private val listener: Callback) : LegacyViewCell(context) {
    /**
     * Holds what the banner shows: the video cover first when there is a video, then the images.
     * Index i here matches index i in mojitoUrls.
     */
    private val bannerUrls = ArrayList<String>()

    /**
     * Stays null until the first updateView, so countdown ticks that arrive earlier are dropped.
     */
    private var bindingRef: WeakReference<CellProductDetailHeadBinding>? = null

    override fun onViewReady(view1: View, parent: ViewGroup?, cellType: Int) {
        super.onViewReady(view1, parent, cellType)

        val binding = CellProductDetailHeadBinding.bind(view1)

        binding.ivDownload.setOnClickListener {
            // The banner's current item is one ahead of the list index (onPageChanged adds one
            // going the other way), so banner item 1 maps to mojitoUrls[0].
            listener.download(mojitoUrls[binding.imgBanner.currentItem - 1])
        }

        binding.imgBanner.run {
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Position is zero-based, so with 3 real pages the first page reads "1/3".
                    binding.tvImgNum.text = "${position + 1}/${adapter.realCount}"
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

            isAutoLoop(false)
        }
    }

    override fun getLayoutResId(): Int = R.layout.cell_product_detail_head

    /**
     * Returning 0 hides the whole cell while no head bean exists; otherwise it is a single row.
     */
    override fun getSectionCount(): Int = if (listener.getProductHeadBean() == null) 0 else 1

    /**
     * Holds the media that is opened and downloaded, with the video URL in place of its cover.
     */
    private val mojitoUrls = ArrayList<String>()

    private val videoCheck: ProductDetailBannerAdapter.VideoChecker = object : ProductDetailBannerAdapter.VideoChecker {
        override fun isVideo(position: Int): Boolean {
            // Decided by file suffix alone: "clip.mp4" counts as a video, and any other ending
            // counts as an image.
            return mojitoUrls[position].endsWith(".mp4")
        }
    }

    override fun updateView(view1: View?, position: Int, sectionCount: Int, parent: ViewGroup?) {
        if (view1 == null) return
        val productHeadBean = listener.getProductHeadBean() ?: return

        val binding = CellProductDetailHeadBinding.bind(view1)

        // Clearing first keeps repeated binds from piling up duplicate URLs.
        bannerUrls.clear()
        mojitoUrls.clear()

        // A video slot is added only when both the cover and the URL are non-empty; otherwise
        // index 0 is the first image.
        if (productHeadBean.videoCover.isNotEmpty() && productHeadBean.videoUrl.isNotEmpty()) {
            bannerUrls.add(productHeadBean.videoCover)
            mojitoUrls.add(productHeadBean.videoUrl)
        }

        bannerUrls += productHeadBean.imageUrlArray
        mojitoUrls += productHeadBean.imageUrlArray

        ViewUtils.setVisible(binding.ivDownload, true)

        ViewUtils.setVisible(
            binding.ivCommissionDouble,
            StatusChecks.isOneOrTwo(productHeadBean.commissionType) && listener.isRoleNameB()
        )

        // Load image
        val context = this@ProductDetailHeadCell.context
        binding.imgBanner.run {
            // A new adapter is set on each bind, over the lists that were just refilled.
            setAdapter(ProductDetailBannerAdapter(context, bannerUrls, videoCheck))

            val pagePreview = object : MediaPreviewListener {
                override fun onDownload(context: Context, position: Int) {
                    // The position indexes mojitoUrls, so a video page saves the mp4 rather than
                    // its cover image.
                    val url = mojitoUrls[position]
                    val path = ImageSaver.savePathFor(url)
                    // The fetch runs in a coroutine, and a toast reports whether the file was
                    // fetched and saved to the gallery.
                    GlobalScope.launch {
                        val result = CommonApi2.fetchFile(url, path)
                        if (result) {
                            ImageSaver.saveToGallery(context, listOf(path))
                            ToastUtil.instance.showMessage("下载成功")
                        } else {
                            ToastUtil.instance.showMessage("下载失败")
                        }
                    }
                }

                override fun onPageChanged(currentIndex: Int, total: Int) {
                    timber.log.Timber.d("-----$currentIndex : $total")
                    // The preview index is zero-based and the banner item is offset by one, so
                    // preview index 2 moves the banner to item 3.
                    val currentItem = currentIndex + 1
                    binding.imgBanner.setCurrentItem(currentItem)
                }
            }

            val bannerListener = OnBannerListener<String> { data, pos ->
                timber.log.Timber.d("-----$data : $pos")

                val listener = pagePreview

                val viewPager2 = binding.imgBanner.viewPager2

                // Both lists go to the preview, which shows the tapped position, with the cover
                // images alongside the full media.
                viewPager2.showMojito(bannerUrls, mojitoUrls, pos, listener, true)
            }

            setOnBannerListener(bannerListener)
        }

        // Shown only when fewer than 10 remain: 9 shows the hint, while 10 hides it. The text is
        // set either way.
        ViewUtils.setVisible(binding.tvProductNum, productHeadBean.totalSurplusNum < 10)
        binding.tvProductNum.text = "仅剩${productHeadBean.totalSurplusNum}件"
        // Resets the counter to the first page; the total falls back to 1 when the image array is
        // null.
        binding.tvImgNum.text = "1/${productHeadBean.imageUrlArray?.size ?: 1}"

        binding.tvPlatformMerchants.bindText(productHeadBean.platformMerchantsNo)

        // Stored after binding, so countdown updates go to the most recently bound views.
        bindingRef = WeakReference(binding)


        // Seckill takes priority over item discount. Each theme gets the hot detail when present
        // and the product model otherwise.
        val theme: SpanInfoSource = when {
            productHeadBean.isSelKill -> SelKillTheme(listener.getHotProductDetail() ?: listener.getProductDetailModel())
            productHeadBean.isItemDiscount -> ItemDiscountTheme(listener.getHotProductDetail() ?: listener.getProductDetailModel())
            else -> NormalTheme(listener.getHotProductDetail() ?: listener.getProductDetailModel())
        }

        // The saved app theme replaces the price background and the type tag only when it is
        // enabled and supplies a non-empty URL; otherwise the theme's resources are used.
        val bean = ThemeManager.loadSavedTheme()
        val describeBgImage = bean.itemDes?.describeBgImage ?: ""
        if (bean.showAppTheme() && describeBgImage.isNotEmpty()) {
            niImage {
                into(binding.ivPriceBackground)
                load(describeBgImage)

                centerCrop(true)
                animate(false)
            }
        } else {
            binding.ivPriceBackground.setBackgroundResource(theme.titleEnd)
        }
        // The countdown strip uses the theme colour whether or not the saved app theme applies.
        binding.vCountDownBackground.setBackgroundColor(theme.titleStart)


        val icon = bean.itemDes?.attributionIcon ?: ""
        if (bean.showAppTheme() && icon.isNotEmpty()) {
            niImage {
                into(binding.ivItemTypeTag)
                load(icon)
            }
        } else {
            binding.ivItemTypeTag.setBackgroundResource(theme.contentEnd)
        }

        binding.tvPrice.text = theme.subtitleSpannable
        binding.tvDiscount.text = theme.titleSpannable

        // 秒杀
        if (theme is SelKillTheme) {
            binding.commissionView.isGone = true
            binding.tvSaveMoney.text = theme.contentSpannable
            binding.tvSaveMoney.isVisible = true
        }
        else if (StatusChecks.isInRangeOneToFour(productHeadBean.commissionType)) {
            binding.commissionView.run {
                setDoubleCommission(theme.contentSpannable)
                applyRoundCorners()
            }

            binding.commissionView.isVisible = true
            binding.tvSaveMoney.isGone = true
        }
        else {
            binding.commissionView.isGone = true
            binding.tvSaveMoney.text = theme.contentSpannable
            binding.tvSaveMoney.isVisible = true
        }

        // Countdown labels take the theme colour here because updateCountDown only changes their
        // text.
        binding.tvNotice.setTextColor(theme.contentStart)
        binding.tvDay.setTextColor(theme.contentStart)
        binding.tvHour.run {
            setShapeSolidColor(theme.contentStart)
            setUseShape()
        }
        binding.tvMinute.run {
            setShapeSolidColor(theme.contentStart)
            setUseShape()
        }
        binding.tvSecond.run {
            setShapeSolidColor(theme.contentStart)
            setUseShape()
        }

        // The activity tip is hidden when the theme supplies no plain text.
        if (theme.plainText.isEmpty()) {
            binding.tvActivityTip.isVisible = false
        } else {
            binding.tvActivityTip.run {
                text = theme.plainText
                isVisible = true
            }
        }
    }

    // Callback
    interface Callback {
        /**
         * The head bean decides whether the cell appears at all, and the two detail getters feed
         * the price theme.
         */
        fun getHotProductDetail(): HotProductDetail?
        fun getProductDetailModel(): ProductDetailModel?
        fun getProductHeadBean(): ProductHeadBean?
        fun isRoleNameB(): Boolean
        fun download(url: String)
    }

    /**
     * Does nothing if no binding was stored yet or it has been collected. The day label is blank
     * at 0 days and otherwise gets a day suffix, so day 2 shows "2" followed by the suffix.
     */
    fun updateCountDown(down: CountDownModel) {
        val binding = bindingRef?.get() ?: return
        binding.tvNotice.text = down.desc
        binding.tvDay.text = if (down.day > 0) down.day.toString() + "天" else ""
        binding.tvHour.text = down.hour.toTimeText()
        binding.tvMinute.text = down.minute.toTimeText()
        binding.tvSecond.text = down.second.toTimeText()
    }

}
