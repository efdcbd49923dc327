package com.pellalix.niItem.brand_domain

import app.api.business.PosterApi

/**
 * 请求小程序海报（ish5 = 0），商品id以逗号拼接
 */
internal suspend fun PromotionGenericFragment.fetchMiniJob(
    posterCode: String,
    productIds: ArrayList<String>
) = PosterApi.fetchRobotPoster(
    prodCd = posterCode,
    kindCd = venueId,
    instanceId = productIds.joinToString(","),
    needdata = "image",
    ish5 = 0,
    orderId = "",
    isroute = true,
    isendPath = true,
)
