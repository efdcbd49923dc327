/*
 * Shows a brand venue's floating product panel as a list with several row kinds: product pairs, a
 * size header, rows of size buttons, a footer that expands or collapses the sizes, and a
 * next-category button. Each model's type field picks the row layout through ItemTypeDelegate, and
 * convert then binds that row. The adapter keeps no selection state of its own: it asks the
 * listener for the selected size and the user's role on every bind, and reports every tap back
 * through the listener. The host must rebind the affected rows after a selection changes, because
 * the highlighting only comes from what the listener returns at bind time.
 */
package com.pellalix.niItem.brand_domain.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import app.effect.loadImage
import androidx.core.view.isInvisible
import app.effect.setVisible
import app.cart.api.isInRangeOneToFour
import app.cart.api.isOneOrTwo
import app.cart.api.isPositiveValue
import app.util.colors.clearDrawable
import app.util.colors.dp
import app.util.colors.getColor2
import app.util.colors.setDrawableRight
import app.util.colors.applyText
import app.util.colors.sp
import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.common.widget.setItemNameStyle
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandFloatNextCategoryBinding
import com.pellalix.niitem.databinding.ItemBrandFloatSkuFooterBinding
import com.pellalix.niitem.databinding.ItemBrandFloatSkuHeaderBinding
import com.pellalix.niitem.databinding.ItemBrandFloatSkuItemBinding
import com.pellalix.niitem.databinding.ItemFloatItemsBinding
import com.pellalix.niitem.databinding.LayoutFloatItemBinding
import com.pellalix.viewmodel.business.bean.DelegateBrandMultiFloatModel
import com.pellalix.viewmodel.business.model.BrandVenueAllAttr
import com.pellalix.viewmodel.business.model.BrandVenueHotGood
import me.gujun.android.span.span

/**
 * Every row binding and click handler goes through the listener passed in here.
 */
