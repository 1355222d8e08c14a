// Stand-in written from the callers in the tree (ShareProcessor): saves the share picture to a
// file; QR codes are not generated (the listener is told it failed).
package com.ut.share.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {
    public interface QRCodeListener {
        void onFinish(boolean success);
    }

    public static void generateQRCode(Context context, String savePath, Object encodeEntity, QRCodeListener listener) {
        listener.onFinish(false);
    }

    public static boolean saveBitmap(Bitmap bitmap, File dir, String name, Bitmap.CompressFormat format) {
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            try {
                return bitmap.compress(format, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
