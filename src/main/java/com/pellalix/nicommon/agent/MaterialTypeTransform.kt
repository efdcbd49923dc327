/*
 * Turns several server material models into MaterialBean records and shares those records through
 * the app's share channels. Each build function checks the runtime class of its untyped argument,
 * copies fields with null replaced by empty strings, and sets a numeric type code that goes with
 * the one sub-object it fills. The share functions then read that sub-object back from the bean,
 * so each expects a bean made by the matching builder. The H5 and mini share functions build a
 * poster query and call a remote API on the IO dispatcher, then switch to Main to build
 * ShareParams and hand them to ShareDispatcher or ShareDialog.
 */
package com.pellalix.nicommon.agent

import android.content.Context
import android.graphics.Bitmap
import app.api.business.CommonApi2
import app.api.business.ShareApi
import app.seller.module.api.account.AccountHelper
import app.session.store.SessionStore
import app.settings.pages.ItemSettings
import app.settings.pages.PageSettings
import app.share.callback.ShareCallback
import app.share.launcher.ShareDispatcher
import app.share.media.ImageSaver
import app.clipboard.buildPosterQuery
import app.core.progress.DownloadDialogBuilder
import app.clipboard.ClipboardUtils
import app.effect.ImageLoader
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.api.content.model.ActivityMaterialEntity
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.bean.MaterialBrandH5
import com.pellalix.viewmodel.business.bean.MaterialBrandItem
import com.pellalix.viewmodel.business.bean.MaterialBrandMini
import com.pellalix.viewmodel.business.bean.MaterialBrandRecommend
import com.pellalix.viewmodel.business.bean.MaterialBrandRecommendItem
import com.pellalix.viewmodel.business.bean.MaterialImage
import com.pellalix.viewmodel.business.bean.MaterialItemH5
import com.pellalix.viewmodel.business.bean.MaterialItemMini
import com.pellalix.viewmodel.business.bean.MaterialRobot
import com.pellalix.viewmodel.business.bean.MaterialText
import com.pellalix.viewmodel.business.bean.MaterialVideo
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BurstDetailsBrandRecommend
import com.pellalix.viewmodel.business.model.HotMaterial
import com.pellalix.viewmodel.business.model.MaterialGoodsDetailModel
import com.pellalix.viewmodel.business.model.MaterialModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * HotMaterial and MaterialModel supply their material field and ActivityMaterialEntity supplies
 * content. Any other class still yields type 1 with a MaterialText whose material is left at the
 * MaterialText default.
 */
fun buildTextBean(model: Any) = MaterialBean().apply {
    type = 1
    text = MaterialText().also {
        if (model is HotMaterial) {
            it.material = model.material ?: ""
        } else if (model is MaterialModel) {
            it.material = model.material ?: ""
        } else if (model is ActivityMaterialEntity) {
            it.material = model.content ?: ""
        }
    }
}


/**
 * Branches the same way as buildTextBean, but passes the chosen URL through ImageLoader.toSizedUrl
 * with the size argument 700. A null source becomes an empty string before it is sized.
 */
fun buildImageBean(model: Any) = MaterialBean().apply {
    type = 2
    image = MaterialImage().also {
        if (model is HotMaterial) {
            it.material = ImageLoader.toSizedUrl(model.material ?: "", 700)
        } else if (model is MaterialModel) {
            it.material = ImageLoader.toSizedUrl(model.material ?: "", 700)
        } else if (model is ActivityMaterialEntity) {
            it.material = ImageLoader.toSizedUrl(model.content ?: "", 700)
        }
    }
}


/**
 * Only the ActivityMaterialEntity branch sets a cover, sized the same way as buildImageBean from
 * videoImage. The other models leave coverUrl at its default.
 */
fun buildVideoBean(model: Any) = MaterialBean().apply {
    type = 3
    video = MaterialVideo().also {
        if (model is HotMaterial) {
            it.material = model.material ?: ""
        } else if (model is MaterialModel) {
            it.material = model.material ?: ""
        } else if (model is ActivityMaterialEntity) {
            it.material = model.content ?: ""
            it.coverUrl = ImageLoader.toSizedUrl(model.videoImage ?: "", 700)
        }
    }
}


