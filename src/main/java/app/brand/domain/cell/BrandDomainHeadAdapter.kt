/*
 * Supplies one header cell for a list, styled by the current coupon theme that the listener
 * reports. The header appears only when the listener has a head model. getViewType maps gold to 1,
 * purple to 2 and any other theme to 0, and onCreateView builds the matching layout. updateView
 * reads the theme again and binds to that same layout type. The gold variant is an image banner
 * fed from getBannerList. The purple and red variants crop a background bitmap and size the logo
 * and text from the screen width measured against a 750-unit design width. Nothing is cached:
 * every call asks the listener afresh.
 */
package app.brand.domain.cell

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.effect.loadBorderedImage
import app.effect.loadImage
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import app.theme.coupon.CouponStyle
import app.theme.coupon.GoldCouponStyle
import app.theme.coupon.PurpleCouponStyle
import com.pellalix.niItem.common.adapter.BannerImageAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellBrandDomainGoldHeadBinding
import com.pellalix.niitem.databinding.CellBrandDomainPurpleHeadBinding
import com.pellalix.niitem.databinding.CellBrandDomainRedHeadBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BrandDomainHeadModel
import com.youth.banner.indicator.RectangleIndicator

/**
 * The listener is the only source of data; the cell keeps no model, theme or list of its own.
 */
class BrandDomainHeadAdapter(context: Context, val listener: HeadListener) : LegacyViewCell(context) {

    override fun getSectionCount(): Int {
        // Zero sections hides the header completely, and this check applies to the gold banner
        // variant too, even though that variant never reads the model.
        return if (listener.getHeadModel() == null) 0 else 1
    }

    /**
     * These numbers must stay in step with the branches in onCreateView and the theme checks in
     * updateView, or a view will be bound with the wrong binding class.
     */
    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        val theme = listener.getTheme()
        return when (theme) {
            is GoldCouponStyle -> 1
            is PurpleCouponStyle -> 2
            else -> 0
        }
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        if (viewType == 1) {
            val binding = CellBrandDomainGoldHeadBinding.inflate(LayoutInflater.from(context), parent, false)
            val adapter = BannerImageAdapter(context)
            binding.banner.setAdapter(adapter)
            // The list is loaded once here so the banner has content right away; updateView
            // replaces it on each bind.
            adapter.setDatas(listener.getBannerList())
            // Banner clicks are ignored
            binding.banner.setOnBannerListener { data, position -> }
            val lifecyclerOwner = listener.getLifecyclerOwner()
            if (lifecyclerOwner != null) {
                binding.banner.addBannerLifecycleObserver(lifecyclerOwner)
            }
            binding.banner.indicator = RectangleIndicator(context)
            binding.banner.setIndicatorSelectedColorRes(R.color.color30FFFFFF)
            binding.banner.setIndicatorNormalColorRes(R.color.colorFFFFFF)
            binding.banner.setIndicatorWidth(DimenUtils.dp(10), DimenUtils.dp(10))
            return binding.root
        } else if (viewType == 2) {
            val binding = CellBrandDomainPurpleHeadBinding.inflate(LayoutInflater.from(context), parent, false)
            // Only the top part of the background image is shown
            var originBrandRed = BitmapFactory.decodeResource(context.resources, R.drawable.bg_brand_domain_head_purple)
            // The kept height is 0.484 of the bitmap width, taken from the top edge. For example,
            // a 1000 px wide image keeps its top 484 rows.
            val newHeight = (originBrandRed.width * 0.484f).toInt()
            val bitmap = Bitmap.createBitmap(originBrandRed, 0, 0, originBrandRed.width, newHeight)
            binding.ivBg.setImageBitmap(bitmap)
            val screenWidth = DimenUtils.screenWidth()
            // densityVa is screen pixels per design unit. On a 1080 px screen it is 1.44, so the
            // 110-unit logo becomes 158 px and the 82-unit top margin becomes 118 px.
            val densityVa = screenWidth / 750.0f
            val contentWidth = 110 * densityVa
            val topMargin = 82 * densityVa
            val logoParams = binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams
            logoParams.height = contentWidth.toInt()
            // The width copies the height so the logo stays square.
            logoParams.width = logoParams.height
            logoParams.topMargin = topMargin.toInt()
            binding.ivLogo.layoutParams = logoParams

            val tvTitleParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
            tvTitleParams.topMargin = (215 * densityVa).toInt()
            binding.tvTitle.layoutParams = tvTitleParams
            // Pixel units make the text follow screen width rather than the user's font scale; at
            // 1.44 this title is 66.24 px.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 46 * densityVa);

            val tvInfoParams = binding.tvInfo.layoutParams as ConstraintLayout.LayoutParams
            tvInfoParams.topMargin = (288 * densityVa).toInt()
            binding.tvInfo.layoutParams = tvInfoParams
            binding.tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * densityVa);

