package com.ali.user.mobile.utils;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the login SDK's image download, written from LoginBusiness (check code) and
 * LoginFragment (avatar): the image at the URL, or null when there is none or it fails.
 */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static Drawable getDrawableFromUrl(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return Drawable.createFromStream(in, "src");
        } catch (Exception e) {
            return null;
        }
    }
}
