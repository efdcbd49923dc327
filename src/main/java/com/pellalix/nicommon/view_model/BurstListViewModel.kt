/*
 * Caches one hot-product list result per sub-type key in a ViewModel, so results outlive
 * configuration changes while the owner lives.
 */
package com.pellalix.nicommon.view_model

import androidx.lifecycle.ViewModel
import com.pellalix.viewmodel.business.model.HotProductListResultModel

class  BurstListViewModel: ViewModel() {
    val subTypeResults: MutableMap<String, HotProductListResultModel?> = mutableMapOf()
    /**
     * Returns null both for an unknown key and for a key stored with null.
     */
    fun getSubTypeResult(subTypeKey: String): HotProductListResultModel? {
        return subTypeResults[subTypeKey]
    }

    fun setSubTypeResult(subTypeKey: String, model: HotProductListResultModel?) {
        subTypeResults[subTypeKey] = model
    }

}
