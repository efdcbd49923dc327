/*
 * Links an item's start and end times to a weakly held text view, so the view is not kept alive.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference

@Keep
class CountDownInfo(
    val itemId: Long,
    val appCompatTextView: WeakReference<AppCompatTextView>,
    val startTime: Long,
    val endTime: Long
)
