/*
 * Shows a bottom grid sheet of share targets. On a tap it fills the caller's ShareParams with a
 * share pattern and with a share type chosen by the tapped index. It then passes the params and
 * the caller's callback to ShareDispatcher and dismisses the sheet. Both entry points change the
 * ShareParams object they were given, so the caller sees the new fields after a tap. Title, items,
 * click handler and cancel text are all set before show.
 */
package com.pellalix.share

import android.content.Context
import com.pellalix.popup.bottom_sheet.BottomGridDialog
import com.pellalix.popup.model.PopupBottomGirdModel
import com.pellalix.share.bean.ShareParams
import app.core.sheet.ShareInfo
import app.share.launcher.ShareDispatcher
import app.share.callback.ShareCallback

object ShareDialog {

    /**
     * Builds a three-item sheet. The ShareInfo given to BottomGridDialog carries the title,
     * content and logo URL as they are when the sheet opens, and the second constructor argument
     * is 0.
     */
    fun shareH5(context: Context, shareParams: ShareParams, callback: ShareCallback? = null) {
        val listData = mutableListOf<PopupBottomGirdModel>()
        listData.add(PopupBottomGirdModel("微信好友/群", R.drawable.icon_share_weixin))
        listData.add(PopupBottomGirdModel("微信朋友圈", R.drawable.icon_share_pengyouquan))
        listData.add(PopupBottomGirdModel("微信收藏", R.drawable.icon_share_shoucang))
        val sheet = BottomGridDialog(
            context, 0,
            ShareInfo(shareParams.shareTitle, shareParams.shareContent, shareParams.shareLogoUrl)
        )
        sheet.title("分享即锁粉")
        sheet.addItems(listData)
        // Text from the dialog's provider listener replaces the title and content only when it is
        // non-empty. A null provider, null listener, null value or empty string keeps the value
        // already in shareParams. sharePattern is fixed at 2, and indexes 0, 1 and 2 give
        // shareType 1, 2 and 3.
        sheet.onItemClick(onItemClick = { index, bottomGridDialog ->
            val shareTitle = bottomGridDialog.provider?.listener?.shareTitleListener ?: ""
            shareParams.shareTitle = shareTitle.ifEmpty { shareParams.shareTitle }
            val shareContent = bottomGridDialog.provider?.listener?.shareContentListener ?: ""
            shareParams.shareContent = shareContent.ifEmpty { shareParams.shareContent }
            shareParams.sharePattern = 2
            when (index) {
                //微信
                0 -> {
                    shareParams.shareType = 1
                }
                //朋友圈
                1 -> {
                    shareParams.shareType = 2
                }
                //收藏
                2 -> {
                    shareParams.shareType = 3
                }
                3 -> {
                    shareParams.shareType = 6
                }
            }
            ShareDispatcher().shareWithCallback(context, shareParams, callback)
            bottomGridDialog.dismiss()
        })
        sheet.cancelText("取消")
        sheet.show()
    }

    /**
     * Poster variant: it shows five items, passes no ShareInfo and uses sharePattern 4. The title
     * and content stay as the caller passed them.
     */
    fun sharePoster(context: Context, shareParams: ShareParams, callback: ShareCallback? = null) {
        val listData = mutableListOf<PopupBottomGirdModel>()
        listData.add(PopupBottomGirdModel("微信好友/群", R.drawable.icon_share_weixin))
        listData.add(PopupBottomGirdModel("微信朋友圈", R.drawable.icon_share_pengyouquan))
        listData.add(PopupBottomGirdModel("微信收藏", R.drawable.icon_share_shoucang))
        listData.add(PopupBottomGirdModel("下载海报", R.drawable.icon_share_xiazaihaibao))
        listData.add(PopupBottomGirdModel("更多", R.drawable.icon_share_gengduo))
        val sheet = BottomGridDialog(context)
        sheet.title("分享即锁粉")
        sheet.addItems(listData)
        // The shareType follows the item's position: index 0 gives 1, 1 gives 2, 2 gives 3, the
        // fourth item gives 4 and the fifth gives 6. An index outside 0 to 4 keeps whatever
        // shareType the params already held.
        sheet.onItemClick(onItemClick = { index, bottomGridDialog ->
            shareParams.sharePattern = 4
            when (index) {
                //微信
                0 -> {
                    shareParams.shareType = 1
                }
                //朋友圈
                1 -> {
                    shareParams.shareType = 2
                }
                //收藏
                2 -> {
                    shareParams.shareType = 3
                }
                3 -> {
                    shareParams.shareType = 4
                }
                4 -> {
                    shareParams.shareType = 6
                }
            }
            ShareDispatcher().shareWithCallback(context, shareParams, callback)
            bottomGridDialog.dismiss()
        })
        sheet.cancelText("取消")
        sheet.show()
    }

}
