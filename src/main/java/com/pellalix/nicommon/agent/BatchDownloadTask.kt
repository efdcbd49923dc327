/*
 * Downloads or generates a file for every selected material, then saves all results to the album
 * in one call. The scan first records each selected item together with its position in the agent's
 * material list, so that each success can clear the right item's selection. Types 2, 3, 9 and 10
 * are fetched by URL, and a cached file is reused when one exists. Types 4 to 7 instead have
 * posters generated from activity data. A local helper shared by all branches advances the
 * dialog's progress, collects the saved path and deselects the item, while failures only raise a
 * counter. After the loop the dialog is closed, the album save and a single UI refresh run, and a
 * toast reports full or partial success.
 */
package com.pellalix.nicommon.agent

import app.api.business.CommonApi2
import app.core.progress.DownloadDialogBuilder
import app.share.media.ImageSaver
import com.pellalix.niShare.RobotPosterGenerate
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.log.LogUtil
import java.io.File

/**
 * 素材批量下载任务。
 *
 * 逻辑：
 *  1. 收集已勾选的素材（机器人海报素材需带海报 URL）
 *  2. 弹出下载进度对话框，逐个下载素材或生成海报
 *  3. 处理完后统一调用 [ImageSaver.saveToAlbum] 落到相册
 *  4. 成功的素材取消选中，由 [CommonMaterialAgent.refreshAllUI] 一次性刷新
 */
class BatchDownloadTask(private val agent: CommonMaterialAgent) {

