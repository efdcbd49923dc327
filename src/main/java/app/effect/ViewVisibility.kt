package app.effect

import android.view.View

/** 是否显示（VISIBLE / GONE） */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = ViewUtils.setVisible(this, value)

/** 是否隐藏（GONE / VISIBLE） */
var View.hidden: Boolean
    get() = visibility == View.GONE
    set(value) = ViewUtils.setVisible(this, !value)
