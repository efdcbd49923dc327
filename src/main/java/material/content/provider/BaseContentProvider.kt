/*
 * A base for content item providers that adds a resolved content list and a selection-icon toggle.
 */
package material.content.provider

import androidx.appcompat.widget.AppCompatImageView
import common.content.material.type.ContentTypeResolver
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pellalix.material.R
import com.pellalix.viewmodel.business.api.content.model.ContentEntity

abstract class BaseContentProvider : BaseItemProvider<ContentEntity>() {
    /**
     * Recomputed from the adapter's data on each read, and with no adapter attached it resolves an
     * empty list.
     */
    val contents: List<String>
        get() = ContentTypeResolver.resolve(getAdapter()?.data ?: emptyList())

    /**
     * Switches between the selected and unselected drawables.
     */
    fun setSelectIcon(imageView: AppCompatImageView, select: Boolean) {
        if (select) {
            imageView.setImageResource(R.drawable.icon_select_sel)
        } else {
            imageView.setImageResource(R.drawable.icon_select_nor)
        }
    }
}
