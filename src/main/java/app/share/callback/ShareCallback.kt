/*
 * onResult forwards to onShareResult by default, so either one may be overridden.
 */
package app.share.callback

/**
 * 分享结果回调。结果经 onResult 送达；只实现 onShareResult 的也能收到。
 */
interface ShareCallback {
    fun onResult(success: Boolean) = onShareResult(success)

    fun onShareResult(success: Boolean) {}
}
