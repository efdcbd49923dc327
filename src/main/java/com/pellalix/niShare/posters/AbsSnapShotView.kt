/*
 * Abstract base for the poster views. It adds a type parameter T to BasicShareView and forwards
 * its three-argument constructor.
 */
package com.pellalix.niShare.posters

import android.content.Context
import android.util.AttributeSet
import com.evdalin.common.view.BasicShareView

abstract class AbsSnapShotView<T : Any> : BasicShareView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
