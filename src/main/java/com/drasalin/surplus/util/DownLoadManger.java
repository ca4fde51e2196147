/*
 * Downloads one file through the system DownloadManager and reports its progress and completion to
 * a listener. The constructor builds the request for the given URL and file name and also starts a
 * Timer that polls the download's status every second. startDownLoad enqueues the request, stores
 * the returned id and polls once at once. Each poll reads status and byte counts from a cursor,
 * passes a percentage to onProgress, and stops the timer on success or failure; onSuccess gets the
 * full path on success.
 */
package com.drasalin.surplus.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DownLoadManger {
    private Context context;
    private DownloadManager downloadManager;
    private DownloadManager.Request request;
    private String downloadUrl,title,name;
    /**
     * Id returned by enqueue; volatile because the Timer thread reads it while startDownLoad
     * writes it on the caller's thread, and polling begins before that write.
     */
    volatile long id;
    private OnDownLoadSuccessListener listener;

    public DownLoadManger(Context context, String downloadUrl, String title, String name) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.title = title;
        this.name = name;
        init();
    }

    private void init() {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle(title);
        // Only Wi-Fi is allowed, so on mobile data the download waits in the queue, and each poll
        // keeps reporting 0.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setMimeType("application/vnd.android.package-archive");
        //表示下载进行中和下载完成的通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        f.mkdir();
        // The same name is joined to the public Downloads path to build the path handed to
        // onSuccess, so the two stay in step.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);

        DownloadManager.Query query = new DownloadManager.Query();
        timer = new Timer();

        task = new TimerTask() {
            // synchronized on the task object, so the direct call from startDownLoad and the timer
            // thread never run this body at the same time.
            @Override
            public synchronized void run() {
                Cursor cursor = downloadManager.query(query.setFilterById(id));
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // On success the listener gets the full path and the timer is cancelled, which
                    // ends the polling.
                    int status = cursor.getInt(columnIndex);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if(listener!=null){
                            listener.onSuccess(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/"+name);
                        }
                        timer.cancel();
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        // On failure polling stops without any listener call, so the listener gets
                        // no further progress.
                        timer.cancel();
                    }
                    int titleIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
                    String titles = cursor.getString(titleIndex);
                    int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    String uri = cursor.getString(uriIndex);
                    int bytes_so_farIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    long bytes_downloaded = cursor.getLong(bytes_so_farIndex);
                    int totoal_sizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    long bytes_total = cursor.getLong(totoal_sizeIndex);


                    // Whole-number percentage, e.g. 350,000 of 700,000 bytes gives 50. While the
                    // total size is still unknown (-1 or 0) it is 0.
                    int pro = bytes_total > 0 ? (int) (bytes_downloaded * 100 / bytes_total) : 0;
                    if(listener!=null){
                        listener.onProgress(pro);
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        };


        // First run is immediate, then every 1000 ms on the Timer's own background thread, so the
        // listener callbacks do not arrive on the main thread.
        timer.schedule(task, 0, 1000);
    }

    Timer timer;
    TimerTask task;

    public void startDownLoad() {
        id = downloadManager.enqueue(request);
        // Polls once on the caller's thread right after the id is set, without waiting for the
        // next timer tick.
        task.run();
    }

    public void setOnDowmLoadSuccessListener(OnDownLoadSuccessListener listener){
        this.listener = listener;
    }

    public interface OnDownLoadSuccessListener{
        void onSuccess(String path);
        void onProgress(int progress);
    }
}
