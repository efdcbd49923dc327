/*
 * Renders the whole shopping cart through one Shield view cell. Each entry of
 * listener.getCellList() becomes its own section with one row, and that entry's style viewType
 * picks one of seven layouts. onCreateView inflates the binding for a view type and, for item
 * rows, sets up the horizontal tag list once. updateView then re-binds the recycled root by
 * fetching the model for the section again and filling in text, icons, visibility and click
 * handlers. Clicks, countdown requests and appear/disappear events all go to CellListener, which
 * owns the list. The cell keeps no list state of its own, so the host must change the list and
 * refresh the cell before changes show.
 */
package com.pellalix.niplaceorder.shoppingcart.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.CellShoppingCartBrandBinding
import com.pellalix.niplaceorder.databinding.CellShoppingCartDiscountBinding
import com.pellalix.niplaceorder.databinding.CellShoppingCartItemBinding
import com.pellalix.niplaceorder.databinding.CellShoppingCartLineMarginHorizontalBinding
import com.pellalix.niplaceorder.databinding.CellShoppingCartSpaceBinding
import com.pellalix.niplaceorder.databinding.CellShoppingInvalidItemBinding
import com.pellalix.niplaceorder.databinding.CellShoppingInvalidItemHeadBinding
import com.pellalix.niplaceorder.shoppingcart.adapter.ShoppingCartItemTagAdapter
import com.pellalix.viewmodel.business.model.BaseShoppingCartModelStyle
import com.pellalix.viewmodel.business.model.ShoppingCartBrandUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartDiscountUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartInvalidItemHead
import com.pellalix.viewmodel.business.model.ShoppingCartInvalidItemUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartItemUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartMarginHorizontalUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartUIStyle
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import app.shield.cell.ShieldBaseViewCell
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import image.loader.niImage

/**
 * Besides drawing rows, the cell takes part in exposure and move tracking. The settings below
 * report exposure at once and without a count limit, and onAppear/onDisappear turn scroll events
 * into listener calls keyed by getItemId.
 */
