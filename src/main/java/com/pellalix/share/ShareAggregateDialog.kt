/*
 * Builds a bottom-sheet share dialog that runs in one of two modes chosen by the constructor's
 * ShareType: an aggregate mode that shares a web link or a mini-program card, and a poster mode
 * that shares a bitmap captured from an on-screen poster card. Callers chain the setters first to
 * store URLs, poster details and share text. onClick binds the layout and runs the setup for the
 * chosen mode. That setup fills the bottom list of share ways and installs the tab and item
 * listeners. Each item tap builds a ShareParams, hands it to a new ShareDispatcher and dismisses
 * the dialog; QR bitmaps are built on first use and cached in fields.
 */
package com.pellalix.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import app.effect.createQrBitmap
import app.effect.ViewUtils
import app.effect.loadImage
import app.seller.module.api.account.AccountHelper
import app.share.launcher.ShareDispatcher
import app.util.colors.dp2px
import com.pellalix.popup.bottom_sheet.BottomDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.share.databinding.DialogShareAggregateBinding
import com.pellalix.share.model.ShareAggregateModel
import com.pellalix.share.view.share.ShareTabType
import com.pellalix.share.view.share.ShareType
import com.pellalix.share.view.share.ShareWayType
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * shareType selects aggregate or poster setup; shareTabType is the starting tab, H5 by default,
 * and also picks the initial share list in aggregate mode.
 */
