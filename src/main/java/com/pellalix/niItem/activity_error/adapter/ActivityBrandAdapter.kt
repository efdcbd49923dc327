/*
 * Shows each HomeActivityBrandModel as a brand activity card with a horizontal product list nested
 * inside it. onItemViewHolderCreated sets up that nested list once per holder, building an
 * ItemHomeBrandActivityGoodsAdapter from the listener's image size and role flag. convert then
 * refills that adapter and rebinds the logo, texts, badge and buttons on every bind. Every user
 * action goes out through BrandActivityListener, and isRoleNameB decides which badge, button text
 * and button handlers a card gets.
 */
package com.pellalix.niItem.activity_error.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import image.loader.niImage
import app.cart.api.isOneOrTwo
import app.cart.api.isThreeOrFour
import app.util.colors.clearDrawable as clearIcon
import app.util.colors.dp
import app.util.colors.setDrawable as setIcon
import app.util.CountDownHelper.currentTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.home_index.adapter.ItemHomeBrandActivityGoodsAdapter
import com.pellalix.nicommon.view.SpaceItemDecoration
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeBrandActivityBinding
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandModel

class ActivityBrandAdapter(val listener: BrandActivityListener) : BaseQuickAdapter<HomeActivityBrandModel, BaseViewHolder>(R.layout.cell_home_brand_activity), LoadMoreModule {

    /**
     * Runs once per created holder, so the layout manager, decoration and inner adapter are not
     * added again on each rebind, which would stack the spacing. The role flag and image size are
     * read only here, so a later change in what the listener returns does not reach inner adapters
     * that already exist.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val cellHomeBrandActivityBinding = CellHomeBrandActivityBinding.bind(viewHolder.itemView)
        cellHomeBrandActivityBinding.rvList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // With no item animator, setList replacing the products on a recycled card does not
            // play change animations.
            itemAnimator = null
            val spaceItemDecoration = SpaceItemDecoration(0, dp(6)).apply {
                setTopEdgeEnabled(false)
                setEdgeSpace(dp(10))
            }
            addItemDecoration(spaceItemDecoration)
            adapter = ItemHomeBrandActivityGoodsAdapter(
                listener.itemImageSize(), listener.isRoleNameB()
            )
        }

        super.onItemViewHolderCreated(viewHolder, viewType)
    }


    /**
     * Called on every bind, including for recycled holders, so each view whose state varies per
     * item is set in every branch. For example, the GONE branches clear a badge or shelf button
     * left over from the previous item.
     */
    override fun convert(holder: BaseViewHolder, item: HomeActivityBrandModel) {
        val binding = CellHomeBrandActivityBinding.bind(holder.itemView)
        // A whole-card click passes true for isForward, while product clicks and the shelf button
        // for non-B roles pass false.
        binding.root.setOnClickListener {
            listener.onBrandItemClick(item.route,
                item.activityId,true)
        }
        niImage {
            target = binding.ivBrandLogo
            url = item.brandLogoUrl
            cornerRadius = dp(5F)
            circleCrop = true
            fadeDuration = 200
        }
        binding.tvBrandName.text = item.brandName
        binding.tvTitleTag.text = item.titleStringBuilder
        binding.tvActivityTag.text = item.brandStringBuilder

        // The badge appears only when isRoleNameB is true: one drawable if isOneOrTwo holds for
        // commissionType, another if isThreeOrFour holds, and hidden for any other value.
        if (listener.isRoleNameB() && isOneOrTwo(item.commissionType)) {
            binding.ivActivityType.setImageResource(R.drawable.sy_pic_yjfb)
            binding.ivActivityType.visibility = View.VISIBLE
        } else if (listener.isRoleNameB() && isThreeOrFour(item.commissionType)) {
            binding.ivActivityType.setImageResource(R.drawable.icon_yjjm)
            binding.ivActivityType.visibility = View.VISIBLE
        } else {
            binding.ivActivityType.visibility = View.GONE
        }


        (binding.rvList.adapter as? ItemHomeBrandActivityGoodsAdapter)?.apply {
            setList(item.productList)
            // The click listener is replaced on each bind, so the lambda captures the current
            // item's route and activityId, not those of a recycled card.
            setOnItemClickListener { _, _, position ->
                val goodsCardEntity = getItem(position)
                // Appends the product id to the card route, e.g. route "x?a=1" with productId 42
                // becomes "x?a=1&itemId=42".
                listener.onBrandItemClick(item.route+"&itemId="+goodsCardEntity.productId,
                    item.activityId,false)
            }
        }

        if (listener.isRoleNameB()) {
            //显示转发按钮
            binding.btBrandForward.text = "转发"
            binding.btBrandForward.setIcon(R.drawable.icon_zf_white)
            // A shelfStatus of 0 hides the shelf button; 1 labels it "下架", and any other non-zero
            // value labels it "重新上架".
            if (item.shelfStatus != 0) {
                binding.btShelvesStatus.setOnClickListener {
                    listener.onShelvesStatusClick(item)
                }

                binding.btShelvesStatus.text = if (1 == item.shelfStatus) "下架" else "重新上架"

                binding.btShelvesStatus.visibility = View.VISIBLE
            } else {
                binding.btShelvesStatus.visibility = View.GONE
            }
        } else {
            // For other roles the forward button gets this text with its icon cleared, and the
            // hidden shelf button still gets a handler that opens the route with isForward false.
            binding.btBrandForward.text = "马上抢"
            binding.btBrandForward.clearIcon()
            binding.btShelvesStatus.visibility = View.GONE
            binding.btShelvesStatus.setOnClickListener {
                listener.onBrandItemClick(item.route, item.activityId,false)
            }
        }
        // Both roles start sharing here; holder.layoutPosition is read when the button is clicked,
        // not when the card is bound.
        binding.btBrandForward.setOnClickListener {
            listener.startShareActivity(holder.layoutPosition, item)
        }

        val now = currentTime() / 1000
    }


    /**
     * The only way out of the adapter; isRoleNameB is called on every bind as well as once per
     * created holder.
     */
    interface BrandActivityListener {

        fun isRoleNameB(): Boolean

        fun itemImageSize(): Int

        fun onShelvesStatusClick(item:HomeActivityBrandModel)

        fun onBrandItemClick(route:String,activityId : String,isForward : Boolean)

        fun startShareActivity(position: Int, item: HomeActivityBrandModel)
    }




}
