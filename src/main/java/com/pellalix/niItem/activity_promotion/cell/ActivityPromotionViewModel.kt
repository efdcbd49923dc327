/*
 * Holds brand activities as observable LiveData and as a plain mutable list; nothing here keeps
 * the two in step.
 */
package com.pellalix.niItem.activity_promotion.cell

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellalix.viewmodel.business.model.VMBrandActivity

class ActivityPromotionViewModel : ViewModel() {
    val mActivityPromotionListViewModel by lazy { MutableLiveData<List<VMBrandActivity>>() }
    val mList = mutableListOf<VMBrandActivity>()
}
