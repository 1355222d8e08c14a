package com.brinetor.dm.android.util;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the offer-wall SDK's UI helper, written from its callers: a toast and dp to pixels. */
public class AppLauncher {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
