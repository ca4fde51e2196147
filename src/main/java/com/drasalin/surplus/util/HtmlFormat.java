/*
 * Wraps an HTML fragment in a full page that sets the viewport to the device width, turns off user
 * zoom and limits images to the page width; a null body gives an empty page.
 */
package com.drasalin.surplus.util;

public class HtmlFormat {

    /**
     * 商品详情的 html 片段补成整页，图片按屏宽缩放
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}</style></head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }
}
