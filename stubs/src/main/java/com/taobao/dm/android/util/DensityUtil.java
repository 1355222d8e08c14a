package com.taobao.dm.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the offer-wall SDK's UI helper, written from its callers: dp to pixels, a toast, and
 * the download-failed notice (shown as a toast).
 */
public class DensityUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void notifyFailure(Context context, String title) {
        showToast(context, "下载失败: " + title);
    }
}
