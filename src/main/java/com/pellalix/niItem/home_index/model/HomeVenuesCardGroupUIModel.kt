/*
 * Holds nested lists of venue card items plus a mutable index starting at zero.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep

@Keep
data class HomeVenuesCardGroupUIModel(
    val groupList: List<List<HomeVenuesCardItemUIModel>>,
    var index: Int = 0
)
