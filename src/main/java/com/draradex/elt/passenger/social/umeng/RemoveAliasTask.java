/*
 * Removes a push alias of type "CUSTOMER" from the Umeng PushAgent on a background thread, then
 * logs on the main thread if the removal reports success.
 */
package com.draradex.elt.passenger.social.umeng;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.umeng.message.PushAgent;

public class RemoveAliasTask extends AsyncTask<Void, Void, Boolean> {

	private String alias;
	private Context context;
	public static final String TAG = "UmengAlias";

	public RemoveAliasTask(String aliasString, Context context) {
		this.alias = aliasString;
		this.context = context;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			PushAgent pushAgent = PushAgent.getInstance(context);
			String aliasType = "CUSTOMER";
			return pushAgent.removeAlias(alias, aliasType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the call threw: the exception is printed and false is returned, so
		// onPostExecute logs nothing.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (Boolean.TRUE.equals(result)) {
			Log.i(TAG, "alias was remove successfully.alias:" + alias);
		}
	}
}
