/*
 * Stores and reads string values in the private preference file "surplus"; reads fall back to an
 * empty string.
 */
package com.drasalin.surplus.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

	/**
	 * 往本地存键值对
	 * @param mContext
	 * @param key
	 * @param value
	 */
	public static void saveToSharedPreference(Context mContext,String key,String value){
		SharedPreferences sharedPreferences = mContext.getSharedPreferences("surplus",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);

		// commit writes synchronously on the calling thread and its boolean result is ignored.
		editor.commit();
	}

	/**
	 *  默认为string， 获取本地值
	 * @param mContext
	 * @param key
	 * @return
	 */
	public static String getFromSharedPreference(Context mContext,String key){
		SharedPreferences sharedPreferences = null;
		String reGetString = "";
		try{
			sharedPreferences= mContext.getSharedPreferences("surplus",
					Context.MODE_PRIVATE);
			// A missing key yields "", and any exception is swallowed, leaving the same "" result.
			reGetString = sharedPreferences.getString(key, "");
		}catch(Exception e){

		}

		return reGetString;

	}

}
