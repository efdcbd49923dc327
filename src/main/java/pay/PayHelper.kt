/*
 * Dispatches pay and login-auth requests by type string to one shared WeChatApi.
 */
package pay

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

object PayHelper : CoroutineScope by GlobalScope {

    private val wechat = WeChatApi()

    val instance get() = this



    /**
     * Only "2" is supported; any other type throws IllegalArgumentException.
     */
    fun payByType(context: Context, type: String, content: String, source: String): Unit = when (type) {
        "2" -> wechat.pay(context, content, source)
        else -> throw IllegalArgumentException("not support pay type : $type")
    }

    /**
     * Without forceInit this returns the current api, which is null until initApi has run.
     */
    fun obtainApi(context: Context, forceInit: Boolean = false) = if (forceInit) {
        wechat.initApi(context)
        wechat.api
    } else wechat.api




    /**
     * Type "1" and unknown types are ignored here rather than throwing.
     */
    fun payWithSource(payType: String, context: Context, source: String) {
        when (payType) {
            "2" -> {
                wechat.sendAuth(source)
            }
            "1" -> {
            }
        }
    }
}
