// Small working replacement of Album 1.x's Album (the served 2.x lacks these calls): picks images
// through the system picker and gives back local file paths.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Album {

    private static Context context;
    private static int limit = Integer.MAX_VALUE;

    /**
     * Opens the system picker for up to limitCount images; the colours are the picker's own here.
     */
    public static void startAlbum(Activity activity, int requestCode, int limitCount, int toolbarColor, int statusBarColor) {
        context = activity.getApplicationContext();
        limit = limitCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limitCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked images as local file paths, at most the limit given to startAlbum.
     */
    public static ArrayList<String> parseResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && paths.size() < limit; i++) {
            String path = toPath(uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    // file: 直接用路径；content: 复制到缓存目录
    private static String toPath(Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
