/*
 * Shows an activity detail page built from the agent modules that ActivityDetailConfig lists,
 * hosted in the base fragment's recyclerView. Once the activity is created, initBottom subscribes
 * to the "ActivityDetailsTop" model. When an ActivityDetailRepsonse arrives, users with the
 * manager role get a bottom bar whose buttons open an H5 form, a pick-items share page or a
 * whole-activity share page, and everyone else gets the bar hidden. A scroll listener, added in
 * onViewCreated and removed in onDestroyView, fades the transparent toolbar toward white as the
 * first row scrolls away. It switches the icon, title and status bar colors once that fade reaches
 * its threshold or the first row leaves the screen.
 */
package com.pellalix.niItem.brand_detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteHelper as WebBundleHelper
import app.navigation.statusBarHeight
import app.navigation.toolbarHeight
import app.navigation.navigateFragment
import app.config.activitydetail.ActivityDetailConfig
import app.session.store.SessionStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentActivityDetailsBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.evdalin.common.shield.fragment.AbsBaseFragment
import kotlinx.coroutines.launch

@Route(path = "/item/activity/oldDetail")
class ActivityDetailsFragment : AbsBaseFragment() {
    /**
     * Set whenever the first row is visible and cleared once the opaque white toolbar style is
     * applied, so the style is applied again only after a return to the top.
     */
    private var topBarShown = false

    /**
     * Filled by the generated injector from the "activityId" argument, though the click handlers
     * below read the arguments bundle directly instead of this field.
     */
    @Autowired(name = "activityId")
    @JvmField
    var activityId: String = "0"
    @Autowired(name = "itemId")
    @JvmField
    var itemId: String = "0"

    override fun getAgentConfigs(): java.util.ArrayList<AgentListConfig> {
        return arrayListOf(ActivityDetailConfig())
    }

    fun initBottom() {
        // Only ActivityDetailRepsonse models configure the bar, and any other value published
        // under this key is ignored.
        subscribe("ActivityDetailsTop") { model ->
            if (model is ActivityDetailRepsonse) {
                // Binds to the already inflated root, so a view must exist when the model arrives
                // or requireView throws.
                val binding = FragmentActivityDetailsBinding.bind(requireView())
                val context = this
                // The role decides whether the bar is shown when the model arrives, and each click
                // checks it again, sending a user without it to the login page.
                if (SessionStore.hasManagerRole()) {
                    binding.bottomCell.tvAddPrice.setOnClickListener {

                        if (!SessionStore.hasManagerRole()) {
                            context.navigateFragment("/login/login")
                            return@setOnClickListener
                        }
                        // Load the dynamic config to get the form page url
                        context.launch {
                            // Runs on the fragment's coroutine scope, and a failed result only
                            // shows its message without navigating.
                            val result = UserCenterApi.getCommonInfo()
                            if (result.isSuccess) {
                                val name = model.brandName ?: "0"
                                // A missing or non-numeric product count becomes 0; for example,
                                // "12a" gives 0.
                                val num = model.productNum?.toIntOrNull() ?: 0
                                val activityId =
                                    context.arguments?.getString("activityId") ?: "0"
                                val config = result.result as DynamicConfigModel?

                                val url = config?.item?.url_list?.add_form ?: ""
                                val jumpUrl = SessionStore.buildActivityPosterUrl(
                                    url,
                                    activityId,
                                    name,
                                    num.toString()
                                )
                                context.navigateFragment("/dynamic/h5", WebBundleHelper.createUrlBundle(jumpUrl))
                            } else {
                                ToastUtil.showMessage(result.msg)
                            }
                        }

                    }
                    binding.bottomCell.btLeft.text = "选择转发"
                    binding.bottomCell.btLeft.setOnClickListener {
                        if (!SessionStore.hasManagerRole()) {
                            context.navigateFragment("/login/login")
                            return@setOnClickListener
                        }
                        // The picker page gets the product count, brand name and both ids read
                        // from the arguments, each falling back to "0" or 0.
                        val name = model.brandName ?: "0"
                        val num = model.productNum?.toIntOrNull() ?: 0
                        val activityId = context.arguments?.getString("activityId") ?: "0"
                        val itemId = context.arguments?.getString("itemId") ?: "0"
                        val bundle = Bundle()
                        bundle.putInt("itemCount", num)
                        bundle.putString("titleName", name)
                        bundle.putString("activityId", activityId)
                        bundle.putString("itemId", itemId)
                        context.navigateFragment("/share/item_list", bundle)
                    }
                    binding.bottomCell.btRight.text = "整场转发"
                    binding.bottomCell.btRight.setOnClickListener {
                        if (!SessionStore.hasManagerRole()) {
                            context.navigateFragment("/login/login")
                            return@setOnClickListener
                        }
                        val activityId = context.arguments?.getString("activityId") ?: "0"
                        // Sort flags come from the whiteboard list in the order time, price, free,
                        // and without a list all three are 0.
                        val sort = whiteBoard?.data?.getIntegerArrayList("Activity_Details_Sort")
                            ?: arrayListOf(0, 0, 0)
                        val priceSort = sort?.getOrNull(1) ?: 0
                        val timeSort = sort?.getOrNull(0) ?: 0
                        val freeSort = sort?.getOrNull(2) ?: 0
                        val data = Bundle()
                        data.putBoolean("isActivity", true)
                        data.putString("activityId", activityId)
                        // The time flag is sent as saleNumOrderBy; for example, a list [1, 0, 2]
                        // sends saleNumOrderBy "1", priceDesc "0" and freePriceOrderBy "2".
                        data.putString("saleNumOrderBy", timeSort.toString())
                        data.putString("freePriceOrderBy", freeSort.toString())
                        data.putString("priceDesc", priceSort.toString())
                        data.putInt("channel",2)

                        context.navigateFragment("/share/activity", data)
                    }
                    binding.bottomCell.cvBottom.visibility = View.VISIBLE
                } else {
                    binding.bottomCell.cvBottom.visibility = View.GONE
                }

            }
        }


    }

