package com.drasalin.surplus.http;

import java.io.File;

public interface DownLoadCallBack {
	/**
	 * Receives a whole percentage from HttpManager.downLoad, for example 45 for 0.457 of the file.
	 */
	void onProgress(int prg);
	void onSuccess(File file);
	/**
	 * The download failed, for example on a network error or when the file can't be written.
	 */
	void onError();

}
