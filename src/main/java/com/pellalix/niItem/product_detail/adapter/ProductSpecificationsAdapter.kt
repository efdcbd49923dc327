/*
 * Lists SKU options as rounded text chips and tracks a single selected SKU id. For each item,
 * convert decides whether it is selected and whether it is enabled, builds a coloured name, and
 * applies one of three lazily built ShapeBuilder styles. Clicking a chip that is not selected
 * stores its id, tells the listener, and redraws the list. Setting selectedSkuId from outside also
 * repaints every row.
 */
package com.pellalix.niItem.product_detail.adapter

import app.cart.api.StatusChecks
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemProductSpecificationsBinding
import com.pellalix.viewmodel.business.model.SizeListItem
import com.allen.library.helper.ShapeBuilder
import me.gujun.android.span.span

/**
 * 规格选项列表适配器 支持可预约任选
 */
class ProductSpecificationsAdapter(private val canPlus: Boolean, val listener: SelectionListener?) :
  BaseQuickAdapter<SizeListItem, BaseViewHolder>(R.layout.item_product_specifications) {

  interface SelectionListener {
    fun selected(productId: String, listItem: SizeListItem)
  }

  // 初始化，默认选中的skuId
  var selectedSkuId: String = ""
    set(value) {
      field = value
      // Each assignment, including the one from a click, redraws all rows, so only the chip
      // matching the new id shows the selected style.
      notifyDataSetChanged()
    }

  /**
   * All three start null, are built by the getters below on first use, and are then shared by
   * every row.
   */
  private var _selectedStyle: ShapeBuilder? = null
  private var _normalStyle: ShapeBuilder? = null
  private var _disabledStyle: ShapeBuilder? = null

  val disabledStyle: ShapeBuilder
    get() {
      if (_disabledStyle == null) {
        _disabledStyle = ShapeBuilder().apply {
          setShapeType(0)
          setShapeCornersRadius(DimenUtils.dp2px(15).toFloat())
          setShapeSizeHeight(DimenUtils.dp2px(28))
          setShapeSizeWidth(0)
          setShapeSolidColor(ColorResources.getColor2(R.color.colorE3E3E3))
        }
      }
      return _disabledStyle!!
    }

  /**
   * 可用状态 未选中
   */
  private val normalStyle: ShapeBuilder
    get() {
      if (_normalStyle == null) {
        _normalStyle = ShapeBuilder().apply {
          setShapeType(0)
          setShapeCornersRadius(DimenUtils.dp2px(15).toFloat())
          setShapeSizeHeight(DimenUtils.dp2px(28))
          setShapeSizeWidth(0)
          setShapeSolidColor(context.resources.getColor(R.color.colorF7F7F7))
        }
      }
      return _normalStyle!!
    }

  /**
   * 选中样式
   */
  private val selectedStyle: ShapeBuilder
    get() {
      if (_selectedStyle == null) {
        _selectedStyle = ShapeBuilder().apply {
          setShapeType(0)
          setShapeCornersRadius(DimenUtils.dp2px(15).toFloat())
          setShapeSizeHeight(DimenUtils.dp2px(28))
          setShapeStrokeColor(ColorResources.getColor2(R.color.colorC82519))
          setShapeSolidColor(ColorResources.getColor2(R.color.colorFFEDEC))
          setShapeStrokeWidth(DimenUtils.dp2px(1))
        }
      }
      return _selectedStyle!!
    }

  override fun convert(holder: BaseViewHolder, item: SizeListItem) {
    (ItemProductSpecificationsBinding.bind(holder.itemView)).root.let {
      // 当前条目：是否选中
      val selectedItem = item.productSkuId == selectedSkuId
      // 当前条目：库存
      val itemSurplusNum = item.surplusNum?.toIntOrNull() ?: 0

      // An out-of-stock item stays enabled only when canPlus is true and
      // StatusChecks.isCountPositive accepts item.scaleIn.
      val canCheckoutSecondCount = canPlus && StatusChecks.isCountPositive(item.scaleIn)

      // 设置不可用条件：无库存，但是并不是可预约可任选的商品
      it.isEnabled = itemSurplusNum > 0 || canCheckoutSecondCount
      // 菜单名（包含缺货）
      val name = span {
        span(item.name ?: "") {
          textColor = ColorResources.getColor2(if (selectedItem) R.color.colorC82519 else R.color.color333333)
          // Disabled chips get a strike-through name.
          textDecorationLine = if (it.isEnabled) "none" else "line-through"
        }
        // For example, stock "0" with canCheckoutSecondCount true gives an enabled chip labelled
        // name(缺货). Stock "0" without it gives a struck-through, disabled chip with no suffix.
        if (itemSurplusNum == 0 && canCheckoutSecondCount) {
          span("(缺货)") {
            textColor = ColorResources.getColor2(if (selectedItem) R.color.colorC82519 else R.color.color333333)
          }
        }
      }
      name.build()
      it.text = name
      // 选中的样式
      if (!selectedItem) {
        // Selection is checked first, so a selected chip keeps the selected style even when it is
        // disabled.
        if (it.isEnabled) {
          normalStyle.into(it)
        } else {
          disabledStyle.into(it)
        }
      } else {
        selectedStyle.into(it)
      }
      // The listener is set again on each bind. Disabled chips do not receive touch clicks, and
      // clicking the already selected chip returns early.
      it.setOnClickListener { view ->
        if (selectedSkuId == item.productSkuId) return@setOnClickListener
        // A null productSkuId is stored as an empty string.
        selectedSkuId = item.productSkuId.orEmpty()
        // By this point the setter has already redrawn the rows, and the listener gets the new id
        // together with its item.
        listener?.selected(selectedSkuId, item)
        notifyDataSetChanged()
      }
    }
  }
}
