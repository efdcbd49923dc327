package com.pellalix.popup

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * Base of the app's bottom sheets: subclasses give the layout through getImplLayoutId.
 */
open class BaseBottomPopupView(context: Context) : BottomPopupView(context)
