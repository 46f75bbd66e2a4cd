package com.draradex.elt.passenger.social.umeng;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.umeng.message.PushAgent;

/**
 * Adds the push alias of the logged-in user off the main thread; the counterpart of
 * RemoveAliasTask. Any exception is swallowed and reported as false.
 */
public class AddAliasTask extends AsyncTask<Void, Void, Boolean> {

	private String alias;
	private Context context;
	public static final String TAG = "UmengAlias";

	public AddAliasTask(String aliasString, Context context) {
		this.alias = aliasString;
		this.context = context;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			PushAgent pushAgent = PushAgent.getInstance(context);
			// The same type RemoveAliasTask removes.
			String aliasType = "CUSTOMER";
			return pushAgent.addAlias(alias, aliasType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (Boolean.TRUE.equals(result)) {
			Log.i(TAG, "alias was set successfully.alias:" + alias);
		}
	}
}
