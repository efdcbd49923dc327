/*
 * Generates one poster per item in turn inside a coroutine, calling generateItemPoster with the
 * activity id and each item id. Results go to a PosterCallback: success or failure for each item
 * as it finishes, then one final call with the successful ids and paths in matching order. stop
 * cancels the job and drops the callback, so any later callback calls are skipped.
 */
package com.pellalix.niShare

import android.content.Context
import com.pellalix.popup.show_message.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ✅ 此类用于开启协程逐个生成商品海报
 */

class GoodsPostersRobot (private val activityId: String, private val itemIdList: List<String>) {

    private var callback: PosterCallback? = null
    private var job: Job? = null

    /** 1. 开始执行 */
    fun start(context: Context, callback: PosterCallback) {
        if (activityId.isEmpty() || itemIdList.isEmpty()) {
            ToastUtil.instance.showMessage("参数不正确")
            return
        }
        this.callback = callback
        // Launches in the context's own scope when it is one, so the work follows that scope's
        // lifetime; otherwise it runs in GlobalScope.
        val coroutineScope = if (context is CoroutineScope) context else GlobalScope
        job = coroutineScope.launch {
            val argItemIds = ArrayList<String>()
            val argPosterUrls = ArrayList<String>()
            for (itemId in itemIdList) {
                // 1.1 生成海报
                val posterUrl = RobotPosterGenerate.generateItemPoster(activityId, itemId)
                // An empty result marks a failed item; it is reported and left out of both final
                // lists.
                if (posterUrl.isEmpty()) {
                    this@GoodsPostersRobot.callback?.onItemFailed(itemId)
                    continue
                }
                argItemIds.add(itemId)
                argPosterUrls.add(posterUrl)
                // 1.2 海报生成成功回调
                this@GoodsPostersRobot.callback?.onPosterGenerated(itemId, posterUrl)
            }
            // 1.3 全部生成完成回调
            this@GoodsPostersRobot.callback?.onAllGenerated(argItemIds, argPosterUrls)
        }
    }

    fun stop() {
        job?.cancel()
        callback = null
    }

    // region PosterCallback
    interface PosterCallback {
        fun onPosterGenerated(itemId: String, posterUrl: String)
        fun onAllGenerated(itemIds: List<String>, posterUrls: List<String>)
        fun onItemFailed(itemId: String): Boolean
    }
    // endregion
}
