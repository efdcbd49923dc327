/*
 * Shows one sale activity: a header with brand info, an optional category rail with size filters,
 * a sort bar and a paged two-column product grid, plus share and link actions in a bottom bar.
 * After the enter animation, the view model is asked for the activity details. renderActivity
 * reacts to them by sizing the grid and picking a layout, then starts product loading.
 * loadProducts always sends the current filter fields (itemId, categoryId, skuSize, sortType) to
 * ActivityDetailsViewModel, whose productList emissions fill the adapter and its load-more state.
 * loggedIn holds SessionStore.hasManagerRole() and gates the bottom bar, the material tabs and the
 * coupon popup.
 */
package com.pellalix.niItem.activity_detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.pellalix.niItem.activity_detail.adapter.ActivityDetailsProductAdapter
import com.pellalix.niItem.activity_detail.adapter.ActivityDetailsSkuAdapter
import com.pellalix.niItem.activity_detail.view.ActivitySortFilterView
import com.pellalix.niItem.activity_detail.view.CategoryTabView
import com.pellalix.niItem.activity_detail.viewmodel.ActivityDetailsViewModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentNewActivityDetailsBinding
import com.pellalix.nikit.recycleview.manager.GridSpaceItemDecoration
import com.pellalix.popup.bottom_sheet.BottomDescListDialog
import com.pellalix.popup.bottom_sheet.CouponGetDialog
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.product.ProductApi
import com.pellalix.viewmodel.business.api.product.model.ActivityDetailsModel
import com.pellalix.viewmodel.business.api.product.model.CategoryModel
import com.pellalix.viewmodel.business.api.product.model.MaterialTabModel
import com.pellalix.viewmodel.business.api.product.model.ParagraphModel
import com.pellalix.viewmodel.business.api.product.model.SkuModel
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.model.CouponDetail
import com.pellalix.viewmodel.business.viewmodel.CartViewModel
import com.pellalix.viewmodel.room.LocalRepository
import com.evdalin.common.base.NiFragment
import app.shield.router.Router
import app.route.RouteHelper
import app.listener.paragraph.KeywordListener
import app.listener.paragraph.ParagraphCallback
import app.shop.item.activity.callback.ProductLoadMoreView
import activity.detail.coupon.ActivityDetailCouponDialog
import app.util.colors.DimenUtils
import app.util.colors.ColorResources
import app.navigation.statusBarHeight
import app.core.sheet.ContentSheet
import app.api.business.CouponApi
import app.session.store.SessionStore
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import kotlin.math.min

/**
 * Reached through this router path; activityId and itemId are filled from the fragment arguments
 * by the matching Autowired injector.
 */
