/*
 * Supplies the FittingReportSection cell with the configuration report of the product published
 * under KEY_PRODUCT_DETAIL, along with a foldable middle part. Each model with non-empty column
 * names replaces reportData and recomputes hiddenKeys, which are the column names that collapse
 * while isHiddenMiddle is true. toggleFoldStatus flips that flag and redraws the cell.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.product.detail.FittingReportSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.ReportValue
import com.evdalin.common.shield.agent.NBaseLightAgent

/**
 * 商品详情 - 配置参数 Agent
 */
class ProductDetailFittingReportAgent(
    hostFragment: Fragment?, bridgeInterface: DriverInterface?,
    hostContainer: PageContainerInterface<*>?
) : NBaseLightAgent<FittingReportSection>(hostFragment, bridgeInterface, hostContainer),
    FittingReportSection.FittingReportSectionListener {

    /**
     * Starts as true, so the columns in hiddenKeys begin collapsed.
     */
    private var isHiddenMiddle = true //是否隐藏中间部分.由于是隐藏，所以默认为true

    //配置参数
    private var reportData: ReportValue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeObjWhiteBoard<Any>("KEY_PRODUCT_DETAIL") { s ->
            if (s is ProductDetailModel) {
                val value = s.features?.reportValues
                val colsList = value?.colsList
                // A model without column names leaves the previous report, the hidden keys and the
                // cell untouched.
                if (!colsList.isNullOrEmpty()) {
                    reportData = value
                    hiddenKeys.clear()
                    // Keeps the first two and last two columns visible. With 7 columns, indices 2
                    // to 4 are hidden; with 5 columns only index 2 is hidden; with 4 or fewer,
                    // none are hidden.
                    if (colsList.size > 4) {
                        //隐藏,显示
                        IntRange(2, colsList.size - 3).forEach {
                            hiddenKeys.add(colsList[it])
                        }
                    }
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
    }

    /**
     * Declared after onCreate but initialised at construction, so it already exists before any
     * white-board callback runs.
     */
    private val hiddenKeys = hashSetOf<String>()

    override fun getHiddenableKeys(): HashSet<String> {
        return hiddenKeys
    }

    override fun getReport(): ReportValue? {
        return reportData
    }

    /**
     * 是否隐藏中间部分
     */
    override fun isHiddenMiddle(): Boolean {
        return isHiddenMiddle
    }

    fun setHiddenMiddle(isHiddenMiddle: Boolean) {
        this.isHiddenMiddle = isHiddenMiddle
    }

    /**
     * 展开/收起 事件
     */
    override fun toggleFoldStatus() {
        isHiddenMiddle = !isHiddenMiddle
        updateAgentCell()
    }

    override fun initCellInterface(): FittingReportSection {
        return FittingReportSection(context, this)
    }
}
