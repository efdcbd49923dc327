package com.evdalin.common.utils

import android.text.SpannableStringBuilder
import app.util.colors.ColorResources
import app.util.colors.dp
import app.util.colors.format
import app.util.colors.sp
import com.pellalix.viewmodel.business.model.CountDownModel
import com.evdalin.common.R
import k.b.a.a.a
import me.gujun.android.span.span

/**
 * Builds a clock-style label: day count only when positive, then hours, minutes and seconds, then
 * a fixed suffix.
 */
fun getBurstCountDownStyle(countDownModel: CountDownModel?): a {
    return span {
        if (countDownModel != null && countDownModel.day > 0) {
            span("${countDownModel.day}天 ") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        }
        // Values below 10 get a leading zero so the clock keeps two digits; for example 7 hours, 5
        // minutes and 30 seconds gives "07:05:30".
        if (countDownModel?.hour != null && countDownModel.hour < 10) {
            span("0${countDownModel.hour}:") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        } else {
            // Values of 10 or more are written as they are, with no padding or clamping.
            span("${countDownModel?.hour}:") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        }
        if (countDownModel?.minute != null && countDownModel.minute < 10) {
            span("0${countDownModel.minute}:") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        } else {
            span("${countDownModel?.minute}:") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        }
        if (countDownModel?.second != null && countDownModel.second < 10) {
            span("0${countDownModel.second}") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        } else {
            span("${countDownModel?.second}") {
                b("bold")
                b(ColorResources.getColor(R.color.color333333))
            }
        }
        span(" ")
        span("即将上架") {
            b(ColorResources.getColor(R.color.color999999))
            c(10.dp())
        }
    }

}

fun getCountDownStyle(model: CountDownModel): SpannableStringBuilder {
    // A countdown of at least one day shows days and drops seconds; a shorter one drops days and
    // shows seconds. This keeps the label at three time parts.
    val moreThanOneDay = model.day >= 1
    val span = span {
        span(model.desc) {
            b(ColorResources.getColor(R.color.color666666))
            c(12.dp())
        }
        // Day 2, hour 3, minute 5 gives desc, then the formatted 2, 3 and 5 with the 天, 时 and 分
        // units, and no seconds.
        if (moreThanOneDay) {
            span(" ")
            span(model.day.format()) {
                b(ColorResources.getColor(R.color.color333333))
                c(12.dp())
            }
            span(" ")
            span("天") {
                b(ColorResources.getColor(R.color.color999999))
                c(11.sp())
            }
        }
        span(" ")
        span(model.hour.format()) {
            b(ColorResources.getColor(R.color.color333333))
            c(12.dp())
        }
        span(" ")
        span("时") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
        span(" ")
        span(model.minute.format()) {
            b(ColorResources.getColor(R.color.color333333))
            c(12.dp())
        }
        span(" ")
        span("分") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
        // The negation of the day check above, so exactly one of the day part or the seconds part
        // appears.
        if (!moreThanOneDay) {
            span(" ")
            span(model.second.format()) {
                b(ColorResources.getColor(R.color.color333333))
                c(12.dp())
            }
            span(" ")
            span("秒") {
                b(ColorResources.getColor(R.color.color999999))
                c(11.sp())
            }
        }
    }

    span.a()

    return span
}

/**
 * Accepts a null model: each missing text or number is shown as "-" and the unit labels are still
 * shown.
 */
fun getNormalCountDownStyle(model: CountDownModel?): SpannableStringBuilder {
    val span = span {
        span(model?.desc ?: "-") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
        span(" ")
        // The day is always shown here, even when it is 0, and seconds are never shown.
        span(model?.day?.toString() ?: "-") {
            b(ColorResources.getColor(R.color.color333333))
            c(13.sp())
            b("bold")
        }
        span(" ")
        span("天") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
        span(" ")
        span(model?.hour?.toString() ?: "-") {
            b(ColorResources.getColor(R.color.color333333))
            c(13.sp())
            b("bold")
        }
        span(" ")
        span("时") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
        span(" ")
        span(model?.minute?.toString() ?: "-") {
            b(ColorResources.getColor(R.color.color333333))
            c(13.sp())
            b("bold")
        }
        span(" ")
        span("分") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
    }

    span.a()

    return span
}

/**
 * Shows only the description with a fixed "over 10 days" label; none of the model's time fields
 * are read.
 */
fun getMoreThan10CountDownStyle(model: CountDownModel): SpannableStringBuilder {
    val span = span {
        span("${model.desc} 超过10天") {
            b(ColorResources.getColor(R.color.color999999))
            c(11.sp())
        }
    }

    span.a()

    return span
}
