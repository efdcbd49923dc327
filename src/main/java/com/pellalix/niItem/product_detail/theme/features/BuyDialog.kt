/*
 * Shows a bottom sheet where the user picks a SKU of a product, sets a quantity within that SKU's
 * limits, and then adds it to the cart or goes on to order confirmation. onBindView fills the
 * header, the size list and the buttons from the ProductDetailModel. The adapter reports each pick
 * to selected(), which may refetch stock and rebind the quantity controls and the main button.
 * updateButton chooses the button mode: seckill before or after start, discounted, arrival notice,
 * or normal buy. Before a seckill starts it subscribes mCountDownObserver to the view model's
 * countdown, and onDismiss removes it again.
 */
package com.pellalix.niItem.product_detail.theme.features

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.api.business.CartApi
import app.api.business.CommonApi2
import app.api.business.ProductApi2
import app.cart.api.StatusChecks
import app.core.progress.LoadingDialog
import app.effect.StringUtils
import app.effect.isVisible
import app.effect.loadImage
import app.effect.postEvent
import app.share.media.ImageSaver
import app.navigation.navigateFragment
import app.media.preview.core.MediaPreviewListener
import app.product.button.ButtonStyles
import app.session.store.SessionStore
import app.util.CountDownHelper
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.padZero
import com.alibaba.fastjson.JSON
import com.google.android.flexbox.FlexboxLayoutManager
import com.pellalix.niItem.product_detail.adapter.ProductSpecificationsAdapter
import com.pellalix.niItem.product_detail.agent.ProductDetailBottomAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.DialogProductSkuBinding
import com.pellalix.popup.bottom_sheet.BottomPopupDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.ProductSkuInfo
import com.pellalix.viewmodel.business.model.SizeListItem
import com.pellalix.viewmodel.room.LocalRepository
import com.teldavio.nideextension.mojito.showMojito
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.gujun.android.span.span
import kotlin.coroutines.CoroutineContext

/**
 * Built with the host fragment's context. As SelectionListener it receives size picks from
 * specificationsAdapter, and as CoroutineScope every launch here runs in the agent's coroutine
 * context.
 */
