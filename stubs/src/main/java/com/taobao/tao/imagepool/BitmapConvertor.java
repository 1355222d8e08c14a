// Stand-in written from the callers in the tree (MineDeviceActivity): turns a bitmap into the one
// an image view shows.
package com.taobao.tao.imagepool;

import android.graphics.Bitmap;

public interface BitmapConvertor {
    Bitmap convertTo(Bitmap b);
}
