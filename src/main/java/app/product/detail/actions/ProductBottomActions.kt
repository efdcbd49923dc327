/*
 * Performs the product detail bottom bar's actions: showing the buy dialog, navigating to login,
 * and navigating to share with arguments copied from the host fragment. Its CoroutineScope is
 * delegated to the scope passed in.
 */
package app.product.detail.actions

import android.os.Bundle

import com.pellalix.niItem.product_detail.agent.ProductDetailBottomAgent
import com.pellalix.niItem.product_detail.theme.features.BuyDialog
import com.pellalix.viewmodel.business.model.ProductDetailModel

import app.navigation.navigateFragment

import kotlinx.coroutines.CoroutineScope

/**
 * 底部按钮点击处理类
 * 实现CoroutineScope接口
 */
class ProductBottomActions(
    private val agent: ProductDetailBottomAgent,
    private val model: ProductDetailModel,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {
    
    /**
     * 处理购买点击 - 显示购买弹框
     */
    fun showBuyDialog() {
        BuyDialog(agent, model).show()
    }
    
    /**
     * 处理登录导航
     */
    fun openLogin() {
        // Does nothing when the agent has no container fragment.
        agent.containerFragment?.navigateFragment("/login/login")
    }
    
    /**
     * 处理转发/分享功能导航
     */
    fun openShare() {
        // 从agent获取参数
        val orginArgs = agent.hostFragment.arguments ?: return
        // Reached only when the host fragment has arguments, and any missing id is sent as an
        // empty string.
        val bundle = Bundle()
        bundle.putString("activityId", orginArgs.getString("activityId") ?: "")
        bundle.putString("itemId", orginArgs.getString("itemId") ?: "")
        bundle.putBoolean("isActivity", false)
        bundle.putInt("channel", 3)
        // isDetonation defaults to 1 when absent, and only the value 2 becomes true, so 1 or 0
        // gives false.
        val isH5 = orginArgs.getInt("isDetonation",1)
        bundle.putBoolean("isDetonation",2 == isH5)
        agent.containerFragment?.navigateFragment("/share/activity", bundle)
    }
}
