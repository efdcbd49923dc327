/*
 * Wraps a list of RealNameModel entries; the list defaults to empty and is never null.
 */
package com.pellalix.viewmodel.business.model

class RealNameListModel(
        val list: List<RealNameModel> = emptyList()
)
