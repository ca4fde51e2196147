/*
 * Sends the app's HTTP requests and file downloads, and turns each request reply into one of three
 * outcomes for the caller. The two post overloads send a map as a raw JSON body through Volley on
 * the application's shared request queue. postFile, postFiles2 and postFiles send multipart forms
 * through OkHttpUtils, with the map flattened to a JSON string in one form field beside the files.
 * A reply is parsed as JSON and reported to OnHttpCallBack: onSuccess when status and result_code
 * are both 0, onFail with the server's err_msg otherwise or with an empty message when parsing
 * fails, and onError on a transport failure, usually with a toast as well. downLoad writes a GET
 * response to a file and reports through DownLoadCallBack.
 */
package com.drasalin.surplus.http;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.drasalin.surplus.base.BaseApplication;
import com.drasalin.surplus.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All methods are static and keep no state; each one returns at once, and results arrive later
 * through the callbacks.
 */
public class HttpManager {

	// json 地址 请求得入参
	public static void post(final Context context, final int tag, final Object position, final String url,
			final Map<String, Object> map, final OnHttpCallBack onHttpCallBack) {

		// getBody below serializes this object whenever Volley asks for the body, and
		// getBodyContentType labels it as JSON instead of Volley's default form encoding.
		final JSONObject jsonObject = new JSONObject(map);

		StringRequest req = new StringRequest(
				com.android.volley.Request.Method.POST, url,  new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				// When the callback or the context is null, the reply is dropped without a toast
				// or callback.
				if (onHttpCallBack != null && context != null) {
					JSONObject jsonObj = null;
					try {
						jsonObj = new JSONObject(s);
						// Success needs both status and result_code to be 0. A body that is not
						// JSON, or lacks either key, reaches onFail with an empty message.
						if (jsonObj.getInt("status") == 0 && jsonObj.getInt("result_code") == 0) {
							onHttpCallBack.onSuccess(tag, s, position);
						} else {
                            // For a reply of {"status":0,"result_code":5,"err_msg":"x"} the user
                            // sees a toast of x and onFail gets x with the same tag and position;
                            // if err_msg is absent, getString throws before the toast and the
                            // catch below reports "".
                            ToastUtils.showToastShort(context, jsonObj.getString("err_msg"));
							onHttpCallBack.onFail(tag,jsonObj.getString("err_msg"),position);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						onHttpCallBack.onFail(tag, "", position);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (onHttpCallBack != null && context != null) {
					Log.e("zlg", volleyError.toString());
					ToastUtils.showToastShort(context,"网络异常，请检查网络");
					// Volley sends timeouts, lost connections and non-2xx statuses here rather
					// than to onResponse, so onError receives only the tag.
					onHttpCallBack.onError(tag);
				}
			}
		}) {

			@Override
			public byte[] getBody() {
				byte[] body = null;
				try {
					body = jsonObject.toString().getBytes();
				} catch (Exception e) {
				}
				return body;
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}
		};

		// The first timeout is 20000 ms with one retry; Volley grows the timeout by timeout ×
		// multiplier on each retry, so the retry waits 40000 ms and a silent server is reported
		// after about 60 s.
		req.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));

