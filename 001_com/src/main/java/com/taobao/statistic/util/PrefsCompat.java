/*
 * Saves an editor's changes through apply, which updates the in-memory preferences at once and
 * writes to disk in the background. A null editor is ignored.
 */
package com.taobao.statistic.util;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

import pnf.this_.object.does.not.Exist;

public class PrefsCompat {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void apply(SharedPreferences.Editor pEditor) {
        {Exist.b(Exist.a()?1:0);}
        if (pEditor != null) {
            pEditor.apply();
        }
    }
}
