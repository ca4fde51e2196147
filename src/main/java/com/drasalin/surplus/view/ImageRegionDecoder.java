package com.drasalin.surplus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * <b>功能描述：</b> 接口：ImageRegionDecoder<br />
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     *
     * @param context a context in case it is needed to open an input stream etc.
     * @param uri     the URI of the image to be decoded.
     * @return dimensions of the full size image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect the region to be decoded.
     * @param sampleSize the sample size to decode the region at.
     * @return decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Called when the decoder should free any resources it holds.
     */
    void recycle();

    /**
     * @return true if the decoder is ready to be used.
     */
    boolean isReady();

}
