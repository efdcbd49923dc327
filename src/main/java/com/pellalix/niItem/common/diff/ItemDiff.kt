/*
 * Tells DiffUtil when two brand goods entries match: identity by equality, and content by
 * productId unless the two refresh flags disagree.
 */
package com.pellalix.niItem.common.diff

import androidx.recyclerview.widget.DiffUtil
import com.pellalix.viewmodel.business.model.VMBrandGoods

class ItemDiff: DiffUtil.ItemCallback<VMBrandGoods>() {

    private var refreshFlag:Boolean = false
    //外部调用的控制操作刷新
    var pendingRefresh:Boolean = false
    fun setRefreshFlag(flag:Boolean){
        refreshFlag = flag
    }

    override fun areItemsTheSame(oldItem: VMBrandGoods, newItem: VMBrandGoods): Boolean {
        return oldItem == newItem
    }

    /**
     * While pendingRefresh and refreshFlag differ, every pair counts as changed, so each row is
     * rebound; once they match, only productId decides.
     */
    override fun areContentsTheSame(oldItem: VMBrandGoods, newItem: VMBrandGoods): Boolean {
        //两个标记不一致时视为内容已变化
        return if(pendingRefresh == refreshFlag){
            oldItem.productId == newItem.productId
        }else{
            return false
        }
    }
}
