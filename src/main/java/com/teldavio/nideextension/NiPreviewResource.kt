package com.teldavio.nideextension

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.share.media.ImageSaver
import app.api.business.CommonApi2
import app.util.colors.PermissionUtil
import app.preview.video.loader.VideoLoader
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import l.b.a.e.b
import l.b.a.e.d_2
import l.b.a.g.f_2
import l.b.a.g.g_2

/**
 * urlList is passed twice to the builder; position should be a valid index into it.
 */
fun View.startPreview(context: Context, position: Int, urlList: List<String>) {
    val builder = l.b.a.a.a(context)
    builder.a(urlList, urlList)
    builder.a(position)
    builder.a(this)
    builder.a(false)
    builder.b(object :f_2<l.b.a.f.f_2>{
        override fun a(): l.b.a.f.f_2 {
            return b()
        }
    })
    //支持视频
    builder.a(object :g_2{
        override fun a(index: Int): Boolean {
            // Only entries ending in .mp4 are treated as video; the check is case-sensitive, so
            // ".MP4" counts as an image.
            return urlList[index].endsWith(".mp4").not()
        }

        override fun b(index: Int): l.b.a.f.g_2 {
            return if (urlList[index].endsWith(".mp4")){
                // Must agree with the check above, or a video would get an image loader.
                VideoLoader()
            }else{
                l.b.a.i.a.b()
            }
        }
    })

    //长按事件
    builder.a(object : d_2 {
        override fun a(
            activity: FragmentActivity?,
            view: View,
            x: Float,
            y: Float,
            index: Int
        ) {
           activity?.let {
               val dialog = NormalDialog(it)
               dialog.setMessage("是否保存到相册")
               dialog.setOnConfirmListener {
                   PermissionUtil.requestPermissions(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                       GlobalScope.launch {
                           // An out-of-range index yields an empty path rather than throwing
                           // inside the coroutine.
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
                               // Removes any partial file so a failed download is not later found
                               // as already saved.
                               File(filePath).delete()
                               ToastUtil.instance.showMessage("下载失败")
                           }
                       }
                   }
               }
               // The dialog cannot be dismissed by back or outside tap; the user must choose.
               dialog.setCancelable(false)
               dialog.show()
           }
        }

        // Left empty on purpose: a plain tap on a preview does nothing here.
        override fun a(view: View, x: Float, y: Float, index: Int) {
        }
    })
    builder.a(l.b.a.e.c())
    builder.b()

}
