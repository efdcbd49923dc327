/*
 * Handles the actions of a material content list inside a fragment: sharing a video, image or
 * poster, copying text, opening detail routes, previewing media, and saving a single video or a
 * batch of files to the album. The video and batch actions first go through PermissionUtil.request
 * for storage permissions. They then run coroutines that look for a local copy with
 * ImageSaver.findLocalFile before downloading with CommonApi.simpleDownload. The fields
 * progressDialog, downloadJob and batchJob are shared by these flows, and each dialog's cancel
 * button cancels its matching job. Two poster helpers return Deferred results from ContentApi, and
 * onDestroy cancels both jobs and closes the dialog.
 */
package com.pellalix.material.home_material

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.core.progress.DownloadDialogBuilder
import app.settings.pages.ItemSettings
import app.settings.pages.PageSettings
import app.share.launcher.ShareDispatcher
import app.shield.router.Router
import app.clipboard.ClipboardUtils
import app.util.colors.PermissionUtil
import image.loader.DialogUtil
import app.share.media.ImageSaver
import material.content.listener.ContentListener
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.api.common.CommonApi
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import com.teldavio.nideextension.startPreview
import com.evdalin.common.base.NiFragment
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callbacks from ContentListener are handled here, and subclasses inherit the share, copy, route
 * and download behavior as well as the poster helpers.
 */
open class BaseMaterialFragment : NiFragment(), ContentListener {

    /**
     * Shared by the video share, batch download and video save flows. Each new flow replaces it,
     * and running jobs read this field, so they update whichever dialog is current.
     */
    private var progressDialog: DownloadDialogBuilder? = null
    /**
     * Job of the running batch download from onListSelected. It is cancelled by the dialog button,
     * by a new batch and by onDestroy.
     */
    private var batchJob: Job? = null
    /**
     * Job of the running single video download, set by both onTypeCleared and onTypeSelected. It
     * is cancelled by the dialog button, by onTypeSelected before it starts a new download, and by
     * onDestroy.
     */
    private var downloadJob: Job? = null

    override fun onTypeCleared(type: MaterialContentType, url: String) {
        // An empty url stops here with an error toast, before any permission request or share.
        if (url.isEmpty()) {
            ToastUtil.instance.showMessage("分享资源出现问题")
            return
        }
        when (type) {
            MaterialContentType.VIDEO -> {
                PermissionUtil.request(
                    this.requireContext(),
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    launch {
                        // A video that already has a local copy is shared straight away; only when
                        // no local copy is found does it download first.
                        val localPath = ImageSaver.findLocalFile(url)
                        if (localPath.isEmpty()) {
                            val shareParams = ShareParams().apply {
                                sharePattern = 5
                                shareType = 6
                            }
                            // The dialog's cancel button dismisses the dialog and cancels
                            // downloadJob, which stops the download launched below.
                            progressDialog = DownloadDialogBuilder(this@BaseMaterialFragment.requireContext()).apply {
                                setTitle("视频处理中，请等待")
                                setProgress(0)
                                setHint("视频处理进度")
                                setButtonText("取消下载")
                                setCancelListener {
                                    dismiss()
                                    downloadJob?.cancel()
                                }
                            }
                            progressDialog?.show()
                            // Launched as a child of the outer coroutine and kept in downloadJob
                            // so the dialog button and onDestroy can cancel it.
                            downloadJob = launch {
                                val targetPath = ImageSaver.buildLocalPath(url)
                                val response = CommonApi.simpleDownload(url, targetPath) { current, total ->
                                    launch {
                                        // Percent of bytes received: current 512 and total 2048
                                        // give 25 and the text "25% / 100%". Each callback
                                        // launches a small coroutine to update the dialog.
                                        val progress = (current * 100 / total).toInt()
                                        progressDialog?.updateProgress(progress)
                                        progressDialog?.updateProgressText("$progress% / 100%")
                                    }
                                }
                                if (response.isSuccess) {
                                    progressDialog?.dismiss()
                                    // The local target path is handed to the share as the video
                                    // only after a successful download.
                                    shareParams.shareVideoUrl = targetPath
                                    ShareDispatcher().share(this@BaseMaterialFragment.requireContext(), shareParams)
                                } else {
                                    progressDialog?.dismiss()
                                    // On failure the partly written target file is deleted, so no
                                    // partial file is left at the target path.
                                    File(targetPath).delete()
                                    ToastUtil.instance.showMessage("下载失败")
                                }
                            }
                        } else {
                            // Same share settings as the download branch, but this branch uses the
                            // local copy found earlier.
                            val shareParams = ShareParams().apply {
                                sharePattern = 5
                                shareType = 6
                                shareVideoUrl = localPath
                            }
                            ShareDispatcher().share(this@BaseMaterialFragment.requireContext(), shareParams)
                        }
                    }
                }
            }
            MaterialContentType.IMAGE -> {
                // IMAGE and POSTER build identical share params from the remote url, with no
                // permission request or download; other types do nothing.
                val shareParams = ShareParams().apply {
                    sharePattern = 1
                    shareType = 1
                    shareImageUrl = url
                }
                ShareDispatcher().share(this@BaseMaterialFragment.requireContext(), shareParams)
            }
            MaterialContentType.POSTER -> {
                val shareParams = ShareParams().apply {
                    sharePattern = 1
                    shareType = 1
                    shareImageUrl = url
                }
                ShareDispatcher().share(this@BaseMaterialFragment.requireContext(), shareParams)
            }
            else -> return
        }
    }