@Route(path = "/item/activity/detail")
class NewActivityDetailsFragment : NiFragment(), ParagraphCallback, KeywordListener, ActivityDetailsProductAdapter.ProductActionListener,
    ActivityDetailCouponDialog.CouponDialogListener {
    /**
     * Assigned in onCreateView; onViewCreated, the observers and onDestroy all read it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding:FragmentNewActivityDetailsBinding

    /**
     * Stays "0" when the argument is missing, and is still sent to every activity API and share
     * route.
     */
    @Autowired(name = "activityId")
    @JvmField
    var activityId: String = "0"

    /**
     * Passed to the product query and the item share bundle; onSortChanged clears it, so later
     * loads send an empty item id.
     */
    @Autowired(name = "itemId")
    @JvmField
    var itemId = ""
    /**
     * Null until a size is picked, and reset to null on every category change; loadProducts sends
     * null as an empty string.
     */
    private var skuSize: String? = null
    private var categoryId: String? = null
    /**
     * Holds the manager-role check from SessionStore, not a plain sign-in check; showParagraph and
     * openProduct use SessionStore.isLoggedIn instead.
     */
    private var loggedIn = false
    /**
     * Caps the floating counter, so it never shows more items than the activity reports.
     */
    private var totalCount=0
    /**
     * Set from the first product of the first non-empty page and never cleared, so later refreshes
     * and sort changes keep the same header background.
     */
    private var productImage: String?=null
    /**
     * Zero until renderActivity computes it from the screen width; the adapter reads it through
     * itemImageSize.
     */
    private var itemImageWidth = 0
    private var activityDetails: ActivityDetailsModel?=null
    /**
     * Scoped to this fragment, while the cart model below is scoped to the hosting activity, so
     * its cart count is shared with other screens in that activity.
     */
    private val viewModelLazy: Lazy<ActivityDetailsViewModel> = lazy { ViewModelProvider(this).get(ActivityDetailsViewModel::class.java) }
    private val cartViewModelLazy: Lazy<CartViewModel> = lazy { ViewModelProvider(requireActivity()).get(CartViewModel::class.java) }
   /**
    * Starts at 1 and afterwards mirrors sortFilterView.sortIndex; it is sent to the API as text.
    */
   private  var sortType=1

    private val cartViewModel: CartViewModel
        get() = cartViewModelLazy.value


    private val viewModel: ActivityDetailsViewModel
        get() = viewModelLazy.value

    /**
     * Selecting and removing a keyword both just open the route that comes with it.
     */
    override fun onKeywordSelected(route: String) {
        Router.openInFragment(this,route)
    }

    override fun onKeywordRemoved(route: String) {
        Router.openInFragment(this,route)
    }

    override fun isRoleNameB(): Boolean =loggedIn

    override fun itemImageSize(): Int =itemImageWidth

    /**
     * Uses an empty clip label and does nothing when the clipboard service can't be obtained.
     */
    private fun copyToClipboard(value: String?) {
        val service = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
        if (service != null && service is ClipboardManager) {
            service.setPrimaryClip(ClipData.newPlainText("", value))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentNewActivityDetailsBinding.inflate(inflater,container,false)

        return binding.root

    }

    /**
     * Stops the header countdown through the binding, which must already be inflated.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.activityDetailsHeader.stopCountDown()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding=binding
        // Drives the floating position indicator from the grid's last fully visible position.
        binding.scrollerLayout.setOnVerticalScrollChangeListener { view, i, i2, i4 ->
            val layoutManager = binding.productRecyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // Only past index 10 does the counter appear. For example, last visible index 15
                // with totalCount 40 shows 16/40. With totalCount 12 the min caps it to 12/12.
                // When the fourth callback argument is 0, progress mode is shown instead.
                if (lastVisibleItem > 10) {
                    if (i4 == 0) {
                        this@NewActivityDetailsFragment.binding.floatIndicator.setProgressMode(true)
                    } else {
                        this@NewActivityDetailsFragment.binding.floatIndicator.run { setProgressMode(false); setCounts(min(lastVisibleItem + 1, totalCount), totalCount) }
                    }
                } else {
                    this@NewActivityDetailsFragment.binding.floatIndicator.reset()
                }
            }
        }
        val productAdapter = ActivityDetailsProductAdapter(this)
        val loadMoreModule = productAdapter.loadMoreModule
        // Load-more always appends (isRefresh false) using whatever filter fields are current at
        // that moment.
        loadMoreModule.setOnLoadMoreListener { this@NewActivityDetailsFragment.loadProducts(isRefresh = false) }
        loadMoreModule.loadMoreView = ProductLoadMoreView()
        binding.productRecyclerView.apply {
            // Two columns; the decoration receives the span count plus 10dp and 6dp gaps.
            layoutManager= GridLayoutManager(context,2)
            addItemDecoration(GridSpaceItemDecoration(2, DimenUtils.dp(10), DimenUtils.dp(6)))
            adapter=productAdapter
        }
        // Keeps a status-bar-plus-44dp strip when collapsed so the toolbar stays on screen.
        binding.collapsingToolbar.minimumHeight=statusBarHeight+DimenUtils.dp(44)
        // Mutating first lets the alpha change touch only this toolbar's drawable and not one
        // shared from resources.
        binding.toolbar.background.mutate().alpha=0
        binding.toolbar.mActivityId = activityId
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val maxHeight = statusBarHeight + (DimenUtils.dp(44) / 2)

            // Fades the toolbar over the first half-toolbar of collapse. For example, a 72px
            // status bar and dp(22)=66px give maxHeight 138. An offset of -69 gives 69/138*255 =
            // 127, and any offset at or past -138 gives 255, which also switches to a dark status
            // bar font.
            val alpha = ((-i).coerceAtLeast(0).coerceAtMost(maxHeight).toFloat() / maxHeight * 255).toInt()
            binding.toolbar.background.mutate().alpha = alpha
            binding.toolbar.onScrollChanged(alpha)
            this@NewActivityDetailsFragment.setStatusBarDarkFont(alpha >= 255)
        })

        binding.sortFilterView.apply {
            sortFilterListener = object : ActivitySortFilterView.OnSortFilterListener {
                // A new sort drops the item id, collapses the app bar, reads the new index and
                // reloads from the first page.
                override fun onSortChanged() {
                    itemId=""
                    binding.appbarLayout.setExpanded(false)
                    sortType = binding.sortFilterView.sortIndex
                    loadProducts(true)
                }
            }
            refreshSortStyle(sortType)
        }

        binding.refreshLayout.setOnRefreshListener {
            loadProducts(isRefresh = true)
        }
        // Back-to-top resets the counter, forces the app bar behavior offset back to 0 so the
        // header is fully shown, then jumps the grid to position 0.
        binding.floatIndicator.setTopClickListener {
            this@NewActivityDetailsFragment.binding.floatIndicator.reset()
            (this@NewActivityDetailsFragment.binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                val behavior = behavior
                if (behavior is AppBarLayout.Behavior) {
                    val topAndBottomOffset = behavior.topAndBottomOffset
                    if (topAndBottomOffset != 0) {
                        behavior.topAndBottomOffset = 0
                    }
                }
            }
            binding.productRecyclerView.scrollToPosition(0)
        }
        // Users without the manager role are sent to login. Otherwise a loading dialog stays up
        // while the link is fetched. Success with a non-empty url copies it and sets the success
        // text. Success without a url, or a failure with an empty msg, leaves error empty, so the
        // toast falls back to the fixed failure text.
        binding.cvBottom.copyLinkText.setOnClickListener {
            if (loggedIn) {
                lifecycleScope.launch {
                    showLoading("链接生成中，请稍等7~8秒，请勿离开当前页面")
                    val result = ContentApi.getProductLink(activityId)
                    var error = ""
                    if (result.isSuccess) {
                        if (!result.data?.url.isNullOrEmpty()) {
                            copyToClipboard(result.data!!.url!!)
                            error = "复制成功"
                        }
                    } else {
                        error = result.msg.orEmpty()
                    }
                    dismissLoading()
                    ToastUtil.showMessage(if (error.isEmpty()) "复制失败" else error)
                }
            } else {
                Router.openInFragment(this@NewActivityDetailsFragment,"/login/login")
            }
        }
        // Builds a poster page URL from the server's add_form template, the activity id, the brand
        // name and the product count, then opens it in the H5 route. A count that isn't numeric
        // becomes 0.
        binding.cvBottom.addPriceText.setOnClickListener {
            if (loggedIn) {
                lifecycleScope.launch {
                    val result = UserCenterApi.getCommonInfo()
                    if (result.isSuccess) {
                        val addForm = result.result?.item?.url_list?.add_form.orEmpty()
                        val dark = activityDetails?.brandName.orEmpty()
                        val num = activityDetails?.productNum?.toIntOrNull() ?: 0
                        val buildActivityPosterUrl = SessionStore.buildActivityPosterUrl(addForm,activityId,dark,num.toString())
                        Router.openInFragment(
                            this@NewActivityDetailsFragment,
                            "/dynamic/h5", hashMapOf(),RouteHelper.createUrlBundle(buildActivityPosterUrl))
                    } else {
                        ToastUtil.showMessage(result.msg)
                    }
                }
            } else {
                Router.openInFragment(this@NewActivityDetailsFragment,"/login/login")
            }
        }
        // Shares the item list; a missing brand name is sent as "0" and a non-numeric product
        // count as 0.
        binding.cvBottom.sbForward.setOnClickListener {
            if (loggedIn) {
                Router.openInFragment(this@NewActivityDetailsFragment,
                    "/share/item_list",
                    bundle = Bundle().apply {
                        putString("titleName",activityDetails?.brandName ?: "0")
                        putString("activityId", activityId)
                        putString("itemId", itemId)
                        putInt("itemCount", activityDetails?.productNum?.toIntOrNull() ?: 0)
                    })
            } else {
                Router.openInFragment(this@NewActivityDetailsFragment,"/login/login")
            }
        }
        // Same bundle as hide(): activity mode with channel 2.
        binding.cvBottom.brandForwardLayout.setOnClickListener {
            if (loggedIn) {
                val bundle = Bundle().apply {
                    putBoolean("isActivity", true)
                    putString("activityId", activityId)
                    putInt("channel", 2)
                }
                Router.openInFragment(
                    this@NewActivityDetailsFragment,
                    "/share/activity", hashMapOf(), bundle
                )
            } else {
                Router.openInFragment(this@NewActivityDetailsFragment,"/login/login")
            }
        }
        // Set only after the click listeners are attached; they read it at click time, so that
        // order is harmless. It must come before the observers, since renderActivity reads it to
        // show or hide the bottom bar.
        loggedIn= SessionStore.hasManagerRole()
        binding.sortFilterView.setCommissionSort(loggedIn)
        observeActivityDetails()
        observeCopyLink()
        observeCartCount()
        // Tabs are only requested for manager-role users in onEnterAnimationEnd, so for others
        // this observer may never fire.
        viewModel.materialTabs.observe(viewLifecycleOwner) { tabModel ->
            onMaterialTabSelected(tabModel)
        }
    }
    /**
     * Observes the activity-scoped count first, then asks for a refresh, so the new value reaches
     * the observer.
     */
    private fun observeCartCount() {
        cartViewModel.getShoppingCartCount().observe(viewLifecycleOwner) { count ->
            binding.floatView.setCartCount(count)
        }
        cartViewModel.updateShoppingCartCount()
    }

    /**
     * Handles every product page result. setList replaces the adapter contents with
     * model.productList, an empty list shows the empty layout, and hasMore decides between ending
     * and completing load-more.
     */
    private fun observeCopyLink() {
        viewModel.productList.observe(viewLifecycleOwner) { model ->
            totalCount = model.totalProductNum
            val productAdapter = binding.productRecyclerView.adapter as ActivityDetailsProductAdapter
            binding.refreshLayout.finishRefresh()
            binding.sortFilterView.refreshSortStyle(sortType)
            if (productImage.isNullOrEmpty()) {
                productImage = model.productList.getOrNull(0)?.productImg
                if (!productImage.isNullOrEmpty()) {
                    binding.activityDetailsHeader.updateBackground(productImage.orEmpty())
                }
            }
            productAdapter.setList(model.productList)
            if (model.productList.isEmpty()) {
                productAdapter.setEmptyView(R.layout.item_empty)
            }
            if (!model.hasMore) {
                productAdapter.loadMoreModule.loadMoreEnd()
            } else {
                productAdapter.loadMoreModule.loadMoreComplete()
            }
            // A result of 1 to 10 products, for example after a filter refresh, scrolls the grid
            // back to the top.
            if(model.productList.isNotEmpty() &&model.productList.size<=10){
                binding.productRecyclerView.scrollToPosition(0)
            }
        }
    }

    override fun openLogin() {
        Router.openInFragment(this,"/login/login")
    }

    override fun isEmpty(): Boolean =loggedIn

    /**
     * Opens the activity share screen with the same bundle the brand forward button builds.
     */
    override fun hide() {
        val bundle=Bundle().apply {
            putBoolean("isActivity",true)
            putString("activityId",activityId)
            putInt("channel",2)
        }
        Router.openInFragment(this,"/share/activity",hashMapOf(),bundle)

    }

    override fun startMoreCoupon() {
        Router.openInFragment(this,"/usercenter/coupon")
    }

    /**
     * The toolbar is the view the immersive status-bar handling positions against.
     */
    override fun getImmersionTargetView(): View = binding.toolbar

    private fun onMaterialTabSelected(tabModel: MaterialTabModel) {
        binding.activityDetailsHeader.bindMaterialTabs(tabModel,this)
    }

    private fun observeActivityDetails() {
        viewModel.activityDetails.observe(viewLifecycleOwner) { detail ->
            renderActivity(detail)
        }
    }

    /**
     * A null detail navigates to the ended-activity error page after 500 ms and leaves the rest of
     * the screen untouched.
     */
    private fun renderActivity(detail: ActivityDetailsModel?) {
        val binding=binding
        if (detail == null) {
            binding.root.postDelayed({ showActivityEndedError() }, 500L)
            return
        }
        activityDetails=detail
        binding.activityDetailsHeader.apply {
            visibility=View.VISIBLE
            updateBrandInfo(detail,this@NewActivityDetailsFragment)
        }
        if(loggedIn){
            binding.cvBottom.root.visibility=View.VISIBLE
        }else{
            binding.cvBottom.root.visibility=View.GONE
        }
        val scrollParams=(binding.scrollerLayout.layoutParams as CoordinatorLayout.LayoutParams)
        // Without categories there is no left rail, so cards split the screen minus 30dp. On a
        // 1080px screen at 3x density that is (1080-90)/2 = 495px. Products load right away here.
        if (detail.categoryList.isNullOrEmpty()) {
            binding.svCategory.visibility=View.GONE
            scrollParams.marginStart=0
            itemImageWidth = (DimenUtils.screenWidth() - DimenUtils.dp(30)) / 2
            loadProducts(isRefresh = true)
        }else{
            binding.svCategory.visibility=View.VISIBLE
            scrollParams.marginStart= DimenUtils.dp(50)
            itemImageWidth = (DimenUtils.screenWidth() - DimenUtils.dp(80)) / 2
            binding.svCategory.setMenu(detail.categoryList)
            binding.svCategory.setOnItemClickListener(object :CategoryTabView.OnItemClickListener{
                // Switching category clears the chosen size and rebinds the size chips from that
                // category's properties. A load is always issued, even when no chips exist.
                override fun onCategorySelected(category: CategoryModel) {
                    categoryId=category.categoryId
                    skuSize=null
                    val list = category.properties
                    if (list.isNullOrEmpty()) {
                        binding.skuView.visibility = View.GONE
                    } else {
                        binding.skuView.visibility = View.VISIBLE
                        binding.skuView.bindSkus(category.properties, object : ActivityDetailsSkuAdapter.SkuSelectionListener {
                            override fun onSkuSelected(sku: SkuModel?) {
                                // Deselecting gives an empty string rather than null; both reach
                                // the API as an empty size.
                                skuSize = sku?.skuSize.orEmpty()
                                binding.skuView.setSelectedSku(sku)
                                loadProducts(isRefresh = true)
                            }
                        })
                    }
                    loadProducts(true)
                }
            })
            binding.svCategory.setSelectPosition(0)
        }
        // Assigned back so the changed start margin takes effect.
        binding.scrollerLayout.layoutParams=scrollParams
        // Preview activities use one color resource and others the other. Preview mode also
        // switches the forward button to its shape style.
        val colorRes=if (detail.isPreview) { R.color.color00AE6A } else{ R.color.colorFF0F27 }
        binding.cvBottom.sbForward.apply {
            setShapeStrokeColor(ColorResources.getColor2(colorRes))
            if (detail.isPreview) {
                setUseShape()
            }
            setTextColor(ColorResources.getColor2(colorRes))
        }
        // If the layout has no shape builder, the brand forward button keeps its current colors.
        binding.cvBottom.brandForwardLayout.shapeBuilder?.apply {
            setShapeSolidColor(ColorResources.getColor2(colorRes))
            setShapeStrokeColor(ColorResources.getColor2(colorRes))
            into(binding.cvBottom.brandForwardLayout)
        }
    }

    override fun showText(text: String?) {
        Router.openInFragment(this,text.orEmpty())
    }
    /**
     * Activity details are always requested. Manager-role users also get material tabs and
     * possibly the coupon popup, which needs LocalRepository's permission, a successful response
     * and a non-empty coupon list. The show time is recorded before the dialog opens, so
     * dismissing it still counts.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        viewModel.getActivityDetails(activityId)
        if (loggedIn) {
            viewModel.getMaterialTabs(activityId)
            lifecycleScope.launch {
                if (LocalRepository.shouldShowActivityDetailsCouponDialog()) {
                    val response = CouponApi.getActivityCoupon(activityId)
                    if (!response.isSuccess)
                        return@launch
                    val couponList = response.result?.couponList.orEmpty()
                    if (couponList.isEmpty())
                        return@launch
                    LocalRepository.updateShowActivityDetailsCouponDialogTime()
                    ActivityDetailCouponDialog(requireContext(), couponList, this@NewActivityDetailsFragment).show2()
                }
            }
        }
    }
    /**
     * Paragraphs flagged fetchInfo load their content by type into a bottom list dialog. A
     * "coupon" paragraph opens the coupon dialog for signed-in users and login otherwise. Any
     * other paragraph opens its route.
     */
    override fun showParagraph(paragraph: ParagraphModel) {
        val description = paragraph.fetchInfo
        if (description) {
            lifecycleScope.launch {
                val response = ProductApi.fetchActivityInfo(activityId, paragraph.type.orEmpty())
                if (response.isSuccess) {
                    // A successful response with no result ends silently, with no dialog and no
                    // toast.
                    val title = response.result ?: return@launch
                    val models = ArrayList<PopupBottomDescListModel>()
                    title.contentList?.forEach {
                        models.add(
                            PopupBottomDescListModel(it.title, it.desc)
                        )
                    }
                    BottomDescListDialog(requireContext()).apply {
                        setTitle(title.title.orEmpty())
                        addItems(models)
                        setConfirmText("完成")
                        show()
                    }
                } else {
                    ToastUtil.showError(response.errorMsg())
                }
            }
        } else {
            val invoke = "coupon" == paragraph.type
            if (invoke) {
                if (SessionStore.isLoggedIn()) {
                    CouponGetDialog(requireContext(),activityId).show()
                } else {
                    Router.openInFragment(this,"/login/login")
                }
            } else {
                Router.openInFragment(this,paragraph.route.orEmpty())
            }
        }
    }
    /**
     * Fetches the brandDesc info and shows only the first content entry's desc in a content sheet;
     * no entries gives empty text.
     */
    override fun reset() {
        lifecycleScope.launch {
            val response = ProductApi.fetchActivityInfo(activityId,type = "brandDesc")
            if (response.isSuccess) {
                val fetchInfo = response.result ?: return@launch
                ContentSheet(requireContext()).show(fetchInfo.title, fetchInfo.contentList?.getOrNull(0)?.desc.orEmpty(), true)
            } else {
                ToastUtil.showError(response.errorMsg())
            }
        }
    }
    override fun openRoute(route: String?) {
        Router.openInFragment(this,route.orEmpty())
    }

    /**
     * Checks SessionStore.isLoggedIn, not the manager-role flag, before opening the item share
     * screen for the tapped product.
     */
    override fun openProduct(productId: String) {
        if (SessionStore.isLoggedIn()) {
            Router.openInFragment(
                this,"/share/activity", hashMapOf(),
                Bundle().apply {
                    putBoolean("isActivity", false)
                    putString("activityId", activityId)
                    putString("itemId", productId)
                }
            )
        } else {
            Router.openInFragment(this,"/login/login")
        }
    }

    override fun acceptAll(couponList: List<CouponDetail>) {
        lifecycleScope.launch {
            // Coupon ids are sent comma-joined, for example ids A1 and B2 become "A1,B2"; a null
            // id becomes an empty entry.
            val coupons = couponList.map{ it.couponId.orEmpty() }.joinToString(",")
            val result = UserCenterApi.acceptCoupon(coupons)
            if (result.isSuccess) {
                ToastUtil.showMessage("领取成功")
            } else {
                ToastUtil.showMessage(result.msg)
            }
        }
    }
    /**
     * Null category and size go out as empty strings and sortType as text, so the default sends
     * "1".
     */
    private fun loadProducts(isRefresh: Boolean) {
        viewModel.getProductList(
            activityId,
            itemId,
            categoryId.orEmpty(),
            skuSize.orEmpty(),
            sortType.toString(),
            isRefresh)
    }

    /**
     * Title and message travel as query parameters of the error route.
     */
    private fun showActivityEndedError() {
        Router.navigate(this@NewActivityDetailsFragment,
            "/item/activity/error?title=活动结束&message=活动已结束，去逛逛其它会场吧~")
    }
}
