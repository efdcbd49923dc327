/*
 * Shows brand activities in a horizontal strip with two row layouts, an activity row and a
 * tomorrow row, chosen per item by the delegate from each entity's itemViewType. Activity rows are
 * bound in convert and highlighted when their layout position equals the selected position, and
 * changing that position redraws everything. Tomorrow rows get an attach listener in
 * onBindViewHolder that starts a looping arrow animation only when the row's bound position is the
 * last in the data. Detaching a tomorrow row clears the animation.
 */
package com.pellalix.material.home_material.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.databinding.ItemGroupMaterialActivityV2Binding
import com.pellalix.material.home_material.constant.ActivityType
import com.pellalix.viewmodel.business.api.content.model.BrandInfoEntity

class GroupMaterialActivityAdapter :
  BaseDelegateMultiAdapter<BrandInfoEntity, BaseViewHolder>() {

  /**
   * Layouts are registered against ActivityType ordinals, so ItemTypeDelegate must return those
   * ordinals; no layout is registered for any other value.
   */
  init {
    setMultiTypeDelegate(ItemTypeDelegate())
    getMultiTypeDelegate()?.addItemType(
      ActivityType.ACTIVITY.ordinal,
      R.layout.item_group_material_activity_v2
    )
    getMultiTypeDelegate()?.addItemType(
      ActivityType.TOMORROW.ordinal,
      R.layout.item_group_material_tomorrow_activity
    )
  }

  /**
   * -1 highlights no row, because no layout position equals it.
   */
  private var selectedPosition = -1
  private val selectedBackgroundColor = Color.parseColor("#D49A4E")
  private val selectedTextColor = Color.WHITE
  private val normalBackgroundColor = Color.TRANSPARENT
  private val normalTextColor = Color.parseColor("#80FFFFFF")

  fun getSelectedPosition(): Int {
    return selectedPosition
  }

  fun setSelectedPosition(position: Int) {
    selectedPosition = position
    notifyDataSetChanged()
  }

  /**
   * The base call binds the row first, then the tomorrow branch swaps the row's attach listener.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    when (holder.itemViewType) {
      ActivityType.TOMORROW.ordinal -> {
        // The listener is kept in the view's tag so a recycled view drops its previous one
        val existingListener = holder.itemView.tag as? View.OnAttachStateChangeListener
        if (existingListener != null) {
          holder.itemView.removeOnAttachStateChangeListener(existingListener)
        }
        // The listener captures the position at bind time, and its check runs the next time the
        // row is attached to the window.
        val newListener = ArrowAnimationListener(holder, this, position)
        holder.itemView.addOnAttachStateChangeListener(newListener)
        holder.itemView.tag = newListener
      }

      else -> {}
    }
  }

  /**
   * Stops the arrow when a tomorrow row leaves the window; on reattach the listener decides again
   * whether to animate.
   */
  override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    super.onViewDetachedFromWindow(holder)
    when (holder.itemViewType) {
      ActivityType.TOMORROW.ordinal -> {
        val arrow = holder.getViewOrNull<AppCompatImageView>(R.id.iv_arrow)
        arrow?.clearAnimation()
      }

      else -> {}
    }
  }

  override fun convert(holder: BaseViewHolder, item: BrandInfoEntity) {
    val itemViewType = holder.itemViewType
    when (itemViewType) {
      ActivityType.ACTIVITY.ordinal -> {
        val binding = ItemGroupMaterialActivityV2Binding.bind(holder.itemView)
        binding.nameText.text = item.brandName ?: ""
        binding.timeText.text = item.startTime ?: ""
        // With a selected position of 2, only the third row gets the selected background and white
        // time text. Every other row is reset to the normal colours, which recycled views need.
        if (holder.layoutPosition == getSelectedPosition()) {
          binding.root.setBackgroundColor(selectedBackgroundColor)
          binding.timeText.setTextColor(selectedTextColor)
        } else {
          binding.root.setBackgroundColor(normalBackgroundColor)
          binding.timeText.setTextColor(normalTextColor)
        }
      }
      ActivityType.TOMORROW.ordinal -> {}
      else -> {}
    }
  }

  // Endless horizontal slide of the arrow by its own width
  private fun createArrowAnimation(): Animation {
    // Both X values are RELATIVE_TO_SELF, so a 24px-wide arrow moves from 0 to 24px, then jumps
    // back every second.
    val animation = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 1f,
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 0f
    ).apply {
      interpolator = LinearInterpolator()
      repeatMode = Animation.RESTART
      repeatCount = Animation.INFINITE
      duration = 1000
    }
    return animation
  }

  // Animates the arrow only on the last item of the list
  class ArrowAnimationListener(
    private val holder: BaseViewHolder,
    private val adapter: GroupMaterialActivityAdapter,
    private val position: Int
  ) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
      val arrow = holder.getViewOrNull<AppCompatImageView>(R.id.iv_arrow)
      val currentList = adapter.data
      // With 5 items, positions 0 to 3 satisfy 4 > position and are cleared; only position 4
      // animates, getting a new animation on each attach.
      if (currentList.size - 1 > position) {
        arrow?.clearAnimation()
      } else {
        arrow?.startAnimation(adapter.createArrowAnimation())
      }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
  }

  class ItemTypeDelegate : BaseMultiTypeDelegate<BrandInfoEntity>() {
    /**
     * Returns the entity's own itemViewType, which must match an ActivityType ordinal added in
     * init.
     */
    override fun getItemType(data: List<BrandInfoEntity>, position: Int): Int {
      return data[position].itemViewType
    }
  }

  companion object HorizontalLayoutHelper {
    /**
     * Replaces any existing layout manager with a horizontal, non-reversed LinearLayoutManager.
     */
    fun applyHorizontalLayout(recyclerView: RecyclerView) {
      recyclerView.layoutManager = LinearLayoutManager(
        recyclerView.context,
        LinearLayoutManager.HORIZONTAL,
        false
      )
    }
  }
}
