/*
 * Inflates the view_shares_shop layout into itself on construction and exposes its view_content
 * child as a ConstraintLayout.
 */
package com.pellalix.niShare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellalix.nishare.R
import com.evdalin.common.view.BasicShareView

class ShareShopView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :BasicShareView(context, attrs, defStyle){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shares_shop, this, true)
    }

    /**
     * Looked up through findViewById on every read rather than cached, so it relies on init having
     * already inflated the layout.
     */
    val contentView :ConstraintLayout
        get() = findViewById(R.id.view_content)

}