    /**
     * Items are processed one after another in list order, and each item's fetch or generation
     * call returns before the next item starts.
     */
    suspend fun run() {
        val selected = mutableListOf<MaterialBean>()
        // Runs parallel to selected: selectedIndexes[i] is the position of selected[i] in
        // mMaterialBeanList, which is needed because deselection writes back into that list.
        val selectedIndexes = mutableListOf<Int>()
        agent.mMaterialBeanList.forEachIndexed { index, item ->
            when (item.type) {
                // These types need only the selection flag; any type not listed in this when is
                // never collected.
                2, 3, 4, 5, 6, 7
                    -> {
                    if (item.isSelect) {
                        selected.add(item)
                        selectedIndexes.add(index)
                    }
                }
                9, 10
                    -> {
                    // 机器人海报素材只有海报 URL 非空时才可下载。
                    if (item.isSelect && item.robot.posterUrl.isNotEmpty()) {
                        selected.add(item)
                        selectedIndexes.add(index)
                    }
                }
            }
        }
        // When nothing is collected, no dialog is shown and the method returns after the toast.
        if (selected.isEmpty()) {
            ToastUtil.instance.showMessage("请至少选择一个素材")
            return
        }
        val totalCount = selected.size
        val downloadDialog = DownloadDialogBuilder(agent.context).apply {
            setTitle("素材下载中，请等待")
            setProgress(0)
            setProgressText("0/$totalCount")
            setHint("素材下载进度")
            setButtonText("取消下载")
            // The cancel button dismisses this dialog and cancels the agent's batch download job.
            setCancelListener(BatchDownloadCancelListener(agent))
            show()
        }
        var progress = 0
        var failCount = 0
        val selectedResult = mutableListOf<String>()

        // Called once per successful item. With 3 selected, the second success sets progress to 2,
        // percent to 200 / 3 = 66 by integer division, and the text to "2/3". The index must be
        // the raw list position, not the position in selected.
        fun updateDownloadProcess(savePath: String, index: Int) {
            progress++
            val percent = (progress * 100) / selected.size
            downloadDialog.updateProgress(percent)
            downloadDialog.updateProgressText("$progress/$totalCount")
            selectedResult.add(savePath)
            agent.mMaterialBeanList[index].isSelect = false
        }

        selected.forEachIndexed { index, item ->
            val rawIndex = selectedIndexes[index]
            when (item.type) {
                2, 3, 9, 10
                -> {
                    // Types 9 and 10 fall through to else and use the poster URL, which the
                    // collection step already required to be non-empty.
                    val materialUrl = when (item.type) {
                        2 -> item.image.material
                        3 -> item.video.material
                        // 海报类型的素材直接把 robot.posterUrl 当下载 URL。
                        else -> item.robot.posterUrl
                    }
                    LogUtil.instance.logMessage("下载状态 materialUrl = $materialUrl")
                    // An empty URL skips the item: it neither advances progress nor increments
                    // failCount.
                    if (materialUrl.isNotEmpty()) {
                        val mediaPath = ImageSaver.getCachedPath(materialUrl)
                        LogUtil.instance.logMessage("下载状态 mediaPath = $mediaPath")
                        // 缓存命中直接复用缓存文件。
                        if (mediaPath.isEmpty()) {
                            // A fresh download goes to the save path derived from the URL, and
                            // only when fetchFile returns true is that path reported as saved.
                            val savePath = ImageSaver.getSavePath(materialUrl)
                            val downloadResult = CommonApi2.fetchFile(materialUrl, savePath)
                            if (!downloadResult) {
                                // 下载失败时删除残缺文件。
                                File(savePath).delete()
                            }
                            LogUtil.instance.logMessage("下载状态 = $downloadResult")
                            if (downloadResult) {
                                updateDownloadProcess(savePath, rawIndex)
                            } else {
                                failCount++
                            }
                        } else {
                            // The cached file path is added to the album list without downloading
                            // anything.
                            updateDownloadProcess(mediaPath, rawIndex)
                        }
                    }
                }

                4, 5 -> {
                    // Type 4 reads the brandMini fields and type 5 the brandH5 fields; both need a
                    // non-empty activity id and non-empty product ids.
                    val activityId = if (item.type == 4) {
                        item.brandMini.activityId
                    } else {
                        item.brandH5.activityId
                    }
                    val productIds = if (item.type == 4) {
                        item.brandMini.productIds
                    } else {
                        item.brandH5.productIds
                    }
                    // Missing data shows a toast for each such item and counts as a failure,
                    // without calling the generator.
                    if (activityId.isEmpty() || productIds.isEmpty()) {
                        ToastUtil.instance.showMessage("海报数据获取失败")
                        failCount++
                    } else {
                        val posterPath = RobotPosterGenerate.generateActivityPoster(
                            activityId, productIds
                        )
                        // An empty path returned by the generator is treated as a failure.
                        if (posterPath.isNotEmpty()) {
                            updateDownloadProcess(posterPath, rawIndex)
                        } else {
                            File(posterPath).delete()
                            failCount++
                        }
                    }
                }

                6, 7 -> {
                    // Types 6 and 7 mirror 4 and 5, but read itemMini or itemH5 and generate an
                    // item poster from a single item id.
                    val activityId = if (item.type == 6) {
                        item.itemMini.activityId
                    } else {
                        item.itemH5.activityId
                    }
                    val itemId = if (item.type == 6) {
                        item.itemMini.itemId
                    } else {
                        item.itemH5.itemId
                    }
                    if (activityId.isEmpty() || itemId.isEmpty()) {
                        ToastUtil.instance.showMessage("海报数据获取失败")
                        failCount++
                    } else {
                        val posterPath = RobotPosterGenerate.generateItemPoster(
                            activityId, itemId
                        )
                        if (posterPath.isNotEmpty()) {
                            updateDownloadProcess(posterPath, rawIndex)
                        } else {
                            File(posterPath).delete()
                            failCount++
                        }
                    }
                }
            }
        }

        // The dialog is dismissed before saving, so the album save and the UI refresh run with no
        // progress shown.
        downloadDialog.dismiss()
        ImageSaver.saveToAlbum(agent.context, selectedResult)
        // One refresh covers all the deselections that updateDownloadProcess made during the loop.
        agent.refreshAllUI()
        // Full success means every collected item advanced progress. Otherwise the toast reports
        // failCount, which does not include items skipped for an empty URL.
        if (progress == selected.size) {
            ToastUtil.instance.showMessage("素材已保存到相册")
        } else {
            ToastUtil.instance.showMessage("部分素材已保存到相册，失败了${failCount}个")
        }
    }
}
