/*
 * Shows where a product ships from, either collapsed to the first address or expanded to all of
 * them. State lives in the listener: deliveryAddressList supplies the addresses, and isHideMore
 * holds the collapsed flag. The option button flips that flag, and updateView reads it to choose
 * the button label, arrow icon, line mode and text.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.effect.ViewUtils
import app.util.colors.getColor2
import app.util.colors.setEndDrawable
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailDeliveryBinding
import me.gujun.android.span.span

class ProductDetailDeliveryCell(
    context: Context,
    val listener: DeliveryListener,
) : LegacyViewCell(context) {

    interface DeliveryListener {
        var isHideMore: Boolean
        val deliveryAddressList: MutableList<String>
    }

    override fun getSectionCount(): Int {
        // An empty address list gives zero sections, which hides the cell in the case where
        // first() below would have no element.
        return if (listener.deliveryAddressList.isEmpty()) 0 else 1
    }

    override fun onCreateView(parentView: ViewGroup?, itemType: Int): View {
        val binding = CellProductDetailDeliveryBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            false,
        )

        binding.btnOption.setOnClickListener {
            // This only flips the flag. The label, icon and text change the next time updateView
            // runs.
            listener.isHideMore = !listener.isHideMore
        }

        return binding.root
    }

    override fun updateView(view: View?, section: Int, index: Int, parentView: ViewGroup?) {
        view ?: return
        val binding = CellProductDetailDeliveryBinding.bind(view)

        // The toggle appears only with two or more addresses.
        ViewUtils.setVisible(binding.btnOption, listener.deliveryAddressList.size > 1)
        binding.btnOption.text = if (listener.isHideMore) {
            "展开"
        } else {
            "收起"
        }
        binding.btnOption.setEndDrawable(
            if (listener.isHideMore) R.drawable.icon_gray_arrow_down else R.drawable.icon_gray_arrow_up)
        binding.tvDispatch.isSingleLine = listener.isHideMore

        // For example, with three addresses, the collapsed view shows the first one on a single
        // line and the expanded view shows three lines. In both cases the gray warehouse note is
        // added. A single address gets no note and no button.
        binding.tvDispatch.text = span {
            val addressText = if (listener.isHideMore) {
                listener.deliveryAddressList.first()
            } else {
                listener.deliveryAddressList.joinToString("\n")
            }
            span(addressText) { textColor = getColor2(R.color.color333333) }

            if (listener.deliveryAddressList.size > 1) {
                span("\n多仓发货以实际发货地为准") { textColor = getColor2(R.color.color999999) }
            }
        }
    }
}
