package com.pellalix.viewmodel.business.model

/**选择*/
interface Selected {

    /**
     * Implementers store the flag that isSelected returns.
     */
    fun setSelected(isSelected: Boolean)

    /**
     * Reports the last value passed to setSelected.
     */
    fun isSelected(): Boolean
}