/**
 * Only a MaterialModel fills anything; any other argument returns a bean with its default type.
 * The form is chosen by the global PageSettings.selectedIndex, read at call time, so the same
 * model can build differently once that setting changes.
 */
fun buildBrandBean(model: Any) = MaterialBean().apply {
    if (model is MaterialModel) {
        val selectedCount = PageSettings.selectedIndex
        val productList = arrayListOf<String>()
        model.goodsList?.forEach {
            productList.add(it.productId ?: "")
        }
        // A null product id stays as an empty slot: ids "a", null, "c" give "a,,c", and no goods
        // gives "". Both branches store this string.
        val productIds = productList.joinToString(",")
        // Zero selects the brandH5 form with type 5; any other value selects brandMini with type
        // 4.
        if (selectedCount == 0) {
            type = 5
            brandH5 = MaterialBrandH5().also {
                it.activityId = model.activityId ?: ""
                it.brandName = model.brandName ?: ""
                it.shareTitle = model.shareTitle ?: ""
                it.brandLogo = model.brandLogo ?: ""
                it.productIds = productIds
            }
        } else {
            type = 4
            brandMini = MaterialBrandMini().also {
                it.shareTitle = model.shareTitle ?: ""
                it.activityId = model.activityId ?: ""
                val array = arrayListOf<MaterialBrandItem>()
                // The logo always takes the first slot with blank prices, so the list holds the
                // logo plus at most three products.
                val firstItem = MaterialBrandItem().apply {
                    imageUrl = model.brandLogo ?: ""
                    price = ""
                    markedPrice = ""
                }
                array.add(firstItem)
                model.goodsList?.forEach { product ->
                    if (array.size < 4) {
                        val item = MaterialBrandItem().apply {
                            // imageUrl can hold several comma-separated URLs and only the first is
                            // kept: "u1,u2" gives "u1", and a null URL gives "".
                            imageUrl = product.imageUrl?.split(",")?.firstOrNull() ?: ""
                            // price gets a space after the currency sign and markedPrice does not.
                            // A null value leaves only the sign, for example "¥ ".
                            price = "¥ ${product.price ?: ""}"
                            markedPrice = "¥${product.markedPrice ?: ""}"
                        }
                        array.add(item)
                    }
                }
                it.brandItemList = array
                it.productIds = productIds
            }
        }
    }
}


/**
 * Mirrors buildBrandBean, keyed on ItemSettings.selectedCount. Zero gives the itemH5 form with
 * type 7 and the product name; any other value gives itemMini with type 6 plus price fields and
 * materialQuality. Any argument other than a MaterialGoodsDetailModel leaves the bean untouched.
 */
fun buildItemBean(model: Any) = MaterialBean().apply {
    if (model is MaterialGoodsDetailModel) {
        val selectedCount = ItemSettings.selectedCount
        if (selectedCount == 0) {
            type = 7
            itemH5 = MaterialItemH5().also {
                it.activityId = model.activityId ?: ""
                it.itemId = model.productId ?: ""
                it.name = model.name ?: ""
                it.shareTitle = model.shareTitle ?: ""
                it.imageUrl = model.imageUrl?.split(",")?.firstOrNull() ?: ""
            }
        } else {
            type = 6
            itemMini = MaterialItemMini().also {
                it.activityId = model.activityId ?: ""
                it.itemId = model.productId ?: ""
                it.shareTitle = model.shareTitle ?: ""
                it.imageUrl = model.imageUrl?.split(",")?.firstOrNull() ?: ""
                it.materialQuality = model.materialQuality ?: ""
                it.price = model.price ?: ""
                it.markedPrice = model.markedPrice ?: ""
            }
        }
    }
}


/**
 * Type 8 is set before the class check, so an argument that is not a BurstDetailsBrandRecommend
 * still gets type 8 with brandRecommend left at its default.
 */
