/*
 * Turns ProductDetailModel and HotProductDetail into the ProductHeadBean and ProductTitleBean that
 * the header and title views take. Each source type has its own head and title builder. These
 * builders replace null text with empty strings and unparsable counts with zero, and they drop
 * null list entries. Commission text is built only when the caller passes isBRole, and isTrue
 * turns the models' string flags into booleans.
 */
package com.pellalix.viewmodel.business.bean

import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel
import app.session.store.SessionStore
import app.cart.api.isInRangeOneToFour

fun ProductDetailModel.getProductHeadBean(isBRole: Boolean): ProductHeadBean {
    val price = price ?: ""
    val markedPrice = markedPrice ?: ""

    val savePrice = if (isBRole) {
        // Parsed only to choose the combined form; a null or unparsable value counts as 0.0, so
        // "abc" yields the single-amount text.
        val doubleCommissionAmount = (doubleCommissionAmount)?.toDoubleOrNull() ?: 0.0
        val isShowMore =
            commissionType.isInRangeOneToFour() && doubleCommissionAmount > 0.0
        if (commissionAmount.isNullOrEmpty()) {
            ""
        } else if (isShowMore) {
            "佣 ¥ $commissionAmount+${this@getProductHeadBean.doubleCommissionAmount}"
        } else {
            "佣金 ¥ $commissionAmount"
        }
    } else {
        savePrice ?: ""
    }

    // Null or non-numeric stock, such as "12a", becomes 0.
    val totalSurplusNum = this@getProductHeadBean.totalSurplusNum?.toIntOrNull() ?: 0

    // A ratio of "8.5" becomes "8.5折", while null or empty stays empty.
    val discountRatio = if (discountRatio.isNullOrEmpty()) "" else "${discountRatio}折"

    val imageUrlArray = imageUrlArray?.filterNotNull() ?: emptyList()

    // When isSelKill() holds, both times come from the seckill object, falling back to empty if it
    // or its field is null.
    val startTime = if (this@getProductHeadBean.isSelKill()) {
        this@getProductHeadBean.seckill?.startTime ?: ""
    } else this@getProductHeadBean.startTime ?: ""

    val endTime = if (this@getProductHeadBean.isSelKill()) {
        this@getProductHeadBean.seckill?.endTime ?: ""
    } else this@getProductHeadBean.endTime ?: ""

    val isPreSale = this@getProductHeadBean.isPreSale.isTrue()

    val videoUrl = videoMaterial ?: ""

    val videoCover = videoImageUrl ?: ""

    val platformMerchantsId = platformMerchantsId ?: ""

    val isShouKan = this@getProductHeadBean.isSelKill()

    val isHaiTao = this@getProductHeadBean.isItemDiscount()

    return ProductHeadBean(
        imageUrlArray,
        totalSurplusNum,
        price,
        markedPrice,
        savePrice,
        startTime,
        endTime,
        discountRatio,
        isPreSale = isPreSale,
        commissionType = commissionType,
        videoUrl = videoUrl,
        videoCover = videoCover,
        platformMerchantsNo = platformMerchantsId,
        isSelKill = isShouKan,
        isItemDiscount = isHaiTao
    )
}

/**
 * Only the exact strings "1" and "true" count; "TRUE", "0" and null all give false.
 */
fun String?.isTrue(): Boolean {
    return this == "1" || this == "true"
}

fun ProductDetailModel.getProductTitleBean(): ProductTitleBean {
    val commissionTypeIsInRange = commissionType.isInRangeOneToFour()
    // Welfare text needs both SessionStore.hasManagerRole() and a commission type in range;
    // otherwise the title shows none.
    val limitedWelfare =
        if (SessionStore.hasManagerRole() && commissionTypeIsInRange) limitedWelfare ?: "" else ""

    return ProductTitleBean(
        name ?: "",
        itemTagList?.filterNotNull() ?: emptyList(),
        isHaiTao = isHaitao.isTrue(),
        materialQuality = materialQuality ?: "",
        isFromHot = false,
        welfare = limitedWelfare,
        showMarking = showMarking,
        marking = marking
    )
}

/**
 * Hot-product titles have no tag list or welfare text and are flagged with isFromHot.
 */
fun HotProductDetail.getProductTitleBean(): ProductTitleBean {
    val limitedWelfare = ""

    return ProductTitleBean(
        name ?: "",
        emptyList(),
        isHaiTao = isHaitao.isTrue(),
        materialQuality = materialQuality ?: "",
        isFromHot = true,
        welfare = limitedWelfare,
        showMarking = showMarking,
        marking = marking
    )
}

fun HotProductDetail.getProductHeadBean(isBRole: Boolean): ProductHeadBean {
    val price = price ?: ""
    val markedPrice = markedPrice ?: ""

    val savePrice = if (isBRole) {
        val doubleCommissionAmount = (doubleCommissionAmount)?.toDoubleOrNull() ?: 0.0
        val isShowMore =
            commissionType.isInRangeOneToFour() && doubleCommissionAmount > 0.0
        // Same rule as the detail builder but keyed on commissionPrice; callers without isBRole
        // always get an empty text.
        if (commissionPrice.isNullOrEmpty()) {
            ""
        } else if (isShowMore) {
            "佣 ¥ $commissionPrice+${this@getProductHeadBean.doubleCommissionAmount}"
        } else {
            "佣金 ¥ $commissionPrice"
        }
    } else {
        ""
    }

    val totalSurplusNum = this@getProductHeadBean.surplusNum?.toIntOrNull() ?: 0

    // Splits the comma-separated URL string: "a.jpg,b.jpg" gives two entries, null or empty gives
    // none, and a trailing comma leaves an empty entry.
    val imageUrl = ArrayList<String>().apply {
        this@getProductHeadBean.imageUrl?.let { imageUrl ->
            if (imageUrl.isNotEmpty()) {
                addAll(imageUrl.split(","))
            }
        }
    }

    val discountRatio = if (discount.isNullOrEmpty()) "" else "${discount}折"

    // A start time is shown only when isPreHot equals "1", while the end time is always passed
    // through.
    val startTime = if ("1" == this@getProductHeadBean.isPreHot) {
        this@getProductHeadBean.activityStartTime ?: ""
    } else ""

    val endTime = this@getProductHeadBean.activityEndTime ?: ""

    val videoUrl = videoMaterial ?: ""

    val videoCover = videoImageUrl ?: ""

    val platformMerchantsId = platformMerchantsId ?: ""

    // The pre-sale flag, isSelKill and isItemDiscount are fixed to false for hot products.
    return ProductHeadBean(
        imageUrlArray = imageUrl,
        totalSurplusNum = totalSurplusNum,
        price = price,
        markedPrice = markedPrice,
        saveText = savePrice,
        startTime = startTime,
        endTime = endTime,
        discountRatio = discountRatio,
        isPreSale = false,
        commissionType = commissionType,
        videoUrl = videoUrl,
        videoCover = videoCover,
        platformMerchantsNo = platformMerchantsId,
        isSelKill = false,
        isItemDiscount = false
    )
}
