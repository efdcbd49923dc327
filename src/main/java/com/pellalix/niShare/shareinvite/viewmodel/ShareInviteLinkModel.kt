package com.pellalix.niShare.shareinvite.viewmodel

import androidx.annotation.Keep
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedParamResponse
import com.pellalix.viewmodel.business.model.ShareShopMiniResultEntity

/**
 * 分享相关数据
 */
@Keep
data class ShareInviteLinkModel(
    val shareLinkModel: CommonGetUnlimitedParamResponse?,
    val shareShopModel: ShareShopMiniResultEntity?
)
