/*
 * Bundles the top section's banner and dot lists; each defaults to empty.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep
import com.pellalix.viewmodel.business.api.marketing.model.BannerItemEntity

@Keep
data class HomeTopModel(
    val bannerList: List<HomeBannerUIModel> = emptyList(),
    val dotTopList: List<HomeDotModel> = emptyList(),
    val dotBottomList: List<HomeDotModel> = emptyList(),
    val bannerItemList: List<BannerItemEntity> = emptyList()//上方多图banner数据

){
   /**
    * Int sum of the list hashes, widened afterward; equal contents match, but different contents
    * may collide.
    */
   val dataId: Long
        get() = (bannerList.hashCode() + dotTopList.hashCode() + dotBottomList.hashCode() + bannerItemList.hashCode()).toLong()
}
