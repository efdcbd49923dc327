/*
 * Keeps a running scroll total on the fragment and shows or hides the top image against twice the
 * toolbar height.
 */
package com.pellalix.material.home_material

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.colors.DimenUtils

class GroupMaterialScrollListener(val context: GroupMaterialFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls give a negative dy, which lowers the total.
        context.scrollDistance += dy
        if (context.scrollDistance >= DimenUtils.toolbarHeight()*2) {
            context.binding?.topImage?.visibility = View.VISIBLE
        }else {
            context.binding?.topImage?.visibility = View.GONE
        }
    }
}
