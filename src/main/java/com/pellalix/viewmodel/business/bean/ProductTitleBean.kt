package com.pellalix.viewmodel.business.bean

import com.pellalix.viewmodel.business.model.VMMarking

/**
 * 商品标题Module数据类
 */

data class ProductTitleBean(
        val name: String,
        val tags: List<String>,
        val isHaiTao: Boolean = false,
        val materialQuality: String,
        val isFromHot: Boolean = false,
        val welfare: String,
        var showMarking: String? = "0",
        var marking: VMMarking? = null
)
