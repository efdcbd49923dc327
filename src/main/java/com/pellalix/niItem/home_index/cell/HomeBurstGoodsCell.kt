/*
 * Shows a row of burst-goods category tabs, a horizontal thumbnail list and a looping image
 * banner, all fed by HomeBurstListener lists indexed in parallel by the selected tab. onCreateView
 * inflates the layout once, adds a tab view per title and wires the banner with its adapter and
 * page listener. updateView then binds the tabs, the "more" count, a fresh thumbnail adapter and
 * the banner data for selectedIndex. Banner page changes scroll and highlight the thumbnails
 * through BannerPageListener, while thumbnail taps move the banner through ImageSelectCallback. A
 * tab click stores the new index and calls updateView again, gated by lastSelectedIndex,
 * lastRootView and the view model's visible flag.
 */
package com.pellalix.niItem.home_index.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.shield.cell.ShieldBaseViewCell
import app.navigation.findNiFragmentOfCell
import app.track.core.ClickTracker
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niItem.home_index.adapter.ItemBurstGoodsBannerAdapter
import com.pellalix.niItem.home_index.adapter.ItemBurstImageAdapter
import com.pellalix.niItem.home_index.view.MyCircleIndicator
import com.pellalix.niItem.home_index.view.SmoothScrollLayoutManager
import com.pellalix.niItem.home_index.viewmodel.HomeBurstVewModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeBurstGoodsContentBinding
import com.pellalix.niitem.databinding.CellHomeBurstGoodsTabBinding
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstGoodsModel
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener

/**
 * 爆款商品：分类 Tab + 商品图片列表 + 图片轮播
 */
