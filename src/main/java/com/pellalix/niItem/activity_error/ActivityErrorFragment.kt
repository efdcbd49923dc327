/*
 * Shows an activity error page: an optional toolbar with a title, a message, a home button and,
 * below them, a list of activity brands loaded from MarketingApi. onViewCreated binds the views
 * and installs the adapter. onActivityCreated then computes the image size and role flag that the
 * adapter reads back through the listener methods, subscribes to shelf-status events, and loads
 * the first page on the IO dispatcher before handing it to the adapter on Main. brandList is
 * shared by the loader and the event handler, which edits its models in place.
 * onShelvesStatusClick calls the API and posts the same event, so every subscribed page updates.
 */
package com.pellalix.niItem.activity_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellalix.niItem.activity_error.adapter.ActivityBrandAdapter
import com.pellalix.niItem.category.PromotionCategoryFragment
import com.pellalix.niitem.databinding.FragmentActivityErrorBinding
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandModel
import com.evdalin.common.base.NiFragment
import app.effect.observeEvent
import app.effect.postEvent
import app.event.ShelvesStatusEvent
import app.navigation.findActiveNiFragment
import app.shield.router.openInFragment
import app.api.business.BrandWallApi
import app.session.store.SessionStore
import app.text.RichTextBuilder
import app.shared.ui.list.loadmore.CustomLoadMoreView
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.track.core.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span

@Route(path = "/item/activity/error")
class ActivityErrorFragment : NiFragment(), ActivityBrandAdapter.BrandActivityListener {

    /**
     * Returned to the adapter through isRoleNameB; it stays false until onActivityCreated sets it
     * from SessionStore.hasManagerRole.
     */
    private var roleNameFlag = false
    override fun isRoleNameB() = roleNameFlag

    /**
     * Width for item images, read by the adapter through itemImageSize; it is 0 until
     * onActivityCreated computes it.
     */
    private var imageSize = 0
    override fun itemImageSize() = imageSize

    /**
     * Nullable so that coroutine and event callbacks can reach views with ?. and get null when no
     * view is bound.
     */
    private var binding: FragmentActivityErrorBinding? = null

    /**
     * Filled from the "title" route parameter by ARouter's Autowired injection.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    /**
     * Only "1" shows the toolbar and makes the status bar transparent; any other value hides the
     * toolbar.
     */
    @JvmField
    @Autowired(name = "showNaviBar")
    var showNaviBar:String = "1"

    @JvmField
    @Autowired(name = "message")
    var message: String = ""

    /**
     * Next page to request. It is reset to 1 before the first load, and requestBrandList advances
     * it only after a non-empty page.
     */
    private var pageIndex: Int = 1
    /**
     * Replaced as a whole by the loader; the shelf-status handler mutates the models inside it.
     */
    private val brandList = ArrayList<HomeActivityBrandModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This binding is only used for its root; onViewCreated binds the same view again and
        // keeps that instance.
        val binding = FragmentActivityErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentActivityErrorBinding.bind(requireView()).apply {
            this@ActivityErrorFragment.binding = this
        }

        // The title and back handler are set only when the toolbar is visible.
        if ("1" == showNaviBar) binding!!.toolbar.apply {
            tvTitle.text = title
            ivBack.setOnClickListener(::onBackClick)
            root.visibility = View.VISIBLE
        } else binding!!.toolbar.root.visibility = View.GONE

