/*
 * Lists material content items through four item providers: text, image, poster and video. Each
 * row's provider is chosen by mapping the entity's type string to a content type ordinal.
 */
package com.pellalix.material.home_material.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.colors.DimenUtils

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import common.content.material.type.ContentTypeResolver

import material.content.listener.ContentListener
import material.content.provider.TextContentProvider

class GroupMaterialContentAdapter(interfaces: ContentListener) :
  BaseProviderMultiAdapter<ContentEntity>() {

  init {
    addItemProvider(TextContentProvider(interfaces))
    addItemProvider(ImageMaterialProvider(interfaces))
    addItemProvider(PosterMaterialProvider(interfaces))
    addItemProvider(VideoMaterialProvider(interfaces))
  }

  /**
   * A type such as "3" is parsed to 3 and passed to ContentTypeResolver.fromType. A missing item
   * or a non-numeric type passes null instead.
   */
  override fun getItemType(data: List<ContentEntity>, position: Int): Int {
    val type = data.getOrNull(position)?.type?.toIntOrNull()
    val contentType = ContentTypeResolver.fromType(type)
    return contentType.ordinal
  }

  companion object ContentLayoutHelper {
    /**
     * Sets a vertical list with a 10dp transparent divider after every item, including the last,
     * so items are evenly spaced.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
      recyclerView.addItemDecoration(
        HorizontalDividerItemDecoration.Builder(recyclerView.context)
          .size(DimenUtils.dp2px(10))
          .colorResId(android.R.color.transparent)
          .showLastDivider()
          .build()
      )
    }
  }
}