    override fun onTextCopied(content: String) {
        // The success toast appears only when copyToClipboard returns true; otherwise nothing is
        // shown.
        if (ClipboardUtils.copyToClipboard(content, requireContext())) {
            ToastUtil.instance.showMessage("复制成功")
        }
    }

    override fun onTextAction(activityId: String, itemId: String) {
        // Opens the activity detail route with both ids as arguments. onPairCleared sends the same
        // arguments to a different route.
        Router.openInFragment(this, "/item/activity/detail", hashMapOf(
            Pair("activityId", activityId),
            Pair("itemId", itemId)
        ))
    }

    override fun onListScrolled(
        recyclerView: RecyclerView,
        position: Int,
        total: Int,
        url: String,
        dataList: List<String>
    ) {
        if (dataList.isEmpty()) return
        // If url is not in dataList, indexOf gives -1 and the preview opens at index 0.
        val clickIndex = dataList.indexOf(url)
        val imageList = mutableListOf<String>()
        // Keeps the order of dataList so clickIndex still points at the same entry. Urls ending in
        // .mp4 pass unchanged, and every other url is replaced by DialogUtil.thumbnailUrl with
        // 700.
        dataList.forEach {
            if (it.endsWith(".mp4")) {
                imageList.add(it)
            } else {
                imageList.add(DialogUtil.thumbnailUrl(it, 700))
            }
        }
        recyclerView.startPreview(this@BaseMaterialFragment.requireContext(), if (clickIndex >= 0) clickIndex else 0, imageList)
    }

    override fun onListCleared(dataList: List<String>) {
        if (dataList.isEmpty()) return
        PermissionUtil.request(
            this.requireContext(),
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            launch {
                subscribeLoading {
                    // At most the first nine urls are shared; a list of twelve shares only its
                    // first nine.
                    val postSearchList = dataList.take(9)
                    val shareParams = ShareParams().apply {
                        sharePattern = 1
                        shareType = 6
                        shareImageList = postSearchList
                    }
                    ShareDispatcher().share(this@BaseMaterialFragment.requireContext(), shareParams)
                }
            }
        }
    }

    override fun onPairCleared(activityId: String, itemId: String) {
        // Opens the item detail route with the activity and item ids.
        Router.openInFragment(this, "/item/detail", hashMapOf(
            Pair("activityId", activityId),
            Pair("itemId", itemId)
        ))
    }

