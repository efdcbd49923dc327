/*
 * Toolbar for the activity detail screen, with a back button and a search box that opens item
 * search scoped to mActivityId. The host feeds scroll offsets into onScrollChanged, which switches
 * theme only when the offset crosses 255. The dark theme uses dark icons on a white search box,
 * and the light theme uses white icons on a translucent black box. applyTheme can also be called
 * directly; it sets the look without updating the state onScrollChanged remembers.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.shield.router.Router
import app.util.colors.getColor2
import app.util.colors.TextViewUtils
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsToolbarBinding
import com.evdalin.common.base.CommonActivity

class ActivityDetailsToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Sent as the activityId route parameter and read at tap time, so it must be set before the
     * user can tap search.
     */
    var mActivityId: String = ""

    /**
     * Theme last applied through onScrollChanged. It starts true, so a first offset of 255 or more
     * changes nothing, while a smaller one switches to the light theme.
     */
    private var scrolled: Boolean = true

    init {

        LayoutInflater.from(context).inflate(R.layout.view_activity_details_toolbar, this, true)

        val viewBinding: ViewActivityDetailsToolbarBinding = ViewActivityDetailsToolbarBinding.bind(this)

        viewBinding.apply {

            ivBack.setOnClickListener { this@ActivityDetailsToolbar.onBackClick(context, it) }

            sfSearch.setOnClickListener { this@ActivityDetailsToolbar.onSearchClick(context, this@ActivityDetailsToolbar, it) }

        }

    }

    /**
     * Acts only when the context is a CommonActivity; in any other context the tap does nothing.
     */
    private fun onBackClick(context: Context, v: View?) {

        if (context is CommonActivity) {

            context.onBackPressed()

        }

    }

    /**
     * Opens the /search/item route with this toolbar's activity id. Like back, it is ignored
     * outside a CommonActivity.
     */
    private fun onSearchClick(context: Context, viewGroup: ActivityDetailsToolbar, v: View?) {

        if (context is CommonActivity) {

            Router.openInActivity(
                context, "/search/item",
                hashMapOf("activityId" to viewGroup.mActivityId)
            )

        }


    }

    /**
     * Applies a theme only when the offset crosses the threshold. Example: with scrolled false, y
     * = 300 sets it true and applies dark; y = 400 then returns early; y = 100 sets it false and
     * applies light.
     */
    fun onScrollChanged(y: Int) {
        val value = 255
        if (y >= value) {
            if (scrolled) {
                return
            }
            scrolled = true
            applyTheme(true)
        } else {
            if (!scrolled) {
                return
            }
            scrolled = false
            applyTheme(false)
        }
    }

    /**
     * When dark is false, the search box gets a stroke and fill of #66000000, a translucent black.
     * In both cases the divider's visibility follows the theme.
     */
    fun applyTheme(dark: Boolean) {

        val viewBinding = ViewActivityDetailsToolbarBinding.bind(this)

        if (dark) {

            viewBinding.apply {

                ivBack.setImageResource(R.drawable.icon_back_black)
                TextViewUtils.setLeftDrawable(tvSearch, R.drawable.icon_shdl_sousuo)
                tvSearch.setTextColor(getColor2(R.color.color999999))

                // shapeBuilder may be null, and in that case the search box keeps its current
                // shape.
                sfSearch.shapeBuilder
                    ?.setShapeStrokeColor(getColor2(R.color.colorFF0F27))
                    ?.setShapeStrokeWidth(1)
                    ?.setShapeSolidColor(getColor2(R.color.white))
                    ?.into(sfSearch)

                vDividingLine.visibility = View.VISIBLE

            }

        } else {

            viewBinding.apply {

                ivBack.setImageResource(R.drawable.icon_back_white)
                TextViewUtils.setLeftDrawable(tvSearch, R.drawable.icon_sousuo_white)
                tvSearch.setTextColor(getColor2(R.color.colorFFFFFE))

                sfSearch.shapeBuilder
                    ?.setShapeStrokeColor(Color.parseColor("#66000000"))
                    ?.setShapeStrokeWidth(1)
                    ?.setShapeSolidColor(Color.parseColor("#66000000"))
                    ?.into(sfSearch)

                vDividingLine.visibility = View.GONE

            }

        }

    }

}
