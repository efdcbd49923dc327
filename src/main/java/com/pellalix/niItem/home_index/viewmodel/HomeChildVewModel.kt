/*
 * Fetches share content for one home category and opens a share dialog with it. shareLink runs in
 * viewModelScope and shows a loading indicator around the network call. It then copies the
 * response's links, titles and logo into an aggregate share dialog, together with a bundled poster
 * image. A failed call ends in a toast instead of a dialog.
 */
package com.pellalix.niItem.home_index.viewmodel

import android.content.Context
import android.graphics.BitmapFactory

import androidx.lifecycle.viewModelScope

import app.api.business.ShareApi

import com.pellalix.niitem.R
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ShareData
import com.pellalix.viewmodel.business.model.ShareForwadPageResponse
import com.evdalin.common.base.BaseViewModel

import kotlinx.coroutines.launch

class HomeChildVewModel:BaseViewModel(){
    fun shareLink(context: Context, categoryId: String) {
        viewModelScope.launch {
            showLoading(context)
            // The page key "index" is fixed; only the category id changes between calls.
            val httpResult: HttpResult<*> = ShareApi.fetchForwardPage("index", categoryId)
            // Loading is dismissed before the result is checked, so it closes on success and on
            // failure alike.
            dismissLoading()
            // A successful call with no response body or no share data ends silently, with neither
            // dialog nor message.
            if (httpResult.isSuccess) {
                val shareResult =
                    httpResult.result as ShareForwadPageResponse?
                if (shareResult != null) {
                    val shareData: ShareData? = shareResult.shareData
                    if (shareData != null) {
                        // Each missing field falls back to an empty string, so the dialog receives
                        // non-null values for all five.
                        val shareLogoUrl: String =
                            shareData.h5ShareLogo ?: ""
                        val shareUrlLink: String =
                            shareData.h5ShareUrl ?: ""
                        val shareMiniLink: String =
                            shareData.miniWechatShareUrl ?: ""
                        val shareTitle: String =
                            shareData.h5ShareTitle ?: ""
                        val shareMiniTitle: String =
                            shareData.miniWechatShareTitle ?: ""
                        // The poster comes from a bundled drawable, not from the response.
                        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.pic_jrxjzq)
                        val dialog = ShareAggregateDialog(
                            context,
                            ShareType.AGGREGATE
                        )
                        dialog.setPosterBitmap(bitmap)
                        dialog.setUrls(shareUrlLink, shareMiniLink)
                        dialog.setShareParams(shareTitle, shareMiniTitle, shareLogoUrl)
                        dialog.show()
                    }
                }
            } else {
                ToastUtil.instance.showMessage(httpResult.msg)
            }
        }
    }
}