            return binding.root
        } else {
            val binding = CellBrandDomainRedHeadBinding.inflate(LayoutInflater.from(context), parent, false)
            // Only the top part of the background image is shown
            var originBrandRed = BitmapFactory.decodeResource(context.resources, R.drawable.bg_brand_domain_head_red)
            // This variant keeps a shorter strip: 0.29333332 of the width, so a 1000 px wide image
            // keeps its top 293 rows.
            val newHeight = (originBrandRed.width * 0.29333332f).toInt()
            val bitmap = Bitmap.createBitmap(originBrandRed, 0, 0, originBrandRed.width, newHeight)
            binding.ivBg.setImageBitmap(bitmap)
            val screenWidth = DimenUtils.screenWidth()
            val densityVa = screenWidth / 750.0f
            val contentWidth = 120 * densityVa
            val leftMargin = 40 * densityVa
            val layoutParams = binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = contentWidth.toInt()
            layoutParams.width = layoutParams.height
            // Here the logo is offset from the start edge rather than the top. At a densityVa of
            // 1.44 that offset is 57 px.
            layoutParams.marginStart = leftMargin.toInt()
            binding.ivLogo.layoutParams = layoutParams
            binding.tvBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * densityVa)
            binding.tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * densityVa);
            return binding.root
        }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        // The theme is read again rather than taken from the view type, so it has to match the
        // theme used when this view was created.
        val theme = listener.getTheme()
        if (theme is PurpleCouponStyle) {
            // With no model, the view keeps whatever it showed before.
            val model = listener.getHeadModel() ?: return
            val binding = CellBrandDomainPurpleHeadBinding.bind(view)
            // This logs the background size as it is at bind time, which can be 0 before the first
            // layout pass.
            LogUtil.instance.logMessage("updateView: bg size : ${binding.ivBg.width} / ${binding.ivBg.height}")
            binding.ivLogo.loadImage(model.logoUrl, roundRadius = DimenUtils.dp(8))
            binding.tvTitle.setText(model.title)
            binding.tvInfo.setText(model.info)
        } else if (theme is GoldCouponStyle) {
            val binding = CellBrandDomainGoldHeadBinding.bind(view)
            // The banner is stopped before its data is swapped. It restarts only with two or more
            // images, so a single image stays still.
            binding.banner.stop()
            val adapter = binding.banner.adapter
            if (adapter is BannerImageAdapter) {
                val data = listener.getBannerList()
                // toList hands the adapter its own copy of the listener's list.
                adapter.setDatas(data.toList())
                if (data.size > 1) {
                    binding.banner.start()
                }
            }
        } else {
            val model = listener.getHeadModel() ?: return
            val binding = CellBrandDomainRedHeadBinding.bind(view)
            LogUtil.instance.logMessage("updateView: bg size : ${binding.ivBg.width} / ${binding.ivBg.height}")
            // Only the red variant frames the logo, with a 2 dp border in a fixed peach colour.
            binding.ivLogo.loadBorderedImage(model.logoUrl, roundRadius = DimenUtils.dp(8), borderColor = Color.parseColor("#FFD5A3"), borderWidth = DimenUtils.dp(2))
            binding.tvBrand.setText(model.title)
            binding.tvInfo.setText(model.info)
        }
    }

    /**
     * Callers must be able to answer these at any time, because they are called during counting,
     * view creation and every bind.
     */
    interface HeadListener {
        fun getTheme(): CouponStyle
        fun getHeadModel(): BrandDomainHeadModel?
        fun getBannerList(): List<String>
        fun getLifecyclerOwner(): LifecycleOwner
    }
}
