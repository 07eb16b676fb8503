/*
 * Checks whole strings against a mobile-number pattern and a six-digit code pattern.
 */
package com.norlario.delivery.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegexMatcheUtil {

    /**
     * 大陆手机号: 1开头, 第二位3-9, 共11位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 短信验证码: 6位数字
     */
    private static final Pattern MSG_CODE = Pattern.compile("^\\d{6}$");

    public static boolean isPhone(String text) {
        // matches() needs the entire text to fit, so an 11-digit text starting 13 passes and a
        // 12-digit one fails; a null text throws.
        return PHONE.matcher(text).matches();
    }

    public static boolean isMsgCode(String text) {
        return MSG_CODE.matcher(text).matches();
    }
}