    override fun onListSelected(dataList: List<String>) {
        if (dataList.isEmpty()) return
        PermissionUtil.request(
            this.requireContext(),
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            launch {
                // These counters and downloadList are local to this call, so each new batch starts
                // from zero.
                var successCount = 0
                var failCount = 0
                val total = dataList.size
                val downloadList = mutableListOf<String>()
                // Any running batch is cancelled and its dialog closed before a new dialog
                // replaces the shared field, so the old batch does not go on updating the new
                // dialog.
                batchJob?.cancel()
                progressDialog?.dismiss()
                progressDialog = DownloadDialogBuilder(this@BaseMaterialFragment.requireContext()).apply {
                    setTitle("素材下载中，请等待")
                    setProgress(0)
                    setProgressText("0/${total}")
                    setHint("素材下载进度")
                    setButtonText("取消下载")
                    setCancelListener {
                        dismiss()
                        batchJob?.cancel()
                    }
                }
                progressDialog?.show()
                // The loop downloads items one after another through downloadMaterial, which moves
                // to the IO dispatcher for each item.
                batchJob = launch {
                    for (item in dataList) {
                        val localPath = downloadMaterial(item)
                        if (localPath.isEmpty()) {
                            failCount++
                        } else {
                            successCount++
                            downloadList.add(localPath)
                        }
                        // Progress counts only successes: four items with one failure end at 75
                        // and "3/4". The updates switch to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            progressDialog?.updateProgress(successCount * 100 / total)
                            progressDialog?.updateProgressText("${successCount}/${total}")
                        }
                    }
                    // Reached when the loop ends; if every item failed, nothing is saved and a
                    // failure message shows instead of the success toast.
                    progressDialog?.dismiss()
                    if (downloadList.isEmpty()) {
                        ToastUtil.instance.showMessage("下载失败")
                    } else {
                        // Only paths that were downloaded successfully are saved to the album, in
                        // dataList order.
                        ImageSaver.saveToAlbum(requireContext(), downloadList)
                        ToastUtil.instance.showMessage("已保存到相册")
                    }
                }
            }
        }
    }

    override fun onTypeSelected(type: MaterialContentType, url: String) {
        PermissionUtil.request(
            this.requireContext(),
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            when (type) {
                MaterialContentType.VIDEO -> {
                    // The previous video job and its dialog are cleared first. That job reads the
                    // shared progressDialog field and would otherwise drive the new dialog.
                    downloadJob?.cancel()
                    progressDialog?.dismiss()
                    progressDialog = DownloadDialogBuilder(this@BaseMaterialFragment.requireContext()).apply {
                        setTitle("视频处理中，请等待")
                        setProgress(0)
                        setHint("视频处理进度")
                        setButtonText("取消下载")
                        setCancelListener {
                            dismiss()
                            downloadJob?.cancel()
                        }
                    }
                    progressDialog?.show()
                    // The local lookup runs inside the job, so the dialog is shown even when a
                    // saved copy exists, and is then closed at once.
                    downloadJob = launch {
                        val localPath = ImageSaver.findLocalFile(url)
                        if (localPath.isNotEmpty()) {
                            progressDialog?.dismiss()
                            // A local copy is saved to the album without any network request.
                            ImageSaver.saveToAlbum(requireContext(), listOf(localPath))
                            ToastUtil.instance.showMessage("已保存到相册")
                        } else {
                            val targetPath = ImageSaver.buildLocalPath(url)
                            val response = CommonApi.simpleDownload(url, targetPath) { current, total ->
                                val progress = (current * 100 / total).toInt()
                                launch {
                                    progressDialog?.updateProgress(progress)
                                    progressDialog?.updateProgressText("$progress% / 100%")
                                }
                            }
                            if (response.isSuccess) {
                                progressDialog?.dismiss()
                                ImageSaver.saveToAlbum(requireContext(), listOf(targetPath))
                                ToastUtil.instance.showMessage("已保存到相册")
                            } else {
                                progressDialog?.dismiss()
                                // A failed download removes its target file before the failure
                                // toast is shown.
                                File(targetPath).delete()
                                ToastUtil.instance.showMessage("下载失败")
                            }
                        }
                    }
                }
                else -> return@request
            }
        }
    }

    // Returns the local file path, or an empty string when the download failed.
    private suspend fun downloadMaterial(url: String): String {
        // Runs on the IO dispatcher, and a file already found locally is returned without
        // downloading.
        return withContext(Dispatchers.IO) {
            var result = ImageSaver.findLocalFile(url)
            if (result.isEmpty()) {
                val targetPath = ImageSaver.buildLocalPath(url)
                val response = CommonApi.simpleDownload(url, targetPath)
                result = if (response.isSuccess) {
                    targetPath
                } else {
                    File(targetPath).delete()
                    ""
                }
            }
            result
        }
    }

    /**
     * Starts the poster request on the IO dispatcher and returns its Deferred at once. Awaiting it
     * gives posterUrl, or an empty result when the request fails or carries no url.
     */
    suspend fun requestItemRobotPosterAsync(entity: ContentEntity): Deferred<String> {
        return async(Dispatchers.IO) {
            var result = ""
            // Null entity fields are sent as empty strings.
            val contentType = entity.type ?: ""
            val activityId = entity.activityId ?: ""
            val productId = entity.content ?: ""
            val template = entity.template ?: ""
            // The platform is "h5" when ItemSettings.selectedCount is 0 and "xcx" for any other
            // value.
            val platform = if (ItemSettings.selectedCount == 0) "h5" else "xcx"
            ContentApi.getGeneratePosterToken(contentType, template, activityId, productId, platform).let {
                if (it.isSuccess) {
                    result = it.result?.posterUrl ?: ""
                }
            }
            result
        }
    }

    /**
     * Returns a Deferred at once; awaiting it gives posterUrl, which stays empty when the request
     * fails.
     */
    suspend fun requestRobotPosterAsync(entity: ContentEntity): Deferred<String> {
        return async(Dispatchers.IO) {
            var result = ""
            val contentType = entity.type ?: ""
            val activityId = entity.activityId ?: ""
            val productId = entity.content ?: ""
            val template = entity.template ?: ""
            // Same request as requestItemRobotPosterAsync, except the platform is chosen from
            // PageSettings.selectedIndex.
            val platform = if (PageSettings.selectedIndex == 0) "h5" else "xcx"
            ContentApi.getGeneratePosterToken(contentType, template, activityId, productId, platform).let {
                if (it.isSuccess) {
                    result = it.result?.posterUrl ?: ""
                }
            }
            result
        }
    }

    /**
     * Both jobs are cancelled and the dialog dismissed before super.onDestroy, so no download goes
     * on updating or showing a dialog for this fragment.
     */
    override fun onDestroy() {
        downloadJob?.cancel()
        batchJob?.cancel()
        progressDialog?.dismiss()
        super.onDestroy()
    }
}
