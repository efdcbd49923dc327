/*
 * Shows a share poster in a bottom-sheet dialog with H5 and MINI tabs, and passes the current
 * tab's poster to ShareDispatcher when a share item is tapped. setShareData needs to be called
 * before onClick runs, because onClick reads posterType, h5Data and miniData right away to draw
 * the H5 poster. When posterType is "1", the strings are image URLs loaded through
 * loadBitmapOptions and PosterLoadListener. Otherwise BitmapConverter turns them into bitmaps
 * locally. Either way the result is kept in h5Bitmap or miniBitmap, so switching back to a tab
 * reuses it instead of loading again.
 */
package com.pellalix.share

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pellalix.popup.bottom_sheet.BottomDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.share.databinding.DialogSharePosterBinding
import com.pellalix.share.model.ShareAggregateModel
import com.pellalix.share.view.share.ShareTabType
import com.pellalix.share.view.share.ShareWayType
import app.clipboard.BitmapConverter
import app.effect.loadBitmapOptions
import app.share.launcher.ShareDispatcher

class SharePosterDialog(context: Context) : BottomDialog(context) {

  private lateinit var mBinding: DialogSharePosterBinding
  /**
   * Per-tab cache that stays null until a load or conversion succeeds. applyCachedBitmap also
   * treats a recycled bitmap as missing.
   */
  private var h5Bitmap:Bitmap? = null
  private var miniBitmap:Bitmap? = null

  // "1": h5Data/miniData are image URLs; otherwise they are converted to bitmaps locally
  private var posterType = "1"
  /**
   * Empty until setShareData is called; whether it holds a URL or data for local conversion
   * depends on posterType.
   */
  private var h5Data: String = ""
  private var miniData: String = ""

  override val layoutId: Int
    get() = R.layout.dialog_share_poster

  /**
   * Binding comes first because executePoster and every helper read mBinding, and touching the
   * lateinit field before this would throw.
   */
  override fun onClick() {
    mBinding = DialogSharePosterBinding.bind(rootView)

    executePoster()

    mBinding.shareBottomView.setCancelListener { dismiss() }
  }

  private fun executePoster() {
    // The order of this list defines the positions the bottom view reports, since the click
    // listener indexes itemList by pos.
    val itemList: ArrayList<ShareAggregateModel> = ArrayList()
    itemList.add(
      ShareAggregateModel(
        ShareWayType.WX_SCENE_SESSION,
        "微信好友/群",
        R.drawable.icon_share_weixin
      )
    )
    itemList.add(
      ShareAggregateModel(
        ShareWayType.WX_SCENE_TIMELINE,
        "微信朋友圈",
        R.drawable.icon_share_pengyouquan
      )
    )
    itemList.add(
      ShareAggregateModel(
        ShareWayType.DOWNLOAD,
        "下载海报",
        R.drawable.icon_share_xiazaihaibao
      )
    )
    itemList.add(ShareAggregateModel(ShareWayType.MORE, "更多", R.drawable.icon_share_gengduo))

    // Draws the H5 poster before any tab event has arrived.
    showPoster(true)
    mBinding.shareTabView.setOnTabListener {
      if (ShareTabType.H5 == it) {
        showPoster(true)
      } else if (ShareTabType.MINI == it) {
        showPoster(false)
      }
    }
    mBinding.shareBottomView.setOnItemClickListener { pos ->
      val shareWayModel = itemList[pos]
      // The branches differ only in shareType: 1 session, 2 timeline, 4 download, 6 more. The
      // image is a URL when posterType is "1", otherwise the cached bitmap, which is null if the
      // load or conversion has not produced one.
      when (shareWayModel.shareWayType) {
        ShareWayType.WX_SCENE_SESSION -> {
          val shareParams = ShareParams()
          shareParams.sharePattern = 1
          shareParams.shareType = 1
          if (posterType == "1") {
            shareParams.shareImageUrl = resolveCurrentData()
          } else {
            shareParams.shareImageBitmap = resolveCurrentBitmap()
          }
          ShareDispatcher().share(context, shareParams)
        }
        ShareWayType.WX_SCENE_TIMELINE -> {
          val shareParams = ShareParams()
          shareParams.sharePattern = 1
          shareParams.shareType = 2
          if (posterType == "1") {
            shareParams.shareImageUrl = resolveCurrentData()
          } else {
            shareParams.shareImageBitmap = resolveCurrentBitmap()
          }
          ShareDispatcher().share(context, shareParams)
        }
        ShareWayType.DOWNLOAD -> {
          val shareParams = ShareParams()
          shareParams.sharePattern = 1
          shareParams.shareType = 4
          if (posterType == "1") {
            shareParams.shareImageUrl = resolveCurrentData()
          } else {
            shareParams.shareImageBitmap = resolveCurrentBitmap()
          }
          ShareDispatcher().share(context, shareParams)
        }
        ShareWayType.MORE -> {
          val shareParams = ShareParams()
          shareParams.sharePattern = 1
          shareParams.shareType = 6
          if (posterType == "1") {
            shareParams.shareImageUrl = resolveCurrentData()
          } else {
            shareParams.shareImageBitmap = resolveCurrentBitmap()
          }
          ShareDispatcher().share(context, shareParams)
        }
        else -> {
        }
      }
      // Runs after every item, including types matched by else, so the dialog closes even when
      // nothing was shared.
      dismiss()
    }
    mBinding.shareBottomView.setShareWayList(itemList)
  }

