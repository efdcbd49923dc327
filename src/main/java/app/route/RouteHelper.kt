/*
 * Holds string rules for route URLs: detecting URLs that contain either scheme word, rewriting one
 * word into the other, packing a URL into a Bundle under "url", and a fixed list of route paths.
 */
package app.route

import android.os.Bundle

object RouteHelper {

    fun isNirvanaUrl(url: String): Boolean {
        return url.contains("nirvana", ignoreCase = false)
                || url.contains("noahark", ignoreCase = false)
    }

    fun createUrlBundle(url: String): Bundle {
        val bundle = Bundle()
        bundle.putString("url", url)
        return bundle
    }

    fun toNirvanaUrl(schemaUrl: String): String {
        return schemaUrl.replace("noahark", "nirvana", ignoreCase = false)
    }

    val routes = arrayOf(
            "/usercenter/home",
            "/usercenter/coupon",
            "/usercenter/update_mobile",
            "/usercenter/certification/list",
            "/usercenter/certification/add",

            // 地址管理
            "/usercenter/address/list",
            "/usercenter/address/add",


            "/usercenter/image_crop",
            "/setting/home",
            "/share/activity",
            "/share/item_list",
            "/share/setting/transmit",


            "/item/detail/wph_list",
            "/item/detail/wph_area_select"
    )
}
