/*
 * Requests an H5 poster image (ish5 = 1) for the given poster code and venue, sending product ids
 * comma-joined.
 */
package com.pellalix.niItem.brand_domain

import app.api.business.PosterApi

internal suspend fun PromotionGenericFragment.fetchH5Job(
    posterCode: String,
    productIds: ArrayList<String>
) = PosterApi.fetchRobotPoster(
    prodCd = posterCode,
    kindCd = venueId,
    instanceId = productIds.joinToString(","),
    needdata = "image",
    ish5 = 1,
    orderId = "",
    isroute = true,
    isendPath = true,
)
