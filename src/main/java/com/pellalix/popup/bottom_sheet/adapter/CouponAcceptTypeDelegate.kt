/*
 * Chooses each row's view type by returning the multiType already stored on the model at that
 * position.
 */
package com.pellalix.popup.bottom_sheet.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class CouponAcceptTypeDelegate : BaseMultiTypeDelegate<CouponAcceptUIModel>(){
    override fun getItemType(data: List<CouponAcceptUIModel>, position: Int): Int {
        return data[position].multiType
    }
}