class HomeBurstGoodsCell(
    context: Context,
    private val pageId: String,
    val listener: HomeBurstListener
) : ShieldBaseViewCell(context) {

    /**
     * Index into burstTitleList, burstTotalCount and burstList at once; updateView resets it to 0
     * when it points past the last title.
     */
    private var selectedIndex: Int = 0
    /**
     * Scoped to the listener's fragment, so every cell using that fragment gets the same view
     * model; first access calls getFragment.
     */
    val tabViewModel: HomeBurstVewModel by lazy {
        ViewModelProvider(listener.getFragment()).get(HomeBurstVewModel::class.java)
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellHomeBurstGoodsContentBinding.inflate(LayoutInflater.from(context), parent, false)

        // One tab view per title at creation time; updateView later adds or hides views when the
        // title count changes.
        for (i in listener.burstTitleList.indices) {
            addTabView(binding)
        }

        // Horizontal so the thumbnails form one scrolling row; the page listener's
        // smoothScrollToPosition calls go through this manager.
        binding.burstGoodsRecyclerView.layoutManager = SmoothScrollLayoutManager(binding.burstGoodsRecyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        (binding.sbMoreBurts.layoutParams as RelativeLayout.LayoutParams).width =
            DimenUtils.screenWidth() - DimenUtils.dp(64) - DimenUtils.dp(35) * 5

        // Opens the list for the tab selected at click time, not at creation time.
        binding.sbMoreBurts.setOnClickListener {
            openMoreBurst()
        }

        // Auto-advances every 4000 ms once start() is called in updateView.
        binding.bannerGoods.setLoopTime(4000)
        binding.bannerGoods.setIndicator(MyCircleIndicator(binding.bannerGoods.context))
        // The title provider reads selectedIndex each time it is asked, so the adapter follows tab
        // changes without being rebuilt, and gives "" when the index has no title. Its pageId
        // comes from the hosting fragment, not from the constructor.
        binding.bannerGoods.setAdapter(
            ItemBurstGoodsBannerAdapter(
                pageId = findNiFragmentOfCell()?.getPageId()?.toString() ?: "",
                listener, object : ItemBurstGoodsBannerAdapter.TitleProvider {
                    override val title: String get() {
                        return listener.burstTitleList.getOrNull(selectedIndex)?.subTitle ?: ""
                    }
                })
        )
        binding.bannerGoods.setIndicatorSelectedColor(ColorResources.getColor(R.color.colorEF3867))
        binding.bannerGoods.setIndicatorNormalColor(ColorResources.getColor(R.color.colorF0F0F0))
        binding.bannerGoods.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, DimenUtils.dp(10)))

        binding.bannerGoods.addOnPageChangeListener(
            BannerPageListener(
                binding,
            )
        )

        return binding.root
    }

    private class BannerPageListener(
        private val binding: CellHomeBurstGoodsContentBinding,
    ) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Keeps the thumbnail row in step with the banner. With 10 items, positions 4 to 8
         * smooth-scroll to position + 1 (6 becomes 7) so the next thumbnail shows. Otherwise, a
         * position of 1 to 5 that is behind currentItem, while currentItem is past 1, scrolls to
         * position - 1. Every other case jumps straight to position. Any exception, including a
         * null banner adapter, is swallowed so the highlight below still runs.
         */
        override fun onPageSelected(position: Int) {
            try {
                if (position in 4..<binding.bannerGoods.adapter!!.itemCount - 1) {
                    binding.burstGoodsRecyclerView.smoothScrollToPosition(position + 1)
                } else if (position in 1..5 && position < binding.bannerGoods.currentItem && binding.bannerGoods.currentItem > 1) {
                    binding.burstGoodsRecyclerView.smoothScrollToPosition(position - 1)
                } else {
                    binding.burstGoodsRecyclerView.scrollToPosition(position)
                }
            } catch (e: Exception) {
                // ignore
            }

            // Only the adapter set by updateView is of this type; before the first bind nothing is
            // highlighted.
            val adapter = binding.burstGoodsRecyclerView.adapter
            if (adapter is ItemBurstImageAdapter) {
                adapter.selectedPosition = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * The cell only takes a section when there is burst data, so updateView is not reached for an
     * empty list.
     */
    override fun getSectionCount(): Int {
        return if (listener.burstList.isNotEmpty()) 1 else 0
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun dividerShowType(sectionPosition: Int): DividerInterface.ShowType {
        return DividerInterface.ShowType.NONE
    }

    /**
     * Records what was drawn last; -1 and null make the first updateView call always draw.
     */
    private var lastSelectedIndex = -1
    private var lastRootView: View? = null

    override fun updateView(
        rootView: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?
    ) {
        // The cell redraws only when the selected tab or the view changed or the view model's
        // visible flag is true, and the flag is reset to false on each redraw. The `!!` throws if
        // the flag was never set.
        if (selectedIndex != lastSelectedIndex || rootView !== lastRootView || tabViewModel.visibleLiveData.value!!) {
            tabViewModel.visibleLiveData.postValue(false)
        } else {
            return
        }
        // The flag has already been reset above, so a null view still uses up a pending redraw.
        if (rootView == null) {
            return
        }
        val binding = CellHomeBurstGoodsContentBinding.bind(rootView)
        // Example: tab 3 selected and the title list shrinks to 2 entries gives 0.
        if (selectedIndex > listener.burstTitleList.size - 1) {
            selectedIndex = 0
        }
        // Stored before binding so that a repeat call with the same tab and view returns early at
        // the gate.
        lastSelectedIndex = selectedIndex
        lastRootView = rootView
        // When the tab list has grown, a tab view is added for each new title. Extra tab views are
        // hidden rather than removed, so the next loop can show them again if the list grows back.
        if (binding.llTabLayout.childCount < listener.burstTitleList.size) {
            repeat(listener.burstTitleList.size - binding.llTabLayout.childCount) { addTabView(binding) }
        } else if (binding.llTabLayout.childCount > listener.burstTitleList.size) {
            for (i in (0 until binding.llTabLayout.childCount)) {
                if (i > listener.burstTitleList.size - 1) {
                    val view = binding.llTabLayout.getChildAt(i)
                    view.visibility = View.GONE
                }
            }
        }
        for (i in (0 until listener.burstTitleList.size)) {
            val view = binding.llTabLayout.getChildAt(i)
            if (view != null && view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
            }
        }
        // The click handler calls updateView again with the same rootView. A different tab passes
        // the gate because selectedIndex no longer equals lastSelectedIndex. Clicking the current
        // tab redraws only if the visible flag is true.
        bindTabs(binding, listener.burstTitleList, selectedIndex) {
            selectedIndex = it
            updateView(rootView, sectionPosition, rowPosition, parent)
        }
        // burstTotalCount and burstList must have an entry for every title index, or these lookups
        // throw.
        val totalCount = listener.burstTotalCount[selectedIndex]
        binding.sbMoreBurts.text = "查看更多(${totalCount}款)"

        val data = listener.burstList[selectedIndex]

        // A new adapter on each redraw. Each banner page is a list of goods, and its thumbnail is
        // the first goods' image, so every inner list needs at least one element.
        val adapter = ItemBurstImageAdapter(ImageSelectCallback(binding))
        binding.burstGoodsRecyclerView.adapter = adapter
        adapter.setList(data.map { it[0].imageUrl })
        // The loop is stopped while data is swapped. It then jumps without animation to item 1,
        // the item that thumbnail 0 maps to, and restarts.
        binding.bannerGoods.stop()
        binding.bannerGoods.adapter.setDatas(data)
        binding.bannerGoods.setCurrentItem(1, false)
        binding.bannerGoods.start()
    }

    private class ImageSelectCallback(
        private val binding: CellHomeBurstGoodsContentBinding,
    ) : ItemBurstImageAdapter.OnItemSelectListener {
        override fun onItemSelected(position: Int) {
            // Thumbnail position p maps to banner item p + 1, the same offset updateView uses when
            // it starts the banner at item 1.
            binding.bannerGoods.setCurrentItem(position + 1)
        }
    }

    /**
     * 点击更多爆款埋点
     */
    fun openMoreBurst() {
        // Records the click under the constructor's pageId before navigating.
        ClickTracker.track(
            "3.72.73.0",
            pageId
        )
        listener.startMoreBurst(listener.burstTitleList.getOrNull(selectedIndex)?.key)
    }

    fun addTabView(binding: CellHomeBurstGoodsContentBinding) {
        val tabLayout: LinearLayout = binding.llTabLayout
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val tabView = CellHomeBurstGoodsTabBinding.inflate(LayoutInflater.from(context))
        // Tab width is (screen width - 24dp) divided by at most 4. On a 1080 px screen at 3x
        // density, five titles give 1008 / 4 = 252 px each and the row scrolls; three titles give
        // 336 px each.
        layoutParams.width =
            (DimenUtils.screenWidth() - DimenUtils.dp(24)) / (if (listener.burstTitleList.size < 4) listener.burstTitleList.size else 4)
        tabLayout.addView(tabView.root, layoutParams)
    }

    fun bindTabs(
        binding: CellHomeBurstGoodsContentBinding,
        burstTabList: List<HomeBurstTabModel>,
        selectedIndex: Int,
        call: (Int) -> Unit
    ) {
        for (index in burstTabList.indices) {
            // Relies on the tab layout already having a child for every index, which updateView
            // ensures before calling.
            val lyTab = CellHomeBurstGoodsTabBinding.bind(binding.llTabLayout.getChildAt(index))

            lyTab.title.paint.isFakeBoldText = true
            // 是否是选择
            if (selectedIndex == index) {
                // 字体
                lyTab.title.setTextColor(ColorResources.getColor(R.color.colorFF0F27))
                // 背景
                lyTab.subtitle.shapeBuilder?.let {
                    it.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0F27))
                    it.into(lyTab.subtitle)
                }
                // 字体
                lyTab.subtitle.setTextColor(ColorResources.getColor(android.R.color.white))
            } else {
                lyTab.title.setTextColor(ColorResources.getColor(R.color.color333333))
                // 背景
                lyTab.subtitle.shapeBuilder?.let {
                    // Color 0 is fully transparent, so unselected subtitles have no background
                    // fill.
                    it.setShapeSolidColor(0)
                    it.into(lyTab.subtitle)
                }
                // 字体
                lyTab.subtitle.setTextColor(ColorResources.getColor(R.color.color999999))
            }
            val item = burstTabList[index]
            lyTab.title.text = item.title

            // INVISIBLE rather than GONE, so the empty subtitle still takes its layout space.
            if (item.subTitle.isEmpty()) {
                lyTab.subtitle.visibility = View.INVISIBLE
                lyTab.subtitle.text = ""
            } else {
                lyTab.subtitle.visibility = View.VISIBLE
                lyTab.subtitle.text = item.subTitle
            }

            // The last tab gets no trailing divider.
            if (index == burstTabList.size - 1) {
                lyTab.vDivider.visibility = View.GONE
            }

            // The listener is replaced on every bind and captures this loop's index.
            lyTab.root.setOnClickListener {
                call.invoke(index)
            }
        }
    }

    /**
     * Data source and navigation for the cell. burstList, burstTitleList and burstTotalCount are
     * read by the same tab index.
     */
    interface HomeBurstListener {
        val burstList: List<List<List<HomeBurstGoodsModel>>>
        val burstTitleList: List<HomeBurstTabModel>
        val burstTotalCount: List<Int>
        fun getFragment(): Fragment

        fun isRoleNameB(): Boolean
        fun startBurstShare(goods: HomeBurstGoodsModel)

        fun startBurstDetails(goods: HomeBurstGoodsModel)
        fun startMoreBurst(key: String?)
    }
}
