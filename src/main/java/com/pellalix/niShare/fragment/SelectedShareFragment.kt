/*
 * Shows a screen for picking items to forward or download. The item list comes from agents
 * declared by SelectedSharedItemsShieldConfig, while the fragment itself owns the toolbar, the
 * sort bar and the selection counter. It talks to the rest of the page through whiteBoard: button
 * taps publish flags, sort arrays and action codes under the companion keys, and a selected count
 * read back from whiteBoard redraws the counter. Each sort tap runs selectSortType, then
 * updateSortColors, then publishes, so the highlighted label matches the array it sends.
 */
package com.pellalix.niShare.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niShare.fragment.agent.SelectedSharedItemAgent
import com.pellalix.nishare.R
import com.pellalix.nishare.databinding.FragmentShareSelectBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.util.colors.ColorResources
import app.util.colors.TextViewUtils
import app.effect.PermissionHelper
import app.navigation.navigateFragment
import app.route.RouteHelper
import app.session.store.SessionStore
import app.share.config.SelectedSharedItemsShieldConfig
import kotlinx.coroutines.launch

@Route(
    path = "/share/item_list"
)
class SelectedShareFragment : AbsBaseFragment() {

    /**
     * ARouter injection fills this field, then onCreateView overwrites it from the same arguments,
     * using "0" when the key is missing.
     */
    @Autowired(name = "activityId")
    @JvmField
    var activityId: String = "0"

    @Autowired(name = "titleName")
    @JvmField
    var titleName: String = "选择转发"

    /**
     * The total shown in the selection counter. It stays 0 when the arguments lack itemCount.
     */
    @Autowired(name = "itemCount")
    @JvmField
    var itemCount: Int = 0

    /**
     * The last Int received under KEY_SELECTED_COUNT. A value of 0 gives the select icon its
     * unselected image.
     */
    private var selectedCount = 0
    private var gridMode = false
    private var hideShared = false
    /**
     * Starts at 0, and the first resetSort turns it into 1. After that it holds only 1 or 2.
     */
    private var sortDirection = 0
    /**
     * Holds 0 for default, 1 for discount, 2 for price and 3 for the commission label.
     * selectSortType compares against it to decide whether a tap flips the direction.
     */
    private var sortType = 0

    /**
     * Inflated in onCreateView. Reading it before then throws, so every helper that draws must run
     * from onActivityCreated or later.
     */
    lateinit var binding: FragmentShareSelectBinding

    /**
     * Builds a one-element list, so the page hosts only the agents that
     * SelectedSharedItemsShieldConfig declares.
     */
    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        val agentListConfigs: ArrayList<AgentListConfig> = ArrayList()
        agentListConfigs.add(SelectedSharedItemsShieldConfig())
        return agentListConfigs
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaches the agents to the RecyclerView before publishing the initial sort. The counter
        // is then drawn while selectedCount is still 0.
        setAgentContainerView(getRecyclerView())
        resetSort()
        updateSelectionInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the arguments again with its own defaults, replacing whatever injection set. A
        // missing bundle gives "0", 0 and the default title.
        activityId = arguments?.getString("activityId") ?: "0"
        itemCount = arguments?.getInt("itemCount", 0) ?: 0
        titleName = arguments?.getString("titleName") ?: "选择转发"
        binding = FragmentShareSelectBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setNormalTitle(titleName)
            // Each tap flips hideShared, publishes the new value, and swaps the button between its
            // two texts.
            btnHideUnshared.setOnClickListener {
                this@SelectedShareFragment.hideShared = !this@SelectedShareFragment.hideShared
                whiteBoard?.putBoolean(KEY_HIDE_SHARED, hideShared)
                btnHideUnshared.text = if (!this@SelectedShareFragment.hideShared) {
                    "只显示未转商品"
                } else {
                    "显示全部商品"
                }
            }
            btnShowMode.setOnClickListener {
                toggleGridMode()
            }