fun buildBrandRecommendBean(model: Any) = MaterialBean().apply {
    type = 8
    if (model is BurstDetailsBrandRecommend) {
        brandRecommend = MaterialBrandRecommend().also {
            it.activityId = model.activityId ?: ""
            it.brandLogo = model.brandLogoUrl ?: ""
            it.brandName = model.brandName ?: ""
            // productNum is inserted as-is into the fixed text, and a missing count shows "-"
            // instead.
            it.brandDesc = "共${model.productNum ?: "-"}款 正在疯抢"
            val array = arrayListOf<MaterialBrandRecommendItem>()
            // Unlike buildBrandBean, every product is kept with no cap, and each image URL is used
            // whole, without splitting.
            model.productList?.forEach { product ->
                val item = MaterialBrandRecommendItem().apply {
                    imageUrl = product.imageUrl ?: ""
                    discount = product.discountRatio ?: ""
                    commission = product.commissionAmount ?: ""
                }
                array.add(item)
            }
            it.brandRecommendList = array
        }
    }
}


/**
 * A MaterialModel takes its ids from its nested robot object, so a null robot gives empty ids, and
 * it also sets boNo. An ActivityMaterialEntity uses its own activityId, puts content into
 * productId and leaves boNo unset. Both branches set posterUrl to an empty string.
 */
fun buildRobotBean(model: Any) = MaterialBean().apply {
    type = 10
    robot = MaterialRobot().also {
        if (model is MaterialModel) {
            it.activityId = model.robot?.activityId ?: ""
            it.productId = model.robot?.productId ?: ""
            it.boNo = model.robot?.boNo ?: ""
            it.template = model.template ?: ""
            it.posterUrl = ""
        } else if (model is ActivityMaterialEntity) {
            it.activityId = model.activityId ?: ""
            it.productId = model.content ?: ""
            it.template = model.template ?: ""
            it.posterUrl = ""
        }
    }
}


/**
 * Same mapping as buildRobotBean but with type 9, and it also accepts HotMaterial, read the same
 * way as MaterialModel.
 */
fun buildPosterRobotBean(model: Any) = MaterialBean().apply {
    type = 9
    robot = MaterialRobot().also {
        if (model is MaterialModel) {
            it.activityId = model.robot?.activityId ?: ""
            it.productId = model.robot?.productId ?: ""
            it.boNo = model.robot?.boNo ?: ""
            it.template = model.template ?: ""
            it.posterUrl = ""
        } else if (model is HotMaterial) {
            it.activityId = model.robot?.activityId ?: ""
            it.productId = model.robot?.productId ?: ""
            it.boNo = model.robot?.boNo ?: ""
            it.template = model.template ?: ""
            it.posterUrl = ""
        } else if (model is ActivityMaterialEntity) {
            it.activityId = model.activityId ?: ""
            it.productId = model.content ?: ""
            it.template = model.template ?: ""
            it.posterUrl = ""
        }
    }
}


/**
 * Shares the video whose URL is in bean.video.material. Otherwise it downloads to the path from
 * ImageSaver.videoTargetPath behind a progress dialog and shares that file once the fetch reports
 * success. The download is launched inside withContext's scope, so shareVideo returns only after
 * the download succeeds, fails or is cancelled.
 */
suspend fun shareVideo(context: Context, bean: MaterialBean) {
    val shareUrl = bean.video.material
    val shareParams = ShareParams().apply {
        sharePattern = 5
        shareType = 6
    }
    // a local copy of the video already exists, share it directly
    val tempPath = ImageSaver.cachedVideoPath(shareUrl)
    if (tempPath.isNotEmpty()) {
        shareParams.shareVideoUrl = tempPath
        ShareDispatcher().share(context, shareParams)
        return
    }
    withContext(Dispatchers.Main) {
        // The job is declared before the dialog so the cancel listener can reach the job assigned
        // after show(). A cancel that runs before the assignment finds null and only dismisses the
        // dialog.
        var downloadTask: Job? = null
        val dialog = DownloadDialogBuilder(context).apply {
            setTitle("视频处理中，请等待")
            setProgress(0)
            setHint("视频处理进度")
            setButtonText("取消下载")
            setCancelListener {
                dismiss()
                downloadTask?.cancel()
            }
        }
        dialog.show()
        downloadTask = when {
            else -> launch {
                var targetPath = ""
                try {
                    targetPath = ImageSaver.videoTargetPath(shareUrl)
                    val isSuccess = CommonApi2.fetchFile(shareUrl, targetPath) { downloadSize, totalSize ->
                        val tempProgress = (downloadSize * 100 / totalSize).toInt()
                        launch {
                            dialog.updateProgress(tempProgress)
                            dialog.updateProgressText("$tempProgress% / 100%")
                        }
                    }
                    if (isSuccess) {
                        dialog.dismiss()
                        shareParams.shareVideoUrl = targetPath
                        val shareSdk = ShareDispatcher()
                        shareSdk.share(context, shareParams)
                    } else {
                        dialog.dismiss()
                        // When the fetch reports failure, any partial file at the target path is
                        // removed before the toast.
                        File(targetPath).delete()
                        ToastUtil.showMessage("下载失败")
                    }
                } catch (e: Exception) {
                    // Cancelling the job from the dialog surfaces here as a cancellation
                    // exception; it is logged without a toast, while a download error also shows one.
                    LogUtil.logMessage("Cancel Cancel Cancel Cancel Cancel Cancel Cancel Cancel Cancel = $e")
                    dialog.dismiss()
                    // targetPath is still empty if videoTargetPath itself threw, in which case
                    // there is no file to delete.
                    if (targetPath.isNotEmpty()) {
                        File(targetPath).delete()
                    }
                    if (e !is CancellationException) {
                        ToastUtil.showMessage("下载失败")
                    }
                }
            }
        }
    }
}

