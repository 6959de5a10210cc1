/*
 * String helpers that tolerate null, plus HTML whitespace compression and phone number masking.
 */
package com.galdavex.plaqws.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String cleanEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String setString0(String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * 压缩html：去掉换行和多余空白
     */
    public static String compressHtml(String html) {
        // Removes whitespace between tags first, then collapses the remaining runs to one space:
        // "<p>\n  <b>a  b</b>" becomes "<p><b>a b</b>". A null html throws.
        return html.replaceAll(">\\s+<", "><").replaceAll("\\s+", " ").trim();
    }

    /**
     * 手机号中间四位隐藏
     */
    public static String hidePhone(String phone) {
        // Under 7 characters the input comes back unmasked; "12345678901" gives "123****8901".
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
