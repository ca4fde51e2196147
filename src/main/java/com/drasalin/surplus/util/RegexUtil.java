/*
 * Returns capture group 1 of the first match of the pattern in the text, or "" when nothing
 * matches.
 */
package com.drasalin.surplus.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * 返回第一个匹配的第一组，没有匹配时返回 ""
     */
    public String getSubUtilSimple(String text, String rgex) {
        Matcher m = Pattern.compile(rgex).matcher(text);
        if (m.find()) {
            // The pattern needs at least one group or group(1) throws; a group that took no part
            // in the match gives null.
            return m.group(1);
        }
        return "";
    }
}
