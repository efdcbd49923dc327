/*
 * Styles and wires the two bottom buttons of the product detail page, choosing their labels by
 * SessionStore.hasManagerRole(). Managers see 购买 and 转发, and everyone else sees 加入购物车 and 立即抢购.
 * Each of the four bind methods rewrites the colours, text and click listener of both buttons and
 * makes the right one visible, so the bind call that ran last decides what the bar shows and does.
 * The orange binds route taps through companion functions to onBuy, onAddToCart and onLogin, which
 * forward to ProductBottomActions, while the gray binds attach empty listeners.
 */
package app.product.detail.bar

import android.view.View

import com.allen.library.SuperButton
import com.pellalix.niItem.product_detail.agent.ProductDetailBottomAgent
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.ProductDetailModel

import app.product.detail.actions.ProductBottomActions
import app.session.store.SessionStore
import app.util.colors.ColorResources

/**
 * The bar holds only the two buttons and an actions helper, and it never reads the model itself,
 * only passes it on. The agent is passed to ProductBottomActions twice: once as the agent and once
 * as the CoroutineScope that its actions delegate to. The styling is written out inline rather
 * than taken from ButtonStyles, so changing those presets does not change this bar.
 */
class ProductBottomBar(
    agent: ProductDetailBottomAgent,
    model: ProductDetailModel,
    private val leftButton: SuperButton,
    private val rightButton: SuperButton
) {
    // 按钮点击操作
    private val actions = ProductBottomActions(agent, model, agent)

    /**
     * Builds and shows a new buy dialog on each call. Managers reach it through the 购买 button in
     * both orange binds.
     */
    fun onBuy() {
        actions.showBuyDialog()
    }

    /**
     * Navigates to the login route, and every non-manager tap in the orange binds ends here.
     */
    fun onLogin() {
        actions.openLogin()
    }

    /**
     * Calls openShare, so it leads to the share route rather than a cart screen. The manager's 转发
     * button reaches it in both orange binds.
     */
    fun onAddToCart() {
        actions.openShare()
    }

    /**
     * The role is read only while binding, so if it changes later the bar keeps the old labels
     * until some bind method runs again. The labels match the orange bind, but every listener is
     * empty, so taps do nothing. Installing these empty listeners also replaces any listener that
     * an earlier orange bind attached.
     */
    fun bindBuyButtonsGray() {
        // 根据登录角色显示不同项
        if (SessionStore.hasManagerRole()) {
            // 业务员：购买和转发（灰色样式）
            leftButton.apply {
                // A gray fill (colorCCCCCC) with a matching stroke, and setUseShape is called last
                // so the shape is built from these values.
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "购买"
                setOnClickListener { noopBuyClick(it) }
            }
            
            // The right button gets only a fill colour and no stroke width or stroke colour, so
            // any stroke it already had stays unchanged.
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                setUseShape()
                text = "转发"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                setOnClickListener { noopForwardClick(it) }
                // Set visible on every bind, so a right button hidden elsewhere reappears whenever
                // any bind method runs.
                visibility = View.VISIBLE
            }
        } else {
            // 其他：加入购物车和立即抢购
            leftButton.apply {
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "加入购物车"
                setOnClickListener { noopAddToCartClick(it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                setUseShape()
                text = "立即抢购"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                setOnClickListener { noopSeckillClick(it) }
                visibility = View.VISIBLE
            }
        }
    }


    // 橙色版本
    fun bindBuyButtonsOrange() {
        // 根据登录角色显示不同项
        if (SessionStore.hasManagerRole()) {
            // 业务员：购买和转发
            leftButton.apply {
                // The orange bind uses the same layout as the gray one, with a colorFF9800 left
                // button and a colorC82519 right button, but here the taps lead somewhere.
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF9800))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorFF9800))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "购买"
                // this@ProductBottomBar is needed because a plain this inside apply refers to the
                // button. Tapping goes through onBuyClick to onBuy and opens the buy dialog.
                setOnClickListener { onBuyClick(this@ProductBottomBar,it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                setUseShape()
                text = "转发"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                // 转发 goes through onForwardClick to onAddToCart, which opens the share route.
                setOnClickListener { onForwardClick(this@ProductBottomBar,it) }
                visibility = View.VISIBLE
            }
        } else {
            // 其他：加入购物车和立即抢购，均跳转登录
            leftButton.apply {
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF9800))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorFF9800))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "加入购物车"
                // onAddToCartClick leads to onLogin, so this cart label opens the login route
                // instead of a cart.
                setOnClickListener { onAddToCartClick(this@ProductBottomBar,it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                setUseShape()
                text = "立即抢购"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                setOnClickListener { onSeckillClick(this@ProductBottomBar,it) }
                visibility = View.VISIBLE
            }
        }
    }

    // 灰色备用版本
    fun bindBuyButtonsGrayAlt() {
        // 根据登录角色显示不同项
        if (SessionStore.hasManagerRole()) {
            // 业务员：购买和转发（灰色样式）
            leftButton.apply {
                // Gives the same labels, colours and inert buttons as bindBuyButtonsGray. Only the
                // companion no-op functions differ, and their names are paired crosswise with the
                // labels, so the manager's 购买 button gets noopAddToCartClickAlt.
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "购买"
                setOnClickListener { noopAddToCartClickAlt(it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                setUseShape()
                text = "转发"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                setOnClickListener { noopForwardClickAlt(it) }
                visibility = View.VISIBLE
            }
        } else {
            // 其他：加入购物车和立即抢购
            leftButton.apply {
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "加入购物车"
                setOnClickListener { noopBuyClickAlt(it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                setUseShape()
                text = "立即抢购"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                setOnClickListener { noopSeckillClickAlt(it) }
                visibility = View.VISIBLE
            }
        }
    }

    // 橙色备用版本
    fun bindBuyButtonsOrangeAlt() {
        // 根据登录角色显示不同项
        if (SessionStore.hasManagerRole()) {
            // 业务员：购买和转发
            leftButton.apply {
                // Gives the same appearance and tap behaviour as bindBuyButtonsOrange: 购买 opens
                // the buy dialog, 转发 reaches share, and both non-manager buttons go to login. The
                // Alt handler names do not match the labels they serve.
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF9800))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorFF9800))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "购买"
                setOnClickListener { onBuyClickAlt(this@ProductBottomBar,it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                setUseShape()
                text = "转发"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                // The manager's 转发 uses onSeckillClickAlt, which calls onAddToCart and so opens
                // the share route.
                setOnClickListener { onSeckillClickAlt(this@ProductBottomBar,it) }
                visibility = View.VISIBLE
            }
        } else {
            // 其他：加入购物车和立即抢购，均跳转登录
            leftButton.apply {
                setShapeStrokeWidth(1)
                setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF9800))
                setShapeSolidColor(ColorResources.getColor2(R.color.colorFF9800))
                setUseShape()
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                text = "加入购物车"
                setOnClickListener { onAddToCartClickAlt(this@ProductBottomBar,it) }
            }
            
            rightButton.apply {
                setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                setUseShape()
                text = "立即抢购"
                setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
                // The non-manager's 立即抢购 uses onForwardClickAlt, which leads to login.
                setOnClickListener { onForwardClickAlt(this@ProductBottomBar,it) }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Click targets for the bind methods. The orange handlers take the bar as an explicit
     * parameter because companion functions have no instance, and every handler ignores its view
     * argument.
     */
    companion object {
        // 橙色版本的点击事件处理
        fun onBuyClick(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onBuy()
        }

        /**
         * Named for forwarding and attached to the manager's 转发 in the orange bind. It calls
         * onAddToCart and therefore opens the share route.
         */
        fun onForwardClick(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onAddToCart()
        }

        /**
         * Serves 加入购物车 for non-managers in the orange bind and sends them to login.
         */
        fun onAddToCartClick(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onLogin()
        }

        /**
         * Serves 立即抢购 for non-managers in the orange bind and also sends them to login.
         */
        fun onSeckillClick(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onLogin()
        }

        // 橙色备用版本的点击事件处理
        fun onBuyClickAlt(bottomBar: ProductBottomBar, view: View) {
            // Serves the manager's 购买 in the orange Alt bind.
            bottomBar.onBuy()
        }

        /**
         * Serves the manager's 转发 in the orange Alt bind and opens share through onAddToCart.
         */
        fun onSeckillClickAlt(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onAddToCart()
        }

        /**
         * Serves 加入购物车 for non-managers in the orange Alt bind and goes to login.
         */
        fun onAddToCartClickAlt(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onLogin()
        }

        /**
         * Serves 立即抢购 for non-managers in the orange Alt bind and goes to login.
         */
        fun onForwardClickAlt(bottomBar: ProductBottomBar, view: View) {
            bottomBar.onLogin()
        }

        // 灰色版本使用的空实现方法（不需要点击事件）
        
        // 灰色版本
        fun noopBuyClick(view: View) {
            // 空实现，灰色版本不需要点击事件
        }

        /**
         * These empty handlers are installed as real listeners, so after a gray bind the buttons
         * still respond to taps, but nothing happens.
         */
        fun noopForwardClick(view: View) {
            // 空实现，灰色版本不需要点击事件
        }

        fun noopAddToCartClick(view: View) {
            // 空实现，灰色版本不需要点击事件
        }

        fun noopSeckillClick(view: View) {
            // 空实现，灰色版本不需要点击事件
        }

        // 灰色备用版本
        fun noopBuyClickAlt(view: View) {
            // 空实现，用于加入购物车按钮
        }

        fun noopSeckillClickAlt(view: View) {
            // 空实现，用于立即抢购按钮
        }

        fun noopAddToCartClickAlt(view: View) {
            // 空实现，用于购买按钮
        }

        fun noopForwardClickAlt(view: View) {
            // 空实现，用于转发按钮
        }
    }
}
