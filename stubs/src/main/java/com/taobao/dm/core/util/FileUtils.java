package com.taobao.dm.core.util;

import android.content.Context;

import com.taobao.dm.model.AppDownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Stand-in for the offer-wall SDK's file helper, written from DMService: where a download is saved
 * (the app's files dir plus the record's save path) and a file's MD5 in hex ("" if unreadable).
 */
public class FileUtils {
    public static String getSavedFilePath(Context context, AppDownloadInfo info) {
        return new File(context.getFilesDir(), String.valueOf(info.getSavePath())).getPath();
    }

    public static String getMd5(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    md.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