class ShareAggregateDialog(
    context: Context,
    private val shareType: ShareType,
    private val shareTabType: ShareTabType = ShareTabType.H5
) : BottomDialog(context) {

    /**
     * All share inputs start as empty strings and are read both during setup and again when an
     * item is tapped.
     */
    private var h5Url: String = ""
    private var miniUrl: String = ""
    private var posterName: String = ""
    private var posterAvatar: String = ""
    private var posterUrl: String = ""
    private var shareTitle: String = ""
    private var shareContent: String = ""
    private var shareLogo: String = ""
    /**
     * When this is non-empty, poster mode draws the decoded image as the card background and hides
     * the card's overlay views, and onClick hides the tab view.
     */
    private var shareImageBase64: String = ""

    /**
     * Used only by the mini-program share; when it is null, posterUrl is sent as shareHdImageData
     * instead.
     */
    private var posterBitmap: Bitmap? = null

    fun setPosterBitmap(bitmap: Bitmap?): ShareAggregateDialog {
        posterBitmap = bitmap
        return this
    }

    /**
     * name fills tvUserName, avatar is loaded as a circle, and poster is the top image of the
     * card. Values are applied when poster setup runs, so they must be set before then.
     */
    fun setPosterParams(name: String, avatar: String, poster: String): ShareAggregateDialog {
        posterName = name
        posterAvatar = avatar
        posterUrl = poster
        LogUtil.logMessage(
            "setPosterParams: $posterName \n avatar : $avatar \n  postUrl : $posterUrl"
        )
        return this
    }

    /**
     * h5 is the QR content for the H5 tab and the page URL for H5 shares; mini is the QR content
     * for the MINI tab and both the page URL and the path of the mini-program share.
     */
    fun setUrls(h5: String, mini: String): ShareAggregateDialog {
        h5Url = h5
        miniUrl = mini
        LogUtil.logMessage("setUrl: h5 : $h5Url \n miniUrl : $miniUrl")
        return this
    }

    /**
     * Title, content and logo go into every H5 share; only the title goes into the mini-program
     * share.
     */
    fun setShareParams(title: String, content: String, logo: String): ShareAggregateDialog {
        shareTitle = title
        shareContent = content
        shareLogo = logo
        LogUtil.logMessage(
            "setShareParam: shareTitle : $shareTitle \n shareContent  ：$shareContent \n shareLogo ： $shareLogo"
        )
        return this
    }

    //region property
    private lateinit var binding: DialogShareAggregateBinding
    /**
     * Cached QR bitmaps, so switching tabs back and forth reuses one bitmap per tab.
     */
    private var h5QrBitmap: Bitmap? = null
    private var miniQrBitmap: Bitmap? = null

    /**
     * The QR is encoded from h5Url at the first call into a 42dp by 42dp bitmap and is rebuilt
     * only if that bitmap has been recycled. Calling setUrls after the first call does not change
     * the QR shown.
     */
    private fun createH5QrCode(): Bitmap {
        if (null == h5QrBitmap || h5QrBitmap!!.isRecycled) {
            h5QrBitmap = createQrBitmap(h5Url, dp2px(42), dp2px(42))
        }
        return h5QrBitmap!!
    }

    /**
     * Same caching as the H5 code, but encoded from miniUrl.
     */
    private fun createMiniQrCode(): Bitmap {
        if (null == miniQrBitmap || miniQrBitmap!!.isRecycled) {
            miniQrBitmap = createQrBitmap(miniUrl, dp2px(42), dp2px(42))
        }
        return miniQrBitmap!!
    }

    //endregion
    //region override BottomDialog
    override val layoutId: Int
        get() = R.layout.dialog_share_aggregate

    /**
     * Mode setup installs the tab listener before the tab view receives shareTabType. A shareType
     * other than AGGREGATE or POSTER leaves the share list empty and llPoster's visibility as
     * declared in the layout.
     */
    override fun onClick() {
        binding = DialogShareAggregateBinding.bind(rootView)
        ViewUtils.setVisibility(binding.shareTabView, shareImageBase64.isEmpty())
        if (ShareType.AGGREGATE == shareType) {
            executeAggregate()
        }
        else if (ShareType.POSTER == shareType) {
            executePoster()
        }
        binding.shareTabView.shareTabType = shareTabType
        binding.shareBottomView.setCancelListener { dismiss() }

        // The poster card is visible only in poster mode, because captureView draws it into the
        // shared image.
        if (ShareType.AGGREGATE == shareType) {
            binding.llPoster.visibility = View.GONE
        }
        else if (ShareType.POSTER == shareType) {
            binding.llPoster.visibility = View.VISIBLE
        }
    }

    private fun executePoster() {
        // The click listener looks up the tapped position in this list, so the order of the adds
        // is both the on-screen order and the lookup order.
        val itemList: MutableList<ShareAggregateModel> = ArrayList()
        itemList.add(
            ShareAggregateModel(
                ShareWayType.WX_SCENE_SESSION, "微信好友/群", R.drawable.icon_share_weixin
            )
        )
        itemList.add(
            ShareAggregateModel(
                ShareWayType.WX_SCENE_TIMELINE, "微信朋友圈", R.drawable.icon_share_pengyouquan
            )
        )
        itemList.add(
            ShareAggregateModel(
                ShareWayType.DOWNLOAD, "下载海报", R.drawable.icon_share_xiazaihaibao
            )
        )
        itemList.add(
            ShareAggregateModel(
                ShareWayType.MORE, "更多", R.drawable.icon_share_gengduo
            )
        )
        //海报
        if (shareImageBase64.isEmpty()) {
            binding.ivPoster.loadImage(posterUrl, topLeftRadius = dp2px(7), topRightRadius = dp2px(7))
            binding.ivAvatar.loadImage(posterAvatar, isCircle = true)
            //二维码
            binding.ivQrcode.setImageBitmap(createH5QrCode())
            //操作人
            binding.tvUserName.text = posterName
        } else {
            // Base64.decode throws IllegalArgumentException on malformed input.
            val decodedString = Base64.decode(shareImageBase64, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            //去掉部分海报信息，直接设置bitmap，不设置imageUrl
            binding.llPoster.background = BitmapDrawable(decodedByte)
            ViewUtils.setVisibility(binding.ivPoster, false)
            ViewUtils.setVisibility(binding.tvRecommend, false)
            ViewUtils.setVisibility(binding.containerQrcode, false)
            ViewUtils.setVisibility(binding.tvUserName, false)
            ViewUtils.setVisibility(binding.ivAvatar, false)
            ViewUtils.setVisibility(binding.bgBottom, false)
        }

        //切换页签
        binding.shareTabView.setOnTabListener { type ->
            if (ShareTabType.H5 == type) {
                binding.ivQrcode.setImageBitmap(createH5QrCode())
            }
            else if (ShareTabType.MINI == type) {
                binding.ivQrcode.setImageBitmap(createMiniQrCode())
            }
        }

        //点击事件
        binding.shareBottomView.setOnItemClickListener { position ->
            when (itemList[position].shareWayType) {
                ShareWayType.WX_SCENE_SESSION -> {
                    val session = ShareParams()
                    session.sharePattern = 1
                    session.shareType = 1
                    session.shareImageBitmap = captureView()
                    ShareDispatcher().share(context, session)
                }

                ShareWayType.WX_SCENE_TIMELINE -> {
                    val timeline = ShareParams()
                    timeline.sharePattern = 1
                    timeline.shareType = 2
                    timeline.shareImageBitmap = captureView()
                    ShareDispatcher().share(context, timeline)
                }

                ShareWayType.DOWNLOAD -> {
                    val favorite = ShareParams()
                    favorite.sharePattern = 1
                    favorite.shareType = 4
                    favorite.shareImageBitmap = captureView()
                    ShareDispatcher().share(context, favorite)
                }

                ShareWayType.MORE -> {
                    val more = ShareParams()
                    more.sharePattern = 1
                    more.shareType = 6
                    more.shareImageBitmap = captureView()
                    ShareDispatcher().share(context, more)
                }

                else -> {}
            }
            dismiss()
        }
        binding.shareBottomView.setShareWayList(itemList)
    }

    /**
     * Creates an RGB_565 bitmap at the card's current width and height and draws the card into it.
     * The card must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of zero.
     */
    private fun captureView(): Bitmap {
        val v = binding.llPoster
        v.buildDrawingCache(true)
        val bmp =
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val c = Canvas(bmp)
        v.draw(c)
        return bmp
    }

    /**
     * Keeps two lists: three ways for the H5 tab and one way for the MINI tab. The tab listener
     * swaps which list is shown.
     */
    private fun executeAggregate() {
        val itemH5List: MutableList<ShareAggregateModel> = ArrayList()
        itemH5List.add(
            ShareAggregateModel(
                ShareWayType.WX_SCENE_SESSION, "微信好友/群", R.drawable.icon_share_weixin
            )
        )
        itemH5List.add(
            ShareAggregateModel(
                ShareWayType.WX_SCENE_TIMELINE, "微信朋友圈", R.drawable.icon_share_pengyouquan
            )
        )
        itemH5List.add(
            ShareAggregateModel(
                ShareWayType.WX_SCENE_FAVORITE, "微信收藏", R.drawable.icon_share_shoucang
            )
        )
        val itemMiniList: MutableList<ShareAggregateModel> = ArrayList()
        itemMiniList.add(
            ShareAggregateModel(
                ShareWayType.WX_SCENE_SESSION, "微信好友/群", R.drawable.icon_share_weixin
            )
        )

        binding.shareTabView.setOnTabListener { type ->
            if (ShareTabType.H5 == type) {
                binding.shareBottomView.setShareWayList(itemH5List)
            }
            else if (ShareTabType.MINI == type) {
                binding.shareBottomView.setShareWayList(itemMiniList)
            }
        }
        // The click listener reads the tab view's current shareTabType at tap time, so the share
        // kind follows whichever tab is selected, not the constructor's value.
        binding.shareBottomView.setOnItemClickListener { position ->
            if (ShareTabType.H5 == binding.shareTabView.shareTabType) {
                when (itemH5List[position].shareWayType) {
                    // H5 shares send sharePattern 2 with the page URL, title, content and logo.
                    // shareType is 1 for session, 2 for timeline and 3 for favorite.
                    ShareWayType.WX_SCENE_SESSION -> {
                        val session = ShareParams()
                        session.sharePattern = 2
                        session.shareType = 1
                        session.shareWebPageUrl = h5Url
                        session.shareTitle = shareTitle
                        session.shareContent = shareContent
                        session.shareLogoUrl = shareLogo
                        ShareDispatcher().share(context, session)
                    }

                    ShareWayType.WX_SCENE_TIMELINE -> {
                        val timeline = ShareParams()
                        timeline.sharePattern = 2
                        timeline.shareType = 2
                        timeline.shareWebPageUrl = h5Url
                        timeline.shareTitle = shareTitle
                        timeline.shareContent = shareContent
                        timeline.shareLogoUrl = shareLogo
                        ShareDispatcher().share(context, timeline)
                    }

                    ShareWayType.WX_SCENE_FAVORITE -> {
                        val favorite = ShareParams()
                        favorite.sharePattern = 2
                        favorite.shareType = 3
                        favorite.shareWebPageUrl = h5Url
                        favorite.shareTitle = shareTitle
                        favorite.shareContent = shareContent
                        favorite.shareLogoUrl = shareLogo
                        ShareDispatcher().share(context, favorite)
                    }

                    else -> {}
                }
            }
            else if (ShareTabType.MINI == binding.shareTabView.shareTabType) {
                when (itemH5List[position].shareWayType) {
                    // The mini-program share uses sharePattern 3 and shareType 1 with the share
                    // ticket flag set. miniUrl is sent as both the page URL and the path, together
                    // with the current account's userName and the title.
                    ShareWayType.WX_SCENE_SESSION -> {
                        val session = ShareParams()
                        session.sharePattern = 3
                        session.shareType = 1
                        session.shareWithShareTicket = true
                        session.shareWebPageUrl = miniUrl
                        if (null != posterBitmap) {
                            session.shareImageBitmap = posterBitmap
                        }
                        else {
                            session.shareHdImageData = posterUrl
                        }
                        session.shareUserName = AccountHelper.instance.userName
                        session.sharePath = miniUrl
                        session.shareTitle = shareTitle
                        ShareDispatcher().share(context, session)
                    }

                    else -> {}
                }
            }
            dismiss()
        }
        // The list shown first comes from the constructor's tab type. After that, the tab listener
        // replaces it whenever the tab changes.
        if (ShareTabType.H5 == shareTabType) {
            binding.shareBottomView.setShareWayList(itemH5List)
        }
        else if (ShareTabType.MINI == shareTabType) {
            binding.shareBottomView.setShareWayList(itemMiniList)
        }
    }

    //endregion
}
