// Stand-in for the media library's regex helpers: the web-link pattern that finds the first
// http(s) or www link in pasted share text.
package com.xteam.mediaedit.util;

import java.util.regex.Pattern;

public class RegexUtils {

    public static Pattern webLinkPattern = Pattern.compile(
            "(?i)\\b(?:https?://|www\\.)[\\w\\-]+(?:\\.[\\w\\-]+)*(?::\\d+)?(?:[/?#][^\\s\\u4e00-\\u9fa5，。！]*)?");
}
