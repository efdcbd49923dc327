/*
 * Turns a list of brand wall models into one RecyclerView list with two row kinds. Each model gets
 * a main-venue row (type 0), and an unfolded model also gets one branch-venue row (type 1) per
 * entry in its aggregate list. ItemTypeDelegate maps each row's type to a layout registered in
 * init, and convert sends type 0 rows to coverMainVenue and type 1 rows to bindBranchVenue.
 * Tapping the expand text on a main row calls toggleUnfold, which flips that model's unfold flag
 * and passes the rebuilt model list back to flattenBrandWalls to replace the adapter data. The
 * commissionEnabled flag is read by both binders.
 */
package com.pellalix.niItem.brand.adapter

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import image.loader.niImage
import app.cart.api.isLevelOne
import app.cart.api.isModeOne
import app.cart.api.isOne
import app.cart.api.isOneOrTwo
import app.cart.api.isStateOne
import app.cart.api.isThreeOrFour
import app.cart.api.isTypeOne
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.twoDigits
import app.util.colors.setDrawable
import app.util.CountDownHelper
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.common.adapter.ItemActivityTagAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandWallBranchVenuesBinding
import com.pellalix.niitem.databinding.ItemBrandWallMainVenueBinding
import com.pellalix.viewmodel.business.model.BrandWallAggregate
import com.pellalix.viewmodel.business.model.BrandWallModel
import com.pellalix.viewmodel.business.model.DelegateMultiBrandWallModel
import com.pellalix.viewmodel.business.model.VMActivityTag
import com.evdalin.common.utils.getMoreThan10CountDownStyle
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

/**
 * Each row wraps a BrandWallModel. A main row and all of its branch rows point at the same model
 * instance, so a change to unfold on that instance is seen by every one of them.
 */
class BrandActivityAdapter : BaseDelegateMultiAdapter<DelegateMultiBrandWallModel, BaseViewHolder>() {

    companion object {

        fun onExpandClick(adapter: BrandActivityAdapter, holder: BaseViewHolder, v: View) {
            // layoutPosition is used directly as an index into data, so a row's layout position
            // must equal its index in that list.
            val currentPosition = holder.layoutPosition
            val list = adapter.data
            adapter.toggleUnfold(currentPosition, list)
        }

        // 标签列表的触摸事件交给整个item处理
        fun forwardTouchEvent(holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
            // Returns whatever the item view returns, so the tag list consumes a touch only when
            // the item view does. Presses and clicks on the tags then act on the whole row.
            return holder.itemView.onTouchEvent(event)
        }

        /**
         * Behaves exactly like forwardTouchEvent. Branch rows use this one and main rows use the
         * other.
         */
        fun forwardTouchEventToItem(holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
            return holder.itemView.onTouchEvent(event)
        }
    }

    /**
     * Only read while a row is bound. Setting it does not notify the adapter, so it takes effect
     * on rows bound after the change.
     */
    private var commissionEnabled: Boolean = false

    /**
     * 佣金功能开启状态
     */
    fun setCommissionEnabled(enabled: Boolean) {
        this.commissionEnabled = enabled
    }

