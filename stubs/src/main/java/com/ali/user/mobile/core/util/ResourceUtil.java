package com.ali.user.mobile.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;

/**
 * Stand-in for the login SDK's resource lookup by name, written from LoginFragment and the AU
 * widgets: names are resolved in the application's package (0 / null when absent).
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    private static int id(String name, String type) {
        Context context = DataProviderFactory.getApplicationContext();
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(String name) {
        return id(name, "layout");
    }

    public static int getViewId(String name) {
        return id(name, "id");
    }

    public static int getDrawableId(String name) {
        return id(name, "drawable");
    }

    public static View findViewById(View root, String name) {
        int id = getViewId(name);
        return id == 0 || root == null ? null : root.findViewById(id);
    }

    public static Drawable findDrawableById(String name) {
        int id = getDrawableId(name);
        return id == 0 ? null : DataProviderFactory.getApplicationContext().getResources().getDrawable(id);
    }
}
