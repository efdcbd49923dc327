/*
 * Binds image material rows. Each row shows the select icon for the item's status and loads the
 * content string as an image with a 700ms cross-fade. Image taps and share button taps are
 * forwarded to the shared ContentListener.
 */
package com.pellalix.material.home_material.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.viewmodel.business.api.content.model.ContentEntity

import image.loader.DialogUtil

import material.content.listener.ContentListener
import material.content.provider.BaseContentProvider

class ImageMaterialProvider(private val interfaces: ContentListener) :
  BaseContentProvider() {

  override val itemViewType: Int
    get() = MaterialContentType.IMAGE.ordinal

  override val layoutId: Int
    get() = R.layout.item_group_material_content_image

  override fun convert(helper: BaseViewHolder, item: ContentEntity) {
    setSelectIcon(helper.getView<AppCompatImageView>(R.id.iv_select), item.selectStatus)
    val imageView = helper.getView<AppCompatImageView>(R.id.iv_content)
    DialogUtil.loadImage {
      into(imageView)
      load(item.content ?: "")
      crossFade(true)
      fadeDuration(700)
    }
    // Listeners are set on every bind, so a recycled view always reports the item it currently
    // shows.
    imageView.setOnClickListener { view ->
      onImageClick(helper, item, view)
    }
    helper.getView<AppCompatButton>(R.id.bt_share).setOnClickListener {
      onShareClick(item, it)
    }
  }

  private fun onImageClick(helper: BaseViewHolder, item: ContentEntity, view: View) {
    // The tap is reported only when getAdapter returns an adapter, and the position sent is the
    // row's current layoutPosition.
    val recyclerView = getAdapter()?.recyclerView
    recyclerView?.let {
      interfaces.onListScrolled(it, R.id.iv_content, helper.layoutPosition, item.content ?: "", contents)
    }
  }

  private fun onShareClick(item: ContentEntity, view: View) {
    // Share reports the IMAGE type with the item's content, or an empty string when the content is
    // null.
    interfaces.onTypeCleared(MaterialContentType.IMAGE, item.content ?: "")
  }
}
