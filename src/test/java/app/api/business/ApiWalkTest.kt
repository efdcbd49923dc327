/*
 * Walks the API objects against one test gateway shared by the whole class. Each test calls a
 * feature's endpoints in the order its pages would and checks a field of each answer. ok turns an
 * HttpResult into its payload or a failed assertion, and logIn runs the SMS login chain that the
 * cart, coupon and share tests need first. The answers rely on the gateway's fixture ids, such as
 * activity a1, brand b1, product p101 and SKU k1011.
 */
package app.api.business

import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.alibaba.fastjson.JSON
import com.evdalin.partner.AppScreen
import com.pellalix.viewmodel.business.api.HotApi
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.api.common.CMSApi
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.product.ProductApi
import com.pellalix.viewmodel.business.model.BuySkuInfo
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ProductSkuInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every API object by feature: each endpoint answers and the answer parses into the app's model. */
@RunWith(RobolectricTestRunner::class)
class ApiWalkTest {

    companion object {
        /**
         * As a ClassRule, the gateway is set up once before the first test and torn down after the
         * last. All tests here therefore share its state, including its SMS log.
         */
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    /**
     * Fails with the answer's code and msg as the message, e.g. "400 ...", when the call did not
     * succeed; a successful answer with no result still throws at result!!.
     */
    private fun <T> ok(result: HttpResult<T>?): T {
        assertTrue("${result?.code} ${result?.msg}", result!!.isSuccess)
        return result.result!!
    }

    /**
     * Each step feeds the next: the code read from the gateway's SMS log, then the first platform
     * the check returns, then its source for switchLogin. The agent login is saved before the JWT
     * token is requested and saved.
     */
    private suspend fun logIn(phone: String) {
        LoginRepository.sendVerificationCode(phone)
        // substringAfter(" ") takes the text after the first space of the latest SMS entry as the
        // code.
        val platform = ok(LoginRepository.checkVerificationCode(phone, gateway.smsLog().last().substringAfter(" "))).list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(ok(LoginRepository.switchLogin(phone, platform.source!!)))
        SessionStore.saveJwtToken(ok(UserCenterApi.getToken()))
    }

    /**
     * Runs with no login, so these home endpoints must answer an anonymous session.
     */
    @Test
    fun homeAndIndex() = runBlocking {
        assertFalse(ok(IndexApi.getCategory()).categoryList.isNullOrEmpty())
        assertFalse(ok(IndexApi.getBanner()).bannerList.isEmpty())
        // The first brand activity returned must be a1, the id the other tests use.
        assertEquals("a1", ok(IndexApi.getBrandActivity(1, 1)).list.first().activityId)
        assertFalse(ok(IndexApi.searchHome("1", "简语", 1)).list.isNullOrEmpty())
        assertFalse(ok(IndexApi.getActivityAggregate("1", 1)).activityList.isNullOrEmpty())
        assertFalse(ok(IndexApi.getDoubleCommissionActivityList()).list.isNullOrEmpty())
        assertFalse(ok(IndexApi.getActivityAggregateList("b1", "0")).activityList.isNullOrEmpty())

        // MarketingApi and CMSApi answers are read through result!! instead of ok, so a failed
        // call shows up as a NullPointerException with no code or msg.
        assertFalse(MarketingApi.getBannerList("1").result!!.BANNER.isNullOrEmpty())
        assertFalse(MarketingApi.getDots().result!!.dots.isNullOrEmpty())
        assertFalse(MarketingApi.getCategoryTab().result!!.list.isNullOrEmpty())
        assertFalse(MarketingApi.getGridding().result!!.list.isNullOrEmpty())
        assertFalse(MarketingApi.getSearchHint().result!!.list.isEmpty())
        assertTrue(MarketingApi.getShopBrief().isSuccess)
        assertFalse(MarketingApi.getCopyDetail().result!!.wxNo.isNullOrEmpty())
        assertFalse(MarketingApi.getMainAdvertising("1").result!!.banners.isNullOrEmpty())
        assertFalse(MarketingApi.getBurstTabList().result!!.tabList.isNullOrEmpty())
        assertFalse(MarketingApi.getBurstGoodsList("all", 1, 10).result!!.productList.isNullOrEmpty())
        assertFalse(MarketingApi.getActivityBrandList("1", 1, 10, 0, 0).result!!.list.isNullOrEmpty())
        assertTrue(CMSApi.requestCommonSkinSetting().result!!.tabBar != null)
    }

    /**
     * Needs no login. a1's detail must name brand b1, and product p101 must come back with sizes.
     */
    @Test
    fun activitiesBrandsAndProducts() = runBlocking {
        assertFalse(ok(ActivityApi.getProductList("a1", 1, "", "", "", "", "", "", "")).list.isNullOrEmpty())
        assertTrue(ok(ActivityApi.getSummaries("a1")).specs != null)
        assertEquals("b1", ok(ActivityApi.getDetail("a1")).brandId)

        assertEquals("a1", ProductApi.fetchActivityDetails("a1").result!!.activityId)
        assertTrue(ProductApi.fetchMaterialTab("a1").isSuccess)
        assertTrue(ProductApi.fetchActivityInfo("a1", "1").isSuccess)
        assertFalse(ProductApi.fetchProductList("a1", "", "", "", "", 1).result!!.list.isNullOrEmpty())

        assertFalse(ok(ProductApi2.fetchProductDetail("a1", "p101")).sizeList.isNullOrEmpty())
        assertEquals("p101", ok(ProductApi2.fetchProductSurplusNum("a1", "p101")).productId)
        assertTrue(ok(ProductApi2.fetchProductRecommend("a1", "p101", 1, 10)).list != null)

        assertFalse(ok(HotApi.fetchHotProductList("all", 1, 10, "list")).productList.isNullOrEmpty())
        assertTrue(ok(HotApi.fetchProductDetail("a1", "p101")).brandLogoUrl != null)
        assertTrue(ok(HotApi.fetchHotConfig("index")).subList != null)
        assertTrue(ok(HotApi.fetchProductListV100("1")).productList != null)

        assertTrue(ok(BrandVenueApi.getBannerInfo("1", "")).banner != null)
        assertFalse(ok(BrandVenueApi.getActivityList("1", "", "0", "")).list.isNullOrEmpty())
        assertTrue(ok(BrandVenueApi.getBrandProductList("1", "", "", "", "", "", "", "", 1, 10)).productList != null)
        assertTrue(ok(BrandWallApi.getBrandList(0, 1, 10)).list != null)
        assertTrue(ok(BrandWallApi.getPreBrandList(0, 1, 10)).list != null)
        assertFalse(ok(BrandWallApi.searchBrands("简语")).list.isNullOrEmpty())
        // Looking up a2 by id must return a2 first, an activity that the other calls here do not
        // use.
        assertEquals("a2", ok(BrandWallApi.getActivitiesByIds("a2")).list.first().activityId)
    }

    /**
     * Runs the buying path in order: address, cart, confirmation, order, address change and
     * payment. It then empties the cart again.
     */
    @Test
    fun cartOrderAndPay() = runBlocking {
        logIn("13700137000")
        // The new address id is kept for confirmGoodsInfo, buyGoods and the address change.
        val addressId = ok(UserCenterApi.addAddress("张三", "13700137000", "330000", "330100", "330102", "解放路1号", "1")).item!!.addressId!!

        assertTrue(ProductApi2.addStockLog("a1", "p101", "k1011", "S").isSuccess)
        assertTrue(SeckillRepository.takeSeckillMessage("a1", "p101", "0", "简语 棉麻宽松衬衫", "", "").isSuccess)
        assertEquals("0", ok(CartApi.addCart("p101", "k1011", "2", "a1")).isExist)
        // Adding 2 units of one SKU gives a count of 2, while getCartDetail below lists a single
        // goods line, so the count is in units.
        assertEquals(2, ok(CartApi.getCartCount()).count)
        // The cart id is taken from the first SKU of the first goods in the first group, the only
        // line in this cart.
        val cartId = ok(CartApi.getNewCartDetail("")).goodsGroups!!.first().goodsList!!.first().skuList!!.first().cartId!!
        assertEquals("2", ok(CartApi.getShoppingCart(cartId)).totalCount)
        assertEquals("1", ok(CartApi.getCartDetail()).goodsList!!.size.toString())
        // Sets k1011 back to 1 unit, the amount the order below buys.
        assertEquals("1", ok(CartApi.editCartNum("p101", "k1011", "1")).result)
        assertEquals("1", ok(CartApi.checkSurplusNumList(listOf(ProductSkuInfo("a1", "k1011", "1")))).result)

        // confirmGoodsInfo takes the SKUs as a JSON string, built here with fastjson from a list
        // of one map.
        val skuInfo = JSON.toJSONString(listOf(mapOf("activityId" to "a1", "productSkuId" to "k1011", "buyNum" to "1")))
        assertFalse(ok(CartApi.confirmGoodsInfo(skuInfo, addressId, "", null, 0)).goodList.isNullOrEmpty())
        assertFalse(ok(FullSaleRepository.getFullSaleList()).list.isNullOrEmpty())
        val order = ok(CartApi.buyGoods(listOf(BuySkuInfo("a1", "", "1", "0", "k1011", "", "", "", "")),
            addressId, "1", null, emptyList(), null, null, null))
        // Compared as text, so the gateway must send exactly "89.00" for this one-unit order.
        assertEquals("89.00", order.paymentAmount)
        // Called with the new order's id and the saved address id.
        assertTrue(AddressRepository.editAddress(order.orderId!!, "李四", "13700137001", "330000", "330100", "330102", "延安路2号", addressId).isSuccess)
        // Only checks that the pay arguments contain "prepayid", not what else they hold.
        assertTrue(ok(PayRepository.payOrder(order.orderId!!, "2")).args!!.contains("prepayid"))

        // p102 is added and then deleted by its SKU id. The count of 0 afterwards also requires
        // that placing the order took k1011 out of the cart.
        ok(CartApi.addCart("p102", "k1021", "1", "a1"))
        assertEquals("1", ok(CartApi.deleteCart(listOf("k1021"))).result)
        assertEquals(0, ok(CartApi.getCartCount()).count)
    }

    /**
     * Works on one account's coupons, addresses and real-name entries, after a login with its own
     * phone number.
     */
    @Test
    fun couponsAddressesAndRealNames() = runBlocking {
        logIn("13600136000")
        assertFalse(ok(CouponApi.getActivityCoupon("a1")).couponList.isNullOrEmpty())
        assertTrue(ok(CouponApi.getProductCoupon("a1", "p101")).list != null)
        assertTrue(ok(CouponApi.getActivityAndProductCoupon("a1", "p101")).activityCoupons != null)
        assertFalse(ok(UserCenterApi.getAllCoupons(1)).couponList.isEmpty())
        assertTrue(UserCenterApi.acceptCoupon("c1").isSuccess)
        assertTrue(UserCenterApi.acceptAllCoupon("c2").isSuccess)
        assertFalse(ok(UserCenterApi.fetchMyCouponList(0)).couponList.isEmpty())
        // The same argument 0 yields coupons from fetchMyCouponList but none from
        // fetchMySingleCoupon.
        assertTrue(ok(UserCenterApi.fetchMySingleCoupon(0)).couponList.isEmpty())
        assertFalse(ok(UserCenterApi.getMyCouponList(0)).couponList.isEmpty())
        // The token from setTransferLimit, made with the logged-in member's invite code, is what
        // fetchTransferCouponInfo takes.
        val transfer = ok(CouponApi.setTransferLimit("c1", SessionStore.getUserLoginModel()!!.memberInviteCode, 1)).token!!
        assertFalse(ok(ShareApi.fetchTransferCouponInfo("c1", transfer)).path.isNullOrEmpty())

        assertFalse(ok(UserCenterApi.getArea()).item!!.provinces.isNullOrEmpty())
        // A free-text address that includes a name and a phone number must resolve to an item.
        assertTrue(ok(UserCenterApi.resolveAddress("浙江省杭州市上城区解放路1号 张三 13600136000")).item != null)
        val addressId = ok(UserCenterApi.addAddress("张三", "13600136000", "330000", "330100", "330102", "解放路1号", "1")).item!!.addressId!!
        // Changes only the street line, so the list below must show 解放路3号 first.
        assertTrue(UserCenterApi.editAddress("张三", "13600136000", "330000", "330100", "330102", "解放路3号", addressId, "1").isSuccess)
        assertEquals("解放路3号", ok(UserCenterApi.getAddressList("")).item!!.list!!.first().address)
        assertTrue(UserCenterApi.deleteAddress(addressId).isSuccess)

        // The new real-name entry is then made the default, so the first entry listed must have
        // isDefault 1.
        val userInfoId = ok(UserCenterApi.addUserInfo("张三", "110101199003071234", 0)).userInfoId!!
        assertTrue(UserCenterApi.setDefaultUserInfo(userInfoId).isSuccess)
        assertEquals(1, ok(UserCenterApi.getRealNameList()).list.first().isDefault)
        assertTrue(UserCenterApi.bindWechat("wx-code").isSuccess)
    }

    /**
     * Share, poster, material and file calls, after a login with a third phone number.
     */
    @Test
    fun shareMaterialAndFiles() = runBlocking {
        logIn("13500135000")
        assertFalse(ok(ShareApi.fetchShareActivity("a1", 1, 10, "", "", "")).productList.isNullOrEmpty())
        assertTrue(ok(ShareApi.fetchShareH5Url("a1", "", 1, "")).item != null)
        assertTrue(ok(ShareApi.fetchForwardPage("1")).shareData != null)
        assertTrue(ok(ShareApi.fetchShareShopMini()).minWechatQrcodeUrl != null)
        assertTrue(ok(ShareApi.fetchShareShopH5QrCode()).item != null)
        assertFalse(ok(PosterApi.fetchBrandPagePoster("1", "p101", "1", "png", "1")).data.isNullOrEmpty())
        assertFalse(ok(PosterApi.fetchRobotPoster("1", "1", "p101", "png", 1, "a1", true, true)).data.isNullOrEmpty())
        assertFalse(ok(CommonApi2.getUnlimitedParam("a1", "", 1, "1", "")).page.isNullOrEmpty())
        assertFalse(ok(CommonApi2.getUnlimited("1", "pages/index/index")).url.isNullOrEmpty())

        assertFalse(ok(MaterialRepository.getMergeList("")).list.isNullOrEmpty())
        assertEquals("a1", ok(MaterialRepository.getBrandDetail("a1")).brandDetail!!.activityId)
        assertTrue(ok(MaterialRepository.getBrandMaterial("a1", "b1")).materialList != null)
        assertTrue(ContentApi.getNoticeList(1).isSuccess)
        assertFalse(ContentApi.getMaterialTabs().result!!.tabList.isEmpty())
        assertFalse(ContentApi.getShopKeeperTabs().result!!.tabList.isEmpty())
        assertTrue(ContentApi.getMaterialVideos(1).isSuccess)
        assertTrue(ContentApi.getGroupMaterial().isSuccess)
        assertTrue(ContentApi.getTomorrowMaterials("1").isSuccess)
        assertTrue(ContentApi.getActivityMaterials("a1").isSuccess)
        assertFalse(ContentApi.getGeneratePosterToken("7", "1", "a1", "p101", "1").result!!.posterUrl.isNullOrEmpty())
        assertTrue(ContentApi.copyVideoLink("v1").isSuccess)
        assertFalse(ContentApi.getProductLink("a1", "p101").data!!.url.isNullOrEmpty())

        // Writes a few bytes to the cache directory, uploads them, downloads the returned url to
        // copy.png and compares the two byte for byte, so the stored file must come back
        // unchanged.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        image.writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3))
        val uploaded = ok(CommonApi2.uploadFile("1", image)).url!!
        val copy = File(RuntimeEnvironment.getApplication().cacheDir, "copy.png")
        assertTrue(CommonApi2.fetchFile(uploaded, copy.path))
        assertEquals(image.readBytes().toList(), copy.readBytes().toList())
    }
}
