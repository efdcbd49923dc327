/*
 * Two-tab switch between H5 and MINI sharing. A tap on either tab recolors both tabs' title and
 * tip texts, shows the tapped tab's indicator while hiding the other's, stores the selected type
 * and notifies the listener. Setting shareTabType selects a tab in code by performing a click on
 * it. Styling and the listener callback therefore run exactly as for a user tap, even if that tab
 * was already selected.
 */
package com.pellalix.share.view.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.colors.ColorResources
import com.pellalix.share.R
import com.pellalix.share.databinding.ViewShareTabBinding

class ShareTabView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
  
  lateinit var binding: ViewShareTabBinding
  /**
   * Starts as H5, but no tab styling is applied until a tab is tapped or shareTabType is set.
   */
  private var tabType: ShareTabType = ShareTabType.H5
  private var mOnTabListener: (ShareTabType) -> Unit = { }
  
  fun setOnTabListener(onTabListener: (ShareTabType) -> Unit) {
    mOnTabListener = onTabListener
  }
  
  /**
   * The setter fires the tab's click handler, which sets tabType again and invokes the listener,
   * so a programmatic change also notifies the listener.
   */
  var shareTabType: ShareTabType
    get() = tabType
    set(shareTabType) {
      tabType = shareTabType
      if (ShareTabType.H5 == shareTabType) {
        binding.llShareMyshopH5.performClick()
      } else if (ShareTabType.MINI == shareTabType) {
        binding.llShareMiniWx.performClick()
      }
    }
  
  init {
    LayoutInflater.from(context).inflate(R.layout.view_share_tab, this, true)
    binding = ViewShareTabBinding.bind(this)
    binding.llShareMyshopH5.setOnClickListener {
      // The selected title turns red with a pink tip, while the other tab's title and tip both
      // turn gray.
      val red = ColorResources.getColor2(R.color.colorC82519)
      val pink = ColorResources.getColor2(R.color.colorE3928C)
      val gray = ColorResources.getColor2(R.color.color333333)
      binding.tvShareH5Title.setTextColor(red)
      binding.tvShareH5Tip.setTextColor(pink)
      binding.flShareH5Indicator.visibility = View.VISIBLE
      binding.tvShareMiniTitle.setTextColor(gray)
      binding.tvShareMiniTip.setTextColor(gray)
      // INVISIBLE, not GONE, keeps the indicator's space so the tab row does not shift between
      // selections.
      binding.flShareMiniIndicator.visibility = View.INVISIBLE
      tabType = ShareTabType.H5
      mOnTabListener.invoke(tabType)
    }
    // Mirror of the H5 handler with the colors and indicators swapped.
    binding.llShareMiniWx.setOnClickListener {
      val red = ColorResources.getColor2(R.color.colorC82519)
      val pink = ColorResources.getColor2(R.color.colorE3928C)
      val gray = ColorResources.getColor2(R.color.color333333)
      binding.tvShareH5Title.setTextColor(gray)
      binding.tvShareH5Tip.setTextColor(gray)
      binding.flShareH5Indicator.visibility = View.INVISIBLE
      binding.tvShareMiniTitle.setTextColor(red)
      binding.tvShareMiniTip.setTextColor(pink)
      binding.flShareMiniIndicator.visibility = View.VISIBLE
      tabType = ShareTabType.MINI
      mOnTabListener.invoke(tabType)
    }
  }
}
