package com.drasalin.surplus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * <b>功能描述：</b>接口：图片解码器<br />
 */
public interface ImageDecoder {

    /**
     * Decode an image to a Bitmap.
     *
     * @param context context used to open the image.
     * @param uri     URI of the image.
     * @return decoded Bitmap
     * @throws Exception if decoding fails.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