        binding.messageText.text = message
        binding.homeButton.setOnClickListener(::onHomeClick)

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The fragment is the adapter's listener, so clicks, sizes and the role flag come back
            // to the overrides here.
            adapter = ActivityBrandAdapter(this@ActivityErrorFragment).apply {
                loadMoreModule.loadMoreView = CustomLoadMoreView()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, if screenWidth is 1080 and dp(46) is 138, then (1080 - 138) / 2.5 = 376.8,
        // which truncates to 376.
        imageSize = ((DimenUtils.screenWidth() - DimenUtils.dp(46)) / 2.5).toInt()
        roleNameFlag = SessionStore.hasManagerRole()
        subscribeShelves()
        // The request and the list update run on IO; only the adapter calls switch to Main.
        launch(Dispatchers.IO) {
            pageIndex = 1
            val list = requestBrandList()
            brandList.clear()
            brandList.addAll(list)
            withContext(Dispatchers.Main) {
                val adapter = binding?.recyclerView?.adapter as ActivityBrandAdapter
                adapter.setList(brandList)
                // Marks loading as ended right after this single page, so the adapter shows its
                // end state.
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * The route is opened first, and tracking goes to whichever NiFragment is active afterwards. A
     * card click logs 8.9.0 and other clicks log 8.10.0; category_id is added only when that
     * fragment is a PromotionCategoryFragment.
     */
    override fun onBrandItemClick(route: String, activity: String, isClickCard: Boolean) {
        openInFragment(route)
        findActiveNiFragment()?.apply {
            val map = hashMapOf("activity_id" to activity)
            if (this is PromotionCategoryFragment) map["category_id"] = categoryId
            if (isClickCard) ClickTracker.track("${getPageId()}.8.9.0", getPageTag(), map)
            else ClickTracker.track("${getPageId()}.8.10.0", getPageTag(), map)
        }
    }

    /**
     * Opens the share page with channel 1. Tracking logs 8.102.0 with category_id on a
     * PromotionCategoryFragment, and otherwise logs 8.11.0 with only activity_id.
     */
    override fun startShareActivity(row: Int, model: HomeActivityBrandModel) {
        openInFragment("/share/activity", hashMapOf<String, Any>(
            "isActivity" to true,
            "activityId" to model.activityId,
            "channel" to 1,
        ))
        findActiveNiFragment()?.apply {
            val map = hashMapOf("activity_id" to model.activityId)
            if (this is PromotionCategoryFragment) {
                map["category_id"] = categoryId
                ClickTracker.track("${getPageId()}.8.102.0", getPageTag(), map)
            } else ClickTracker.track("${getPageId()}.8.11.0", getPageTag(), map)
        }
    }

    override fun isTransparentStatusBar() = "1" == showNaviBar

    override fun getImmersionTargetView(): View? {
        // Null before the view is bound or when the binding has no toolbar status bar.
        return binding?.toolbar?.statusBar?.root
    }

    private fun subscribeShelves() {
        // 订阅上下架状态更改
        observeEvent<Any?>("EVENT_SHELVES_STATUS_CHANGE") {
            // Payloads of any other type are ignored.
            if (it !is ShelvesStatusEvent) return@observeEvent
            var changed = false
            // Each model with a matching brandId is updated, because one brand can appear under
            // several activities; the whole list is then refreshed once.
            brandList.forEachIndexed { _, model ->
                if (model.brandId == it.brandId) {
                    // brandId 相同的都要设置状态
                    model.shelfStatus = it.isExcluded
                    changed = true
                }
            }
            // 如果修改过状态，则notify一下。
            if (changed) binding?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    private suspend fun requestBrandList(): List<HomeActivityBrandModel> {
        // Requests page pageIndex with 20 items. On success a null list becomes empty; on failure
        // a toast shows errorMsg and an empty list is returned.
        return MarketingApi.getActivityBrandList(
            "", pageIndex, 20, 0, 0
        ).run {
            if (isSuccess) (result?.list ?: listOf<HomeActivityBrandModel>()).apply {
                forEachIndexed { _, model ->
                    // 本身的标题格式
                    model.titleStringBuilder = RichTextBuilder.buildRichText(model.titleTags, "")
                    model.brandStringBuilder = RichTextBuilder.buildRichText(model.brandTags, "")
                    // For example, price "59" with originPrice "99" gives "¥59 ¥99": the first
                    // part is red and bold at 12sp and 18sp, and the last part is gray at 12sp and
                    // struck through.
                    model.productList.forEachIndexed { _, item ->
                        // 商品价格格式
                        item.priceSpannable = span {
                            span("¥") {
                                textColor = ColorResources.getColor(com.pellalix.niitem.R.color.colorFF0F27)
                                textSize = DimenUtils.sp(12)
                                textStyle = "bold"
                            }
                            span(item.price) {
                                textColor = ColorResources.getColor(com.pellalix.niitem.R.color.colorFF0F27)
                                textSize = DimenUtils.sp(18)
                                textStyle = "bold"
                            }
                            span(" ")
                            span("¥" + item.originPrice) {
                                textColor = ColorResources.getColor(com.pellalix.niitem.R.color.color999999)
                                textSize = DimenUtils.sp(12)
                                textDecorationLine = "line-through"
                            }
                        }.also { it.build() }
                    }
                }
                // An empty page leaves pageIndex unchanged, so the same page would be asked for
                // again.
                if (isNotEmpty()) pageIndex++
            } else listOf<HomeActivityBrandModel>().also { ToastUtil.instance.showMessage(errorMsg()) }
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onHomeClick(view: View) {
        openInFragment("/item/homepage")
    }

    override fun onShelvesStatusClick(model: HomeActivityBrandModel) {
        // A status of 1 requests 2. Any other value, including 0, requests 1. The API call runs
        // inside subscribeLoading.
        launch {
            // 当前为上架状态(1)时执行下架(2)，否则执行上架(1)
            val isExcluded = if (1 == model.shelfStatus) 2 else 1
            subscribeLoading { BrandWallApi.excludeBrand(model.brandId, isExcluded) }.apply {
                if (isSuccess) {
                    // The notice dialog is shown only after a successful request for 2.
                    if (2 == isExcluded) NormalDialog(requireContext()).apply {
                        setTitle("温馨提示")
                        setContent(
                            "下架成功，该品牌所有活动将下架，10分钟左右生效。可在【收益】-【我的工具】-【下架品牌】里查看")
                        setConfirmBtnText(span {
                            span("我知道了") {
                                textColor = ColorResources.getColor(com.pellalix.popup.R.color.colorC82519)
                                textSize = DimenUtils.scaledSize(16)
                            }
                        }.also { it.build() })
                        setCentered(true)
                    }.also { it.showConfirmPopup() }
                    // 发送出去
                    postEvent(
                        "EVENT_SHELVES_STATUS_CHANGE",
                        ShelvesStatusEvent(model.brandId, if (2 == isExcluded) 2 else 1)
                    )
                } else ToastUtil.instance.showMessage(msg)
            }
        }
    }
}