class FloatItemAdapter(
    val listener: OnItemActionListener
) : BaseDelegateMultiAdapter<DelegateBrandMultiFloatModel, BaseViewHolder>() {

    /**
     * The host holds the selected size and the role check. The adapter only reads these through
     * this interface and reports taps back.
     */
    interface OnItemActionListener {
        fun isRoleNameB(): Boolean
        fun addProduct(data: BrandVenueHotGood)
        fun onSkuHeaderClick()
        fun onSkuMoreClick()
        fun onSkuFooterToggle()
        fun onItemClick(data: BrandVenueHotGood)
        /**
         * This is read again on every bind and on every size tap. Selection is matched by name,
         * not by object identity.
         */
        fun getSelectedSku(): BrandVenueAllAttr?
        fun selectSku(data: BrandVenueAllAttr?)

        /**
         * This is wired to the next-category row's button.
         */
        fun onNextCategoryClick()
    }

    /**
     * Registers the row types 0 to 5 with their layouts. Type 5 has no branch in convert, so its
     * layout is shown as inflated, without binding.
     */
    init {
        setMultiTypeDelegate(ItemTypeDelegate())
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_float_items)
            addItemType(1, R.layout.item_brand_float_sku_header)
            addItemType(2, R.layout.item_brand_float_sku_item)
            addItemType(3, R.layout.item_brand_float_sku_footer)
            addItemType(4, R.layout.item_brand_float_next_category)
            addItemType(5, R.layout.view_no_more_data)
            addItemType(5, R.layout.item_brand_float_no_more)
        }
    }

    /**
     * Each branch binds the view that was already inflated for its type.
     */
    override fun convert(holder: BaseViewHolder, item: DelegateBrandMultiFloatModel) {
        when(holder.itemViewType){
            0 -> {
                // A type 0 model must carry productPair, because !! throws when it is null. Either
                // half may be null, and that card is then hidden.
                val data = item.productPair!!
                val binding = ItemFloatItemsBinding.bind(holder.itemView)
                bindItemView(binding.leftItem, data.first)
                bindItemView(binding.rightItem, data.second)
            }
            1 -> {
                val binding = ItemBrandFloatSkuHeaderBinding.bind(holder.itemView)
                binding.tvSelected.text = if(listener.getSelectedSku() == null){
                    "尚未选择尺码，点击展开选择"
                }else{
                    // Missing name or count becomes empty text. For example, a size "M" with count
                    // 3 shows "M(3款)".
                    val name = listener.getSelectedSku()?.name ?: ""
                    val count = listener.getSelectedSku()?.count ?: ""
                    span {
                        span("已选择尺码："){
                            textColor = getColor2(R.color.color666666)
                        }

                        span("$name(${count}款)"){
                            textColor = getColor2(R.color.color333333)

                        }
                    }
                }
                // Expanding or collapsing is left to the host, which then rebuilds the list.
                binding.btnUnfold.setOnClickListener { listener.onSkuHeaderClick()  }
            }
            2 -> {
                val data = item.skuRow
                val binding = ItemBrandFloatSkuItemBinding.bind(holder.itemView)
                bindSkuRow(binding, data)
            }
            3 -> {
                // Modes other than 0, 1 and 2 leave the button exactly as the reused view last had
                // it.
                val showMoreModes = item.showLinesModes
                val binding = ItemBrandFloatSkuFooterBinding.bind(holder.itemView)
                // 0: no more button, 1: collapsed ("show more"), 2: expanded ("collapse")
                when(showMoreModes){
                    // Clearing the text and drawable makes sure a recycled footer does not keep
                    // the label from an earlier mode.
                    0 -> {
                        with(binding.btnMore){
                            setVisible(false)
                            text = ""
                            clearDrawable()
                        }
                    }
                    1 -> {
                        with(binding.btnMore){
                            setVisible(true)
                            text = "查看更多尺码"
                            setDrawableRight(R.drawable.icon_ppzy_zk_gray)
                        }
                    }
                    2 -> {
                        with(binding.btnMore){
                            setVisible(true)
                            text = "收起"
                            setDrawableRight(R.drawable.icon_ppzy_yc)
                        }
                    }
                }
                // The two buttons go to separate callbacks, even though btnMore's label changes
                // with the mode.
                binding.btnFold.setOnClickListener { listener.onSkuFooterToggle() }
                binding.btnMore.setOnClickListener { listener.onSkuMoreClick() }
            }
            4 -> {
                // This row only needs its click handler.
                ItemBrandFloatNextCategoryBinding.bind(holder.itemView).btnNext.setOnClickListener { listener.onNextCategoryClick()  }
            }
        }
    }

    /**
     * Reuses the buttons already in the row instead of removing them. Every child is hidden first,
     * more buttons are added if needed, and then one button per size is styled and shown. Null or
     * empty data returns before anything is hidden, so the row keeps whatever it showed before.
     */
    fun bindSkuRow(binding: ItemBrandFloatSkuItemBinding, data: List<BrandVenueAllAttr>?){
        if(data == null || data.isEmpty()) return
        // The existing children are counted before any are added, so the loop below adds only the
        // shortfall.
        val existingSize = binding.root.childCount
        binding.root.children.forEach {
            it.setVisible(false)
        }
        // For example, 3 existing buttons and 5 sizes add 2 buttons. With 5 existing buttons and 2
        // sizes, nothing is added and children 2 to 4 stay hidden.
        if(data.size > existingSize){
            for (i in 0 until data.size - existingSize) {
                val skuButton = getSkuButton()
                // New buttons start hidden. Only the buttons matched to a size below are made
                // visible.
                skuButton.visibility = View.GONE
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.marginStart = 5.dp
                params.marginEnd = 5.dp
                binding.root.addView(skuButton, params)
            }
        }
        // The cast needs every child of the row root to be a ShapeButton, which holds as long as
        // only getSkuButton adds children.
        data.forEachIndexed { index, attr ->
            val skuButton = binding.root.getChildAt(index) as ShapeButton
            // The selected size gets plain red text on a tinted fill. Every other size gets a
            // two-color span on white. Both branches set the fill, so a reused button does not
            // keep the previous highlight.
            if(attr.name == listener.getSelectedSku()?.name) {
                skuButton.text = "${attr.name ?: ""}(${attr.count ?: ""}款)"
                skuButton.setTextColor(getColor2(R.color.colorC82519))
                skuButton.shapeBuilder?.apply {
                    setShapeSolidColor(getColor2(R.color.colorFFEDEC))
                    into(skuButton)
                }
            }else{
                skuButton.text = span {
                    span(attr.name ?: ""){
                        textColor = getColor2(R.color.color666666)
                    }

                    span("(${attr.count ?: ""}款)"){
                        textColor = getColor2(R.color.color333333)
                    }
                }
                skuButton.shapeBuilder?.apply {
                    setShapeSolidColor(Color.WHITE)
                    into(skuButton)
                }
            }
            // The selection is read again when the tap happens. Tapping the size that is already
            // selected passes null, which clears the selection.
            skuButton.setOnClickListener {
                if(attr.name != listener.getSelectedSku()?.name) {
                    listener.selectSku(attr)
                }else{
                    listener.selectSku(null)
                }
            }
            // Only the first data.size children end up visible.
            skuButton.isVisible = true
        }
    }

    /**
     * Builds one size button with fixed padding, height, corners and single-line ellipsized text.
     * If shapeBuilder is null, no shape is applied.
     */
    fun getSkuButton(): ShapeButton {
        // The button@ label lets the inner apply block refer to the button instead of the shape
        // builder.
        return ShapeButton(context).apply button@{
            setTextColor(getColor2(R.color.color333333))
            setPadding(15.dp, 0, 15.dp, 0)
            textSize = 13.0f
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

            shapeBuilder?.apply {
                setShapeSolidColor(getColor2(android.R.color.white))
                setShapeSizeHeight(28.dp)
                setShapeCornersRadius(15.0f.dp)
                setShapeType(0)
                into(this@button)
            }
        }
    }

    /**
     * Fills one product card of a pair. A null product hides the card but keeps its space, so the
     * other card in the pair keeps its place.
     */
    fun bindItemView(
        binding: LayoutFloatItemBinding,
        data: BrandVenueHotGood?
    ) {
        if(data == null){
            binding.root.isInvisible = true
            return
        }
        binding.root.isInvisible = false

        // Only the top corners are rounded.
        binding.ivItem.loadImage(data.goodsimg, topLeftRadius = 5.0f.dp, topRightRadius = 5.0f.dp)

        binding.tvMaterial.applyText(data.materialQuality ?: "")
        val itemDiscountModel = data.getItemDiscountModel()
        // A discount label is passed on only when the item is flagged as discounted. Otherwise it
        // is empty text.
        val discount = if (itemDiscountModel.isItemDiscount) itemDiscountModel.discount ?: "" else ""
        val goodsName = data.goodsName ?: ""
        setItemNameStyle(
            context,
            binding.tvItemName,
            false,
            discount,
            goodsName
        )

        // Builds the current price in larger text, then a space, then the marked price struck
        // through. For example, price "99" and marked price "129" show "¥99 ¥129".
        val priceSpan = span {
            span("¥"){
                textSize = 13.sp
                textColor = getColor2(R.color.color333333)
            }
            span(data.price ?: ""){
                textSize = 18.sp
                textColor = getColor2(R.color.color333333)
            }
            span(" ")
            span("¥${data.markedPrice ?: ""}") {
                textSize = 10.sp
                textColor = getColor2(R.color.color999999)
                textDecorationLine = "line-through"
            }
        }
        // The span is built before it is assigned, so its styles are in place when the text view
        // receives it.
        priceSpan.build()
        binding.tvPrice.text = priceSpan

        // The sold-out overlay appears whenever productNum is not positive.
        if(data.productNum.isPositiveValue()){
            binding.flSellOut.isVisible = false
        }else{
            binding.flSellOut.isVisible = true
        }

        if(listener.isRoleNameB()){
            // The flag is true only when commissionType is in range one to four and
            // doubleCommissionAmount parses to more than 0. For example, type 3 with "2.5" gives
            // true, while unparsable text counts as 0.0 and gives false.
            binding.viewCommission.showCommission(
                data.commissionType.isInRangeOneToFour() && (data.doubleCommissionAmount?.toDoubleOrNull() ?: 0.0) > 0.0,
                "佣金 ¥ ${data.commissionAmount}",
                "佣 ¥ ${data.commissionAmount}+${data.doubleCommissionAmount}"
            )
            binding.viewCommission.setVisible(true)

            // The double-commission tag depends only on commissionType, not on the amount check
            // above.
            binding.ivDoubleCommissionTag.setVisible(data.commissionType.isOneOrTwo())

        }else{
            binding.viewCommission.setVisible(false)
            binding.ivDoubleCommissionTag.setVisible(false)
        }

        // For other roles the forward icon is made invisible, not gone, so the card layout does
        // not shift.
        if(listener.isRoleNameB()) {
            binding.ivForward.setOnClickListener {
                // Out-of-stock items ignore the tap instead of being added.
                if (data.productNum.isPositiveValue()) {
                    listener.addProduct(data)
                }
            }
            binding.ivForward.visibility = View.VISIBLE
        }else{
            binding.ivForward.visibility = View.INVISIBLE
        }

        // This closes over data, so each rebind replaces the handler with one for the current
        // product.
        binding.root.setOnClickListener { listener.onItemClick(data) }

    }

    /**
     * Each model's own type field chooses the row layout, so types must match the ones registered
     * in init.
     */
    class ItemTypeDelegate : BaseMultiTypeDelegate<DelegateBrandMultiFloatModel>() {
        override fun getItemType(data: List<DelegateBrandMultiFloatModel>, position: Int): Int {
            return data[position].type
        }
    }
}
