/*
 * Builds styled countdown text from a CountDownModel with the span DSL, and each function uses its
 * own layout: a clock-style timer followed by a small trailing label, a timer with unit labels
 * that shows either days or seconds, a timer that accepts null and has no seconds, and a fixed
 * over-ten-days label. Numbers and unit labels get separate colors from ColorResources and
 * separate sizes from the dp()/sp() extensions. The three functions that return
 * SpannableStringBuilder call build() before returning, while getBurstCountDownStyle returns its
 * Span without calling it.
 */
package com.evdalin.common.utils

import android.text.SpannableStringBuilder
import app.util.colors.ColorResources
import app.util.colors.dp
import app.util.colors.format
import app.util.colors.sp
import com.pellalix.viewmodel.business.model.CountDownModel
import com.evdalin.common.R
import me.gujun.android.span.Span
import me.gujun.android.span.span

/**
 * The day part appears only when day is above zero, so day 2 gives "2天 ". Hour, minute and second
 * each get a leading "0" when below 10, so 5 h 7 min 30 s reads "05:07:30".
 */
fun getBurstCountDownStyle(countDownModel: CountDownModel?): Span {
    return span {
        if (countDownModel != null && countDownModel.day > 0) {
            span("${countDownModel.day}天 ") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        }
        if (countDownModel?.hour != null && countDownModel.hour < 10) {
            span("0${countDownModel.hour}:") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        } else {
            span("${countDownModel?.hour}:") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        }
        if (countDownModel?.minute != null && countDownModel.minute < 10) {
            span("0${countDownModel.minute}:") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        } else {
            span("${countDownModel?.minute}:") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        }
        if (countDownModel?.second != null && countDownModel.second < 10) {
            span("0${countDownModel.second}") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        } else {
            span("${countDownModel?.second}") {
                textStyle = "bold"
                textColor = ColorResources.getColor(R.color.color333333)
            }
        }
        // This space keeps the trailing gray label apart from the seconds digits.
        span(" ")
        span("即将上架") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 10.dp()
        }
    }

}

fun getCountDownStyle(model: CountDownModel): SpannableStringBuilder {
    // Picks the layout. At one day or more, the day count and its unit are shown and seconds are
    // dropped. Below one day, seconds are shown instead of days.
    val moreThanOneDay = model.day >= 1
    val span = span {
        span(model.desc) {
            textColor = ColorResources.getColor(R.color.color666666)
            textSize = 12.dp()
        }
        if (moreThanOneDay) {
            span(" ")
            span(model.day.format()) {
                textColor = ColorResources.getColor(R.color.color333333)
                textSize = 12.dp()
            }
            span(" ")
            span("天") {
                textColor = ColorResources.getColor(R.color.color999999)
                textSize = 11.sp()
            }
        }
        span(" ")
        span(model.hour.format()) {
            textColor = ColorResources.getColor(R.color.color333333)
            textSize = 12.dp()
        }
        span(" ")
        span("时") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
        span(" ")
        span(model.minute.format()) {
            textColor = ColorResources.getColor(R.color.color333333)
            textSize = 12.dp()
        }
        span(" ")
        span("分") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
        // For example, day 0, hour 3, minute 4, second 5 gives desc, 3 时, 4 分, 5 秒. With day 2,
        // the same model gives desc, 2 天, 3 时, 4 分 and no seconds.
        if (!moreThanOneDay) {
            span(" ")
            span(model.second.format()) {
                textColor = ColorResources.getColor(R.color.color333333)
                textSize = 12.dp()
            }
            span(" ")
            span("秒") {
                textColor = ColorResources.getColor(R.color.color999999)
                textSize = 11.sp()
            }
        }
    }

    // build() is called for its effect and its result is discarded. The span itself is returned,
    // which compiles because the Span is a SpannableStringBuilder.
    span.build()

    return span
}

/**
 * Accepts a null model, and each missing value is shown as "-". Days, hours and minutes always
 * appear as plain toString() values without padding, and seconds are never shown.
 */
fun getNormalCountDownStyle(model: CountDownModel?): SpannableStringBuilder {
    val span = span {
        span(model?.desc ?: "-") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
        span(" ")
        span(model?.day?.toString() ?: "-") {
            textColor = ColorResources.getColor(R.color.color333333)
            textSize = 13.sp()
            textStyle = "bold"
        }
        span(" ")
        span("天") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
        span(" ")
        span(model?.hour?.toString() ?: "-") {
            textColor = ColorResources.getColor(R.color.color333333)
            textSize = 13.sp()
            textStyle = "bold"
        }
        span(" ")
        span("时") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
        span(" ")
        span(model?.minute?.toString() ?: "-") {
            textColor = ColorResources.getColor(R.color.color333333)
            textSize = 13.sp()
            textStyle = "bold"
        }
        span(" ")
        span("分") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
    }

    // As in getCountDownStyle, the result of build() is not used, and the same span object is
    // returned.
    span.build()

    return span
}

/**
 * Uses only desc plus a fixed over-ten-days suffix. The day and time fields are ignored, so the
 * caller must decide when this style applies.
 */
fun getMoreThan10CountDownStyle(model: CountDownModel): SpannableStringBuilder {
    val span = span {
        span("${model.desc} 超过10天") {
            textColor = ColorResources.getColor(R.color.color999999)
            textSize = 11.sp()
        }
    }

    span.build()

    return span
}
