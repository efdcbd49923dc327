/*
 * Dismisses the download dialog first, then cancels the agent's batch download job if one is set.
 */
package com.pellalix.nicommon.agent

import app.core.progress.DownloadDialogBuilder

/**
 * 下载对话框取消按钮的回调：关闭对话框并取消批量下载任务。
 */
class BatchDownloadCancelListener(
    private val agent: CommonMaterialAgent
) : (DownloadDialogBuilder) -> Unit {

    override fun invoke(dialog: DownloadDialogBuilder) {
        dialog.dismiss()
        agent.mBatchDownloadJob?.cancel()
    }
}
