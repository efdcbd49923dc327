/*
 * Bottom sheet body that lists share options in a four-column grid above a cancel button.
 * setShareWayList turns each aggregate model into a grid cell model in the same order. A tap on a
 * cell reports only its position to the stored listener, and that position indexes the list last
 * passed in. The grid and its spacing are set up once in init.
 */
package com.pellalix.share.view.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.util.colors.DimenUtils
import com.pellalix.popup.bottom_sheet.adapter.BottomGridAdapter
import com.pellalix.popup.model.PopupBottomGirdModel
import com.pellalix.share.R
import com.pellalix.share.databinding.ViewShareBottomBinding
import com.pellalix.share.model.ShareAggregateModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ShareBottomView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
  
  private val adapter = BottomGridAdapter()
  lateinit var binding: ViewShareBottomBinding
  /**
   * The default is a no-op, so taps before a listener is set are ignored.
   */
  private var mOnItemClickListener: (Int) -> Unit = { }
  
  /**
   * The adapter's click handler reads this field at tap time, so the listener can be replaced at
   * any point.
   */
  fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
    mOnItemClickListener = onItemClickListener
  }
  
  /**
   * Only text and drawableId are carried over, and order is kept so a click position maps back to
   * itemList.
   */
  fun setShareWayList(itemList: List<ShareAggregateModel>) {
    val list = arrayListOf<PopupBottomGirdModel>()
    for (model in itemList) {
      list.add(PopupBottomGirdModel(model.text, model.drawableId))
    }
    adapter.setList(list)
  }
  
  fun setCancelListener(listener: View.OnClickListener) {
    binding.btCancel.setOnClickListener(listener)
  }
  
  init {
    // The layout is attached to this view first so that bind finds its children under this.
    LayoutInflater.from(context).inflate(R.layout.view_share_bottom, this, true)
    binding = ViewShareBottomBinding.bind(this)
    // With four columns, six share ways fill one row of four and a second row of two.
    binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
    adapter.setOnItemClickListener { _, _, position -> mOnItemClickListener.invoke(position) }
    // A 20dp transparent horizontal divider acts as a blank gap between grid rows.
    val dividerItemDecoration = HorizontalDividerItemDecoration.Builder(context)
    dividerItemDecoration.size(DimenUtils.dpToPx(20))
    dividerItemDecoration.colorResId(android.R.color.transparent)
    binding.recyclerView.addItemDecoration(dividerItemDecoration.build())
    binding.recyclerView.adapter = adapter
  }
}
