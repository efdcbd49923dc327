/*
 * Shows a delivery tip section for a product or activity detail page. It listens on the whiteboard
 * key KEY_PRODUCT_DETAIL for either a ProductDetailModel or an ActivityDetailRepsonse. From that
 * it copies the delivery instructions and a list of service items into fields, then asks the host
 * to redraw. DeliverTipSection reads those fields back through the listener methods, and when
 * tapped it calls startDeliverDialog, which shows the item list in a bottom sheet.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.product.detail.DeliverTipSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.bottom_sheet.BottomDescListDialog
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent

class ProductDetailTipAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<DeliverTipSection>(fragment, bridge, pageContainer), DeliverTipSection.DeliverTipSectionListener {

    /**
     * True only when the last accepted update had at least one service item; otherwise
     * showDeliverNext reports false to the section.
     */
    private var mShowDeliverNext: Boolean = false

    private var mDeliverInstructions: String = ""

    /**
     * One list instance, cleared and refilled on each accepted update, and handed to the dialog
     * when it opens.
     */
    private var mDeliverItemList = mutableListOf<PopupBottomDescListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            when (it) {
                is ProductDetailModel -> {
                    // An update with null or empty instructions is dropped whole, so the previous
                    // instructions and items stay shown.
                    if (it.deliverInstructions.isNullOrEmpty()) {
                        return@subscribeWhiteBoard
                    }
                    mDeliverInstructions = it.deliverInstructions ?: ""
                    // A missing service tag gives an empty list, which clears old items and sets
                    // mShowDeliverNext to false.
                    val list = it.serviceTag?.list ?: emptyList()
                    mDeliverItemList.clear()
                    for (item in list) {
                        // Null names or descriptions become empty strings, so every entry in the
                        // source list is kept.
                        mDeliverItemList.add(PopupBottomDescListModel(item.name ?: "", item.description ?: ""))
                    }
                    mShowDeliverNext = mDeliverItemList.isNotEmpty()
                    // Redraw only after all three fields are set, so the section reads one
                    // consistent state.
                    hostCellManager?.notifyCellChanged()
                }

                is ActivityDetailRepsonse -> {
                    // Same rule as the product branch, but the items come from service instead of
                    // serviceTag.
                    if (it.deliverInstructions.isNullOrEmpty()) {
                        return@subscribeWhiteBoard
                    }
                    mDeliverInstructions = it.deliverInstructions ?: ""
                    val list = it.service?.list ?: emptyList()
                    mDeliverItemList.clear()
                    for (item in list) {
                        mDeliverItemList.add(PopupBottomDescListModel(item.name ?: "", item.description ?: ""))
                    }
                    mShowDeliverNext = mDeliverItemList.isNotEmpty()
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
    }

    override fun initCellInterface(): DeliverTipSection {
        return DeliverTipSection(context, this)
    }

    override fun showDeliverNext(): Boolean {
        return mShowDeliverNext
    }

    override fun getDeliverInstructions(): String {
        return mDeliverInstructions
    }

    override fun startDeliverDialog() {
        val dialog = BottomDescListDialog(context).apply {
            setTitle("基础保障")
            addItems(mDeliverItemList)
            setConfirmText("完成")
        }
        dialog.show()
    }
}
