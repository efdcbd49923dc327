/*
 * Each override reads one optional string from the nullable theme's home section and picks one of
 * two paths. If the string is null or empty, it hands the view to a dedicated DefaultThemeStyle
 * method. Otherwise it passes the string to BaseThemeStyleDelegate to load an image, parse a color
 * or apply a tint. Shape layouts are restyled by changing one property on their shapeBuilder and
 * then calling into(view). Every method reads only the constructor fields and its own arguments,
 * so the methods don't depend on one another or on call order.
 */
package app.home.style

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.shape.ShapeFrameLayout
import com.allen.library.shape.ShapeLinearLayout
import com.pellalix.viewmodel.business.bean.AppThemeBean
import com.evdalin.common.theme.BaseThemeStyleDelegate

/**
 * 首页换肤样式实现，主题未配置对应项时回退到默认样式。
 */
class HomeThemeStyle(
    private val theme: AppThemeBean?,
    private val defaultStyle: DefaultThemeStyle,
    private val styleDelegate: BaseThemeStyleDelegate = BaseThemeStyleDelegate()
) : HomeThemeStyler, ThemeFallbackStyler {

    /**
     * A null at any link of the chain theme?.home?.navBar?.bgImage makes the whole expression
     * null. A missing theme, home or navBar section therefore takes the same default branch as an
     * unset field.
     */
    override fun applyNavBarBackground(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.navBar?.bgImage
        // isNullOrEmpty only rejects null and "". A whitespace-only value such as " " is not
        // empty, so it goes to the delegate as an image source.
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.resetImage(imageView)
        } else {
            styleDelegate.loadImage(imageView, bgImage)
        }
    }

    override fun applySearchBoxBackground(shapeConstraintLayout: ShapeLinearLayout) {
        val searchBgColor = theme?.home?.navBar?.searchBgColor
        if (searchBgColor.isNullOrEmpty()) {
            defaultStyle.setLinearFillWhite(shapeConstraintLayout)
        } else {
            // When the layout has no shapeBuilder, let is skipped and the view is left untouched.
            // The default fill is not applied either, even though a color string was present.
            shapeConstraintLayout.shapeBuilder?.let { shapeBuilder ->
                shapeBuilder.setShapeSolidColor(styleDelegate.parseColor(searchBgColor))
                // into(shapeConstraintLayout) applies the changed builder back onto the view, so
                // the new solid color only shows after this call.
                shapeBuilder.into(shapeConstraintLayout)
            }
        }
    }

    override fun applyNavBarLeftIcon(imageView: AppCompatImageView) {
        val iconUrl = theme?.home?.navBar?.leftItemIcon
        if (iconUrl.isNullOrEmpty()) {
            defaultStyle.setBrandIcon(imageView)
        } else {
            styleDelegate.loadImageInside(imageView, iconUrl)
        }
    }

    override fun applyNavBarTrailerIcon(imageView: AppCompatImageView) {
        val iconUrl = theme?.home?.navBar?.trailerIcon
        if (iconUrl.isNullOrEmpty()) {
            defaultStyle.setHomeIcon(imageView)
        } else {
            styleDelegate.loadImage(imageView, iconUrl)
        }
    }

    override fun applyBannerBackground(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.banner?.bgImage
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.clearImageStyle(imageView)
        } else {
            styleDelegate.loadImage(imageView, bgImage)
        }
    }

    override fun applyCategoryBarBackground(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.categoryBar?.bgImage
        if (bgImage.isNullOrEmpty()) {
            // Each widget has its own DefaultThemeStyle reset method, so the fallback can differ
            // per widget even when both branches load a background image.
            defaultStyle.clearImageTint(imageView)
        } else {
            styleDelegate.loadImage(imageView, bgImage)
        }
    }

    override fun applyFlipCardBackground(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.flipCard?.bgImage
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.clearImageStyleAlt(imageView)
        } else {
            styleDelegate.loadImage(imageView, bgImage)
        }
    }

    override fun applyCategoryBarMoreIcon(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.categoryBar?.moreIcon
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.setLmxlIcon(imageView)
        } else {
            styleDelegate.loadImage(imageView, bgImage)
        }
    }

    override fun applyCapsuleBannerBackground(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.capsuleBanner?.bgImage
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.clearImageStyleOther(imageView)
        } else {
            styleDelegate.loadImage(imageView, bgImage)
        }
    }

    override fun applyCategoryBarTrackerIcon(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.categoryBar?.trackerIcon
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.setLmxzIcon(imageView)
        } else {
            styleDelegate.loadImageInside(imageView, bgImage)
        }
    }

    override fun applyNavBarLeftItemTextColor(textView: AppCompatTextView) {
        val leftItemTextColor = theme?.home?.navBar?.leftItemTextColor
        if (leftItemTextColor.isNullOrEmpty()) {
            defaultStyle.setTextDark(textView)
        } else {
            // Unlike the other text colors, the raw string goes to setTextColorFromString without
            // being parsed here. How this string is interpreted is therefore left to the delegate.
            styleDelegate.setTextColorFromString(textView, leftItemTextColor)
        }
    }

    override fun applyVajraPositionTextColor(textView: AppCompatTextView) {
        val textColor = theme?.home?.vajraPosition?.textColor
        if (textColor.isNullOrEmpty()) {
            defaultStyle.setSecondaryTextDark(textView)
        } else {
            // The color string is first converted to an Int with the delegate's parseColor and
            // only then applied, so the same parsing rules serve text, shapes and tints.
            styleDelegate.setTextColor(textView, styleDelegate.parseColor(textColor))
        }
    }

    override fun applySearchHintTextColor(textView: AppCompatTextView) {
        val textColor = theme?.home?.navBar?.searchHintColor
        if (textColor.isNullOrEmpty()) {
            defaultStyle.setTextGray(textView)
        } else {
            styleDelegate.setTextColor(textView, styleDelegate.parseColor(textColor))
        }
    }

    override fun applySearchBoxBorderColor(shapeConstraintLayout: ShapeLinearLayout) {
        val searchBorderColor = theme?.home?.navBar?.searchBorderColor
        if (searchBorderColor.isNullOrEmpty()) {
            defaultStyle.setLinearFillRed(shapeConstraintLayout)
        } else {
            // Only the stroke color is set on the builder. The solid color is not touched in this
            // branch.
            shapeConstraintLayout.shapeBuilder?.let { shapeBuilder ->
                shapeBuilder.setShapeStrokeColor(styleDelegate.parseColor(searchBorderColor))
                shapeBuilder.into(shapeConstraintLayout)
            }
        }
    }

    override fun applySearchIconColor(imageView: AppCompatImageView) {
        val bgImage = theme?.home?.navBar?.searchIconColor
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.setRedIcon(imageView)
        } else {
            // A configured color tints the existing drawable through a color filter instead of
            // loading a new image.
            styleDelegate.setImageColorFilter(imageView, styleDelegate.parseColor(bgImage))
        }
    }

    override fun applyVajraPositionBackground(imageView: AppCompatImageView, corner: ShapeFrameLayout) {
        val bgImage = theme?.home?.vajraPosition?.bgImage
        if (bgImage.isNullOrEmpty()) {
            defaultStyle.styleCornerImage(imageView, corner)
        } else {
            // The image is loaded before the corner frame is restyled. Both steps happen only when
            // a custom background is configured.
            styleDelegate.loadImageInside(imageView, bgImage)
            corner.shapeBuilder?.let { shapeBuilder ->
                shapeBuilder.setShapeSolidColor(0)
                shapeBuilder.into(corner)
            }
        }
    }

    /**
     * The nullable input is passed straight to the delegate, so the result for null or unparsable
     * strings is whatever BaseThemeStyleDelegate.parseColor returns.
     */
    override fun parseColor(colorStr: String?): Int = styleDelegate.parseColor(colorStr)
}
