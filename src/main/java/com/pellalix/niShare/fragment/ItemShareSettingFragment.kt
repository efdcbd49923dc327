/*
 * Shows a carousel of share posters for one product and lets the user pick a layout tab, a target
 * (siteType 0 or another value), and two toggles that change what the posters contain. The target
 * and toggles are read from ItemSettings during setup and written back in onDestroyView. Every
 * change of target or toggle calls loadShareItems. It fetches the product detail once, then either
 * reuses cached posters or generates them for all templates, with the cache chosen by siteType and
 * keyed by the two toggles. The carousel position and the tab highlight stay in step through
 * selectedPosition and ItemSettings.layoutIndex.
 */
package com.pellalix.niShare.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.leochuan.GalleryLayoutManager
import com.pellalix.niShare.fragment.adapter.ShareAggregationAdapter
import com.pellalix.nishare.R
import com.pellalix.nishare.databinding.FragmentItemShareSettingBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.base.CommonFragment
import app.api.business.PosterApi
import app.api.business.ProductApi2
import app.seller.module.api.account.AccountHelper
import app.effect.ViewUtils
import app.settings.pages.ItemSettings
import app.util.colors.ColorResources.getColor2
import app.util.colors.DimenUtils
import com.allen.library.helper.ShapeBuilder
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Route(path = "/share/setting/transmit")
class ItemShareSettingFragment : CommonFragment() {

    /**
     * Set on the first successful fetch and then kept, so later loads skip the fetch; while it is
     * null, every load fetches again.
     */
    private var productDetail: ProductDetailModel? = null

    @Autowired(name = "activityId")
    @JvmField
    var activityId: String = ""

    @Autowired(name = "itemId")
    @JvmField
    var itemId: String = ""

    /**
     * 0 selects posterCache and the first target style; any other value selects altPosterCache and
     * the second style.
     */
    private var siteType = 0
    /**
     * Index of the highlighted layout tab and of the carousel item; the five buttons map to
     * positions 0 to 4.
     */
    private var selectedPosition = ItemSettings.layoutIndex
    private var showQrCode = true
    private var showShop = true
    /**
     * Set once the first poster list is shown, so only that first load jumps the carousel to the
     * saved position.
     */
    private var initialScrollDone = false

    private lateinit var mBinding: FragmentItemShareSettingBinding

    // Posters for site type 0, keyed by the QR code / shop flags
    private val posterCache = linkedMapOf<String, List<String>>()

    // Posters for every other site type, keyed the same way
    private val altPosterCache = linkedMapOf<String, List<String>>()
    /**
     * Attached to the RecyclerView in onActivityCreated and detached again in onDestroyView.
     */
    private val shareAdapter = ShareAggregationAdapter()

    /**
     * Built in onViewCreated, which runs before onActivityCreated, so both exist when
     * updateTabColors first runs.
     */
    private lateinit var selectedDrawable: ShapeBuilder
    private lateinit var defaultDrawable: ShapeBuilder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setNormalTitle("转发设置")
        // These reads replace any values the router injector set, and a missing key becomes an
        // empty string.
        arguments?.let {
            activityId = it.getString("activityId") ?: ""
            itemId = it.getString("itemId") ?: ""
            if (AccountHelper.instance.isDebug) {
                LogUtil.instance.logMessage("mActivityId = $activityId")
                LogUtil.instance.logMessage("mItemId = $itemId")
            }
            // The saved flags and target are restored only when arguments exist; otherwise the
            // field defaults of true, true and 0 stay.
            showQrCode = ItemSettings.sortHidden
            showShop = ItemSettings.countHidden
            siteType = ItemSettings.selectedCount
        }

        mBinding = FragmentItemShareSettingBinding.bind(requireView())
        ViewUtils.setVisible(mBinding.layoutTheme, true)

        // The buttons map to positions 0 to 4, matching the branches in updateTabColors.
        mBinding.btnSinglePic.setOnClickListener { selectTab(0) }
        mBinding.btnSinglePicPretty.setOnClickListener { selectTab(1) }
        mBinding.btnFourPic.setOnClickListener { selectTab(2) }
        mBinding.btnShaoshuPic.setOnClickListener { selectTab(3) }
        mBinding.btnMagazinePic.setOnClickListener { selectTab(4) }

        ViewUtils.setVisible(mBinding.layoutHide.btnPriceSetting, false)

