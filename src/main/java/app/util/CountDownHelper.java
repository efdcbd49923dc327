/*
 * Turns a start and end time in epoch seconds into a CountDownModel of days, hours, minutes and
 * seconds, plus a label for one of three states: not yet started, ended or running. Both builders
 * read the device clock once, truncate it to whole seconds, and compare it first with the start
 * and then with the end. The remaining static methods are thin forwards: the time getters go to
 * currentTimeMillisGmt8, the String overloads to buildCountDown, and the long overloads to
 * buildCountDownFromMillis. The hour, minute and second helpers split a second count the same way
 * the builders do.
 */
package app.util;

import com.pellalix.viewmodel.business.model.CountDownModel;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountDownHelper {

    /**
     * 获取当前时间(毫秒), 日历时区为GMT-08:00
     */
    public static final long currentTimeMillisGmt8() {
        // getTimeInMillis is the epoch instant and does not depend on the calendar's time zone, so
        // this returns the same value as the system clock; the zone would only affect calendar
        // fields, which are not read.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-08:00"));
        return cal.getTimeInMillis();
    }

    /**
     * 获取秒数的整点 分钟数
     */
    public static final int getMinuteOfHour(int cutDown) {
        // Strips whole days first, then whole hours, leaving minutes: 90061 s becomes 3661, then
        // 61, then 1 minute. Negative input yields non-positive parts, since Java integer division
        // truncates toward zero.
        int remaining = (cutDown - (cutDown / 86400) * 86400);
        remaining = remaining - (remaining / 3600) * 3600;
        remaining = remaining / 60;
        return remaining;
    }

    /**
     * 获取秒数的整点 秒
     */
    public static final int getSecondOfMinute(int cutDown) {
        // Same steps as getMinuteOfHour, ending at 61 - 60 = 1 second for 90061.
        int remaining = (cutDown - (cutDown / 86400) * 86400);
        remaining = remaining - (remaining / 3600) * 3600;
        remaining = remaining - (remaining / 60) * 60;
        return remaining;
    }

    /**
     * 获取秒数的整点 时
     */
    public static final int getHourOfDay(int cutDown) {
        // Gives hours within the day, never whole days: 90061 s gives 3661 / 3600 = 1.
        int remaining = (cutDown - (cutDown / 86400) * 86400);
        remaining = remaining / 3600;
        return remaining;
    }


    public static final @Nullable
    CountDownModel buildCountDown(@Nullable String startTime, @Nullable String endTime) {
        // The result is null only when both strings are null; a single missing or non-numeric
        // value becomes 0 instead.
        if (startTime == null && endTime == null) {
            return null;
        }
        int start = 0;
        if (startTime != null) {
            Integer integer = StringsKt.toIntOrNull(startTime);
            start = integer != null ? integer.intValue() : 0;
        }
        int end = 0;
        if (endTime != null) {
            Integer integer = StringsKt.toIntOrNull(endTime);
            end = integer != null ? integer.intValue() : 0;
        }
        // Milliseconds are truncated to whole seconds and narrowed to int, matching the
        // epoch-second values parsed above.
        int currentTimestamps = (int) (new Date().getTime() / 1000);

        if (currentTimestamps < start) {
            int cutDown = start - currentTimestamps;
            int day = (cutDown / 86400);
            int remaining = cutDown - (day * 86400);
            int hour = remaining / 3600;
            remaining = remaining - hour * 3600;
            int minute = remaining / 60;
            int second = remaining - minute * 60;
            return new CountDownModel("距开始还剩", day, hour, minute, second);
        }
        // A start equal to now skips the first branch, and an end equal to now falls through to a
        // zero countdown with the running label. A missing end of 0 makes any past start report
        // ended.
        if (currentTimestamps > end) {
            return new CountDownModel("已结束", 0, 0, 0, 0);
        }
        // For example, end = now + 93784 leaves 1 day with 7384 s remaining, then 2 hours with 184
        // s remaining, then 3 minutes and 4 seconds.
        int cutDown = end - currentTimestamps;
        int day = (cutDown / 86400);
        int remaining = (cutDown - (day * 86400));
        int hour = remaining / 3600;
        remaining = remaining - hour * 3600;
        int minute = remaining / 60;
        int second = remaining - minute * 60;
        return new CountDownModel("距结束还剩", day, hour, minute, second);
    }

    public static final @NotNull CountDownModel buildCountDownFromMillis(long startTime, long endTime) {

        // startTime and endTime are compared against whole seconds, not milliseconds, so they are
        // read as epoch seconds.
        int currentTimestamps = (int) (new Date().getTime() / 1000);

        if (currentTimestamps < startTime) {
            long cutDown = startTime - currentTimestamps;
            int day = (int) (cutDown / 86400);
            long remaining = cutDown - (day * 86400);
            int hour = (int) (remaining / 3600);
            remaining = remaining - hour * 3600;
            int minute = (int) (remaining / 60);
            int second = (int) (remaining - minute * 60);
            return new CountDownModel("距开始", day, hour, minute, second);
        }
        // The same equality rules as buildCountDown apply: now equal to endTime gives a zero
        // countdown with the running label.
        if (currentTimestamps > endTime) {
            return new CountDownModel("已结束", 0, 0, 0, 0);
        }
        long cutDown = endTime - currentTimestamps;
        int day = (int) (cutDown / 86400);
        long remaining = (cutDown - (day * 86400));
        int hour = (int) (remaining / 3600);
        remaining = remaining - hour * 3600;
        int minute = (int) (remaining / 60);
        int second = (int) (remaining - minute * 60);
        return new CountDownModel("距结束", day, hour, minute, second);
    }

    /**
     * currentTime, currentTimeMillis, nowMillis and getServerTime all return the same device-clock
     * value in milliseconds.
     */
    public static final long currentTime() {
        return currentTimeMillisGmt8();
    }

    public static final long currentTimeMillis() {
        return currentTimeMillisGmt8();
    }

    public static final long nowMillis() {
        return currentTimeMillisGmt8();
    }

    public static final long getServerTime() {
        return currentTimeMillisGmt8();
    }

    public static final int hours(int cutDown) {
        return getHourOfDay(cutDown);
    }

    public static final int minutes(int cutDown) {
        return getMinuteOfHour(cutDown);
    }

    public static final int seconds(int cutDown) {
        return getSecondOfMinute(cutDown);
    }

    public static final @Nullable CountDownModel getCountDownModel(@Nullable String startTime, @Nullable String endTime) {
        return buildCountDown(startTime, endTime);
    }

    public static final @Nullable CountDownModel computeCountDown(@Nullable String startTime, @Nullable String endTime) {
        return buildCountDown(startTime, endTime);
    }

    public static final @Nullable CountDownModel buildModel(@Nullable String startTime, @Nullable String endTime) {
        return buildCountDown(startTime, endTime);
    }

    public static final @NotNull CountDownModel getCountDownModel(long startTime, long endTime) {
        return buildCountDownFromMillis(startTime, endTime);
    }

    public static final @NotNull CountDownModel computeCountDown(long startTime, long endTime) {
        return buildCountDownFromMillis(startTime, endTime);
    }

    public static final @NotNull CountDownModel calculate(long startTime, long endTime) {
        return buildCountDownFromMillis(startTime, endTime);
    }

    public static final @NotNull CountDownModel buildCountDownModel(long startTime, long endTime) {
        return buildCountDownFromMillis(startTime, endTime);
    }

    public static final @NotNull CountDownModel toCountDownModel(long startTime, long endTime) {
        return buildCountDownFromMillis(startTime, endTime);
    }
}
