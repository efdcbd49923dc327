package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

/**
 * 确认订单支户内容文案
 */
@Keep
data class MakeSureItemUIModel(val textLeft: String,
                               val textLeftColor: String,
                               val textRight: String,
                               val textRightColor: String)
