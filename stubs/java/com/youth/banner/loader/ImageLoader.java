// Small working replacement of Banner's ImageLoader (not served): the app's subclass loads each
// page's picture into the ImageView that Banner makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
