/*
 * Builds itself by inflating the view_invite_member layout as its own children when constructed.
 */
package com.pellalix.niShare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pellalix.nishare.R
import com.evdalin.common.view.BasicShareView

class InviteMemberView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :BasicShareView(context, attrs, defStyle){

    init {
        // Passing true for attachToRoot adds the inflated children directly under this view.
        LayoutInflater.from(context).inflate(R.layout.view_invite_member, this, true)
    }
}