  /**
   * Follows the tab view's current tab rather than the last showPoster argument; any tab other
   * than H5 yields miniBitmap.
   */
  private fun resolveCurrentBitmap():Bitmap? {
    return if (mBinding.shareTabView.shareTabType == ShareTabType.H5) {
      h5Bitmap
    } else {
      miniBitmap
    }
  }

  private fun resolveCurrentData(): String {
    return if (mBinding.shareTabView.shareTabType == ShareTabType.H5) {
      h5Data
    } else {
      miniData
    }
  }

  /**
   * The result arrives asynchronously through PosterLoadListener, which fills the matching cache.
   */
  private fun loadPosterFromUrl(isH5:Boolean) {
    if (applyCachedBitmap(isH5)) return
    mBinding.ivPoster.loadBitmapOptions(
      if (isH5) h5Data else miniData,
      ossWidth = 1400,
      listener = PosterLoadListener(isH5, this)
    )
  }

  /**
   * For null, it?.isRecycled ?: true gives true, so takeUnless yields null, let is skipped and
   * false is returned. Only a live, non-recycled bitmap is shown and returns true.
   */
  private fun applyCachedBitmap(isH5: Boolean): Boolean {
    if (isH5) {
      h5Bitmap.takeUnless { it?.isRecycled ?: true }?.let {
        mBinding.ivPoster.setImageBitmap(it)
        return true
      }
    } else {
      miniBitmap.takeUnless { it?.isRecycled ?: true }?.let {
        mBinding.ivPoster.setImageBitmap(it)
        return true
      }
    }
    return false
  }

  private fun showPoster(isH5:Boolean) {
    if (posterType == "1") {
      loadPosterFromUrl(isH5)
    } else {
      loadPosterFromData(isH5)
    }
  }

  /**
   * Any type other than "1" selects local conversion. Returns this for chaining.
   */
  fun setShareData(
    type: String,
    h5Data: String,
    miniData: String,
  ): SharePosterDialog {
    this.posterType = type
    this.h5Data = h5Data
    this.miniData = miniData
    return this
  }

  /**
   * Conversion runs synchronously on the calling thread. A null result is still stored, and
   * because applyCachedBitmap rejects null, the next call converts again.
   */
  private fun loadPosterFromData(isH5: Boolean) {
    if (applyCachedBitmap(isH5)) return
    if (isH5) {
      h5Bitmap = BitmapConverter.convert(h5Data)
      mBinding.ivPoster.setImageBitmap(h5Bitmap)
    } else {
      miniBitmap = BitmapConverter.convert(miniData)
      mBinding.ivPoster.setImageBitmap(miniBitmap)
    }
  }

  /**
   * Declared nested rather than inner, so it reaches the dialog's private fields only through the
   * dialog reference it is given.
   */
  class PosterLoadListener(private val isH5:Boolean, private val dialog: SharePosterDialog) : RequestListener<Bitmap> {

    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Bitmap>,
      isFirstResource: Boolean
    ): Boolean {
      // Returning true marks the failure as handled, so the target's own error handling is
      // skipped. The cache stays null, so a later showPoster for this tab tries again.
      return true
    }

    override fun onResourceReady(
      resource: Bitmap,
      model: Any,
      target: Target<Bitmap>?,
      dataSource: DataSource,
      isFirstResource: Boolean
    ): Boolean {
      if (isH5) {
        // Caches createBitmap(resource) and shows it. Returning true below keeps Glide from also
        // setting the resource on the target.
        dialog.h5Bitmap = Bitmap.createBitmap(resource)
        dialog.mBinding.ivPoster.setImageBitmap(dialog.h5Bitmap)
      } else {
        dialog.miniBitmap = Bitmap.createBitmap(resource)
        dialog.mBinding.ivPoster.setImageBitmap(dialog.miniBitmap)
      }
      return true
    }
  }

}