            btnPriceSetting.setOnClickListener {
                // Fetches the activity page address asynchronously. If the call fails or the
                // address is empty, the tap does nothing and no message is shown.
                launch {
                    val result = UserCenterApi.getCommonInfo()
                    if (result.isSuccess) {
                        val url = result.result?.item?.url_list?.activity_page ?: ""
                        if (url.isNotEmpty()) {
                            val forwardUrl = SessionStore.buildActivityShareUrl(url, activityId, titleName, itemCount.toString())
                            navigateFragment("/dynamic/h5", RouteHelper.createUrlBundle(forwardUrl))
                        }
                    }
                }
            }
            btnSetting.setOnClickListener {
                // Takes the first goods id from the agent's list. The id is empty while that list
                // is absent or empty, so the tap shows a wait toast instead of navigating.
                val goodsId =
                        (hostAgentManager?.findAgent("selectedSharedItemsAgent") as? SelectedSharedItemAgent)?.mCommonGoodsModelList?.firstOrNull()?.goodsId ?: ""
                if (goodsId.isEmpty()) {
                    ToastUtil.showMessage("请稍候...")
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("activityId", activityId)
                bundle.putString("itemId", goodsId)
                bundle.putBoolean("isActivity", false)
                navigateFragment("/share/setting/transmit", bundle)
            }
            btnDownload.setOnClickListener {
                // The action is published only from the permission callback. Download writes 1 and
                // share writes 0, both under the same key.
                PermissionHelper.requestPermission(this@SelectedShareFragment) {
                    whiteBoard?.putInt(KEY_SHARE_OR_DOWNLOAD_ACTION, 1)
                }
            }
            btnShared.setOnClickListener {
                PermissionHelper.requestPermission(this@SelectedShareFragment) {
                    whiteBoard?.putInt(KEY_SHARE_OR_DOWNLOAD_ACTION, 0)
                }
            }
            ivSelect.setOnClickListener { whiteBoard?.putBoolean(KEY_SELECTED_ALL_ACTION, true) }
            tvDefault.setOnClickListener { resetSort() }
            tvDiscount.setOnClickListener { sortByDiscount() }
            tvPrice.setOnClickListener { sortByPrice() }
            tvCommission.setOnClickListener { sortBySales() }
        }

