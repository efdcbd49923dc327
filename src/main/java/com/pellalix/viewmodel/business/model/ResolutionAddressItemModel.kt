package com.pellalix.viewmodel.business.model

//单个地址的信息实体
data class ResolutionAddressItemModel(
    val item: ResolutionAddressModel? = ResolutionAddressModel()
)
