/*
 * Splits the query part of a URL into a name-to-value map, ignoring any fragment after '#'.
 */
package com.drasalin.surplus.util;

import java.util.HashMap;
import java.util.Map;

public class GetParameters {

    /**
     * 取链接 ? 后面的参数，没有参数时返回 null
     */
    public Map<String, String> getParameters(String url) {
        if (url == null || url.indexOf('?') < 0) {
            return null;
        }
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) {
            query = query.substring(0, query.indexOf('#'));
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Example: "a?x=1&y=&=2#f" gives the query "x=1&y=&=2" and the map {x=1, y=""}. "=2"
            // is dropped because its '=' is at index 0, and so is a pair with no '='. A repeated
            // name keeps its last value, and values are not URL-decoded.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