/**
 * Fetches a share link for one product on IO using poster type 3, with the QR and shop flags both
 * fixed at 1. Back on Main it shares the first returned URL through ShareDialog.shareH5.
 */
suspend fun shareItemH5(context: Context, bean: MaterialBean) {
    withContext(Dispatchers.IO) {
        val shareModel = bean.itemH5
        val activityId = shareModel.activityId
        val productId = shareModel.itemId
        val entity = buildPosterQuery(
            activityId = activityId,
            productIds = productId,
            posterType = 3,
            showQrcode = 1,
            showShop = 1,
            couponTag = "",
        )
        val result = ShareApi.fetchShareH5Url(activityId, productId, 3, entity)
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                // A null result, item or list collapses to an empty list, so a missing list and an
                // empty one both end in the same error toast.
                val h5Url: List<String> = result.result?.item?.h5Url ?: emptyList()
                if (h5Url.isNotEmpty()) {
                    val currentUrl: String = h5Url.first()
                    val shareParams = ShareParams().apply {
                        this.sharePattern = 2
                        this.shareType = 1
                        // The product image is the logo, the product name is the title, and the
                        // stored shareTitle becomes the body text.
                        shareLogoUrl = shareModel.imageUrl
                        shareWebPageUrl = currentUrl
                        shareTitle = shareModel.name
                        shareContent = shareModel.shareTitle
                    }
                    ShareDialog.shareH5(context, shareParams)
                } else {
                    ToastUtil.showError("链接生成异常")
                }
            } else {
                ToastUtil.showError(result.msg)
            }
        }
    }
}

/**
 * Like shareItemH5, but the QR and shop flags come from SessionStore, each becoming 0 when its
 * hide setting is on. The link comes from CommonApi2.getUnlimitedParam with type 2 and "product",
 * and the caller's bitmap is attached as the share image.
 */
suspend fun shareItemMini(context: Context, bean: MaterialBean, bitmap: Bitmap) {
    withContext(Dispatchers.IO) {
        val shareModel = bean.itemMini
        val activityId = shareModel.activityId
        val productId = shareModel.itemId
        val entity = buildPosterQuery(
            activityId = activityId,
            productIds = productId,
            posterType = 3,
            showQrcode = if (SessionStore.isSingleItemHideQrCode()) 0 else 1,
            showShop = if (SessionStore.isSingleItemHideUserInfo()) 0 else 1,
            couponTag = "",
        )
        val result = CommonApi2.getUnlimitedParam(
            activityId = activityId,
            productId = productId,
            type = 2,
            isShowLogoPage = "product",
            qstr = entity
        )
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                val bundle = ShareParams().apply {
                    sharePattern = 3
                    shareType = 1
                    shareWithShareTicket = true
                    // The same urlPath fills both the web page URL and the path; if it is missing,
                    // both become empty strings.
                    shareWebPageUrl = result.result?.urlPath ?: ""
                    shareImageBitmap = bitmap
                    // The user name is read from AccountHelper when the share runs, not stored in
                    // the bean.
                    shareUserName = AccountHelper.instance.userName
                    sharePath = result.result?.urlPath ?: ""
                    shareTitle = shareModel.shareTitle
                }
                val dispatcher = ShareDispatcher()
                dispatcher.share(context, bundle)
            } else {
                ToastUtil.showError(result.msg)
            }
        }
    }
}

