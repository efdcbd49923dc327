/*
 * Holds the cart item count as LiveData, starting at 0. updateShoppingCartCount fetches the count
 * from CartApi for a logged-in user, and setShoppingCartCount lets callers post a known count
 * directly.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.business.CartApi
import app.session.store.SessionStore
import kotlinx.coroutines.launch

class CartViewModel: ViewModel() {

    private val shoppingCartCount = MutableLiveData<Int>(0)

    fun getShoppingCartCount(): MutableLiveData<Int> {
        return shoppingCartCount
    }

    fun updateShoppingCartCount() {
        viewModelScope.launch {
            // When logged out, the current count is left unchanged rather than reset.
            if (!SessionStore.isLoggedIn()) return@launch
            val result = CartApi.getCartCount()
            // A null or failed result keeps the last count, while a successful result without a
            // count posts 0.
            if (result?.isSuccess == true) {
                shoppingCartCount.postValue(result.result?.count?: 0)
            }
        }
    }

    fun setShoppingCartCount(count: Int) {
        shoppingCartCount.postValue(count)
    }
}
