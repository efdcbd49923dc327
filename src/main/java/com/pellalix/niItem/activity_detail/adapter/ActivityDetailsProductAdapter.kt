/*
 * Binds one product row per ProductInfoModel in a load-more list, leaving role checks, image size,
 * login state and navigation to the ProductActionListener or SessionStore. onItemViewHolderCreated
 * sizes the product image once for each new holder, and convert then fills the recycled views on
 * every bind. An isSoldOut value of 1 drives several views together: the price turns grey, the
 * forward icon switches to a gray drawable with its click removed, and the sold-out overlay is
 * shown. Click handlers only pass the product id or route to the listener.
 */
package com.pellalix.niItem.activity_detail.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.effect.ViewUtils
import image.loader.ImageLoadUtil
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nicommon.view.HomeCommissionView
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.api.product.model.ProductInfoModel
import me.gujun.android.span.span

class ActivityDetailsProductAdapter(
    val listener: ProductActionListener
) : BaseQuickAdapter<ProductInfoModel, BaseViewHolder>(R.layout.item_activity_details_product), LoadMoreModule {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<AppCompatImageView>(R.id.iv_item)?.let { img ->
            val lp = img.layoutParams
            // The image is made square at the listener's size when the holder is created, so
            // convert does not have to resize it on each bind.
            lp.width = listener.itemImageSize()
            lp.height = listener.itemImageSize()
            img.layoutParams = lp
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfoModel) {
        holder.getViewOrNull<HomeCommissionView>(R.id.commission_view)?.let {view->
            if (listener.isRoleNameB()) {
                view.setVisibility(View.VISIBLE)
                // The first flag is true only when doubleCommission parses as a number above zero,
                // and unparseable text counts as 0.0: "1.5" gives true, while "" or "abc" gives
                // false.
                view.showCommission( (item.doubleCommission.toDoubleOrNull()?:0.0) > 0, item.commission, item.doubleCommission)
            } else {
                view.setVisibility(View.GONE)
            }
        }

        holder.getViewOrNull<AppCompatImageView>(R.id.iv_item)?.let { img->
            ImageLoadUtil.build {
                loadImage = img
                loadUrl = item.productImg
                loadRadius = DimenUtils.dp2px(10f)
                loadCornerRadius = DimenUtils.dp2px(10f)
                loadError = 300
            }
        }
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_item_name)?.let {
            it.setText(item.productName)
            // The name gets one line when both the material and tag lines have text, and two lines
            // otherwise, so the row keeps the same overall height.
            it.maxLines = if(item.materialQuality.isNotEmpty() && item.tagsCharSequence.isNotEmpty()) 1 else 2
        }
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_material)?.let {
            it.setText(item.materialQuality)
            ViewUtils.goneInvisible(it, item.materialQuality.isNotEmpty())
        }
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_tag)?.let {
            it.setText(item.tagsCharSequence)
            ViewUtils.goneInvisible(it, item.tagsCharSequence.isNotEmpty())
        }
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_price)?.let {
            v->v.text = span {
                // The currency sign and the price turn color999999 when isSoldOut is 1 and use
                // colorFF0F27 for any other value.
                span("¥") { textSize = DimenUtils.sp2px(12); textColor = ColorResources.getColor(if(item.isSoldOut == 1) R.color.color999999 else R.color.colorFF0F27) }
                span(item.price) { textSize = DimenUtils.sp2px(16); textColor = ColorResources.getColor(R.color.colorFF0F27); textColor = ColorResources.getColor(if(item.isSoldOut == 1) R.color.color999999 else R.color.colorFF0F27); }
                span(" ")
                // The marked price is always drawn at 12sp in color999999 with a strike-through
                // line after a space, whether the product is sold out or not.
                span("¥"+item.markedPrice){textSize = DimenUtils.sp2px(12);textColor = ColorResources.getColor(R.color.color999999);textDecorationLine="line-through"}
            }
        }
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_forward)?.let {img->
            if(item.isSoldOut == 1){
                if (listener.isRoleNameB()) {
                    img.setImageResource(R.drawable.pic_zfzq_gray)
                }else{
                    img.setImageResource(R.drawable.icon_jg_gray)
                }
                // Holders are recycled, so the listener from an earlier in-stock binding must be
                // cleared here or a sold-out row would still react to taps.
                img.setOnClickListener(null)
            }else{
                if (listener.isRoleNameB()) {
                    img.setImageResource(R.drawable.icon_zf)
                    img.setOnClickListener { v -> onProductClick(this, item, v) }
                }else{
                    img.setImageResource(R.drawable.icon_jg_red)
                    img.setOnClickListener { v -> onBuyClick(this, item, v) }
                }

            }
        }
        holder.getViewOrNull<FrameLayout>(R.id.fl_sell_out)?.let {
            img->
            if(item.isSoldOut == 1){
                img.visibility = View.VISIBLE
            }else{
                img.visibility = View.GONE
            }
        }
        // A tap on the whole row opens item.route even for sold-out products; only the forward
        // icon is disabled for them.
        holder.itemView.setOnClickListener { v->onDetailClick(this, item, v) }
    }

    private fun onProductClick(adapter: ActivityDetailsProductAdapter, item: ProductInfoModel, v: View) {
        adapter.listener.openProduct(item.productId)
    }
    private fun onBuyClick(adapter: ActivityDetailsProductAdapter, item: ProductInfoModel, v: View) {
        // Buying needs a session. Without one, the user is sent to login instead of the product
        // route.
        if(SessionStore.isLoggedIn()){
            adapter.listener.openRoute(item.route)
        }else{
            adapter.listener.openLogin()
        }
    }
    private fun onDetailClick(adapter: ActivityDetailsProductAdapter, item: ProductInfoModel, v: View) {
        adapter.listener.openRoute(item.route)
    }

    interface  ProductActionListener{
        fun isRoleNameB(): Boolean
        fun openProduct(productId: String)
        fun openRoute(route: String?)
        fun openLogin()
        fun itemImageSize(): Int
    }
}
