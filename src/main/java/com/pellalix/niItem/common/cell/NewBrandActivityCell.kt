/*
 * Shows a single-section cell with one row per brand activity in the listener's list. Each row has
 * a logo, texts, a horizontal product list, a commission badge, two action buttons and a
 * countdown. The cell owns no data: the row count and each row's model come from
 * BrandActivityListener, and every click, countdown and exposure event goes back to it.
 * onCreateView builds the view and its product adapter once. updateView then rebinds texts,
 * visibility and most click handlers on every reuse, choosing one of two button and countdown
 * layouts by isSpecialBrand.
 */
package com.pellalix.niItem.common.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.api.StatusChecks
import app.shield.cell.ShieldBaseViewCell
import app.util.CountDownHelper
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import image.loader.niImage
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.home_index.adapter.ItemHomeBrandActivityGoodsAdapter
import com.pellalix.nicommon.view.SpaceItemDecoration
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeBrandActivityBinding
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandModel

/**
 * 首页品牌活动 cell
 */
open class NewBrandActivityCell(context: Context, val listener: BrandActivityListener) :
    ShieldBaseViewCell(context), CellMoveStatusInterface {


    override fun getSectionCount(): Int = 1

    /**
     * The row count follows the listener's list size, so an empty list gives zero rows; updateView
     * indexes the same list by rowPosition.
     */
    override fun getRowCount(sectionPosition: Int): Int = listener.brandActivityList.size

    override fun getViewTypeCount(): Int = 1

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int = 0

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        // The parent is passed for layout params only, not attached, because the returned root is
        // handed back to the caller.
        val binding: CellHomeBrandActivityBinding = CellHomeBrandActivityBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.rvList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Without an item animator, calling setList on rebind swaps products without change
            // animations.
            itemAnimator = null
            //item 间距
            val decoration = SpaceItemDecoration(0, DimenUtils.dp2px(6))
            decoration.setTopEdgeEnabled(false)
            decoration.setEdgeSpace(DimenUtils.dp2px(10))
            addItemDecoration(decoration)
            // imageSize and showCommission are read once, when the view is created, so later
            // changes in the listener don't reach views that already exist.
            adapter = ItemHomeBrandActivityGoodsAdapter(
                imageSize = listener.itemImageSize(),
                showCommission = listener.isRoleNameB(),
            )
        }
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) return
        val models = listener.brandActivityList
        // Binding stops early on an empty list, so a stale bind can't index past the end.
        if (models.isEmpty()) return
        // bind only reuses the hierarchy, so the view must be one inflated by onCreateView.
        val binding = CellHomeBrandActivityBinding.bind(view)
        val model = models[rowPosition]

        binding.apply {
            // A click on the whole row passes isGoto true; product clicks and the "马上抢" shelf
            // handler pass false.
            root.setOnClickListener {
                listener.onBrandItemClick(model.route, model.activityId, true)
            }

            niImage {
                into(ivBrandLogo)
                load(model.brandLogoUrl)
                roundedCorners(DimenUtils.dp2px(5f))
                round(true)
                crossfade(200)
            }

            //品牌名
            tvBrandName.text = model.brandName
            //标题
            tvTitleTag.text = model.titleStringBuilder
            //品牌信息
            tvActivityTag.text = model.brandStringBuilder

            //B 角色按佣金类型显示标识
            if (listener.isRoleNameB() && StatusChecks.isOneOrTwo(model.commissionType)) {
                ivActivityType.setImageResource(R.drawable.sy_pic_yjfb)
                ivActivityType.visibility = View.VISIBLE
            } else if (listener.isRoleNameB() && StatusChecks.isThreeOrFour(model.commissionType)) {
                ivActivityType.setImageResource(R.drawable.icon_yjjm)
                ivActivityType.visibility = View.VISIBLE
            } else {
                // Hiding the badge when neither check matches, or for other roles, keeps a
                // recycled view from showing the previous row's badge.
                ivActivityType.visibility = View.GONE
            }

            (rvList.adapter as? ItemHomeBrandActivityGoodsAdapter)?.apply {
                setRoleId(model.commissionType)
                setList(model.productList)
                // The handler is replaced on every bind, so it captures the current row's model.
                // The product id is appended with "&", e.g. route "a?x=1" and productId 7 give
                // "a?x=1&itemId=7".
                setOnItemClickListener { _, _, position ->
                    val item = getItem(position)
                    listener.onBrandItemClick(model.route + "&itemId=${item.productId}", model.activityId, false)
                }
            }
        }

        // Special brand-day rows get a red outline on the shelf button; other rows get grey (see
        // below).
        if (isSpecialBrand(model)) {
            binding.btShelvesStatus.apply {
                setTextColor(ColorResources.getColor(R.color.colorFF0F27))
                setShapeStrokeColor(ColorResources.getColor(R.color.colorFF0F27))
                setShapeStrokeWidth(1)
                setUseShape()
            }
            // Role B gets a forward button with an icon plus a poster button. Other roles get a
            // plain entry button and no poster button.
            if (listener.isRoleNameB()) {
                // 转发
                binding.btBrandForward.apply {
                    text = "转发品牌日"
                    TextViewUtils.setStartDrawable(binding.btBrandForward, R.drawable.icon_zf_white)
                }
                //生成海报
                binding.btShelvesStatus.apply {
                    text = "生成海报"
                    setOnClickListener {
                        listener.shareBrandDayPoster(model)
                    }
                    visibility = View.VISIBLE
                }
            } else {
                binding.btBrandForward.apply {
                    text = "进入品牌日"
                    TextViewUtils.clearStartDrawable(binding.btBrandForward)
                }
                binding.btShelvesStatus.visibility = View.GONE
            }
            // Both roles share this handler for special rows, so the forward button always sends
            // the brand-day link.
            binding.btBrandForward.setOnClickListener {
                listener.shareBrandDayLink(model)
            }
        } else {
            binding.btShelvesStatus.apply {
                setTextColor(ColorResources.getColor(R.color.colorCCCCCC))
                setShapeStrokeColor(ColorResources.getColor(R.color.colorCCCCCC))
                setShapeStrokeWidth(1)
                setUseShape()
            }
            if (listener.isRoleNameB()) {
                binding.btBrandForward.apply {
                    text = "转发"
                    TextViewUtils.setStartDrawable(binding.btBrandForward, R.drawable.icon_zf_white)
                }

                // Each nonzero shelfStatus shows the button: 1 gives "下架", any other nonzero value
                // "重新上架". A status of 0 hides it.
                if (model.shelfStatus != 0) {
                    //货架状态 1 为已上架
                    binding.btShelvesStatus.setOnClickListener {
                        listener.onShelvesStatusClick(model)
                    }
                    binding.btShelvesStatus.apply {
                        text = if (1 == model.shelfStatus) "下架" else "重新上架"
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.btShelvesStatus.visibility = View.GONE
                }
            } else {
                binding.btBrandForward.apply {
                    text = "马上抢"
                    TextViewUtils.clearStartDrawable(binding.btBrandForward)
                }
                binding.btShelvesStatus.visibility = View.GONE
                binding.btShelvesStatus.setOnClickListener {
                    listener.onBrandItemClick(model.route, model.activityId, false)
                }
            }
            // Non-special rows send the forward button to startShareActivity, with the row index
            // as well as the model.
            binding.btBrandForward.setOnClickListener {
                listener.startShareActivity(rowPosition, model)
            }
        }

        //设置倒计时
        if (isSpecialBrand(model)) {
            // INVISIBLE, not GONE, keeps the countdown's space so the layout doesn't shift between
            // special and normal rows.
            binding.tvCountDown.visibility = View.INVISIBLE
        } else {
            // The current time is in seconds, and countdown is added as-is. For example, now 1000
            // with countdown 3600 gives end time 4600.
            val nowDate = CountDownHelper.currentTimeMillis() / 1000L
            // The same getItemId key is used for the countdown and for exposure, so the listener
            // can match them to one row.
            val itemId = getItemId(sectionPosition, rowPosition)
            listener.startCountDown(itemId, binding.tvCountDown, nowDate, nowDate + model.countdown)
            binding.tvCountDown.visibility = View.VISIBLE
        }
    }

    override fun onAppear(
        scrollEventType: ExposeScope?,
        scrollDirection: ScrollDirection?,
        sectionPosition: Int,
        rowPosition: Int
    ) {
        // Appearance is reported only for the PX scope, and disappearance (below) only for
        // COMPLETE. Other scopes are ignored.
        if (ExposeScope.PX == scrollEventType) {
            val itemId = getItemId(sectionPosition, rowPosition)
            listener.onAppear(itemId)
        }
    }

    override fun onDisappear(
        scrollEventType: ExposeScope?,
        scrollDirection: ScrollDirection?,
        sectionPosition: Int,
        rowPosition: Int
    ) {
        if (ExposeScope.COMPLETE == scrollEventType) {
            val itemId = getItemId(sectionPosition, rowPosition)
            listener.onDisappear(itemId)
        }
    }

    fun isSpecialBrand(
        model: HomeActivityBrandModel
    ): Boolean {
        // A null or non-numeric type falls back to 1, so it is not special. For example, "2" gives
        // true, while " 2" fails toIntOrNull, becomes 1 and gives false.
        val type = model.type?.toIntOrNull() ?: 1
        return 2 == type
    }
    /**
     * 品牌活动 cell 回调
     */
    interface BrandActivityListener {
        /**
         * This single list drives both the row count and the model each row binds to, so the cell
         * must be refreshed when it changes.
         */
        val brandActivityList: MutableList<HomeActivityBrandModel>
        fun itemImageSize(): Int
        fun onAppear(itemId: Long)
        fun isRoleNameB(): Boolean
        fun onDisappear(itemId: Long)
        /**
         * nowTime and endTime are in the seconds unit computed in updateView.
         */
        fun startCountDown(itemId: Long, countDown: AppCompatTextView, nowTime: Long, endTime: Long)
        fun startShareActivity(position: Int, model: HomeActivityBrandModel)
        fun onShelvesStatusClick(model: HomeActivityBrandModel)
        fun shareBrandDayPoster(model: HomeActivityBrandModel)
        fun shareBrandDayLink(model: HomeActivityBrandModel)
        fun onBrandItemClick(route: String, activityId: String, isGoto: Boolean)
    }
}