        // Adding the request to the shared queue starts it; nothing here waits for the reply.
        BaseApplication.getRequestQueue().add(req);
	}


	//json地址请求得入参
	public static void post(final Context context, final int tag, final String url,
			final Map<String,Object> map, final OnHttpCallBack onHttpCallBack) {
		// Works like the overload above, except that onSuccess and onFail always get 0 as the
		// position, and a failure reply without err_msg reaches onFail with "" and shows no toast.
		final JSONObject jsonObject = new JSONObject(map);
		StringRequest req = new StringRequest(
				com.android.volley.Request.Method.POST, url,  new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						if (onHttpCallBack != null && context != null) {
							JSONObject jsonObj = null;
							try {
								jsonObj = new JSONObject(s);
								if (jsonObj.getInt("status") == 0 && jsonObj.getInt("result_code") == 0) {
									Log.e("Guo","url=========="+url);
									onHttpCallBack.onSuccess(tag, s,0);
								} else {
									Log.e("zlg","error---"+s);
									// This is a substring test on the raw body, so a failure reply
									// that lacks the key takes the else branch with "" instead of
									// throwing from getString.
									if(s.contains("err_msg")){
										onHttpCallBack.onFail(tag, jsonObj.getString("err_msg"), 0);
										ToastUtils.showToastShort(context, jsonObj.getString("err_msg"));
									}else{
										onHttpCallBack.onFail(tag, "", 0);
									}

								}
							} catch (JSONException e) {
								e.printStackTrace();
								onHttpCallBack.onFail(tag, "", 0);
							}
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (onHttpCallBack != null && context != null) {
					Log.e("zlg", volleyError.toString());
					onHttpCallBack.onError(tag);
					ToastUtils.showToastShort(context, "网络异常，请检查网络");
				}
			}
		}) {

			@Override
			public byte[] getBody() {
				byte[] body = null;
				try {
					body = jsonObject.toString().getBytes();
				} catch (Exception e) {
				}
				return body;
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}
		};

		req.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));

        BaseApplication.getRequestQueue().add(req);
	}


	//上传文件+json
	public static void postFile(final Context context, final int tag,String url,String oneparms, Map<String, Object> headmap,String twoparms,String twovalue, String name, String filename, File file, final OnHttpCallBack onHttpCallBack){
		// headmap becomes the value of a single form field, e.g. oneparms "head" with {"a":1}
		// sends head={"a":1}; twoparms/twovalue add one plain field, and name/filename/file add a
		// single file part.
		final JSONObject jsonObject = new JSONObject(headmap);
		// Tagging the call with the context lets OkHttpUtils cancel it by that tag; execute runs
		// asynchronously and hands the outcome to the StringCallback below.
		OkHttpUtils
				.post()
				.tag(context)
				.url(url)
				.addParams(oneparms, jsonObject.toString())
				.addParams(twoparms, twovalue)
				.addFile(name, filename, file)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (onHttpCallBack != null && context != null) {
							ToastUtils.showToastShort(context, "网络异常，请检查网络");
							onHttpCallBack.onError(tag);
						}
					}


					@Override
					public void onResponse(String s, int id) {
						if (onHttpCallBack != null && context != null) {
							JSONObject jsonObject = null;
							try {
								jsonObject = new JSONObject(s);
								if (jsonObject.getInt("status") == 0 && jsonObject.getInt("result_code") == 0) {
									onHttpCallBack.onSuccess(tag, s, 0);
								} else {
									ToastUtils.showToastShort(context, jsonObject.getString("err_msg"));
									onHttpCallBack.onFail(tag, jsonObject.getString("err_msg"), 0);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								onHttpCallBack.onFail(tag, "", 0);
							}

						}
					}
				});
	}

	// json 地址 请求得入参 file
	public static void postFiles2(final Context context, final int tag, String url,
			String headStr, Map<String, Object> headmap, String userIdKey, String userIdValue, String filename, Map<String, File> fileMap,
			final OnHttpCallBack onHttpCallBack) {
		// Like postFile, but it uploads every entry of fileMap under the form name filename, and
		// each map key becomes that part's file name.
		final JSONObject jsonObject = new JSONObject(headmap);
		OkHttpUtils.post()
				.url(url)
				.addParams(headStr, jsonObject.toString())
				.addParams(userIdKey, userIdValue)
				.tag(context)
				.files(filename, fileMap)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (onHttpCallBack != null && context != null) {
							Log.e("zlg", e.toString());
							ToastUtils.showToastShort(context, "网络异常，请检查网络");
							onHttpCallBack.onError(tag);

						}
					}

						@Override
						public void onResponse(String s, int id) {
							Log.e("zlg","ssssss="+s);
							if (onHttpCallBack != null && context != null) {
								JSONObject jsonObject = null;
								try {
									jsonObject = new JSONObject(s);
									if (jsonObject.getInt("status") == 0 && jsonObject.getInt("result_code") == 0) {
										onHttpCallBack.onSuccess(tag, s, 0);
									} else {
										ToastUtils.showToastShort(context, jsonObject.getString("err_msg"));
										onHttpCallBack.onFail(tag, jsonObject.getString("err_msg"), 0);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									onHttpCallBack.onFail(tag, "", 0);
								}

							}
						}
					}

				);
	}


	//json 地址 file
	public static void postFiles(final Context context, final int tag, String url, String oneparms, Map<String, Object> headmap, String twoparms, String twovalue,String filename, Map<String, File> fileMap, String threeparms,String threevalue,String fourparms,String fourvalue,
								 final OnHttpCallBack onHttpCallBack) {
		// Adds two more plain fields (threeparms and fourparms) to the form that postFiles2
		// builds; unlike the other methods, these callbacks test only onHttpCallBack, so a reply
		// is delivered even when context is null.
		final JSONObject jsonObject = new JSONObject(headmap);
		OkHttpUtils.post().url(url).addParams(oneparms, jsonObject.toString())
				.addParams(twoparms, twovalue)
				.tag(context)
				.addParams(threeparms,threevalue)
				.addParams(fourparms,fourvalue)
				.files(filename, fileMap)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (onHttpCallBack != null) {
							ToastUtils.showToastShort(context, "网络异常，请检查网络");
							onHttpCallBack.onError(tag);
						}
					}

					@Override
					public void onResponse(String s, int id) {
						if (onHttpCallBack != null) {
							JSONObject jsonObject = null;
							try {
								jsonObject = new JSONObject(s);
								if (jsonObject.getInt("status") == 0 && jsonObject.getInt("result_code") == 0) {
									onHttpCallBack.onSuccess(tag, s, 0);
								} else {
									ToastUtils.showToastShort(context, jsonObject.getString("err_msg"));
									onHttpCallBack.onFail(tag, jsonObject.getString("err_msg"), 0);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								onHttpCallBack.onFail(tag, "", 0);
							}

						}
					}

				});
	}


	/**
	 * The file is saved as fileName under the download folder inside yingdu on external storage,
	 * and any request or write failure reaches callBack.onError without detail.
	 */
	public static void downLoad(String url, String fileName, final DownLoadCallBack callBack) {
		OkHttpUtils
				.get()
				.url(url)
				.build()
				.execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + "yingdu" + File.separator + "download", fileName)
				{
					@Override
					public void onError(final Call call, final Exception e, final int id) {
						Log.e("zlg","下载错误");
						if (callBack != null) {
							callBack.onError();
						}
					}

					@Override
					public void onResponse(final File file, final int id) {
						if (callBack != null) {
							callBack.onSuccess(file);
						}
					}

					@Override
					public void inProgress(final float progress, final long total, final int id) {
						Log.e("zlg","progress"+progress);
						if (callBack != null) {
							// progress is a fraction from 0 to 1, scaled and truncated to a whole
							// percent: 0.456 gives 45, so 100 is reported only when the download
							// is complete.
							callBack.onProgress((int) (progress * 100));
						}
					}
				});

	}

}
