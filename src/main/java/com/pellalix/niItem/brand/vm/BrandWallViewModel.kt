/*
 * Holds the brand wall's category list and the selected category as LiveData. A refresh fetches
 * categories from IndexApi inside viewModelScope, keeps only those with fType 3 and posts them; on
 * failure it shows the error message as a toast instead. Selecting a category only posts the given
 * model.
 */
package com.pellalix.niItem.brand.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.state.CacheOptions
import app.api.business.IndexApi
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CategoryModel
import kotlinx.coroutines.launch

class BrandWallViewModel:ViewModel() {
    private val mIndexCategoryResultModel by lazy { MutableLiveData<List<CategoryModel>>() }
    private val mCategoryModel by lazy { MutableLiveData<CategoryModel>() }

    val indexCategoryList:LiveData<List<CategoryModel>> get() = mIndexCategoryResultModel
    val selectedCategory:LiveData<CategoryModel> get() = mCategoryModel

    /**
     * When forceUpdate is true, caching is turned off for this request; the default false lets a
     * cached result be used. On failure the list keeps its previous value.
     */
    fun doRefreshIndexCategoryResultModel(forceUpdate: Boolean = false) {
        viewModelScope.launch {
            val result = IndexApi.getCategory(CacheOptions().apply { setEnabled(!forceUpdate) })
             if (result.isSuccess) {
                 // Only categories with fType 3 are shown on the brand wall
                 mIndexCategoryResultModel.postValue((result.result?.categoryList ?: emptyList()).filter {
                     it.fType == 3
                 })
             }else{
                 ToastUtil.instance.showMessage(result.msg)
             }
        }
    }
    fun doSelectCategoryModel(categoryModel: CategoryModel) {
        viewModelScope.launch {
            mCategoryModel.postValue(categoryModel)
        }
    }
}
