/*
 * Loads an activity's spec summaries in the background, packs each category's specs into rows that
 * fit the screen width, and serves the result to ActivityDetailsSkuCell through the SkuListener
 * properties. The cell reads mCategoryList together with the tab index, show-more and unfold
 * flags. Its click callbacks change those flags or the spec selection. They also write a two-item
 * list (spec name, front category id) to the whiteboard under "ActivityDetailsSpecs" and ask for a
 * redraw. Until the request finishes, categoryList is empty.
 */
package com.pellalix.niItem.brand_detail.agent

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.allen.library.shape.ShapeButton
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.brand_detail.cell.ActivityDetailsSkuCell
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.bean.AllSummariesCellModel
import com.pellalix.viewmodel.business.bean.SummariesCategoryCellModel
import com.pellalix.viewmodel.business.bean.SummariesItemCellModel
import com.pellalix.viewmodel.business.bean.SummariesSpecModel
import com.pellalix.viewmodel.business.model.ActivitySummariesResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.evdalin.common.shield.agent.NBaseLightAgent

import app.api.business.ActivityApi
import app.util.colors.DimenUtils
import app.util.colors.getColor2

import kotlinx.coroutines.launch

class ActivityDetailsSkuAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<ActivityDetailsSkuCell>(fragment, bridge, pageContainer), ActivityDetailsSkuCell.SkuListener {
    private val mCategoryList = arrayListOf<SummariesCategoryCellModel>()
    private var mShowMore = false
    private var mTabIndex = 0
    private var mUnfold = false

    /**
     * Sets the text, then measures with mode 0 (UNSPECIFIED) in both directions, so measuredWidth
     * is the button's natural width, including its padding.
     */
    private fun measureSpec(button: ShapeButton, tv: String) = button.run {
        text = tv
        measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        measuredWidth
    }


