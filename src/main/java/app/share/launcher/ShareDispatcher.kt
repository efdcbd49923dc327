/*
 * Hands share requests to ShareManager after logging the target app id and user name. share is the
 * no-callback form of shareWithCallback, which builds a manager for the given context and params
 * and starts it at once.
 */
package app.share.launcher

import android.content.Context
import app.share.callback.ShareCallback
import com.pellalix.share.ShareManager
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.log.LogUtil

class ShareDispatcher : ShareHandler {

    override fun share(context: Context, params: ShareParams) {
        shareWithCallback(context, params, null)
    }

    fun shareWithCallback(context: Context, params: ShareParams, callback: ShareCallback?) {
        LogUtil.instance.logMessage("#########share: [" + params.shareAppId + ", " + params.shareUserName + "]")
        val wrapper = ShareCallbackWrapper(callback)
        val dispatcher = ShareManager.create(context, params)
        dispatcher.startShare(wrapper)
    }

    /**
     * Gives the manager a non-null callback in every case: results are passed on, or dropped when
     * no callback was given.
     */
    class ShareCallbackWrapper(private val callback: ShareCallback?) : ShareCallback {
        override fun onResult(success: Boolean) {
            callback?.onResult(success)
        }
    }
}
