package com.pellalix.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * Base of the app's centre popups: subclasses give the layout through getImplLayoutId.
 */
open class BaseCenterPopupView(context: Context) : CenterPopupView(context)
