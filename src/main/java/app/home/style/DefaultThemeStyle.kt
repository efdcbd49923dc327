/*
 * Puts home-page widgets back to their default look when no theme applies. Image slots lose their
 * theme drawable, and icons return to bundled drawables. Texts get one of three fixed greys, and
 * shape layouts get a white fill or the shared red stroke. Each method touches only the view it is
 * given, and the only state the class holds is the RED constant, so a fresh instance works as well
 * as a kept one.
 */
package app.home.style

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.shape.ShapeFrameLayout
import com.allen.library.shape.ShapeLinearLayout
import com.evdalin.common.R

/**
 * 首页默认样式：没有换肤配置时各控件恢复的样子。
 */
class DefaultThemeStyle {

    /** 背景图：去掉主题图 */
    fun resetImage(imageView: AppCompatImageView) = imageView.setImageDrawable(null)

    /**
     * Same as resetImage: a null drawable leaves the view empty. The next two methods do the same.
     */
    fun clearImageStyle(imageView: AppCompatImageView) = imageView.setImageDrawable(null)

    fun clearImageStyleAlt(imageView: AppCompatImageView) = imageView.setImageDrawable(null)

    fun clearImageStyleOther(imageView: AppCompatImageView) = imageView.setImageDrawable(null)

    /**
     * Removing the drawable alone is not enough here.
     */
    fun clearImageTint(imageView: AppCompatImageView) {
        // The color filter stays on the ImageView when its drawable changes, so without this a
        // later image would still be tinted.
        imageView.clearColorFilter()
        imageView.setImageDrawable(null)
    }

    /**
     * The four set…Icon methods swap in a bundled drawable. They leave any color filter from
     * setRedIcon in place.
     */
    fun setBrandIcon(imageView: AppCompatImageView) = imageView.setImageResource(R.drawable.icon_brand)

    fun setHomeIcon(imageView: AppCompatImageView) = imageView.setImageResource(R.drawable.icon_home)

    fun setLmxlIcon(imageView: AppCompatImageView) = imageView.setImageResource(R.drawable.icon_lmxl)

    fun setLmxzIcon(imageView: AppCompatImageView) = imageView.setImageResource(R.drawable.icon_lmxz)

    /**
     * This tints whatever image is shown and keeps the drawable. clearImageTint removes the tint.
     */
    fun setRedIcon(imageView: AppCompatImageView) = imageView.setColorFilter(RED)

    /**
     * The three text greys run from darkest #333333 through #666666 to lightest #999999, each
     * fully opaque.
     */
    fun setTextDark(textView: AppCompatTextView) = textView.setTextColor(Color.parseColor("#333333"))

    fun setSecondaryTextDark(textView: AppCompatTextView) = textView.setTextColor(Color.parseColor("#666666"))

    fun setTextGray(textView: AppCompatTextView) = textView.setTextColor(Color.parseColor("#999999"))

    /** 搜索框白底 */
    fun setLinearFillWhite(layout: ShapeLinearLayout) {
        // With no shapeBuilder nothing changes. Otherwise the fill is set and the builder is
        // applied back to this same layout through into.
        layout.shapeBuilder?.setShapeSolidColor(Color.WHITE)?.into(layout)
    }

    /** 搜索框红色描边 */
    fun setLinearFillRed(layout: ShapeLinearLayout) {
        // Only the stroke colour changes; stroke width and the rest of the shape stay as the
        // builder holds them.
        layout.shapeBuilder?.setShapeStrokeColor(RED)?.into(layout)
    }

    /** 金刚位：去掉主题图，白色底 */
    fun styleCornerImage(imageView: AppCompatImageView, corner: ShapeFrameLayout) {
        // Both parts of the entry are reset together: the image slot is emptied and its frame gets
        // a white fill.
        imageView.setImageDrawable(null)
        corner.shapeBuilder?.setShapeSolidColor(Color.WHITE)?.into(corner)
    }

    private companion object {
        /**
         * Shared by setRedIcon and setLinearFillRed so the icon tint and the search-box stroke
         * match. It is parsed once, when the companion is first used.
         */
        val RED = Color.parseColor("#FF0F27")
    }
}