/**
 * Reads text.material, so it expects a bean from buildTextBean. A toast appears only when the copy
 * succeeds, and a failed copy is silent.
 */
fun copyText(context: Context, model: MaterialBean) {
    val text = model.text.material
    val isSuccess = ClipboardUtils.copyToClipboard(text, context)
    if (isSuccess) {
        ToastUtil.showMessage("复制成功")
    }
}

/**
 * Switches to Main before dispatching, so callers may invoke it from any dispatcher.
 */
suspend fun shareImage(context: Context, url: String) {
    withContext(Dispatchers.Main) {
        val ps = ShareParams().apply {
            sharePattern = 1
            shareType = 1
            shareImageUrl = url
        }
        val dispatcher = ShareDispatcher()
        dispatcher.share(context, ps)
    }
}

/**
 * Not suspending, so it dispatches on the caller's thread. The result reaches the caller through
 * callBack instead of a toast.
 */
fun shareImageList(context: Context, imageList: List<String>, callBack: ShareCallback) {
    val ps = ShareParams().apply {
        sharePattern = 1
        shareType = 6
        shareImageList = imageList
    }
    val dispatcher = ShareDispatcher()
    dispatcher.shareWithCallback(context, ps, callBack)
}

/**
 * Brand counterpart of shareItemH5: it uses poster type 2 and an empty product id, and takes the
 * logo and title from the brand fields.
 */
suspend fun shareBrandH5(context: Context, bean: MaterialBean) {
    withContext(Dispatchers.IO) {
        val shareModel = bean.brandH5
        val activityId = shareModel.activityId
        // The empty product id goes to both buildPosterQuery and fetchShareH5Url, so the link
        // covers the whole activity.
        val productId = ""
        val entity = buildPosterQuery(
            activityId = activityId,
            productIds = productId,
            posterType = 2,
            showQrcode = 1,
            showShop = 1,
            couponTag = "",
        )
        val result = ShareApi.fetchShareH5Url(activityId, productId, 2, entity)
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                val h5Url: List<String> = result.result?.item?.h5Url ?: emptyList()
                if (h5Url.isNotEmpty()) {
                    val currentUrl: String = h5Url.first()
                    val shareParams = ShareParams().apply {
                        this.sharePattern = 2
                        this.shareType = 1
                        shareLogoUrl = shareModel.brandLogo
                        shareWebPageUrl = currentUrl
                        shareTitle = shareModel.brandName
                        shareContent = shareModel.shareTitle
                    }
                    ShareDialog.shareH5(context, shareParams)
                } else {
                    ToastUtil.showError("链接生成异常")
                }
            } else {
                ToastUtil.showError(result.msg)
            }
        }
    }
}

/**
 * Brand counterpart of shareItemMini: it uses type 1, "activity" and an empty product id. Its QR
 * and shop flags stay fixed at 1 whatever the SessionStore settings are.
 */
suspend fun shareBrandMini(context: Context, bean: MaterialBean, bitmap: Bitmap) {
    withContext(Dispatchers.IO) {
        val shareModel = bean.brandMini
        val activityId = shareModel.activityId
        val productId = ""
        val entity = buildPosterQuery(
            activityId = activityId,
            productIds = productId,
            posterType = 2,
            showQrcode = 1,
            showShop = 1,
            couponTag = "",
        )
        val result = CommonApi2.getUnlimitedParam(
            activityId = activityId,
            productId = productId,
            type = 1,
            isShowLogoPage = "activity",
            qstr = entity
        )
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                val bundle = ShareParams().apply {
                    sharePattern = 3
                    shareType = 1
                    shareWithShareTicket = true
                    shareWebPageUrl = result.result?.urlPath ?: ""
                    shareImageBitmap = bitmap
                    shareUserName = AccountHelper.instance.userName
                    sharePath = result.result?.urlPath ?: ""
                    shareTitle = shareModel.shareTitle
                }
                val dispatcher = ShareDispatcher()
                dispatcher.share(context, bundle)
            } else {
                ToastUtil.showError(result.msg)
            }
        }
    }
}
