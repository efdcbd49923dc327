/*
 * Robolectric tests that log a fixed number in before each test and out after it, against a
 * gateway that the class rule starts once for the whole class. The first test writes through
 * LocalRepository. It then opens a second database on the same file, through a ContextWrapper
 * whose getDatabasePath returns that file, and reads each table through its DAO. The second test
 * signs in a second user partway through. It then checks the first user's row directly by uuid.
 */
package com.pellalix.viewmodel.room

import android.content.ContextWrapper
import app.room.entity.BrandPopupEntity
import app.room.entity.SharedActivityBrandEntity
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Local data, signed in against the gateway stand-in: the four Room tables keep what LocalRepository
 * writes when the database is closed and opened again (an app restart), and each user keeps their own
 * cart selection.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Before
    fun logIn() = AppScreen.logIn("13800138000")

    @After
    fun logOut() = AppScreen.logOut()

    @Test
    fun theFourTablesKeepTheirRowsAcrossARestart() {
        val uuid = SessionStore.getUserLoginModel()!!.uuid
        val now = System.currentTimeMillis() / 1000
        runBlocking {
            LocalRepository.insertShoppingCartSelectSkuIdList(listOf("11", "12"))
            LocalRepository.addShoppingCartSelectSkuIdList("13")
            LocalRepository.addShoppingCartSelectSkuIdList("12")
            LocalRepository.insert(SharedActivityBrandEntity(null, "a1", "i1", uuid), SharedActivityBrandEntity(null, "a1", "i2", uuid))
            LocalRepository.insertShownBrand(BrandPopupEntity(uuid, now + 3600, "p1"))
            LocalRepository.insertShownBrand(BrandPopupEntity(uuid, now - 1, "p0"))
            assertTrue(LocalRepository.shouldShowActivityDetailsCouponDialog())
            LocalRepository.updateShowActivityDetailsCouponDialogTime()
        }
        // Takes the file behind the live connection, so the reopened database reads exactly what
        // LocalRepository wrote.
        val file = File(LocalRepository.database.openHelper.writableDatabase.path!!)

        val app = RuntimeEnvironment.getApplication()
        // Runs the direct DAO calls on an IO thread, since Room by default refuses queries on the
        // main thread.
        runBlocking(Dispatchers.IO) {
        // buildDatabase is handed this file whatever name it asks for, which stands in for the app
        // opening its database again after a restart.
        val reopened = AppDatabase.buildDatabase(object : ContextWrapper(app) {
            override fun getDatabasePath(name: String) = file
        })
        assertEquals("11,12,13", reopened.getSimpleKeyValueDao().findByUuidAndKey(uuid, "ShoppingCartSelectCartId")!!.value)
        assertEquals(listOf("i1", "i2"), reopened.getCacheDao().findByUserAndActivity(uuid, "a1").map { it.itemId })
        assertEquals(listOf("p1"), reopened.getKeyValueDao().findShownBrands(uuid, now).map { it.popupId })
        // addTime is compared with System.currentTimeMillis, so it is in milliseconds and must be
        // under a minute old.
        assertTrue(System.currentTimeMillis() - reopened.getRecordDao().findByUserId(uuid)!!.addTime < 60_000)
        // Closes the second connection, so only LocalRepository's stays open for the check below.
        reopened.close()
        }
        runBlocking { assertTrue(!LocalRepository.shouldShowActivityDetailsCouponDialog()) }
    }

    @Test
    fun eachUsersCartSelectionIsKeptApart() {
        val first = SessionStore.getUserLoginModel()!!.uuid
        runBlocking { LocalRepository.insertShoppingCartSelectSkuIdList(listOf("21")) }
        // Signs in another number without logging out, so LocalRepository now reads and writes
        // under the second user's uuid.
        AppScreen.logIn("13800138001")
        runBlocking {
            LocalRepository.insertShoppingCartSelectSkuIdList(listOf("22"))
            LocalRepository.addShoppingCartSelectSkuIdList("23")
            assertEquals(listOf("22", "23"), LocalRepository.getShoppingCartSelectSkuIdList())
            withContext(Dispatchers.IO) {
                // Reads the first user's row by its uuid. "21" still being there shows that the
                // second user's replace and add went to a different row.
                assertEquals("21", LocalRepository.database.getSimpleKeyValueDao().findByUuidAndKey(first, "ShoppingCartSelectCartId")!!.value)
            }
        }
    }
}
