/*
 * Adds a View extension that opens a Mojito viewer over a list of URLs, starting at a given
 * position, with this view passed as the source view. Items whose URL ends in .mp4 get a video
 * loader, and the others get the image loader. A long press asks whether to save the item. After
 * the storage permissions are requested, a coroutine either reports an already saved copy or
 * downloads the file, adds it to the album and shows a toast.
 */
package com.teldavio.nideextension

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.share.media.ImageSaver
import app.api.business.CommonApi2
import app.util.colors.PermissionUtil
import com.teldavio.nideextension.mojito.ArtPlayerLoadImpl
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.interfaces.OnMojitoListener
import net.mikaelzero.mojito.loader.ContentLoader
import net.mikaelzero.mojito.loader.ImageContentLoaderImpl
import net.mikaelzero.mojito.loader.InstanceLoader
import net.mikaelzero.mojito.loader.MultiContentLoader

fun View.startPreview(context: Context, position: Int, urlList: List<String>) {
    val builder = Mojito.with(context)
    // The same list is given for both URL arguments, so each item's first URL and target URL are
    // the same.
    builder.urls(urlList, urlList)
    builder.position(position)
    builder.views(this)
    builder.autoLoadTarget(false)
    builder.setProgressLoader(object :InstanceLoader<IProgress>{
        override fun providerInstance(): IProgress {
            return DefaultPercentProgress()
        }
    })
    //支持视频
    builder.setMultiContentLoader(object :MultiContentLoader{
        override fun providerEnableTargetLoad(index: Int): Boolean {
            // Target loading is turned off only for videos: "a/b.mp4" gives false and "a/b.jpg"
            // gives true. The test is case-sensitive, so ".MP4" is treated as an image.
            return urlList[index].endsWith(".mp4").not()
        }

        override fun providerLoader(index: Int): ContentLoader {
            // This uses the same suffix test as providerEnableTargetLoad, and the two must stay in
            // step.
            return if (urlList[index].endsWith(".mp4")){
                ArtPlayerLoadImpl()
            }else{
                ImageContentLoaderImpl()
            }
        }
    })

    //长按事件
    builder.setOnMojitoListener(object : OnMojitoListener {
        override fun onLongClick(
            activity: FragmentActivity?,
            view: View,
            x: Float,
            y: Float,
            index: Int
        ) {
           // Nothing happens when no activity is supplied, since the dialog and the permission
           // request both need one.
           activity?.let {
               val dialog = NormalDialog(it)
               dialog.setContent("是否保存到相册")
               dialog.setConfirmListener {
                   PermissionUtil.requestPermissions(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                       // The download runs in GlobalScope, so it is not tied to the activity's
                       // lifecycle.
                       GlobalScope.launch {
                           // An index out of range gives an empty path instead of throwing.
                           val imagePath = urlList.getOrNull(index)?:""
                           //检查是否已下载过
                           //未下载则下载
                           if (imagePath.let{ImageSaver.findSavedFile(imagePath)}.isNotEmpty()){
                               ToastUtil.instance.showMessage("下载成功")
                               return@launch
                           }
                           val filePath = ImageSaver.buildSavePath(imagePath)
                           val downAssets = CommonApi2.fetchFile(imagePath, filePath)
                           if (downAssets){
                               ImageSaver.saveToAlbum(it, listOf(filePath))
                               ToastUtil.instance.showMessage("下载成功")
                           }else{
                               // On failure the file at filePath is deleted, so no partial
                               // download is left behind.
                               File(filePath).delete()
                               ToastUtil.instance.showMessage("下载失败")
                           }
                       }
                   }
               }
               // The dialog can't be dismissed by touching outside it or by pressing back.
               dialog.setDismissOnTouchOutside(false).setDismissOnBackPress(false)
               dialog.show()
           }
        }

        override fun onClick(view: View, x: Float, y: Float, index: Int) {
        }
    })
    builder.setIndicator(NumIndicator())
    // start comes after every setting, so the viewer opens with all of them applied.
    builder.start()

}
