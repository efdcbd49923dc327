/*
 * Caches popup and banner configuration fetched from CommonApi2 and filters out popups the user
 * has already seen, which are persisted through LocalRepository. getPopupData decides when
 * refreshData runs, using lastRefreshTime, and writes its filtered list back into popupList.
 * addShowPopupId grows shownPopups, which the next getPopupData call uses for filtering. Hidden
 * float names are saved to SessionStore, whereas closed banner names live only in memory.
 * Background work runs in this class's own MainScope.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.ViewModel
import app.api.business.CommonApi2
import app.session.store.SessionStore
import app.room.entity.BrandPopupEntity
import com.pellalix.viewmodel.business.model.BannerConfig
import com.pellalix.viewmodel.business.model.FloatParams
import com.pellalix.viewmodel.business.model.HiddenFloatParams
import com.pellalix.viewmodel.business.model.PopupData
import com.pellalix.viewmodel.room.LocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BrandRecommendViewModel : ViewModel(), CoroutineScope {
    private val scope = MainScope()

    /**
     * Set only when the popup request succeeds and starts at 0, so the first getPopupData call
     * always counts as stale.
     */
    var lastRefreshTime = 0L
    var popupList = arrayListOf<PopupData>()
    /**
     * Keyed by popup id; replaced wholesale from the local store whenever a refresh returns flag
     * "1".
     */
    var shownPopups = mutableMapOf<String, BrandPopupEntity>()
    var hiddenFloatNames = hashSetOf<String>()
    var closedBannerNames = hashSetOf<String>()
    var banners = arrayListOf<BannerConfig>()


    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * When the flag is not "1", the cached popups and shown map stay as they were. The banner
     * request runs regardless of the popup outcome, and a failed banner request keeps the previous
     * banners.
     */
    private suspend fun refreshData() {
        val apiData = CommonApi2.getNewPopup()
        if (apiData.isSuccess) {
            lastRefreshTime = System.currentTimeMillis()
            apiData.result?.let {
                if (it.flag == "1") {
                    // If two stored entries share a popupId, toMap keeps the later one.
                    shownPopups = LocalRepository.getAllShownBrand().map { it.popupId to it }.toMap().toMutableMap()
                    popupList = arrayListOf<PopupData>().apply { addAll(it.data ?: arrayListOf<PopupData>()) }
                }
            }
        }
        val bannerData = CommonApi2.getBannerConfig()
        if (bannerData.isSuccess) {
            banners = arrayListOf<BannerConfig>().apply { addAll(bannerData.result?.popup ?: emptyList()) }
        }
    }

    /**
     * Example: if the last refresh was at 0 and now is 90,000, then 90,000 > 60,000, so a refresh
     * happens. With an empty cache it is awaited; otherwise this call returns the old list while
     * the refresh runs.
     */
    suspend fun getPopupData(): List<PopupData> {
        val now = System.currentTimeMillis()
        // Stale after a minute: wait for fresh data when nothing is cached, otherwise refresh in the background
        if (now - lastRefreshTime > 1000 * 60) {
            if (popupList.isEmpty()) {
                refreshData()
            } else {
                async { refreshData() }
            }
        }
        return arrayListOf<PopupData>().apply {
            addAll(popupList.filter {
                !shownPopups.containsKey(it.popId)
            })
        }.also {
            // Writing the filtered list back means shown popups stay out of popupList until a
            // later refresh replaces it.
            popupList = it
        }
    }

    /**
     * Each call saves the full set of names with the current time; adding a name already in the
     * set changes nothing.
     */
    fun hideFloatParams(floatParams: FloatParams) {
        hiddenFloatNames.add(floatParams.name)
        SessionStore
                .saveHiddenFloatParams(
                        HiddenFloatParams(
                                arrayListOf<String>().apply { addAll(hiddenFloatNames) }, System.currentTimeMillis()))
    }

    fun getFirstVisibleBanner(): BannerConfig? {
        // Returns null when there are no banners or when every banner has been closed.
        return banners.firstOrNull { !closedBannerNames.contains(it.name) }
    }

    /**
     * The map is updated at once, so the next getPopupData call filters this popup even before the
     * launched insert finishes. Ids that are null or already present are ignored. A missing or
     * non-numeric endTime becomes 0.
     */
    fun addShowPopupId(show: PopupData) {
        val popId = show.popId ?: return
        if (popId !in shownPopups) {
            BrandPopupEntity(SessionStore.getUserLoginModel()?.uuid ?: "", show.endTime?.toLongOrNull() ?: 0L, show.popId ?: "").also { entry ->
                shownPopups[show.popId ?: ""] = entry
                launch {
                    LocalRepository.insertShownBrand(entry)
                }
            }
        }
    }

    fun addClosedBannerName(name: String) {
        closedBannerNames.add(name)
    }

    companion object
}