class BuyDialog(
    private val agent: ProductDetailBottomAgent,
    private val mProductDetailModel: ProductDetailModel
) : BottomPopupDialog(agent.hostFragment.requireContext()), ProductSpecificationsAdapter.SelectionListener,
    CoroutineScope {

    /**
     * Evaluated on each access through requireContext(), which throws IllegalStateException once
     * the host fragment is detached.
     */
    private val hostContext: Context
        get() = agent.hostFragment.requireContext()
    /**
     * Not cached: each read returns the agent's current value, so add-to-cart and buy() use
     * whatever the agent holds at click time.
     */
    private val selectedId: String
        get() = agent.selectedId
    /**
     * Set to the SKU minimum by updateQuantity and changed only by the +/- listeners, which keep
     * it between getMinBuyNum and buyMaxNum; sent as a string in addCart and ProductSkuInfo.
     */
    private var quantity = 1
    private val specificationsAdapter =
        ProductSpecificationsAdapter(mProductDetailModel.isItemCanPlus(), this)

    /**
     * True when StatusChecks rejects startTime as a valid timestamp; it decides tvBuy visibility
     * in the discount and normal-buy branches.
     */
    private val hasStartTime: Boolean
        get() = !StatusChecks.isValidTimestamp(mProductDetailModel.startTime)

    private val isWphItem: Boolean
        get() = StringUtils.isTruthy(mProductDetailModel.isWph)

    /**
     * Constant true, so tvAddCart is visible whenever the discount or normal-buy branch runs.
     */
    private val isActionVisible: Boolean
        get() = true

    /**
     * Cancelling the agent's context cancels the downloads and requests launched here; dismissing
     * the dialog alone does not.
     */
    override val coroutineContext: CoroutineContext
        get() = agent.coroutineContext

    override fun getLayoutId(): Int = R.layout.dialog_product_sku

    lateinit var binding: DialogProductSkuBinding

    override fun onBindView() {
        // Must run first: updateQuantity, bindSizeInfo and updateButton all write through binding.
        binding = DialogProductSkuBinding.bind(mCustomBottomView.getLayoutRootView())

        binding.tvName.text = mProductDetailModel.productName ?: ""
        binding.tvPrice.text = mProductDetailModel.price ?: ""

        // A null or empty image array leaves both image views unset and gives ivSize no preview
        // listener.
        mProductDetailModel.imageUrlArray?.let { images ->
            if (images.isNotEmpty()) {
                // The first URL feeds the header thumbnail and the last feeds the size image; with
                // a single URL both show the same picture.
                binding.ivImg.loadImage(images.first(), radius = DimenUtils.dp2px(2))
                binding.ivSize.loadImage(images.last(), radius = DimenUtils.dp2px(2))

                // 图片预览
                binding.ivSize.setOnClickListener {
                    // The preview gets a one-element list holding only the last image, and the
                    // list also serves as the download source opened at index 0.
                    val list = arrayListOf(mProductDetailModel.imageUrlArray!!.last().orEmpty())
                    binding.ivSize.showMojito(
                        list,
                        list,
                        0,
                        object : MediaPreviewListener {
                            // Builds a local path from the URL, downloads the file in a coroutine,
                            // and hands the path to ImageSaver.scanFiles only if fetchFile reports
                            // success.
                            override fun onDownload(context: Context, position: Int) {
                                val url = list[position]
                                val path = ImageSaver.buildSavePath(url)
                                launch {
                                    if (CommonApi2.fetchFile(url, path)) {
                                        ImageSaver.scanFiles(context, listOf(path))
                                        ToastUtil.showMessage("下载成功")
                                    } else {
                                        ToastUtil.showMessage("下载失败")
                                    }
                                }
                            }

                            override fun onPageChanged(position: Int, count: Int) {}
                        }
                    )
                }
            }
        }

        // 尺码
        binding.rvList.layoutManager = FlexboxLayoutManager(hostContext)
        binding.rvList.adapter = specificationsAdapter
        // A null sizeList is treated as an empty list.
        val skuSizes = mProductDetailModel.sizeList ?: emptyList()
        // The selected id is set before setList so the first render already marks the agent's SKU.
        // updateQuantity may get null here, which gives a quantity of 1.
        specificationsAdapter.selectedSkuId = selectedId
        val initialSku = skuSizes.find { it.productSkuId == selectedId }
        updateQuantity(initialSku)
        specificationsAdapter.setList(skuSizes)

        // The +/- listeners and stock text are bound only when the agent's SKU is in the list;
        // otherwise the buttons have no listener until a size is picked.
        initialSku?.let { bindSizeInfo(it) }

        // Also runs with a null SKU; then the normal-buy branch changes nothing and tvBuy keeps
        // its layout state.
        updateButton(initialSku, mProductDetailModel)

        binding.btnClose.setOnClickListener { dismiss() }

        binding.layoutDispatch.isVisible(isWphItem)

        if (isWphItem) {
            // Joins province and city with one space, for example "A B"; with no stored address
            // the text is empty.
            binding.tvDispatch.text = SessionStore.getDispatchAddress()?.let { address ->
                address.province + " " + address.city
            } ?: ""
            // The dialog is dismissed before navigating to the list screen.
            binding.layoutDispatch.setOnClickListener {
                dismiss()
                agent.containerFragment?.navigateFragment("/item/detail/wph_list")
            }
        }

        binding.tvAddCart.setOnClickListener {
            // An empty agent selection blocks the request and only shows a prompt.
            if (selectedId.isEmpty()) {
                ToastUtil.showMessage("选择尺码")
                return@setOnClickListener
            }
            launch {
                // A null result ends the coroutine quietly, with no toast.
                val objectResult = CartApi.addCart(
                    agent.productId,
                    selectedId,
                    quantity.toString(),
                    agent.activityId
                ) ?: return@launch

                when {
                    objectResult.isSuccess -> {
                        // Raises the cart badge locally without refetching: a count of 3 plus
                        // quantity 2 posts 5, and a missing value counts as 0. postValue delivers
                        // the change asynchronously.
                        val origin = agent.cartViewModel.getShoppingCartCount().value ?: 0
                        agent.cartViewModel.getShoppingCartCount().postValue(origin + quantity)
                        dismiss()

                        //更新购物车使用
                        postEvent("EVENT_ADDRESS_CART_REFRESH")
                        // Stores the SKU in the local repository after posting the refresh event.
                        LocalRepository.addShoppingCartSelectSkuIdList(selectedId)

                        ToastUtil.showMessage("已添加到购物车")
                    }
                    else -> {
                        // On failure the dialog stays open; the error is logged and the server
                        // message is shown.
                        LogUtil.logThrowable(objectResult.error)
                        ToastUtil.showMessage(objectResult.msg)
                    }
                }
            }
        }
    }

    /**
     * The observer was registered against the host fragment's lifecycle, so without removal it
     * would keep writing to this dialog's binding after dismissal.
     */
    override fun onDismiss() {
        super.onDismiss()
        agent.mItemDetailsViewModel.getCountDown().removeObserver(mCountDownObserver)
    }

    /**
     * Each call replaces both listeners, so they capture the limits of the SKU passed in most
     * recently.
     */
    private fun bindSizeInfo(size: SizeListItem) = binding.run {

        ivJia.setOnClickListener {
            val newQuantity = quantity + 1
            // A missing or non-numeric buyMaxNum caps the quantity at 9999. With buyMaxNum "3" and
            // quantity 3, the next step is 4 and the tap is ignored.
            val maxBuy = size.buyMaxNum?.toIntOrNull() ?: 9999
            if (newQuantity <= maxBuy) {
                quantity = newQuantity
                tvNum.text = quantity.toString()
                updateIncreaseDecreaseIcons(size)
            }
        }

        ivJian.setOnClickListener {
            val newQuantity = quantity - 1
            val maxBuy = size.buyMaxNum?.toIntOrNull() ?: 9999
            val minBuy = getMinBuyNum(size)
            // Rejects any step below the minimum. With minBuy 2 and quantity 2, the step to 1
            // fails and the minimum is shown; with minBuy 1, the step to 0 fails without a
            // message.
            if (newQuantity <= minBuy - 1) {
                if (minBuy > 1) {
                    ToastUtil.showMessage("该商品件${minBuy}起购")
                }
            } else {
                quantity = newQuantity
                tvNum.text = quantity.toString()
                updateIncreaseDecreaseIcons(size)
            }
        }

        // 动态检查按钮状态
        updateIncreaseDecreaseIcons(size)

        // An unparsable surplusNum counts as 0 and shows the low-stock text with 0. Any count
        // above 10 clears the text.
        val remaining = size.surplusNum?.toIntOrNull() ?: 0
        tvStock.text = if (remaining > 10) "" else "仅剩${remaining}件"

        // Seckill items never show limitBuyStr; other items append it in parentheses when it is
        // non-empty.
        tvTitleBuyNum.text = if (mProductDetailModel.isSelKill()) {
            "购买数量"
        } else if (
            !size.limitBuyStr.isNullOrEmpty()
        ) {
            "购买数量(${size.limitBuyStr})"
        } else {
            "购买数量"
        }
    }

    /**
     * Resets the quantity whenever a SKU is bound; a buyMinNum of "3" gives quantity 3.
     */
    private fun updateQuantity(sizeItem: SizeListItem?) {
        quantity = getMinBuyNum(sizeItem)
        binding.tvNum.text = quantity.toString()
    }

    /**
     * A null SKU and a missing, non-numeric, zero or negative buyMinNum all yield 1.
     */
    private fun getMinBuyNum(sizeItem: SizeListItem?): Int {
        val buyMinNum = sizeItem?.buyMinNum?.toIntOrNull() ?: 1
        return if (buyMinNum >= 1) buyMinNum else 1
    }

    /**
     * For seckill items no stock is refetched; only the quantity controls are rebound with the
     * current quantity and the spec id is posted. updateButton is not run again.
     */
    override fun selected(skuProductId: String, size: SizeListItem) {
        if (mProductDetailModel.isSelKill()) {
            bindSizeInfo(size)
            agent.whiteBoard?.putString(
                "KEY_PRODUCT_SPEC_ID", skuProductId
            )
        } else {
            val currentModel = mProductDetailModel
            // Compares with the agent's current id, so tapping that same SKU does nothing.
            if (selectedId != skuProductId) {
                launch {
                    // A loading dialog covers the stock request.
                    val loadingDialog = LoadingDialog(hostContext)
                    loadingDialog.show()
                    val objectResult = ProductApi2.fetchProductSurplusNum(
                        agent.activityId, currentModel.productId ?: ""
                    )
                    // Closed before the result is checked, so it also closes when the request
                    // fails.
                    loadingDialog.dismiss()
                    when {
                        objectResult.isSuccess -> {
                            val sizeList = objectResult.result?.sizeList ?: emptyList()
                            // The fetched list and saleStatus replace the model's copies, so later
                            // branches read server stock and subscription flags.
                            currentModel.sizeList = sizeList
                            currentModel.saleStatus = objectResult.result?.saleStatus
                            specificationsAdapter.setList(sizeList)
                            specificationsAdapter.selectedSkuId = skuProductId
                            val sizeItem = sizeList.find { it.productSkuId == skuProductId }
                            // If the picked SKU is missing from the new list, the quantity,
                            // controls and button keep their earlier state.
                            sizeItem?.let { sizeItem1 ->
                                updateQuantity(sizeItem1)
                                bindSizeInfo(sizeItem1)
                                updateButton(sizeItem1, currentModel)
                            }
                            // Posts the new spec id and the refreshed model on the agent's
                            // whiteboard.
                            agent.whiteBoard?.putString(
                                "KEY_PRODUCT_SPEC_ID", skuProductId
                            )
                            agent.whiteBoard?.putParcelable("KEY_PRODUCT_DETAIL", currentModel)
                        }
                        else -> ToastUtil.showMessage(objectResult.msg)
                    }
                }
            }
        }
    }


    /**
     * Icons mark the bounds. With min 1, max 5 and quantity 5, ivJian gets icon_jian_black_b and
     * ivJia gets icon_add.
     */
    private fun updateIncreaseDecreaseIcons(sizeItem: SizeListItem) = binding.run {
        val maxBuy = sizeItem.buyMaxNum?.toIntOrNull() ?: 9999
        val minBuy = getMinBuyNum(sizeItem)
        if (minBuy == quantity) {
            ivJian.setImageResource(R.drawable.icon_jian)
        } else {
            ivJian.setImageResource(R.drawable.icon_jian_black_b)
        }
        if (quantity == maxBuy) {
            ivJia.setImageResource(R.drawable.icon_add)
        } else {
            ivJia.setImageResource(R.drawable.icon_jia_hao)
        }
    }

    /**
     * Modes are tried in order: seckill first, then item discount, then per-SKU stock. Only the
     * last depends on sizeListItem.
     */
    private fun updateButton(sizeListItem: SizeListItem?, model: ProductDetailModel) {
        binding.apply {
            // 根据商品状态更新按钮
            val isSelKill = mProductDetailModel.isSelKill()
            // 秒杀
            if (isSelKill) {
                // Seckill disables both quantity buttons, so the quantity stays at the value set
                // when the SKU was bound.
                ivJia.isEnabled = false
                ivJia.setImageResource(R.drawable.icon_add)
                ivJian.isEnabled = false
                ivJian.setImageResource(R.drawable.icon_jian)
                val seckillObj = mProductDetailModel.seckill
                val startTime = seckillObj?.startTime
                // productPre 0 means no reminder has been set; that choice fixes the button colour
                // and whether a tap does anything.
                if (StatusChecks.isValidTimestamp(startTime)) {//未开始
                    val productPreActivateSeckill = mProductDetailModel.productPre?.toIntOrNull() ?: 0
                    if (productPreActivateSeckill == 0) {
                        tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.color00C454))
                        tvBuy.setUseShape()
                    } else {//已开启提醒
                        tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                        tvBuy.setUseShape()
                    }

                    // The observer is tied to the host fragment's lifecycle and updates the button
                    // text on each countdown emission.
                    agent.mItemDetailsViewModel.getCountDown().observe(agent.hostFragment, mCountDownObserver)

                    tvBuy.setOnClickListener {
                        // A tap only has an effect before a reminder exists. After takeMsg
                        // succeeds, productPre becomes "1", the button turns grey and the dialog
                        // closes.
                        if (productPreActivateSeckill == 0) {
                            launch {
                                val loadingDialog = LoadingDialog(hostContext)
                                loadingDialog.show()
                                val result = takeMsg(
                                    agent.hostFragment.arguments, mProductDetailModel
                                )
                                loadingDialog.dismiss()
                                if (result) {
                                    mProductDetailModel.productPre = "1"
                                    tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                                    tvBuy.setUseShape()
                                    dismiss()
                                }
                            }
                        }
                    }

                } else {//已开始
                    tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.colorFF0069))
                    tvBuy.setUseShape()
                    // The price is set at 24sp and the tagline at 15sp; tvAddCart is hidden for
                    // seckill.
                    tvBuy.text = span {
                        span("¥ " + (mProductDetailModel.price ?: "")) {
                            textSize = DimenUtils.sp2px(24)
                        }
                        span(" 限时限量快抢 >") {
                            textSize = DimenUtils.sp2px(15)
                        }
                    }.apply { build() }
                    tvBuy.setOnClickListener { buy() }
                }
                tvBuy.visibility = View.VISIBLE
                tvAddCart.visibility = View.GONE
            } else if (mProductDetailModel.isItemDiscount()) {//按钮改为粉色
                ButtonStyles.applyPinkStyle(tvBuy)
                // A two-line label: the coupon price at 14sp, a line break, then the caption at
                // 10sp.
                tvBuy.text = span {
                    span("¥ " + (mProductDetailModel.singleCouponPrice ?: "")) {
                        textSize = DimenUtils.sp2px(14)
                    }
                    span("\n")
                    span("券后价 抢 >") {
                        textSize = DimenUtils.sp2px(10)
                    }
                }.apply { build() }
                tvBuy.setOnClickListener { buy() }
                tvBuy.visibility = if (hasStartTime) View.VISIBLE else View.GONE
                tvAddCart.visibility = if (isActionVisible) View.VISIBLE else View.GONE
            } else {
                // A null SKU leaves tvBuy untouched in this branch.
                sizeListItem?.apply {
                    // Arrival-notice mode applies when scaleIn counts as positive and stock parses
                    // to 0 or fails to parse.
                    if (StatusChecks.isCountPositive(scaleIn)
                        && (surplusNum?.toIntOrNull() ?: 0) == 0
                    ) {
                        // Already subscribed: grey button, and an empty listener replaces any
                        // earlier one so taps do nothing.
                        if (1 == hasSubscribe?.toIntOrNull() ?: 0) {
                            tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                            tvBuy.setUseShape()
                            tvBuy.text = "到货通知"
                            tvBuy.setOnClickListener { }
                        } else {
                            tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.colorFF9800))
                            tvBuy.setUseShape()
                            tvBuy.text = "到货通知"
                            tvBuy.setOnClickListener {
                                launch {
                                    val loadingDialog = LoadingDialog(hostContext)
                                    loadingDialog.show()
                                    // Sends the activity, product, SKU id and SKU name; missing
                                    // values are sent as empty strings.
                                    val attemptAddStockAlert = ProductApi2.addStockLog(
                                        agent.activityId,
                                        model.productId ?: "",
                                        productSkuId ?: "",
                                        name ?: ""
                                    )
                                    loadingDialog.dismiss()

                                    when {
                                        attemptAddStockAlert.isSuccess -> {
                                            dismiss()
                                            // Marks the matching SKU in the model's list as
                                            // subscribed, so the next updateButton on it takes the
                                            // subscribed branch.
                                            mProductDetailModel.sizeList?.forEach {
                                                if (it.productSkuId == productSkuId) {
                                                    it.hasSubscribe = "1"
                                                }
                                            }
                                            ToastUtil.showMessage("加仓订阅成功")
                                        }
                                        else -> {
                                            ToastUtil.showMessage(attemptAddStockAlert.msg)
                                        }
                                    }
                                }
                            }
                        }
                        tvBuy.visibility = View.VISIBLE
                        tvAddCart.visibility = View.GONE
                    } else {
                        // Normal buy: red button, and add-to-cart is shown as well.
                        tvBuy.setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                        tvBuy.setUseShape()
                        tvBuy.text = "购买"
                        tvBuy.setOnClickListener { buy() }
                        tvBuy.visibility = if (hasStartTime) View.VISIBLE else View.GONE
                        tvAddCart.visibility = if (isActionVisible) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * Checks stock for a single ProductSkuInfo, then opens order confirmation with the details in
     * a bundle.
     */
    private fun buy() {
        if (selectedId.isEmpty()) {
            ToastUtil.showMessage("选择尺码")
            return
        } else {
            launch {
                val mList =
                    arrayListOf(
                        ProductSkuInfo(
                            agent.activityId, selectedId, quantity.toString(), mProductDetailModel.price
                        )
                    )
                // A null result ends the flow quietly and the dialog stays open.
                val checkListAfterTimeLimit = CartApi.checkSurplusNumList(
                    mList
                ) ?: return@launch

                when {
                    checkListAfterTimeLimit.isSuccess -> {
                        val bundle = Bundle()
                        // The one-item list is serialised by fastjson to a JSON array string.
                        // Seckill adds seckillId (empty if missing) and a discount adds isSingle =
                        // 1.
                        bundle.putString("productSkuInfo", JSON.toJSONString(mList))
                        bundle.putBoolean("isPayOrder", true)
                        if (mProductDetailModel.isSelKill()) {
                            bundle.putString("seckillId", mProductDetailModel.seckill?.seckillId ?: "")
                        }
                        if (mProductDetailModel.isItemDiscount()) {
                            bundle.putInt("isSingle", 1)
                        }
                        dismiss()
                        agent.containerFragment?.navigateFragment("/order/confirm", bundle)
                    }
                    else -> {
                        LogUtil.logThrowable(checkListAfterTimeLimit.error)
                        ToastUtil.showMessage(checkListAfterTimeLimit.msg)
                    }
                }
            }
        }
    }

    /**
     * The emitted value is ignored. Each tick computes the seconds left as seckill startTime in
     * seconds minus the current millis / 1000. For example, startTime 1000 at 940000 ms leaves 60.
     */
    private val mCountDownObserver = object : Observer<Any> {
        override fun onChanged(value: Any) {
            val startTimeLong = mProductDetailModel.seckill?.startTime?.toLongOrNull() ?: 0L
            // A missing startTime counts as 0, so the result is negative and the first tick ends
            // the countdown.
            val surplusTime = (startTimeLong - CountDownHelper.currentTimeMillis() / 1000).toInt()
            val timeStart = mProductDetailModel.productPre?.toIntOrNull() ?: 0

            // Both branches format the same countdown and differ only in the trailing caption,
            // chosen by whether a reminder is set.
            if (timeStart == 0) {//没有开启提醒
                if (surplusTime >= 0) {
                    binding.tvBuy.text = span {
                        span(
                            CountDownHelper.hours(surplusTime).padZero() + ":"
                                    + CountDownHelper.minutes(surplusTime).padZero() + ":"
                                    + CountDownHelper.seconds(surplusTime).padZero() + " 开始快抢    通知我 >"
                        ) {
                            textSize = DimenUtils.sp2px(15)
                        }
                    }.apply { build() }
                } else {//倒计时结束
                    // When time runs out the model is posted to the whiteboard and the observer
                    // unregisters itself, so the button keeps the last text it showed.
                    agent.whiteBoard?.putParcelable("KEY_PRODUCT_DETAIL", mProductDetailModel)
                    agent.mItemDetailsViewModel.getCountDown().removeObserver(this)
                }
            } else {//已开启提醒
                if (surplusTime >= 0) {
                    binding.tvBuy.text = span {
                        span(
                            CountDownHelper.hours(surplusTime).padZero() + ":"
                                    + CountDownHelper.minutes(surplusTime).padZero() + ":"
                                    + CountDownHelper.seconds(surplusTime).padZero() + " 开始快抢    已订阅通知"
                        ) {
                            textSize = DimenUtils.sp2px(15)
                        }
                    }.apply { build() }
                } else {//倒计时结束
                    agent.whiteBoard?.putParcelable("KEY_PRODUCT_DETAIL", mProductDetailModel)
                    agent.mItemDetailsViewModel.getCountDown().removeObserver(this)
                }
            }
        }
    }
}
