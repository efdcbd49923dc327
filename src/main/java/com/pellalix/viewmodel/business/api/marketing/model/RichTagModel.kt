package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops shrinking from renaming these short fields; every field but rc is nullable, and t
 * defaults to a space, not empty.
 */
@Parcelize
@Keep
data class RichTagModel(
        val h: Int? = 0,//高
        val w: Int? = 0,//宽
        val p: Int? = 0,//内边距
        val iu: String? = "",//文本背景图片
        val t: String? = " ",// 标题
        val tc: String? = "",//字体颜色
        val tf: Float? = 0f,//字体大小
        val bgc: String? = "",//背景色
        val bc: String? = "",//边框颜色
        val bh: Float? = 0f,//边框粗细
        val rc: Float = 0f,//设置圆角
) : Parcelable