        // Styles the target selector to match the restored siteType before any click happens.
        if (siteType == 0) {
            applySiteZeroStyle(mBinding)
        } else {
            applySiteOneStyle(mBinding)
        }

        // Switching target only restyles and reloads; posters already built for that target and
        // toggle pair come straight from the cache.
        mBinding.llSelector.llShareMyshopH5.setOnClickListener {
            siteType = 0
            applySiteZeroStyle(mBinding)
            loadShareItems()
        }

        mBinding.llSelector.llShareMiniWx.setOnClickListener {
            siteType = 1
            applySiteOneStyle(mBinding)
            loadShareItems()
        }

        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = GalleryLayoutManager(requireContext(), 100)
        recyclerView.adapter = shareAdapter
        recyclerView.setItemViewCacheSize(0)
        // Makes one poster settle into place after each fling.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // On each scroll callback, the gallery's current item is copied into
        // ItemSettings.layoutIndex and selectedPosition, so swiping also moves the tab highlight.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                val manager = view.layoutManager
                val position = (manager as GalleryLayoutManager).currentPosition
                ItemSettings.layoutIndex = position
                selectedPosition = ItemSettings.layoutIndex
                updateTabColors()
            }
        })

        // The label and the icon both flip the same flag, redraw the icon and reload, which
        // produces a new cache key.
        updateQrCodeIcon(mBinding)
        mBinding.layoutHide.tvQcode.setOnClickListener {
            showQrCode = !showQrCode
            updateQrCodeIcon(mBinding)
            loadShareItems()
        }
        mBinding.layoutHide.ivQcodeSelect.setOnClickListener {
            showQrCode = !showQrCode
            updateQrCodeIcon(mBinding)
            loadShareItems()
        }
        updateShopIcon(mBinding)
        mBinding.layoutHide.tvHidename.setOnClickListener {
            showShop = !showShop
            updateShopIcon(mBinding)
            loadShareItems()
        }
        mBinding.layoutHide.ivHideNameSelect.setOnClickListener {
            showShop = !showShop
            updateShopIcon(mBinding)
            loadShareItems()
        }

        updateTabColors()
    }

    /**
     * Only inflates the layout; the binding field and all listeners are set up later in
     * onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentItemShareSettingBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Saves the current flags and target so the next instance restores them, and detaches the
     * adapter from the RecyclerView.
     */
    override fun onDestroyView() {
        ItemSettings.sortHidden = showQrCode
        ItemSettings.countHidden = showShop
        ItemSettings.selectedCount = siteType
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A filled pill with a 15dp corner radius and a 30dp height, used for the selected tab.
        selectedDrawable = ShapeBuilder().apply {
            setShapeType(GradientDrawable.RECTANGLE)
            setShapeSolidColor(getColor2(R.color.colorFF9800))
            setShapeCornersRadius(DimenUtils.dp2px(15).toFloat())
            setShapeSizeHeight(DimenUtils.dp2px(30))
            setShapeSizeWidth(0)
        }

        // A transparent fill with a 1dp stroke and the same shape as selectedDrawable, used for
        // unselected tabs.
        defaultDrawable = ShapeBuilder().apply {
            setShapeType(GradientDrawable.RECTANGLE)
            setShapeSolidColor(Color.TRANSPARENT)
            setShapeStrokeWidth(DimenUtils.dp2px(1))
            setShapeStrokeColor(getColor2(R.color.color999999))
            setShapeCornersRadius(DimenUtils.dp2px(15).toFloat())
            setShapeSizeHeight(DimenUtils.dp2px(30))
            setShapeSizeWidth(0)
        }
    }

    /**
     * Starts the first poster load; after that, loads come only from the target and toggle
     * listeners.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        loadShareItems()
    }

    /**
     * When showQrCode is true this shows icon_select_nor, and when it is false it shows
     * icon_select_sel; updateShopIcon uses the same mapping for showShop.
     */
    private fun updateQrCodeIcon(binding: FragmentItemShareSettingBinding) {
        if (showQrCode) {
            binding.layoutHide.ivQcodeSelect.setImageResource(R.drawable.icon_select_nor)
        } else {
            binding.layoutHide.ivQcodeSelect.setImageResource(R.drawable.icon_select_sel)
        }
    }

    private fun updateShopIcon(binding: FragmentItemShareSettingBinding) {
        if (showShop) {
            binding.layoutHide.ivHideNameSelect.setImageResource(R.drawable.icon_select_nor)
        } else {
            binding.layoutHide.ivHideNameSelect.setImageResource(R.drawable.icon_select_sel)
        }
    }

    /**
     * Tapping the tab that is already selected does nothing; otherwise the highlight moves and the
     * carousel jumps to that item.
     */
    private fun selectTab(position: Int) {
        if (position == selectedPosition) return
        ItemSettings.layoutIndex = position
        selectedPosition = position
        updateTabColors()
        mBinding.recyclerView.scrollToPosition(position)
    }

    /**
     * Resets all five buttons to the default look, then highlights one; any position other than 0
     * to 3, including 4, falls to the magazine button.
     */
    private fun updateTabColors() {
        mBinding.btnSinglePic.setTextColor(getColor2(R.color.color333333))
        defaultDrawable.into(mBinding.btnSinglePic)
        mBinding.btnFourPic.setTextColor(getColor2(R.color.color333333))
        defaultDrawable.into(mBinding.btnFourPic)
        mBinding.btnSinglePicPretty.setTextColor(getColor2(R.color.color333333))
        defaultDrawable.into(mBinding.btnSinglePicPretty)
        mBinding.btnShaoshuPic.setTextColor(getColor2(R.color.color333333))
        defaultDrawable.into(mBinding.btnShaoshuPic)
        mBinding.btnMagazinePic.setTextColor(getColor2(R.color.color333333))
        defaultDrawable.into(mBinding.btnMagazinePic)

        when (selectedPosition) {
            0 -> {
                mBinding.btnSinglePic.setTextColor(getColor2(R.color.white))
                selectedDrawable.into(mBinding.btnSinglePic)
            }
            1 -> {
                mBinding.btnSinglePicPretty.setTextColor(getColor2(R.color.white))
                selectedDrawable.into(mBinding.btnSinglePicPretty)
            }
            2 -> {
                mBinding.btnFourPic.setTextColor(getColor2(R.color.white))
                selectedDrawable.into(mBinding.btnFourPic)
            }
            3 -> {
                mBinding.btnShaoshuPic.setTextColor(getColor2(R.color.white))
                selectedDrawable.into(mBinding.btnShaoshuPic)
            }
            else -> {
                mBinding.btnMagazinePic.setTextColor(getColor2(R.color.white))
                selectedDrawable.into(mBinding.btnMagazinePic)
            }
        }
    }

    /**
     * Yields one of four keys, for example "true-false" when showQrCode is true and showShop is
     * false.
     */
    private fun buildPosterKey(): String = "$showQrCode-$showShop"

    /**
     * Runs in a coroutine: it fetches the product detail if needed, picks the cache for siteType,
     * and either reuses the cached list or generates a new one.
     */
    private fun loadShareItems() {
        launch {
            if (productDetail == null) {
                showLoading()
                val result = ProductApi2.instance.fetchProductDetail(activityId, itemId)
                // On failure the detail stays null, so the next load tries the fetch again.
                if (!result.isSuccess) {
                    dismissLoading()
                    ToastUtil.instance.showMessage(result.msg)
                    return@launch
                }
                productDetail = result.result
            }

            if (productDetail == null) {
                productDetail = null
                dismissLoading()
                ToastUtil.instance.showMessage("商品数据为空,请重新切换Tab刷新")
                return@launch
            }

            // Each template string is sent as a poster code, and one poster is requested per code.
            val templates = ArrayList<String>().apply { addAll(ItemSettings.layoutOptions) }
            val key = buildPosterKey()

            if (siteType != 0) {
                // Works on a copy, so adding the generated posters never changes the list held in
                // the cache.
                val posters = (altPosterCache[key]?.toMutableList() ?: mutableListOf())
                if (posters.isEmpty()) {
                    // The loading indicator may still be showing from the detail fetch, so it is
                    // shown only if it is not already up.
                    if (!isLoading()) {
                        showLoading()
                    }
                    // When siteType is not 0 the API receives 0, and the siteType 0 branch below
                    // passes 1.
                    val generated = generatePoster(templates, "", itemId, "image", 0, activityId, showQrCode, showShop)
                    dismissLoading()
                    // Nothing is cached on an empty result, so the next load with the same key
                    // tries again; the adapter then receives an empty list.
                    if (generated.isEmpty()) {
                        ToastUtil.instance.showMessage("海报生成失败")
                    } else {
                        altPosterCache[key] = generated
                        posters.addAll(generated)
                    }
                }
                applyPosters(posters)
            } else {
                val posters = (posterCache[key]?.toMutableList() ?: mutableListOf())
                if (posters.isEmpty()) {
                    if (!isLoading()) {
                        showLoading()
                    }
                    // Passes 1 as the API site type for siteType 0.
                    val generated = generatePoster(templates, "", itemId, "image", 1, activityId, showQrCode, showShop)
                    dismissLoading()
                    if (generated.isEmpty()) {
                        ToastUtil.instance.showMessage("海报生成失败")
                    } else {
                        posterCache[key] = generated
                        posters.addAll(generated)
                    }
                }
                applyPosters(posters)
            }
        }
    }

    /**
     * Replaces the adapter contents; with an empty list the carousel shows nothing.
     */
    private fun applyPosters(posters: List<String>) {
        LogUtil.instance.logMessage(JSON.toJSONString(posterCache))
        LogUtil.instance.logMessage("============================")
        LogUtil.instance.logMessage(JSON.toJSONString(posters))
        mBinding.recyclerView.setEnabled(false)
        shareAdapter.setList(posters)
        mBinding.recyclerView.setEnabled(true)
        // Later reloads leave the carousel where it is.
        if (!initialScrollDone) {
            initialScrollDone = true
            mBinding.recyclerView.scrollToPosition(selectedPosition)
        }
    }

    /**
     * Starts one IO request per template at once, then awaits them in template order, so the total
     * time is set by the slowest request, not by their sum.
     */
    private suspend fun generatePoster(
        templates: List<String>,
        categoryId: String,
        productIds: String,
        format: String,
        siteType: Int,
        activityIds: String,
        showQrCode: Boolean,
        showShop: Boolean
    ): List<String> {
        var posters = mutableListOf<String>()

        val requests = templates.map { posterCode ->
            async(Dispatchers.IO) {
                PosterApi.instance.fetchRobotPoster(
                    posterCode,
                    categoryId,
                    productIds,
                    format,
                    siteType,
                    activityIds,
                    showQrCode,
                    showShop
                )
            }
        }

        // Failed requests and empty strings are skipped, so the list can be shorter than templates
        // and later posters move to lower indexes. With three templates where the second fails,
        // the result has two entries, and index 1 holds the third template's poster.
        requests.forEach {
            val result = it.await()
            if (result.isSuccess) {
                val response = result.result?.data.orEmpty()
                if (response.isNotEmpty()) {
                    posters.add(response)
                }
            }
        }

        return posters
    }

    /**
     * Highlights the first target's title, tip and indicator and dims the second target's;
     * applySiteOneStyle does the reverse.
     */
    private fun applySiteZeroStyle(binding: FragmentItemShareSettingBinding) {
        binding.llSelector.tvShareH5Title.setTextColor(getColor2(R.color.colorC82519))
        binding.llSelector.tvShareH5Tip.setTextColor(getColor2(R.color.colorC82519))
        binding.llSelector.tvShareH5Indicator.visibility = View.VISIBLE
        binding.llSelector.tvShareMiniTitle.setTextColor(getColor2(R.color.color333333))
        binding.llSelector.tvShareMiniTip.setTextColor(getColor2(R.color.color666666))
        binding.llSelector.tvShareMiniIndicator.visibility = View.INVISIBLE
    }

    /**
     * Mirror of applySiteZeroStyle, highlighting the second target and hiding the first target's
     * indicator while keeping its space.
     */
    private fun applySiteOneStyle(binding: FragmentItemShareSettingBinding) {
        binding.llSelector.tvShareMiniTitle.setTextColor(getColor2(R.color.colorC82519))
        binding.llSelector.tvShareMiniTip.setTextColor(getColor2(R.color.colorC82519))
        binding.llSelector.tvShareMiniIndicator.visibility = View.VISIBLE
        binding.llSelector.tvShareH5Title.setTextColor(getColor2(R.color.color333333))
        binding.llSelector.tvShareH5Tip.setTextColor(getColor2(R.color.color666666))
        binding.llSelector.tvShareH5Indicator.visibility = View.INVISIBLE
    }
}