class ShoppingCartCell(context: Context, val listener: CellListener) : ShieldBaseViewCell(context),
    CellExposedInterface, CellMoveStatusInterface {

    /**
     * A zero duration means a row counts as exposed without any minimum visible time.
     */
    override fun exposeDuration(section: Int, row: Int): Long {
        return 0
    }

    /**
     * onAppear only reacts to this PX scope, so the two must be changed together.
     */
    override fun getExposeScope(section: Int, row: Int): ExposeScope {
        return ExposeScope.PX
    }

    /**
     * No practical cap, so the same row can be reported as exposed again each time it comes back
     * on screen.
     */
    override fun maxExposeCount(section: Int, row: Int): Int {
        return Int.MAX_VALUE
    }

    /**
     * Exposure is tracked through onAppear and onDisappear instead, so this callback stays empty.
     */
    override fun onExposed(section: Int, row: Int, count: Int) {
        // Do nothing.
    }

    /**
     * The framework draws no dividers between these rows.
     */
    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }

    override fun stayDuration(section: Int, row: Int): Long {
        return 0
    }

    /**
     * With exactly one row per section, sectionPosition is the index into getCellList() and
     * rowPosition is always 0.
     */
    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    /**
     * The count is read again from the listener on each call, so an empty list gives no sections
     * and nothing is drawn.
     */
    override fun getSectionCount(): Int {
        return listener.getCellList().count()
    }

    /**
     * This indexes the list directly, so sectionPosition must lie within getCellList(), or the
     * call throws. updateView calls it only after its own getOrNull lookup succeeds.
     */
    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return listener.getCellList()[sectionPosition].getShoppingCartUIStyle().viewType
    }

    /**
     * Seven covers the six layouts matched by name in onCreateView plus the space fallback. Raise
     * it if a new ShoppingCartUIStyle gets its own layout.
     */
    override fun getViewTypeCount(): Int {
        return 7
    }

    /**
     * Keyed by getItemId(section, row), the same key brand rows pass to startCountDown.
     */
    override fun onAppear(exposeScope: ExposeScope?, moveDirection: ScrollDirection?, section: Int, row: Int) {
        if (exposeScope == ExposeScope.PX) {
            val itemId = getItemId(section, row)
            listener.onAppear(itemId)
        }
    }

    /**
     * Compares viewType with each ShoppingCartUIStyle constant in turn. Any value that matches
     * none of them, including unknown types, falls back to the space layout. Bindings inflate with
     * attachToRoot false because the framework attaches the returned root itself.
     */
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val layoutInflater = LayoutInflater.from(context)
        return if (viewType == ShoppingCartUIStyle.TYPE_DISCOUNT.viewType) {
            val viewBinding = CellShoppingCartDiscountBinding.inflate(layoutInflater, parent, false)
            viewBinding.root
        } else if (viewType == ShoppingCartUIStyle.TYPE_BRAND.viewType) {
            val viewBinding = CellShoppingCartBrandBinding.inflate(layoutInflater, parent, false)
            viewBinding.root
        } else if (viewType == ShoppingCartUIStyle.TYPE_ITEM.viewType) {
            val viewBinding = CellShoppingCartItemBinding.inflate(layoutInflater, parent, false)
            // Tag list setup runs only at creation: a horizontal layout manager, one
            // ShoppingCartItemTagAdapter that updateView later refills, and a transparent 6dp
            // divider that acts as a gap between tags. Doing this in updateView would add another
            // decoration on every bind of a recycled view.
            viewBinding.recyclerViewTag.layoutManager = LinearLayoutManager(viewBinding.recyclerViewTag.context, RecyclerView.HORIZONTAL, false)
            viewBinding.recyclerViewTag.adapter = ShoppingCartItemTagAdapter()
            val dividerBuilder = VerticalDividerItemDecoration.Builder(viewBinding.recyclerViewTag.context)
            dividerBuilder.colorResId(android.R.color.transparent)
            dividerBuilder.size(DimenUtils.dpToPx(6))
            viewBinding.recyclerViewTag.addItemDecoration(dividerBuilder.build())
            viewBinding.root
        } else if (viewType == ShoppingCartUIStyle.TYPE_INVALID_ITEM_HEAD.viewType) {
            val viewBinding = CellShoppingInvalidItemHeadBinding.inflate(layoutInflater, parent, false)
            viewBinding.root
        } else if (viewType == ShoppingCartUIStyle.TYPE_INVALID_ITEM.viewType) {
            val viewBinding = CellShoppingInvalidItemBinding.inflate(layoutInflater, parent, false)
            viewBinding.root
        } else if (viewType == ShoppingCartUIStyle.TYPE_LINE_MARGIN_HORIZONTAL.viewType) {
            val viewBinding = CellShoppingCartLineMarginHorizontalBinding.inflate(layoutInflater, parent, false)
            viewBinding.root
        } else {
            val viewBinding = CellShoppingCartSpaceBinding.inflate(layoutInflater, parent, false)
            viewBinding.root
        }
    }

    /**
     * Unlike onAppear, this only fires for the COMPLETE scope.
     */
    override fun onDisappear(exposeScope: ExposeScope?, moveDirection: ScrollDirection?, section: Int, row: Int) {
        if (exposeScope == ExposeScope.COMPLETE) {
            val itemId = getItemId(section, row)
            listener.onDisappear(itemId)
        }
    }

    /**
     * Returns without binding when the root is null or sectionPosition is outside the current
     * list, for example after the list shrank. bind() re-attaches the typed binding to the
     * recycled root without inflating again.
     */
    override fun updateView(rootView: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (rootView == null) {
            return
        }
        val model = listener.getCellList().getOrNull(sectionPosition) ?: return
        val viewType = getViewType(sectionPosition, rowPosition)
        if (viewType == ShoppingCartUIStyle.TYPE_DISCOUNT.viewType) {
            val viewBinding = CellShoppingCartDiscountBinding.bind(rootView)
            // Each branch also checks the model's class. If viewType and model type disagree, the
            // view keeps whatever the previous bind left on it.
            if (model is ShoppingCartDiscountUIModel) {
                viewBinding.tvDiscountTitle.text = model.discountTitle
                viewBinding.tvDiscountContent.text = model.discountContent
                // The cart-level discount button shows only when it has text and the cart is not
                // in delete mode. INVISIBLE keeps its space, so the title and content do not
                // shift.
                if (model.discountButtonText.isNotEmpty() && !model.isDeleteStatus) {
                    viewBinding.btDiscount.text = model.discountButtonText
                    // Listeners are set again on every bind and capture this model, so a recycled
                    // view always reports the model it currently shows.
                    viewBinding.btDiscount.setOnClickListener {
                        couponDiscountClick(this,model,it)
                    }
                    viewBinding.btDiscount.visibility = View.VISIBLE
                } else {
                    viewBinding.btDiscount.visibility = View.INVISIBLE
                }
            }
        } else if (viewType == ShoppingCartUIStyle.TYPE_BRAND.viewType) {
            val viewBinding = CellShoppingCartBrandBinding.bind(rootView)
            if (model is ShoppingCartBrandUIModel) {
                // A tap on the whole brand row goes to onBrandClick. ivSelect has its own listener
                // below, which handles taps on the icon.
                viewBinding.root.setOnClickListener {
                   brandClick(this,model,it)
                }
                // In delete mode the icon shows selected or not selected from buyIsSelected,
                // whatever canSelected says. Outside delete mode that holds only when canSelected
                // is true. Otherwise it shows icon_select_nor_pre. Example: isDeleteStatus false,
                // canSelected false, buyIsSelected true gives icon_select_nor_pre.
                if (model.isDeleteStatus) {
                    if (model.buyIsSelected()) {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_sel)
                    } else {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor)
                    }
                } else if (model.canSelected()) {
                    if (model.buyIsSelected()) {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_sel)
                    } else {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor)
                    }
                } else {
                    viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
                }
                viewBinding.ivSelect.setOnClickListener {
                    brandSelectClick(this,model,it)
                }
                viewBinding.tvBrandName.text = model.brandName
                if (model.activityTag.isEmpty()) {
                    viewBinding.tvTag.visibility = View.GONE
                } else {
                    viewBinding.tvTag.text = model.activityTag
                    viewBinding.tvTag.visibility = View.VISIBLE
                }
                // The times arrive as strings. Empty or non-numeric values parse to 0L through
                // toLongOrNull, so "abc" becomes 0.
                val startTime = model.startTime.toLongOrNull() ?: 0L
                val endTime = model.endTime.toLongOrNull() ?: 0L
                val itemId = getItemId(sectionPosition, rowPosition)
                // The TextView of the row bound right now is passed on each bind, so the host
                // always updates the view currently on screen for this itemId.
                listener.startCountDown(itemId, viewBinding.tvCountDown, startTime, endTime)
            }
        } else if (viewType == ShoppingCartUIStyle.TYPE_ITEM.viewType) {
            val viewBinding = CellShoppingCartItemBinding.bind(rootView)
            // Item rows use the same three-way select icon rule as brand rows.
            if (model is ShoppingCartItemUIModel) {
                viewBinding.ivItemImage.setOnClickListener {
                    itemClick(this,model,it)
                }
                if (model.isDeleteStatus) {
                    if (model.buyIsSelected()) {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_sel)
                    } else {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor)
                    }
                } else if (model.canSelected()) {
                    if (model.buyIsSelected()) {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_sel)
                    } else {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor)
                    }
                } else {
                    viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
                }
                viewBinding.ivSelect.setOnClickListener {
                   itemSelectClick(this,model,it)
                }
                niImage {
                    into(viewBinding.ivItemImage)
                    load(model.imageUrl)
                }
                viewBinding.tvItemName.text = model.itemName
                viewBinding.tvItemSku.text = model.itemSku
                // An empty tag list only hides the RecyclerView and leaves old tags in the
                // adapter. A non-empty list refills the adapter created in onCreateView, and the
                // is-check skips the refill if another adapter is set.
                if (model.itemTagList.isEmpty()) {
                    viewBinding.recyclerViewTag.visibility = View.GONE
                } else {
                    val adapter = viewBinding.recyclerViewTag.adapter
                    if (adapter is ShoppingCartItemTagAdapter) {
                        adapter.setList(model.itemTagList)
                    }
                    viewBinding.recyclerViewTag.visibility = View.VISIBLE
                }
                viewBinding.tvItemPrice.text = model.itemPrice
                // Delete mode hides the subtract and plus buttons. Otherwise subtract shows black
                // while itemCount > minItemCount and gray at or below it. Example: count 1 with
                // min 1 is gray, but the click is still forwarded.
                if (model.isDeleteStatus) {
                    viewBinding.btSubtract.visibility = View.GONE
                } else {
                    if (model.itemCount > model.minItemCount) {
                        viewBinding.btSubtract.setImageResource(R.drawable.icon_subtract_black)
                    } else {
                        viewBinding.btSubtract.setImageResource(R.drawable.icon_subtract_gray)
                    }
                    viewBinding.btSubtract.setOnClickListener {
                        itemSubtractClick(this,model,it)
                    }
                    viewBinding.btSubtract.visibility = View.VISIBLE
                }
                // Delete mode shows the quantity as "x3" on a transparent background. Normal mode
                // shows "3" on the colorF6F6F6 fill. When shapeBuilder is null, only the text
                // changes.
                if (model.isDeleteStatus) {
                    val shapeBuilder = viewBinding.tvCount.shapeBuilder
                    if (shapeBuilder != null) {
                        shapeBuilder.setShapeSolidColor(ColorResources.getColor2(android.R.color.transparent))
                        shapeBuilder.into(viewBinding.tvCount)
                    }
                    viewBinding.tvCount.text = "x${model.itemCount}"
                } else {
                    val shapeBuilder = viewBinding.tvCount.shapeBuilder
                    if (shapeBuilder != null) {
                        shapeBuilder.setShapeSolidColor(ColorResources.getColor2(R.color.colorF6F6F6))
                        shapeBuilder.into(viewBinding.tvCount)
                    }
                    viewBinding.tvCount.text = model.itemCount.toString()
                }
                if (model.isDeleteStatus) {
                    viewBinding.btPlus.visibility = View.GONE
                } else {
                    viewBinding.btPlus.setOnClickListener {
                        itemPlusClick(this,model,it)
                    }
                    viewBinding.btPlus.visibility = View.VISIBLE
                }
                // The per-item discount block hides when there is no discount price or in delete
                // mode. Inside it, the button hides with GONE when its text is empty, unlike the
                // cart-level button's INVISIBLE.
                if (model.itemDiscountPrice.isEmpty() || model.isDeleteStatus) {
                    viewBinding.layoutDiscount.visibility = View.GONE
                } else {
                    viewBinding.tvDiscountPrice.text = model.itemDiscountPrice
                    if (model.itemDiscountButtonText.isNotEmpty() && !model.isDeleteStatus) {
                        viewBinding.btDiscount.text = model.itemDiscountButtonText
                        viewBinding.btDiscount.setOnClickListener {
                            itemDiscountClick(this,model,it)
                        }
                        viewBinding.btDiscount.visibility = View.VISIBLE
                    } else {
                        viewBinding.btDiscount.visibility = View.GONE
                    }
                    viewBinding.layoutDiscount.visibility = View.VISIBLE
                }
            }
        } else if (viewType == ShoppingCartUIStyle.TYPE_INVALID_ITEM_HEAD.viewType) {
            val viewBinding = CellShoppingInvalidItemHeadBinding.bind(rootView)
            // The header shows the model's title and button text. The button forwards the header
            // model to onInvalidItemAllDelete.
            if (model is ShoppingCartInvalidItemHead) {
                viewBinding.tvInvalidCount.text = model.invalidTitle
                viewBinding.btDelete.text = model.invalidButtonText
                viewBinding.btDelete.setOnClickListener {
                    invalidItemAllDeleteClick(this,model,it)
                }
            }
        } else if (viewType == ShoppingCartUIStyle.TYPE_INVALID_ITEM.viewType) {
            val viewBinding = CellShoppingInvalidItemBinding.bind(rootView)
            if (model is ShoppingCartInvalidItemUIModel) {
                // Invalid items can show a selected state only in delete mode. Otherwise they
                // always show icon_select_nor_pre, although the click listener is attached in both
                // modes.
                if (model.isDeleteStatus) {
                    if (model.buyIsSelected()) {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_sel)
                    } else {
                        viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor)
                    }
                } else {
                    viewBinding.ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
                }
                viewBinding.ivSelect.setOnClickListener {
                    invalidItemSelectClick(this,model,it)
                }
                // Invalid rows show image, name, SKU, price and plain count, with none of the
                // quantity or discount controls of valid items.
                niImage {
                    into(viewBinding.ivItemImage)
                    load(model.imageUrl)
                }
                viewBinding.tvItemName.text = model.itemName
                viewBinding.tvItemSku.text = model.itemSku
                viewBinding.tvItemPrice.text = model.itemPrice
                viewBinding.tvCount.text = model.itemCount.toString()
            }
        } else if (viewType == ShoppingCartUIStyle.TYPE_LINE_MARGIN_HORIZONTAL.viewType) {
            val viewBinding = CellShoppingCartLineMarginHorizontalBinding.bind(rootView)
            if (model is ShoppingCartMarginHorizontalUIModel) {
                // The margins come from model.marginLeft and marginRight as dp values, converted
                // through DimenUtils.dpToPx. Assigning layoutParams back asks for a new layout so
                // the new margins take effect.
                val layoutParams = viewBinding.vLine.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.apply {
                    marginStart = DimenUtils.dpToPx(model.marginLeft)
                    marginEnd = DimenUtils.dpToPx(model.marginRight)
                }
                viewBinding.vLine.layoutParams = layoutParams
            }
        } else {
            // Space rows have nothing to fill, so binding is enough.
            CellShoppingCartSpaceBinding.bind(rootView)
        }
    }

    /**
     * These helpers cast the base model back to its concrete type before calling the listener. The
     * casts hold for the calls made in updateView because each one comes from the branch that
     * already passed the matching is-check. Calling one with another model type would throw
     * ClassCastException.
     */
    private fun couponDiscountClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View) {
        cell.listener.onCouponDiscountButtonClick(model as ShoppingCartDiscountUIModel)
    }
    private fun brandClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View) {
        cell.listener.onBrandClick(model as ShoppingCartBrandUIModel)
    }
    private fun brandSelectClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View) {
        cell.listener.onBrandSelect(model as ShoppingCartBrandUIModel)
    }
    private fun itemClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View){
        cell.listener.onItemClick(model as ShoppingCartItemUIModel)
    }
    private fun itemSelectClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View) {
        cell.listener.onItemSelect(model as ShoppingCartItemUIModel)
    }

    private fun itemPlusClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View){
        cell.listener.onItemPlus(model as ShoppingCartItemUIModel)
    }

    private fun itemSubtractClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle, view: View){
        cell.listener.onItemSubtract(model as ShoppingCartItemUIModel)
    }
    private fun itemDiscountClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View){
        cell.listener.onItemDiscountButtonClick(model as ShoppingCartItemUIModel)
    }
    private fun invalidItemSelectClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View) {
        cell.listener.onInvalidItemSelect(model as ShoppingCartInvalidItemUIModel)
    }
    private fun invalidItemAllDeleteClick(cell: ShoppingCartCell,model:BaseShoppingCartModelStyle,view: View){
        cell.listener.onInvalidItemAllDelete(model as ShoppingCartInvalidItemHead)
    }
    /**
     * The host supplies the list and gets every event. getCellList is called for each count, view
     * type and bind, so it must return the current list and keep indexes in step with what is
     * drawn.
     */
    interface CellListener {

        fun getCellList(): List<BaseShoppingCartModelStyle>

        /**
         * Receives the row's item id, its current countdown TextView and the start and end times
         * already parsed to Long, with 0 for text that does not parse.
         */
        fun startCountDown(itemId: Long, textView: AppCompatTextView, startTime: Long, endTime: Long)

        fun onAppear(itemId: Long)

        fun onDisappear(itemId: Long)

        fun onItemSelect(item: ShoppingCartItemUIModel)

        fun onItemPlus(item: ShoppingCartItemUIModel)

        fun onItemSubtract(item: ShoppingCartItemUIModel)

        fun onItemDiscountButtonClick(item: ShoppingCartItemUIModel)

        /**
         * Carries the header model, not a single item.
         */
        fun onInvalidItemAllDelete(item: ShoppingCartInvalidItemHead)

        fun onInvalidItemSelect(item: ShoppingCartInvalidItemUIModel)

        fun onCouponDiscountButtonClick(item: ShoppingCartDiscountUIModel)

        fun onBrandClick(item: ShoppingCartBrandUIModel)

        fun onBrandSelect(item: ShoppingCartBrandUIModel)

        fun onItemClick(item: ShoppingCartItemUIModel)

    }

}
