/*
 * DiffUtil callback for activity tag rows that uses the tags' own equals for both the identity
 * check and the content check.
 */
package com.pellalix.niItem.common.diff

import androidx.recyclerview.widget.DiffUtil
import com.pellalix.viewmodel.business.model.VMActivityTag

/**
 * Diff for an activity's tag row: a tag is the same item, with the same content, when its type
 * and resource are equal.
 */
class ItemActivityTagDiff : DiffUtil.ItemCallback<VMActivityTag>() {

    /**
     * DiffUtil asks areContentsTheSame only after this returns true, and both use the same equals,
     * so equal items always count as unchanged.
     */
    override fun areItemsTheSame(oldItem: VMActivityTag, newItem: VMActivityTag): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: VMActivityTag, newItem: VMActivityTag): Boolean {
        return oldItem == newItem
    }
}
