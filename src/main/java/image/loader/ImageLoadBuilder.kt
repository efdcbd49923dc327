package image.loader

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pellalix.niimage.R

/**
 * Options read once by load(). imageView and source must be set in the init block, or load()
 * throws on the lateinit access.
 */
class ImageLoadBuilder {
    var context: Context? = null
    var fragment: Fragment? = null
    var activity: Activity? = null
    var fragmentActivity: FragmentActivity? = null
    lateinit var imageView: ImageView

    lateinit var source: Any
    /**
     * A value of 0 for errorRes or placeholderRes skips that drawable in load().
     */
    var errorRes: Int = R.drawable.ni_image_icon_default_image
    var placeholderRes: Int = R.drawable.ni_image_icon_default_image
    var crossFade = false
    var centerCrop = false
    var circleCrop = false
    var animate = true
    var skipCache = false
    /**
     * 0 makes string sources resize to width 700.
     */
    var overrideWidth = 0

    @Px
    var cornerRadius: Float = 0f
    @Px
    var topRightRadius: Float = 0f
    @Px
    var bottomRightRadius: Float = 0f
    @Px
    var bottomLeftRadius: Float = 0f
    @Px
    var topLeftRadius: Float = 0f
    @ColorInt
    var borderColor = 0
    /**
     * Any non-zero width swaps plain rounded corners for BorderTransformation.
     */
    var borderWidth = 0f

    @Px
    var overrideHeight = 0
    var thumbnailSize = 0
}
