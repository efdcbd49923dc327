package com.pellalix.viewmodel.business.model

/**选择*/
interface Selected {

    /**
     * Implementers store the flag; reads report the last value set.
     */
    var isSelected: Boolean
}
