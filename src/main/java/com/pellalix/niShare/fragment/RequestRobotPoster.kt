package com.pellalix.niShare.fragment

import app.api.business.PosterApi
import com.pellalix.viewmodel.business.api.RobotPosterResponse
import com.pellalix.viewmodel.business.model.HttpResult

// 请求机器人海报
suspend fun ShareAggregationFragment.requestRobotPoster(
    posterCode: String,
    categoryId: String,
    productIds: String,
    format: String,
    siteType: Int,
    activityIds: String,
    showQrCode: Boolean,
    showShop: Boolean,
): HttpResult<RobotPosterResponse> =
    PosterApi.fetchRobotPoster(
        posterCode, categoryId, productIds, format, siteType, activityIds, showQrCode, showShop
    )
