/*
 * Drives the two bottom buttons of a discounted-item detail page, with each bind method choosing a
 * layout by whether SessionStore reports a manager role. Click handlers all forward to one
 * ProductBottomActions built from the agent and model. In the two active states, one button shows
 * the getDiscountPrice label, and a floating bubble is placed above that button inside the host
 * fragment's fl_float container. The bubble is positioned first from a pre-measured size and again
 * after its own layout pass.
 */
package com.pellalix.niItem.product_detail.theme.item_discount

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.navigation.getStatusBarHeight
import app.product.button.ButtonStyles
import app.product.detail.actions.ProductBottomActions
import app.session.store.SessionStore
import app.util.colors.DimenUtils
import app.util.colors.ViewSizeUtils
import com.allen.library.SuperButton
import com.pellalix.niItem.product_detail.agent.ProductDetailBottomAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemDialogItemDiscountBinding
import com.pellalix.viewmodel.business.model.ProductDetailModel
import me.gujun.android.span.span

class ItemDiscountBottomMenuTheme(
    private val agent: ProductDetailBottomAgent,
    private val model: ProductDetailModel,
    private val leftButton: SuperButton,
    private val rightButton: SuperButton
) {

    /**
     * The agent fills two constructor roles here, and every click handler below delegates to this
     * single instance.
     */
    private val menuController = ProductBottomActions(agent, model, agent)

    fun onPriceClick() {
        menuController.showBuyDialog()
    }

    fun onForwardClick() {
        menuController.openShare()
    }

    fun onCartClick() {
        menuController.openLogin()
    }

    /**
     * Produces a two-line label with the coupon price at 14sp over a fixed caption at 10sp; a null
     * singleCouponPrice leaves only the currency sign.
     */
    fun getDiscountPrice(): SpannableStringBuilder {
        val text = span {
            span("¥ ${model.singleCouponPrice ?: ""}") {
                textSize = DimenUtils.sp2px(14)
            }
            span("\n")
            span("券后价 抢 >") {
                textSize = DimenUtils.sp2px(10)
            }
        }
        text.build()
        return text
    }

    /**
     * Managers see a grey ended label on the left and a grey share button on the right; other
     * users see only the left label, with the right button removed from layout.
     */
    fun bindEndedButtons() {
        if (SessionStore.hasManagerRole()) {
            ButtonStyles.applyGrayStyle(leftButton)
            leftButton.text = "已结束"
            leftButton.setOnClickListener {}
            ButtonStyles.applyGrayStyle(rightButton)
            rightButton.text = "转发"
            rightButton.setOnClickListener {
            }
            rightButton.visibility = View.VISIBLE
        } else {
            ButtonStyles.applyGrayStyle(leftButton)
            leftButton.text = "已结束"
            leftButton.setOnClickListener {}
            rightButton.visibility = View.GONE
        }
    }

    /**
     * Managers get the price on the left, which opens the buy dialog, and share on the right;
     * others get add-to-cart on the left and the price on the right, both routed to onCartClick.
     * The bubble anchors to whichever button shows the price.
     */
    fun bindPriceButtons() {
        if (SessionStore.hasManagerRole()) {
            ButtonStyles.applyPinkStyle(leftButton)
            leftButton.text = getDiscountPrice()
            leftButton.setOnClickListener {
                onPriceClick()
            }
            ButtonStyles.applyRedStyle(rightButton)
            rightButton.text = "转发"
            rightButton.setOnClickListener {
                onForwardClick()
            }
            rightButton.visibility = View.VISIBLE
            showFloatAt(leftButton)
        } else {
            ButtonStyles.applyOrangeStyle(leftButton)
            leftButton.text = "加入购物车"
            leftButton.setOnClickListener {
                onCartClick()
            }
            ButtonStyles.applyPinkStyle(rightButton)
            rightButton.text = getDiscountPrice()
            rightButton.setOnClickListener {
                onCartClick()
            }
            rightButton.visibility = View.VISIBLE
            showFloatAt(rightButton)
        }
    }

    /**
     * Same layout and wiring as bindPriceButtons.
     */
    fun bindDiscountButtons() {
        if (SessionStore.hasManagerRole()) {
            ButtonStyles.applyPinkStyle(leftButton)
            leftButton.text = getDiscountPrice()
            leftButton.setOnClickListener {
                onPriceClick()
            }
            ButtonStyles.applyRedStyle(rightButton)
            rightButton.text = "转发"
            rightButton.setOnClickListener {
                onForwardClick()
            }
            rightButton.visibility = View.VISIBLE
            showFloatAt(leftButton)
        } else {
            ButtonStyles.applyOrangeStyle(leftButton)
            leftButton.text = "加入购物车"
            leftButton.setOnClickListener {
                onCartClick()
            }
            ButtonStyles.applyPinkStyle(rightButton)
            rightButton.text = getDiscountPrice()
            rightButton.setOnClickListener {
                onCartClick()
            }
            rightButton.visibility = View.VISIBLE
            showFloatAt(rightButton)
        }
    }

    /**
     * Same layout as bindEndedButtons, with the sold-out label instead.
     */
    fun bindSoldOutButtons() {
        if (SessionStore.hasManagerRole()) {
            ButtonStyles.applyGrayStyle(leftButton)
            leftButton.text = "已售罄"
            leftButton.setOnClickListener {}
            ButtonStyles.applyGrayStyle(rightButton)
            rightButton.text = "转发"
            rightButton.setOnClickListener {
            }
            rightButton.visibility = View.VISIBLE
        } else {
            ButtonStyles.applyGrayStyle(leftButton)
            leftButton.text = "已售罄"
            leftButton.setOnClickListener {}
            rightButton.visibility = View.GONE
        }
    }

    private fun showFloatAt(anchor: View) {
        // Deferred with post so the anchor's on-screen position and width are read after it has
        // been laid out.
        anchor.post {
            showFloatView(anchor)
        }
    }

    private fun showFloatView(anchor: View) {
        val rootView = agent.getHostFragment().requireView()
        val flFloat = rootView.findViewById<FrameLayout>(R.id.fl_float)
        // Clears any earlier bubble so repeated binds never stack copies; tapping the bubble
        // clears it again.
        flFloat.removeAllViews()
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = location[0]
        val statusHeight = agent.getContext().getStatusBarHeight()
        // For example, an anchor at screen (100, 1500) with a 60px status bar gives x=100 and
        // y=1440; finalY below adds the 60 back, so the bubble's bottom lands on the anchor's top
        // edge.
        val y = location[1] - statusHeight
        val floatView = ItemDialogItemDiscountBinding.inflate(
            LayoutInflater.from(agent.getContext())
        ).root
        // Re-position once the float view has been laid out with its real size
        floatView.post {
            val lp = (floatView.layoutParams as FrameLayout.LayoutParams)
            // These shadow the outer x and y; the extra 6dp pushes the bubble's right edge past
            // the anchor's right edge once its real width is known.
            val x = x + anchor.width - floatView.width + DimenUtils.dp2px(6)
            val y = y - floatView.height + agent.getContext().getStatusBarHeight()
            lp.leftMargin = x
            lp.topMargin = y
            floatView.layoutParams= lp
            floatView.visibility = View.VISIBLE
        }
        floatView.setOnClickListener {
            flFloat.removeAllViews()
        }
        // This size estimate places the bubble near its target before the posted correction runs;
        // a 120x80 bubble over a 300px-wide anchor gives finalX=280 and finalY=1420.
        val width = ViewSizeUtils.getViewWidth(floatView)
        val height = ViewSizeUtils.getViewHeight(floatView)
        val finalX = x + anchor.width - width
        val finalY = y - height + agent.getContext().getStatusBarHeight()
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = finalX
        lp.topMargin = finalY
        flFloat.addView(floatView, lp)
    }
}
