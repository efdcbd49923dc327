/*
 * Drives a product-list section of a brand venue page. It fetches paged products from
 * BrandVenueApi, groups them two per row, and builds the flat list of models that
 * BrandFloatItemCell renders. Loading starts when an "ActivityList" model arrives on the
 * whiteboard, which also supplies the category tabs; refreshProductItem reloads page one after a
 * tab or attribute change, and loadMore appends later pages. Each fetch of page one also rebuilds
 * the attribute rows, which are split to fit the screen width. After every data change,
 * checkDataAndUpdateCell rebuilds mData from attrList, mProductPairList and the paging flags, then
 * asks the host cell manager to redraw.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.business.BrandVenueApi
import app.navigation.navigateRoute
import app.session.store.SessionStore
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.allen.library.shape.ShapeButton
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.manager.SectionRecyclerCellManager
import com.dianping.shield.entity.PageDividerThemeParams
import com.pellalix.niItem.brand_domain.adapter.FloatItemAdapter
import com.pellalix.niItem.brand_domain.cell.BrandFloatItemCell
import com.pellalix.niItem.brand_domain.view.NestedScrollLayout2
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.bean.DelegateBrandMultiFloatModel
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueAllAttr
import com.pellalix.viewmodel.business.model.BrandVenueFrontCategory
import com.pellalix.viewmodel.business.model.BrandVenueHotGood
import com.pellalix.viewmodel.business.model.BrandVenueProductListModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.evdalin.common.view.StateView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrandFloatItemsAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) :
    BrandDomainBaseAgent<BrandFloatItemCell>(fragment, bridge, pageContainer),
    BrandFloatItemCell.IAgentInterface {
    /**
     * Flat list handed to the cell through getData; it is rebuilt from scratch in
     * checkDataAndUpdateCell and edited nowhere else.
     */
    private val mData = ArrayList<DelegateBrandMultiFloatModel>()
    /**
     * Holds one model of type 2 per attribute row produced by splitSkuRow; it is refilled only
     * when page one is fetched.
     */
    private val attrList = ArrayList<DelegateBrandMultiFloatModel>()
    private var stateView: StateView? = null
    /**
     * Attribute filter whose name is sent with each product request; null sends an empty name.
     */
    private var mAttr: BrandVenueAllAttr? = null
    /**
     * Product rows of type 0, each holding a pair; addPairList leaves at most the last row with a
     * null second item.
     */
    private val mProductPairList = ArrayList<DelegateBrandMultiFloatModel>()
    /**
     * Set by the last successful fetch: true when that fetch was for page one.
     */
    private var mIsForRefresh = true
    private var isHeadFold: Boolean = false
    /**
     * Entries 1, 2 and 3 are sent as sortField, sortType and pricePosition in getProductList.
     */
    private val mSortAttr: Array<Int> = arrayOf(1, 0, 0, 0)
    /**
     * Index 0 is the blank tab prepended in onCreate, and getProductList treats it as no category
     * filter.
     */
    private var selectedFrontCategoryIndex: Int = 0
    private var categoryId: String = ""
    private var loadMoreJob: Job? = null
    private var refreshJob: Job? = null
    private var mHasLoadFront = false
    /**
     * Becomes false once a successful fetch returns an empty page; a failed fetch sets it back to
     * true.
     */
    private var mHasMore = true
    private var promotionType = 1
    /**
     * Next page to request; it is reset to 1 before any reload and advanced only after a
     * successful fetch.
     */
    private var mPageNum = 1
    private val mFrontCategorys = ArrayList<BrandVenueFrontCategory>()
    // 0: attribute rows cannot be folded, 1: only the first 3 rows shown, 2: all rows shown
    private var mShowLinesMode = 0
    private var source: String = "list"
    private var merchantId: String = ""
    private var isRoleB: Boolean = false


    /**
     * Adapter actions; each one that changes what is shown ends in checkDataAndUpdateCell or a
     * reload.
     */
    val mItemAdapterListener = object : FloatItemAdapter.OnItemActionListener {
        override fun onItemClick(goods: BrandVenueHotGood) {
            navigateRoute(
                "/item/detail", bundleOf(
                    "activityId" to goods.activityId,
                    "itemId" to goods.goodsId
                )
            )
        }

        override fun onSkuHeaderClick() {
            // Unfolds the attribute rows; onSkuFooterToggle sets the flag so that they collapse
            // into a single model.
            isHeadFold = false
            checkDataAndUpdateCell()
        }

        override fun onSkuFooterToggle() {
            isHeadFold = true
            checkDataAndUpdateCell()
        }

        override fun addProduct(goods: BrandVenueHotGood) {
            // Sharing needs a logged-in session; without one the user is routed to the login page
            // instead.
            if (SessionStore.isLoggedIn()) {
                navigateRoute(
                    "/share/activity", bundleOf(
                        "isActivity" to false,
                        "activityId" to goods.activityId,
                        "itemId" to goods.goodsId
                    )
                )
            } else {
                navigateRoute("/login/login")
            }
        }

        override fun getSelectedSku(): BrandVenueAllAttr? {
            return mAttr
        }

        // Keeps the chosen attribute and reloads page one without clearing it, so the new request
        // carries the filter.
        override fun selectSku(attr: BrandVenueAllAttr?) {
            mAttr = attr
            refreshProductItem(false)
        }

        override fun onSkuMoreClick() {
            // Mode 0 means three rows or fewer, so there is nothing to expand; otherwise the click
            // swaps modes 1 and 2.
            if (mShowLinesMode == 0) return
            if (mShowLinesMode == 1) {
                mShowLinesMode = 2
            } else {
                mShowLinesMode = 1
            }
            checkDataAndUpdateCell()
        }

        override fun isRoleNameB(): Boolean {
            return isRoleB
        }

        override fun onNextCategoryClick() {
            // The index is not bounded here; getProductList uses getOrNull, so an index past the
            // last tab sends an empty category id.
            selectedFrontCategoryIndex += 1
            LogUtil.logMessage("nextCategory: $selectedFrontCategoryIndex")
            refreshProductItem(true)
        }


    }

    override fun isForRefresh(): Boolean {
        return mIsForRefresh
    }

    override fun hasMoreItems(): Boolean {
        return mHasMore
    }

    override fun hasLoadFront(): Boolean {
        return mHasLoadFront
    }

    override fun getItemAdapterListener(): FloatItemAdapter.OnItemActionListener {
        return mItemAdapterListener
    }

    override fun getCategoryTabs(): List<BrandVenueFrontCategory> {
        return mFrontCategorys
    }

    override fun getTheme(): CouponStyle {
        return mTheme ?: RedCouponStyle()
    }

    override fun getSelectedFrontCategoryIndex(): Int {
        return selectedFrontCategoryIndex
    }

    override fun getSortAttr(): Array<Int> {
        return mSortAttr
    }

    override fun setSelectedFrontCategoryIndex(selectedFrontCategoryIndex: Int) {
        this.selectedFrontCategoryIndex = selectedFrontCategoryIndex
    }

    override fun refreshProductItem(needClearAttr: Boolean) {
        // Cancelling both jobs keeps an older response from being merged into the list after this
        // reload has started.
        loadMoreJob?.cancel()
        refreshJob?.cancel()
        refreshJob = launch {
            // Clearing happens inside the job before the request, so page one is fetched without
            // the old filter and the fold mode is recomputed from scratch.
            if (needClearAttr) {
                mAttr = null
                mShowLinesMode = 0
            }
            subscribeLoading {
                mPageNum = 1
                val productList = getProductList()
                // Because the rows are cleared first, addPairList finds no open last row, and
                // productList reaches the whiteboard unaltered.
                mProductPairList.clear()
                addPairList(productList)
                getWhiteBoard()?.putParcelableArrayList("productItems", productList)
                checkDataAndUpdateCell()
            }
        }

    }


    override fun loadMore() {
        // Appends to the existing rows; addPairList first fills any half-empty last row.
        loadMoreJob = launch {
            LogUtil.logMessage("loadMore: ")
            val productPairs = getProductList()
            addPairList(productPairs)
            checkDataAndUpdateCell()
        }
    }

    override fun registerContent(root: View) {
        // Each register call has an effect only when the refresh container is a
        // NestedScrollLayout2; otherwise it does nothing.
        refreshViewContainer.let {
            if (it is NestedScrollLayout2) {
                it.setChildView(root)
            }
        }
    }

    override fun registerCategoryView(root: RecyclerView) {
        refreshViewContainer.let {
            if (it is NestedScrollLayout2) {
                it.setCategoryView(root)
            }
        }
    }

    override fun registerMainChild(root: RecyclerView) {
        refreshViewContainer.let {
            if (it is NestedScrollLayout2) {
                it.setChildMainView(root)
            }
        }
    }

    fun getParentLayoutMager(): SectionRecyclerCellManager? {
        // Returns null when the host manager is of any other kind.
        return if (hostCellManager is SectionRecyclerCellManager) {
            hostCellManager as SectionRecyclerCellManager
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        fragment?.let {
            it.arguments?.apply {
                promotionType = this.getInt("venueType", 1)
                categoryId = this.getString("venueId") ?: ""
                // venueType 4 and above sends "list", lower values send "home"; a missing argument
                // defaults to 1, which gives "home".
                source = if (promotionType >= 4) {
                    "list"
                } else {
                    "home"
                }
                merchantId = this.getString("merchantId") ?: ""
            }
        }
        val subscription =
            getWhiteBoard()?.getObservable("ActivityList")
                ?.subscribe { model ->
                    if (model is BrandVenueActivityListModel) {
                        // Marks that the front data has arrived; the cell reads this through
                        // hasLoadFront.
                        mHasLoadFront = true
                        containerFragment?.let { cFragment ->
                            cFragment.setToolbarColor(mTheme?.mainColor ?: 0)
                        }
                        mFrontCategorys.clear()
                        val cateList = model.frontCategorys ?: arrayListOf<BrandVenueFrontCategory>()
                        // The blank leading tab is added only when the server sent categories, so
                        // an empty list leaves no tabs at all.
                        if (cateList.isNotEmpty()) {
                            mFrontCategorys.add(BrandVenueFrontCategory("", ""))
                            mFrontCategorys.addAll(cateList)
                        }
                        isRoleB = SessionStore.hasManagerRole()
                        hostCellManager?.notifyCellChanged()
                        // The initial load always starts from page one on the first tab, whatever
                        // was selected before.
                        this@BrandFloatItemsAgent.launch {
                            mPageNum = 1
                            selectedFrontCategoryIndex = 0
                            val productList = getProductList()
                            mProductPairList.clear()
                            getWhiteBoard()?.putParcelableArrayList("productItems", productList)
                            addPairList(productList)
                            checkDataAndUpdateCell()
                        }
                    }
                }
        // Stored with the agent's other subscriptions.
        subscription?.let { mSubscriptionList.add(subscription) }
        setEnableLoadMore(false)
        feature.setPageDividerTheme(PageDividerThemeParams.needLastFooter(false))
    }


    /**
     * Row order: either the attribute rows followed by a type 3 toggle model carrying
     * mShowLinesMode, or a single type 1 model when folded; then the product rows; then an end
     * model once no more pages remain.
     */
    private fun checkDataAndUpdateCell() {
        mData.clear()
        if (attrList.isNotEmpty()) {
            if (isHeadFold) {
                mData.add(DelegateBrandMultiFloatModel(1))
            } else {
                if (mShowLinesMode == 1) {
                    // This is in range because mode 1 is set only when attrList has more than
                    // three rows.
                    mData.addAll(attrList.subList(0, 3))
                } else {
                    mData.addAll(attrList)
                }
                mData.add(
                    DelegateBrandMultiFloatModel(
                        3,
                        showLinesModes = mShowLinesMode
                    )
                )
            }
        }
        mData.addAll(mProductPairList)
        if (!mHasMore) {
            LogUtil.logMessage("checkDataAndUpdateCell: $selectedFrontCategoryIndex ${mFrontCategorys.size - 1}")
            // Type 5 is added when the current tab is the last one or there are no tabs (size 0
            // gives -1, and index 0 is at least that); otherwise type 4 is added. Example: with
            // four tabs and index 1, 1 >= 3 is false, so type 4 follows.
            if (selectedFrontCategoryIndex >= mFrontCategorys.size - 1) {
                mData.add(
                    DelegateBrandMultiFloatModel(
                        5
                    )
                )
            } else {
                mData.add(
                    DelegateBrandMultiFloatModel(
                        4
                    )
                )
            }
        }
        hostCellManager?.notifyCellChanged()
    }

    override fun getData(): ArrayList<DelegateBrandMultiFloatModel> {
        return mData
    }


    override fun initCellInterface(): BrandFloatItemCell {
        return BrandFloatItemCell(context, this)
    }

    private fun injectStateView(newStateView: StateView?) {
        // The new view is attached before the old one is detached; it goes into the container's
        // parent only when that parent is a ViewGroup.
        val oldStateView = stateView
        stateView = newStateView

        refreshViewContainer.let {
            if (it?.parent is ViewGroup) {
                stateView?.attachTo(it.parent as ViewGroup)
            }
        }

        oldStateView?.detach()
    }

    // Groups products two per row, first filling the open slot of the last row
    private fun addPairList(productList: MutableList<BrandVenueHotGood>) {
        // Example: last row (A, null) with incoming [B, C, D] gives (A, B) then (C, D); incoming
        // [B, C] gives (A, B) and (C, null).
        if (productList.isEmpty()) return
        val lastPair = mProductPairList.lastOrNull()?.productPair
        if (lastPair != null && lastPair.second == null) {
            // removeFirst alters the caller's list, so the item that fills the slot is no longer
            // in productList afterwards.
            mProductPairList[mProductPairList.size - 1] =
                DelegateBrandMultiFloatModel(
                    0,
                    productPair = Pair(
                        lastPair.first,
                        productList.removeFirst()
                    )
                )
        }
        if (productList.isEmpty()) return
        val tempList = ArrayList<Pair<BrandVenueHotGood, BrandVenueHotGood?>>()
        var tempModel: BrandVenueHotGood? = null
        // Pairs the remaining items in order; an odd item left at the end becomes a row whose
        // second item is null.
        productList.forEach {
            if (tempModel != null) {
                tempList.add(Pair(tempModel!!, it))
                tempModel = null
            } else {
                tempModel = it
            }
        }
        if (tempModel != null) {
            tempList.add(Pair(tempModel!!, null))
        }
        mProductPairList.addAll(tempList.map {
            DelegateBrandMultiFloatModel(0, productPair = it)
        })
    }

    private suspend fun getProductList(): ArrayList<BrandVenueHotGood> {
        val listPair: ArrayList<BrandVenueHotGood> = ArrayList()
        val sortField = mSortAttr[1].toString()
        val sortType = mSortAttr[2].toString()
        val pricePosition = mSortAttr[3].toString()
        // Index 0 and any index past the tabs both yield null, which sends an empty category id.
        val curTab =
            if (selectedFrontCategoryIndex == 0) null else mFrontCategorys.getOrNull(
                selectedFrontCategoryIndex
            )
        val item: HttpResult<BrandVenueProductListModel> =
            BrandVenueApi.getBrandProductList(
                categoryId,
                merchantId,
                source,
                sortType,
                sortField,
                pricePosition,
                mAttr?.name ?: "",
                curTab?.id ?: "",
                mPageNum,
                20
            )
        if (item.isSuccess) {
            // Attribute rows arrive only with page one; later pages leave attrList and the fold
            // mode untouched.
            mIsForRefresh = mPageNum == 1
            if (mIsForRefresh) {
                val ls = item.result?.attr
                if ((ls?.isNotEmpty() == true)) {
                    val specList = item.result!!.attr!!
                    val newList = splitSkuRow(specList)
                    attrList.clear()
                    newList.forEach { list ->
                        attrList.add(
                            DelegateBrandMultiFloatModel(
                                2,
                                skuRow = list
                            )
                        )
                    }
                } else {
                    attrList.clear()
                }
                // More than three rows enables folding, and an existing mode 2 is kept. Example:
                // five rows with mode 0 gives 1, five rows with mode 2 stays 2, and two rows gives
                // 0.
                mShowLinesMode = if (attrList.size > 3) {
                    if (mShowLinesMode == 0) 1 else mShowLinesMode
                } else {
                    0
                }
            }
            mPageNum += 1
            item.result?.productList?.let { listPair.addAll(it) }
            // An empty page marks the end of the list, even though the page number has already
            // advanced.
            mHasMore = listPair.isNotEmpty()
        } else {
            // On failure paging stays open and mPageNum is not advanced, so the next load asks for
            // the same page again.
            mHasMore = true
        }
        return listPair
    }

    private fun measureSpec(tmpBtn: ShapeButton, str: String): Int {
        tmpBtn.text = str
        // Both dimensions are unspecified, so the result is the natural width of the text plus the
        // button's side padding.
        tmpBtn.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return tmpBtn.measuredWidth
    }

    // Splits the attributes into rows that fit the screen width, measured with a throwaway button
    private fun splitSkuRow(specsList: List<BrandVenueAllAttr>): List<List<BrandVenueAllAttr>> {
        if (specsList.isEmpty()) {
            return emptyList()
        }
        val viewGroup = FrameLayout(context)

        // Text size 13 and 15dp side padding on this button set the width measured for each label.
        val tmpBtn = ShapeButton(context).apply {
            this.setTextSize(13f)
            setPadding(DimenUtils.dp2px(15), 0, DimenUtils.dp2px(15), 0)
            gravity = Gravity.CENTER
            shapeBuilder?.apply {
                setShapeSolidColor(ColorResources.getColor(R.color.colorF7F7F7))
                setShapeSizeHeight(DimenUtils.dp2px(28))
                setShapeCornersRadius(DimenUtils.dp2pxF(16f))
                setShapeType(0)
            }?.into(this)
        }
        viewGroup.addView(tmpBtn)

        val ls2 = ArrayList<List<BrandVenueAllAttr>>()
        val mWidth = DimenUtils.dp2px(50)
        // Usable row width is the screen width minus 20dp and a further 50dp.
        val totalWidth = DimenUtils.screenWidth() - DimenUtils.dp2px(20) - mWidth
        var temp = ArrayList<BrandVenueAllAttr>()
        var lastW = 0
        specsList.forEach {
            val sizeWidth =
                measureSpec(tmpBtn, "${it.name ?: ""}(${it.count ?: ""}款)") + DimenUtils.dp2px(10)
            lastW += sizeWidth
            // Example: with a 300px usable width and chips 120px wide, the running totals are 120
            // and 240, which fit; the third chip reaches 360, so the first two form a row and the
            // third starts the next.
            if (lastW < totalWidth) temp.add(it)
            else {
                // A chip that does not fit when the row is still empty gets a row of its own, and
                // the running width restarts at zero.
                if (temp.isEmpty()) {
                    ls2.add(listOf(it))
                    lastW = 0
                } else {
                    ls2.add(temp)
                    temp = arrayListOf(it)
                    // The overflowing chip opens the next row, so its width alone starts the new
                    // running total.
                    lastW = sizeWidth
                }
            }
        }
        // Flushes the last partly filled row, which the loop never closes.
        if (temp.isNotEmpty()) ls2.add(temp)
        viewGroup.removeAllViews()
        return ls2
    }
}
