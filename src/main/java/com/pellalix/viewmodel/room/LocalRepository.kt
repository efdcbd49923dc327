/*
 * Keeps small per-user local records in a Room database, opened once from the application context,
 * and exposes suspend functions that run each DAO call on Dispatchers.IO. Most records are keyed
 * by the logged-in user's uuid from SessionStore. Without a login, some functions fall back to an
 * empty uuid and others return empty or write nothing. Cart selections are stored as one
 * comma-joined string under a fixed key. The coupon dialog is gated by a per-user timestamp, which
 * the update call refreshes.
 */
package com.pellalix.viewmodel.room

import android.app.Application
import app.util.AppContextHolder
import app.session.store.SessionStore
import app.room.entity.BrandPopupEntity
import app.room.entity.SharedActivityBrandEntity
import app.room.entity.SimpleKeyValueEntity
import app.room.entity.UserBehaviorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

object LocalRepository {

    @JvmField
    val database: AppDatabase = AppDatabase.getDatabase(AppContextHolder.getApplication())

    @JvmStatic
    fun getDatabase() = this.database

    suspend fun getShoppingCartSelectSkuIdList(): List<String> {
        return withContext(Dispatchers.IO) {
            SessionStore.getUserLoginModel()?.let { model ->
                val entity = getDatabase().getSimpleKeyValueDao().findByUuidAndKey(model.uuid, "ShoppingCartSelectCartId")
                // A null entity or value gives an empty list, and empty pieces are dropped, so
                // "a,,b" reads as ["a","b"].
                return@withContext entity?.value?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
            }
            return@withContext emptyList()
        }
    }

    suspend fun shouldShowActivityDetailsCouponDialog(): Boolean {
        return withContext(Dispatchers.IO) {
            val uuid = SessionStore.getUserLoginModel()?.uuid ?: ""
            // A missing record counts as addTime 0, so the result is true; otherwise it is true
            // once 86,400,000 ms (24 h) have passed since the last update.
            val entity = getDatabase().getRecordDao().findByUserId(uuid)
            (Date().time - (entity?.addTime ?: 0)) >= 24 * 60 * 60 * 1000
        }
    }

    suspend fun updateShowActivityDetailsCouponDialogTime() {
        withContext(Dispatchers.IO) {
            val uuid = SessionStore.getUserLoginModel()?.uuid ?: ""
            // Refreshes the existing record's time or inserts a new one; with no login both use
            // the empty uuid.
            getDatabase().getRecordDao().findByUserId(uuid)?.let {
                it.addTime = Date().time
                getDatabase().getRecordDao().update(it)
            } ?: getDatabase().getRecordDao().insert(UserBehaviorEntity(uuid, 1, 0, Date().time, "活动详情优惠券弹框记录"))
        }
    }

    suspend fun insert(vararg sharedItems: SharedActivityBrandEntity) {
        withContext(Dispatchers.IO) {
            getDatabase().getCacheDao().insertSharedActivityBrands(*sharedItems)
        }
    }

    suspend fun getAllSharedBrand(activityId: String, userId: String = ""): List<SharedActivityBrandEntity> {
        return withContext(Dispatchers.IO) {
            // An explicit userId takes precedence over the session; with neither, no query runs
            // and the result is empty.
            if (userId.isNotEmpty()) {
                getDatabase().getCacheDao().findByUserAndActivity(userId, activityId)
            } else {
                val uuid = SessionStore.getUserLoginModel()?.uuid

                if (uuid.isNullOrEmpty()) {
                    emptyList()
                } else {
                    getDatabase().getCacheDao().findByUserAndActivity(uuid, activityId)
                }
            }
        }
    }

    suspend fun getAllShownBrand(): List<BrandPopupEntity> {
        return withContext(Dispatchers.IO) {
            val uuid = SessionStore.getUserLoginModel()?.uuid ?: ""
            // The current time is passed in seconds, not milliseconds.
            getDatabase().getKeyValueDao().findShownBrands(uuid, System.currentTimeMillis() / 1000)
        }
    }

    suspend fun insertShownBrand(entry: BrandPopupEntity) {
        withContext(Dispatchers.IO) {
            getDatabase().getKeyValueDao().insert(entry)
        }
    }

    suspend fun insertShoppingCartSelectSkuIdList(skuIdList: List<String>) {
        withContext(Dispatchers.IO) {
            SessionStore.getUserLoginModel()?.let { model ->
                getDatabase().getSimpleKeyValueDao().insert(SimpleKeyValueEntity(model.uuid, "ShoppingCartSelectCartId", skuIdList.joinToString(",")).apply {
                    // Copies the existing row's id, or 0 when none exists, so the entity carries
                    // the id of any stored selection.
                    id = getDatabase().getSimpleKeyValueDao().findByUuidAndKey(model.uuid, "ShoppingCartSelectCartId")?.id ?: 0
                })
            }
        }
    }

    suspend fun addShoppingCartSelectSkuIdList(skuId: String) {
        withContext(Dispatchers.IO) {
            SessionStore.getUserLoginModel()?.let { model ->
                val skuIdList = getShoppingCartSelectSkuIdList().toMutableList()

                if (!skuIdList.contains(skuId)) {
                    skuIdList.add(skuId)
                    getDatabase().getSimpleKeyValueDao().insert(SimpleKeyValueEntity(model.uuid, "ShoppingCartSelectCartId", skuIdList.joinToString(",")).apply {
                        id = getDatabase().getSimpleKeyValueDao().findByUuidAndKey(model.uuid, "ShoppingCartSelectCartId")?.id ?: 0
                    })
                }
            }
        }
    }
}
