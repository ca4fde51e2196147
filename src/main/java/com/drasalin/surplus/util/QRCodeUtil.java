/*
 * Delegates to ZXingUtils.createQRImage, so it also returns null for empty content, a non-positive
 * size or an encoding failure.
 */
package com.drasalin.surplus.util;

import android.graphics.Bitmap;

public class QRCodeUtil {

    /**
     * 推广二维码，与 ZXingUtils 同一做法
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return ZXingUtils.createQRImage(content, width, height);
    }
}
