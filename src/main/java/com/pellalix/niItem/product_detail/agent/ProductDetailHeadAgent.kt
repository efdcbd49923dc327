/*
 * Drives the ProductDetailHeadCell from two white-board sources: the regular product detail under
 * KEY_PRODUCT_DETAIL and the hot-product detail under Key_Burst_Details. Each source turns its
 * model into a ProductHeadBean using the manager role from SessionStore, starts the once-a-second
 * countdown and asks the cell manager to redraw. Whichever source arrives last decides the bean.
 * The cell then reads state back through the Callback getters and calls download to save a file
 * through PermissionHelper, ImageSaver and CommonApi2.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.effect.PermissionHelper
import app.util.CountDownHelper
import app.api.business.CommonApi2
import app.session.store.SessionStore
import app.share.media.ImageSaver
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductDetailHeadCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.ProductHeadBean
import com.pellalix.viewmodel.business.bean.getProductHeadBean
import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 商品详情 - 头部
 */
class ProductDetailHeadAgent(
    hostFragment: Fragment?, bridgeInterface: DriverInterface?,
    hostContainer: PageContainerInterface<*>?
) : NBaseLightAgent<ProductDetailHeadCell>(hostFragment, bridgeInterface, hostContainer),
    ProductDetailHeadCell.Callback {

    /**
     * Set once in onCreate from the fragment arguments; neither subscription changes it.
     */
    private var isHotProduct: Boolean = false //是否是爆品
    private var bean: ProductHeadBean? = null //头部显示信息
    private var mProductDetailModel: ProductDetailModel? = null
    private var mHotProductDetail: HotProductDetail? = null //爆品详情数据

    fun getActivity(): FragmentActivity {
        return this.fragment.requireActivity()
    }

    override fun getProductDetailModel(): ProductDetailModel? {
        return mProductDetailModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment?.run {
            this.arguments?.let {
                // Only an isDetonation argument of 2 marks a hot product. A missing key defaults
                // to 1, so the flag stays false.
                isHotProduct = it.getInt("isDetonation", 1) == 2
            }
        }
        subscribeObjWhiteBoard<Any>("KEY_PRODUCT_DETAIL") { s ->
            if (s is ProductDetailModel) {
                this.mProductDetailModel = s
                bean = s.getProductHeadBean(SessionStore.hasManagerRole())
                startCountDown()
                hostCellManager?.notifyCellChanged()
            }
        }
        // 订阅爆品详情数据
        val subscription = whiteBoard?.getObservable("Key_Burst_Details")
            ?.subscribe {
                if (it is HotProductDetail) {
                    mHotProductDetail = it
                    bean = it.getProductHeadBean(SessionStore.hasManagerRole())
                    startCountDown()
                    hostCellManager?.notifyCellChanged()
                }
            }
        subscription?.run {
            mSubscriptionList.add(this)
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        launch {
            // Reads bean again on every tick, so a bean replaced by a later model is picked up
            // without restarting the loop. A null model from CountDownHelper skips that tick's
            // update.
            while (true) {
                val model =
                    CountDownHelper.buildModel(bean!!.startTime, bean!!.endTime)
                if (model != null) {
                    baseViewCell.updateCountDown(model)
                }
                delay(1000)
            }
        }
    }

    override fun initCellInterface(): ProductDetailHeadCell {
        return ProductDetailHeadCell(context, this)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下为回调方法
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 下载文件
     */
    override fun download(url: String) {
        // An empty url is ignored and no message is shown.
        if (url.isEmpty()) {
            return
        }
        PermissionHelper.withPermission(hostFragment) {
            launch {
                // 下载文件
                val fileName = ImageSaver.resolveUrl(url)
                val result = CommonApi2.fetchFile(
                    url,
                   fileName
                )

                // 下载文件成功
                if (result) {
                    ToastUtil.instance.showMessage("下载成功")
                } else {
                    ToastUtil.instance.showMessage("下载失败")
                }
            }
        }

    }

    /**
     * 是否是爆品
     */
    fun isFromHot(): Boolean {
        return isHotProduct
    }

    /**
     * 是不是B端
     * @return
     */
    override fun isRoleNameB(): Boolean {
        // Read from SessionStore on every call rather than cached alongside the bean.
        return SessionStore.hasManagerRole()
    }

    /**
     * 获取爆品详情数据
     * @return : 爆品详情数据
     */
    override fun getHotProductDetail(): HotProductDetail? {
        return mHotProductDetail
    }

    /**
     * 获取头部显示信息
     */
    override fun getProductHeadBean(): ProductHeadBean? {
        return bean
    }
}