    /**
     * Uses the same whiteboard key and item order as the click handlers: spec name first, front
     * category id second.
     */
    fun notifyGoodsRefresh(specName: String, frontCategoryId: String) {
        whiteBoard.putStringArrayList("ActivityDetailsSpecs", arrayListOf(specName, frontCategoryId))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launch {
            // With no "activityId" argument, the request is sent with "0".
            val activityId = fragment?.arguments?.getString("activityId") ?: "0"
            val result: HttpResult<ActivitySummariesResponse> = ActivityApi.getSummaries(activityId)
            // On failure the list stays as it was and no redraw is requested.
            if (!result.isSuccess()) {
                return@launch
            }

            val categories = result.result?.categories ?: emptyList()
            // Set before the empty check, so an empty response also turns the footer divider off.
            dividerNeedLastFooter(categories.isNotEmpty())
            if (categories.isEmpty()) {
                return@launch
            }

            //用于测量规格按钮宽度的临时视图
            val tempView = FrameLayout(context)
            // A single styled button is reused to measure every spec label, so its 10dp side
            // padding is counted in each width.
            val button = ShapeButton(context).apply {
                setPadding(DimenUtils.dp(10), 0, DimenUtils.dp(10), 0)
                gravity = Gravity.CENTER
                shapeBuilder?.let {
                    it.setShapeSolidColor(getColor2(R.color.colorF7F7F7))
                    it.setShapeSizeHeight(DimenUtils.dp(26))
                    it.setShapeCornersRadius(DimenUtils.dp(16.0f))
                    it.setShapeType(0)
                    it.into(this)
                }
            }
            tempView.addView(button)


            val cellCategoryList = arrayListOf<SummariesCategoryCellModel>()

            categories.forEach {

                val cellItemList = arrayListOf<SummariesItemCellModel>()

                // Rows may use the screen width minus 10dp.
                val maxWidth = DimenUtils.screenWidth() - DimenUtils.dp(10)
                var currentWidth = 0

                var lineData = arrayListOf<SummariesSpecModel>()
                val specs = it.specs ?: emptyList()
                specs.forEachIndexed { index, spec ->
                    val textWidth = measureSpec(button, "${spec.specName ?: ""}(${spec.spuCount ?: ""}款)") + DimenUtils.dp(10)
                    currentWidth += textWidth
                    // Example with maxWidth 1070 and widths 400, 400, 400: the first two sum to
                    // 800. The third reaches 1200, so row [a, b] is stored, and a new row [c]
                    // starts with currentWidth 400.
                    if (currentWidth >= maxWidth) {
                        // A spec that overflows an empty row gets a row to itself, and the running
                        // width restarts at 0.
                        if (lineData.isEmpty()) {
                            cellItemList.add(SummariesItemCellModel(emptyList(), listOf(SummariesSpecModel(false, spec))))
                            lineData = arrayListOf()
                            currentWidth = 0
                        } else {
                            cellItemList.add(SummariesItemCellModel(emptyList(), lineData))
                            lineData = arrayListOf<SummariesSpecModel>().apply {
                                add(SummariesSpecModel(false, spec))
                                // When the spec that started the new row is the last one, the row
                                // is stored now, because nothing after the loop stores a pending
                                // row.
                                if (index == specs.size - 1) {
                                    cellItemList.add(SummariesItemCellModel(emptyList(), this))
                                }
                            }
                            currentWidth = textWidth
                        }
                    } else {
                        lineData.add(SummariesSpecModel(false, spec))
                        // The last spec closes the open row. Without this the trailing row would
                        // be lost.
                        if (index == specs.size - 1) {
                            cellItemList.add(SummariesItemCellModel(emptyList(), lineData))
                        }
                    }
                }
                cellCategoryList.add(SummariesCategoryCellModel(it, cellItemList))
            }

            AllSummariesCellModel(cellCategoryList)
            // The shared list is replaced only after every category is built, so the cell never
            // sees a partial list.
            mCategoryList.clear()
            mCategoryList.addAll(cellCategoryList)
            tempView.removeAllViews()
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun initCellInterface(): ActivityDetailsSkuCell {
        return ActivityDetailsSkuCell(context, this)
    }

    override val categoryList: List<SummariesCategoryCellModel>
        get() = mCategoryList

    /**
     * Walks every row of the current tab and keeps the label of the last selected spec found. It
     * returns an empty string when nothing is selected or the tab index is out of range.
     */
    override val skuName: String
        get() {
            var name = ""
            categoryList.getOrNull(tabIndex)?.itemCellList?.forEach {
                it.specs.forEach {
                    if (it.select) {
                        name = "${it.spec.specName ?: ""}(${it.spec.spuCount ?: ""}款)"
                    }
                }
            }
            return name
        }

    override val tabIndex: Int
        get() = mTabIndex

    override val isUnfold: Boolean
        get() = mUnfold

    override fun showMore(): Boolean = mShowMore

    /**
     * Each click flips the flag and redraws.
     */
    override fun onFootShowMoreOnClick() {
        mShowMore = !mShowMore
        hostCellManager?.notifyCellChanged()
    }

    override fun onFootUnfoldOnClick() {
        mUnfold = !mUnfold
        hostCellManager?.notifyCellChanged()
    }

    /**
     * The tab index is updated first, so the clearing loop below resets the selections of the
     * newly chosen tab. The whiteboard then gets an empty spec name with that tab's category id.
     */
    override fun onHeadTabOnClick(index: Int) {
        mTabIndex = index
        mShowMore = false
        mUnfold = false

        categoryList.getOrNull(tabIndex)?.let {
            it.itemCellList?.forEach {
                it.specs.forEach {
                    it.select = false
                }
            }
        }

        categoryList.getOrNull(index)?.let {
            whiteBoard.putStringArrayList("ActivityDetailsSpecs", arrayListOf("", it.category.frontCategoryId ?: ""))
        }
        hostCellManager?.notifyCellChanged()
    }

    /**
     * The select state is read before the loop changes it. Clicking a selected spec clears every
     * spec in the tab. Clicking any other spec selects only the one at (rowPosition, index), so at
     * most one spec is selected.
     */
    override fun onSkuButtonOnClick(rowPosition: Int, index: Int, specModel: SummariesSpecModel) {
        val select = specModel.select

        val categoryCellModel: SummariesCategoryCellModel? = categoryList.getOrNull(tabIndex)
        categoryCellModel?.itemCellList?.forEachIndexed { itemIndex, it ->
            it.specs.forEachIndexed { specIndex, specModel ->
                if (select) {
                    specModel.select = false
                } else {
                    specModel.select = (itemIndex == rowPosition && specIndex == index)
                }
            }
        }

        // Falls back to an empty string when the tab or its category id is missing.
        val categoryId = categoryCellModel?.category?.frontCategoryId ?: ""
        if (select) {
            whiteBoard.putStringArrayList("ActivityDetailsSpecs", arrayListOf("", categoryId))
        } else {
            // specModel here is the clicked parameter, not the loop variable of the same name
            // inside the loop above.
            whiteBoard.putStringArrayList("ActivityDetailsSpecs", arrayListOf(specModel.spec.specName ?: "", categoryId))
        }

        hostCellManager?.notifyCellChanged()
    }
}