    init {
        //设置多种类型的布局, addItemType 第一个参数item种类， 第二个参数为布局id,为了区分多种类型
        setMultiTypeDelegate(ItemTypeDelegate())
        // The delegate has to be set first, or getMultiTypeDelegate has nothing to register on.
        // Keys 0 and 1 must match the type values written in flattenBrandWalls and the branches in
        // convert.
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_brand_wall_main_venue)
                ?.addItemType(1, R.layout.item_brand_wall_branch_venues)
        }
    }

    /**
     * Example: model A is unfolded with three aggregates and model B is folded. That gives five
     * rows: A main, A branch (start), A branch, A branch (end), B main. With a single aggregate,
     * that row is both start and end.
     */
    fun flattenBrandWalls(list: List<BrandWallModel>) {
        val itemList = ArrayList<DelegateMultiBrandWallModel>()
        list.forEach { item ->
            //将item添加为父类type
            itemList.add(
                DelegateMultiBrandWallModel(
                    type = 0,
                    brandWallModel = item,
                    brandWallAggregate = null,
                    brandWallAggregateStart = false,
                    brandWallAggregateEnd = false
                )
            )
            if (item.unfold) {
                // 展开时依次添加分会场item
                val aggregateList = item.aggregateList ?: emptyList()
                aggregateList.forEachIndexed { index, it ->
                    itemList.add(
                        DelegateMultiBrandWallModel(
                            type = 1,
                            brandWallModel = item,
                            brandWallAggregate = it,
                            brandWallAggregateStart = index == 0,
                            brandWallAggregateEnd = index == aggregateList.size - 1
                        )
                    )
                }
            }

        }
        // Replaces the whole data set, so every row is rebuilt from the models and their unfold
        // flags.
        setList(itemList)
    }

    /**
     * Rows are matched by the pair activityId and activityAggregateId, with null read as an empty
     * string. Every main row with the same pair is toggled together, including two rows whose ids
     * are both null. list.get throws if position is out of range.
     */
    fun toggleUnfold(position: Int, list: List<DelegateMultiBrandWallModel>) {
        val currentItem = list.get(position)
        // If position points at a branch row, its brandWallModel is the parent model, so the
        // parent is the one toggled.
        val currentActivePromotionId = currentItem.brandWallModel.activityId ?: ""
        val currentActivePromotionAggregateId = currentItem.brandWallModel.activityAggregateId ?: ""
        val itemList = ArrayList<BrandWallModel>()
        list.forEach {
                val currentModel = it.brandWallModel
                // Only main rows are collected. Branch rows are dropped here and rebuilt by
                // flattenBrandWalls from the new unfold flags.
                if (it.type == 0) {
                    //父类item
                    val activePromotionId = currentModel.activityId ?: ""
                    val activePromotionAggregateId = currentModel.activityAggregateId ?: ""
                    if (currentActivePromotionId == activePromotionId &&
                        currentActivePromotionAggregateId == activePromotionAggregateId
                    ) {
                        // The model is changed in place, so the new flag also remains in any list
                        // the caller passed in earlier.
                        currentModel.unfold = !currentModel.unfold
                        itemList.add(currentModel)
                    } else {
                        itemList.add(currentModel)
                    }
                }
        }
        flattenBrandWalls(itemList)
    }

    override fun convert(holder: BaseViewHolder, item: DelegateMultiBrandWallModel) {
        //根据类型绑定不同的数据
        when (holder.itemViewType) {
            0 -> {
                coverMainVenue(holder, item.brandWallModel)
            }

            1 -> {
                // A type 1 row with a null aggregate is not bound.
                item.brandWallAggregate?.let { bindBranchVenue(holder, item, it) }
            }
        }
    }

    fun bindBranchVenue(holder: BaseViewHolder, item: DelegateMultiBrandWallModel, aggregate: BrandWallAggregate) {
        val binding = ItemBrandWallBranchVenuesBinding.bind(holder.itemView)
        val layoutParams = binding.clBranchVenue.layoutParams as ConstraintLayout.LayoutParams
        // The first branch row gets a 10dp top margin and the last gets a 10dp bottom margin, with
        // 3dp everywhere else. When one row is both first and last, the start check wins and it
        // gets 10dp top and 3dp bottom.
        if (item.brandWallAggregateStart) {
            layoutParams.topMargin = DimenUtils.dp(10)
            layoutParams.bottomMargin = DimenUtils.dp(3)
        } else if (item.brandWallAggregateEnd) {
            layoutParams.topMargin = DimenUtils.dp(3)
            layoutParams.bottomMargin = DimenUtils.dp(10)
        } else {
            layoutParams.topMargin = DimenUtils.dp(3)
            layoutParams.bottomMargin = DimenUtils.dp(3)
        }
        binding.clBranchVenue.layoutParams = layoutParams
        // INVISIBLE keeps the view's space in the layout. VISIBLE has to be set again in the else
        // branch because recycled views keep their old state.
        if (item.brandWallAggregateEnd) {
            binding.vLine12.visibility = View.INVISIBLE
        } else {
            binding.vLine12.visibility = View.VISIBLE
        }
        binding.tvBrandName.text = aggregate.name ?: ""
        val tags = ArrayList<VMActivityTag>()
        // At most one tag comes from this chain. The commission tags need commissionEnabled, and
        // otherwise recommend is checked before hotSale. Marketing, coupon and product count tags
        // are added after it.
        if (commissionEnabled && aggregate.commissionType.isThreeOrFour()) {
            tags.add(VMActivityTag(1, R.drawable.icon_sy_yjjm))
        } else if (commissionEnabled && aggregate.commissionType.isOneOrTwo()) {
            tags.add(VMActivityTag(1, R.drawable.icon_sy_yjfb))
        } else if (aggregate.isRecommend.isTypeOne()) {
            tags.add(VMActivityTag(0, "主打"))
        } else if (aggregate.hotSale.isOne()) {
            tags.add(VMActivityTag(0, "热销"))
        }
        val marketingTag = aggregate.marketingTag
        if (!marketingTag.isNullOrEmpty()) {
            tags.add(VMActivityTag(0, marketingTag))
        }
        aggregate.couponInfo?.let {
            val fullAmount = it.fullAmount
            val amount = it.amount
            if (!fullAmount.isNullOrEmpty() && !amount.isNullOrEmpty()) {
                // Example: fullAmount "199" and amount "20" give the tag "199减20". If either value
                // is null or empty, no tag is added.
                tags.add(VMActivityTag(0, fullAmount + "减" + amount))
            }
        }
        val productNum = aggregate.productNum
        // A productNum of "12" gives "12款". A value of "0", a negative number, or text that does
        // not parse as an integer is skipped.
        if (!productNum.isNullOrEmpty() && (productNum.toIntOrNull() ?: 0) > 0) {
            tags.add(VMActivityTag(0, productNum + "款"))
        }
        // Each bind creates a new tag adapter and layout manager, so no tag state carries over
        // from the row the view last showed.
        val tagAdapter = ItemActivityTagAdapter()
        binding.recyclerViewTag.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return forwardTouchEventToItem(holder, v, event)
            }
        })
        binding.recyclerViewTag.adapter = tagAdapter
        binding.recyclerViewTag.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Recycled views keep their decorations, and this check stops the 4dp transparent spacer
        // from being added again on each bind.
        if (binding.recyclerViewTag.itemDecorationCount == 0) {
            binding.recyclerViewTag.addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .colorResId(android.R.color.transparent)
                    .size(DimenUtils.dp(4))
                    .build()
            )
        }
        tagAdapter.setList(tags)
        // Missing or unparseable timestamps are passed to CountDownHelper.calculate as 0L.
        val startTimeNumber = aggregate.startTime?.toLongOrNull() ?: 0L
        val endTimeNumber = aggregate.endTime?.toLongOrNull() ?: 0L
        val desc = CountDownHelper.calculate(startTimeNumber, endTimeNumber)
        // There are three formats. Day 0 shows hours and minutes, day 10 or more is formatted by
        // getMoreThan10CountDownStyle, and any other day value shows days and hours.
        if (desc.day == 0) {
            val hourBrief = twoDigits(desc.hour)
            val minuteBrief = twoDigits(desc.minute)
            binding.tvBrandTime.text = desc.desc + hourBrief + "时" + minuteBrief + "分"
        } else if (desc.day >= 10) {
            binding.tvBrandTime.text = getMoreThan10CountDownStyle(desc)
        } else {
            val dayBrief = twoDigits(desc.day)
            val hourBrief = twoDigits(desc.hour)
            binding.tvBrandTime.text = desc.desc + dayBrief + "天" + hourBrief + "时"
        }
    }

    fun coverMainVenue(holder: BaseViewHolder, item: BrandWallModel) {
        val binding = ItemBrandWallMainVenueBinding.bind(holder.itemView)
        // The root view's params are modified and then assigned back, so the margin change takes
        // effect.
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        //给根视图布局添加上边距 和下边距
        layoutParams.topMargin = DimenUtils.dp(10)
        // An unfolded row has no bottom margin, so its branch rows sit directly below it with
        // their own spacing.
        if (item.unfold) {
            layoutParams.bottomMargin = 0
        } else {
            layoutParams.bottomMargin = DimenUtils.dp(10)
        }
        binding.root.layoutParams = layoutParams
        val aggregateList = item.aggregateList ?: emptyList()
        // A null logo URL is passed as an empty string. The image is circle-cropped, with a solid
        // colour placeholder.
        niImage {
            into(binding.ivBrandLogo)
            url(item.logoUrl?:"")
            circleCrop(true)
            placeholder(ColorResources.getColor2(R.color.colorE4E4E4))
            alpha(1.0f)
        }
        // At most one badge is shown, checked in the order isVp, isHaitao, isShouFa. The else
        // branch clears the background and hides the view so a recycled row does not keep an old
        // badge.
        if (item.isVp.isLevelOne()) {
            binding.ivBrandTag.setBackgroundResource(R.drawable.icon_activity_wpzg)
            binding.ivBrandTag.visibility = View.VISIBLE
        } else if (item.isHaitao.isStateOne()) {
            //跨境售卖
            binding.ivBrandTag.setBackgroundResource(R.drawable.icon_activity_gj)
            binding.ivBrandTag.visibility = View.VISIBLE
        } else if (item.isShouFa.isModeOne()) {
            //首发
            binding.ivBrandTag.setBackgroundResource(R.drawable.icon_activity_sf)
            binding.ivBrandTag.visibility = View.VISIBLE
        } else {
            binding.ivBrandTag.setBackgroundResource(0)
            binding.ivBrandTag.visibility = View.GONE
        }
        // A null isExcluded is treated as 0. INVISIBLE hides the view but keeps its space in the
        // layout.
        if ((item.isExcluded?.toInt() ?: 0).isThreeOrFour()) {
            binding.ivShelvesTag.visibility = View.INVISIBLE
        } else {
            binding.ivShelvesTag.visibility = View.VISIBLE
        }
        val brandTagType = item.brandTag?.type ?: ""
        // Brand tag types "4", "5" and "6" each map to a drawable. Any other value, including a
        // missing tag, clears the background.
        if ("4" == brandTagType) {
            binding.ivLogoTag.setBackgroundResource(R.drawable.icon_pic_gjdp)
        } else if ("5" == brandTagType) {
            binding.ivLogoTag.setBackgroundResource(R.drawable.icon_pic_zgdp)
        } else if ("6" == brandTagType) {
            binding.ivLogoTag.setBackgroundResource(R.drawable.icon_pic_xsdp)
        } else {
            binding.ivLogoTag.setBackgroundResource(0)
        }
        // Without aggregates, the row shows its own name, a countdown and no expand control. With
        // aggregates, it shows brandName, segmentTitle and an expand toggle whose text and icon
        // follow unfold.
        if (aggregateList.isEmpty()) {
            binding.ivBrandDay.visibility = View.GONE
            binding.tvBrandName.text = item.name ?: ""
            val startTimeNumber = item.startTime?.toLongOrNull() ?: 0L
            val endTimeNumber = item.endTime?.toLongOrNull() ?: 0L
            val desc = CountDownHelper.calculate(startTimeNumber, endTimeNumber)
            if (desc.day == 0) {
                val hourBrief = twoDigits(desc.hour)
                val minuteBrief = twoDigits(desc.minute)
                binding.tvBrandTime.text = desc.desc + hourBrief + "时" + minuteBrief + "分"
            } else if (desc.day >= 10) {
                binding.tvBrandTime.text = getMoreThan10CountDownStyle(desc)
            } else {
                val dayBrief = twoDigits(desc.day)
                val hourBrief = twoDigits(desc.hour)
                binding.tvBrandTime.text = desc.desc + dayBrief + "天" + hourBrief + "时"
            }
            binding.tvExpand.visibility = View.GONE
        } else {
            binding.ivBrandDay.visibility = View.VISIBLE
            binding.tvBrandName.text = item.brandName ?: ""
            binding.tvBrandTime.text = item.segmentTitle ?: ""
            if (item.unfold) {
                binding.tvExpand.text = "收起"
                binding.tvExpand.setDrawable(R.drawable.icon_brand_wall_sq)
            } else {
                binding.tvExpand.text = "展开"
                binding.tvExpand.setDrawable(R.drawable.icon_brand_wall_zk)
            }
            binding.tvExpand.visibility = View.VISIBLE
            // The listener is replaced on every bind. It reads the holder's position only when
            // clicked, so it still works after the list has been rebuilt.
            binding.tvExpand.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onExpandClick(this@BrandActivityAdapter, holder, v)
                }
            })
        }
        // 标签
        val tags = ArrayList<VMActivityTag>()
        // Uses the same priority rules as the branch rows: commission first (only when enabled),
        // then recommend, then hotSale.
        if (commissionEnabled && item.commissionType.isThreeOrFour()) {
            tags.add(VMActivityTag(1, R.drawable.icon_sy_yjjm))
        } else if (commissionEnabled && item.commissionType.isOneOrTwo()) {
            tags.add(VMActivityTag(1, R.drawable.icon_sy_yjfb))
        } else if (item.isRecommend.isTypeOne()) {
            tags.add(VMActivityTag(0, "主打"))
        } else if (item.hotSale.isOne()) {
            tags.add(VMActivityTag(0, "热销"))
        }
        val marketingTag = item.marketingTag
        if (!marketingTag.isNullOrEmpty()) {
            tags.add(VMActivityTag(0, marketingTag))
        }
        // A row without aggregates shows its coupon and product count. A row with aggregates shows
        // its tagList entries, falls back to the coupon only when that list is empty, and never
        // shows a product count.
        if (aggregateList.isEmpty()) {
            item.couponInfo?.let {
                val fullAmount = it.fullAmount
                val amount = it.amount
                if (!fullAmount.isNullOrEmpty() && !amount.isNullOrEmpty()) {
                    tags.add(VMActivityTag(0, fullAmount + "减" + amount))
                }
            }
            val productNum = item.productNum
            if (!productNum.isNullOrEmpty() && (productNum.toIntOrNull() ?: 0) > 0) {
                tags.add(VMActivityTag(0, productNum + "款"))
            }
        } else {
            val myVenueTags = item.tagList ?: emptyList()
            if (myVenueTags.isNotEmpty()) {
                myVenueTags.forEach {
                    tags.add(VMActivityTag(0, it))
                }
            } else {
                item.couponInfo?.let {
                    val fullAmount = it.fullAmount
                    val amount = it.amount
                    if (!fullAmount.isNullOrEmpty() && !amount.isNullOrEmpty()) {
                        tags.add(VMActivityTag(0, fullAmount + "减" + amount))
                    }
                }
            }
        }
        val tagAdapter = ItemActivityTagAdapter()
        binding.recyclerViewTag.adapter = tagAdapter
        binding.recyclerViewTag.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        if (binding.recyclerViewTag.itemDecorationCount == 0) {
            binding.recyclerViewTag.addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .colorResId(android.R.color.transparent)
                    .size(DimenUtils.dp(4))
                    .build()
            )
        }
        binding.recyclerViewTag.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return forwardTouchEvent(holder, v, event)
            }
        })
        tagAdapter.setList(tags)
        // Set on every bind in both directions, so a recycled view never keeps a stale value.
        binding.tvLongAgo.visibility = if (item.isShowLongAgo) View.VISIBLE else View.GONE
    }

    /**
     * Returns the stored type unchanged. Only 0 and 1 have layouts registered in init, so the rows
     * must only ever carry those two values.
     */
    class ItemTypeDelegate : BaseMultiTypeDelegate<DelegateMultiBrandWallModel>() {

        override fun getItemType(data: List<DelegateMultiBrandWallModel>, position: Int): Int {
            return data[position].type
        }

    }

}
