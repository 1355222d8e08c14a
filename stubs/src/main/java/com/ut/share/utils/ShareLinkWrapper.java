// Stand-in written from the callers in the tree (ShareProcessor): tags share links with the
// page and platform; no short-link service, so shortenURL returns the link unchanged.
package com.ut.share.utils;

public class ShareLinkWrapper {
    public static String wrapShareTextWithLink(String pageName, String platform, String text, boolean shorten) {
        return text;
    }

    public static String wrapShareLink(String pageName, String platform, String link) {
        return link;
    }

    public static String shortenURL(String url) {
        return url;
    }
}