        // Non-Int values are ignored. The subscription is added to the base class's subscriptions
        // collection.
        whiteBoard?.getObservable(KEY_SELECTED_COUNT)?.subscribe { count ->
            if (count is Int) {
                selectedCount = count
                updateSelectionInfo()
            }
        }?.also {
            subscriptions.add(it)
        }
    }

    /**
     * selectSortType still flips sortDirection here, but the array sent is fixed. Repeated taps
     * therefore send the same ["0","2","0"], and this label never gets a direction arrow.
     */
    private fun sortBySales() {
        selectSortType(3)
        updateSortColors()
        whiteBoard?.putStringArrayList(
                KEY_ACTIVITY_DETAILS_SORT, arrayListOf("0", "2", "0")
        )
    }

    /**
     * The direction goes in the first slot. The first tap after another sort sends ["1","0","0"],
     * the next tap ["2","0","0"], and the one after that returns to 1.
     */
    private fun sortByDiscount() {
        selectSortType(1)
        val direction = sortDirection.toString()
        updateSortColors()
        whiteBoard?.putStringArrayList(
                KEY_ACTIVITY_DETAILS_SORT, arrayListOf(
                direction,
                "0",
                "0"
        )
        )
    }

    /**
     * Runs once the agents are built, so the list starts with the all-"0" sort and the Default label
     * highlighted. It goes through selectSortType, so a repeated reset still flips sortDirection,
     * which later sorts do not use.
     */
    private fun resetSort() {
        selectSortType(0)
        updateSortColors()
        whiteBoard?.putStringArrayList(
                KEY_ACTIVITY_DETAILS_SORT, arrayListOf("0", "0", "0")
        )
    }

    /**
     * For the same type, it flips 1 to 2 and any other value to 1. For a new type, it stores the
     * type and starts at 1. Example: tapping price, price, then discount gives directions 1, 2, 1.
     */
    private fun selectSortType(sortType: Int) {
        if (sortType == this.sortType) {
            if (1 == sortDirection) {
                sortDirection = 2
            } else {
                sortDirection = 1
            }
        } else {
            this.sortType = sortType
            sortDirection = 1
        }
    }

    /**
     * Mirrors sortByDiscount but puts the direction in the third slot, e.g. ["0","0","1"] on the
     * first tap and ["0","0","2"] on the second.
     */
    private fun sortByPrice() {
        selectSortType(2)
        val direction = sortDirection.toString()
        updateSortColors()
        whiteBoard?.putStringArrayList(
                KEY_ACTIVITY_DETAILS_SORT, arrayListOf(
                "0",
                "0",
                direction
        )
        )
    }

    /**
     * Publishes the new mode before relabeling. The button alternates between its two two-line
     * texts on each tap.
     */
    private fun toggleGridMode() {
        gridMode = !gridMode
        whiteBoard?.putBoolean(KEY_MODE_GRID, gridMode)
        if (gridMode) binding.btnShowMode.text = "普通\n选品"
        else binding.btnShowMode.text = "快速\n选品"
    }

    /**
     * The 9 in the text is fixed, while itemCount comes from the arguments. For example,
     * selectedCount 3 and itemCount 20 put 3/9 and 20 into the counter.
     */
    private fun updateSelectionInfo() {
        binding.apply {
            ivSelect.setImageResource(
                if (selectedCount == 0) R.drawable.select_nor
                else R.drawable.select_sel
            )
            this.tvSelectCount.text = "勾选($selectedCount/9)，共${itemCount}款"
        }
    }


    /**
     * First resets every label to the plain color and the discount and price labels to icon_px_mr,
     * so only the active sortType ends up highlighted. Direction 1 shows icon_px_sx, and any other
     * value shows icon_px_jx.
     */
    private fun updateSortColors() {
        binding.apply {
            tvDefault.setTextColor(ColorResources.getColor(R.color.color333333))
            tvDiscount.setTextColor(ColorResources.getColor(R.color.color333333))
            TextViewUtils.setRightDrawable(tvDiscount, R.drawable.icon_px_mr)
            tvPrice.setTextColor(ColorResources.getColor(R.color.color333333))
            TextViewUtils.setRightDrawable(tvPrice, R.drawable.icon_px_mr)
            tvCommission.setTextColor(ColorResources.getColor(R.color.color333333))
            if (0 == sortType) {
                tvDefault.setTextColor(ColorResources.getColor(R.color.colorC82519))
            } else if (1 == sortType) {
                tvDiscount.setTextColor(ColorResources.getColor(R.color.colorC82519))
                if (1 == sortDirection) {
                    TextViewUtils.setRightDrawable(tvDiscount, R.drawable.icon_px_sx)
                } else {
                    TextViewUtils.setRightDrawable(tvDiscount, R.drawable.icon_px_jx)
                }
            } else if (2 == sortType) {
                tvPrice.setTextColor(ColorResources.getColor(R.color.colorC82519))
                if (1 == sortDirection) {
                    TextViewUtils.setRightDrawable(tvPrice, R.drawable.icon_px_sx)
                } else {
                    TextViewUtils.setRightDrawable(tvPrice, R.drawable.icon_px_jx)
                }
            } else if (3 == sortType) {
                tvCommission.setTextColor(ColorResources.getColor(R.color.colorC82519))
            }
        }
    }

    /**
     * The keys this fragment writes to or reads from on whiteBoard. Any code sharing the same
     * whiteBoard must use identical strings to see these values.
     */
    companion object {
        private const val KEY_HIDE_SHARED = "HIDE_SHARED_ITEM"
        private const val KEY_SHARE_OR_DOWNLOAD_ACTION = "SHARE_OR_DOWNLOAD_ACTION"
        private const val KEY_SELECTED_ALL_ACTION = "SELECTED_ALL_ACTION"
        private const val KEY_SELECTED_COUNT = "SELECTED_COUNT"
        private const val KEY_ACTIVITY_DETAILS_SORT = "Key_Activity_Details_Sort"
        private const val KEY_MODE_GRID = "MODE_GRID"
    }
}