    fun hasTitleBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the base fragment's recyclerView is null here, no listener is added.
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTransparentTitle(title)
        setAgentContainerView(recyclerView)
        // The bottom bar subscription is made after the agents' container view has been set.
        initBottom()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout holding the bottom cell that initBottom later binds to through
        // requireView.
        val dataBinding = FragmentActivityDetailsBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.removeOnScrollListener(scrollListener)
    }
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reads the fragment's own list rather than the callback parameter, and leaves the
            // toolbar unchanged when it has no LinearLayoutManager.
            val layoutManager = this@ActivityDetailsFragment.recyclerView?.layoutManager ?: return
            if (layoutManager !is LinearLayoutManager) {
                return
            }
            val linearLayoutManager = layoutManager as LinearLayoutManager

            val firstItemVisible = linearLayoutManager.findFirstVisibleItemPosition()

            // Fading happens only while the first row is at least partly on screen.
            if (firstItemVisible == 0) {
                topBarShown = true
                val view = layoutManager.findViewByPosition(firstItemVisible) ?: return
                // The fade runs over the header height minus the status bar and toolbar that sit
                // over it.
                val totalScrollH = view.height - statusBarHeight -
                        toolbarHeight
                // view.top is zero or negative once scrolling starts, so its negation is the
                // distance already scrolled.
                val hasScrollH = -view.top

                // Title bar alpha grows with how far the header has scrolled away
                val alpha = hasScrollH.toFloat() / totalScrollH * 120

                // Alpha is scaled to 0–120, not 0–255, so the fading toolbar never gets past about
                // half opaque; for example, header 600, status bar 60 and toolbar 140 give 400,
                // and 200 scrolled gives alpha 60.
                if (alpha >= 120) {
                    // topBarShown was just set above, so this branch reapplies the opaque style on
                    // every scroll event at or past the threshold while the first row is visible.
                    if (topBarShown) {
                        topBarShown = false
                        setToolbarColorRes(R.color.colorFFFFFF)
                        setBackIconBlack()
                        setTitleColor(R.color.color333333)
                        applyStatusBarDark()
                    }

                } else {
                    // Below the threshold the toolbar stays translucent white, with a white back
                    // icon and title over the header.
                    setToolbarColor(Color.argb(alpha.toInt(), 0xff, 0xff, 0xff))
                    setBackIconWhite()
                    setTitleColor(R.color.colorFFFFFF)
                    applyStatusBarLight()
                }
            } else {
                // Past the first row, the opaque style is applied only if the flag is still set
                // from when the first row was last visible.
                if (topBarShown) {
                    topBarShown = false
                    setToolbarColorRes(R.color.colorFFFFFF)
                    setBackIconBlack()
                    setTitleColor(R.color.color333333)
                    applyStatusBarDark()
                }
            }
        }
    }
}
