/*
 * Sends a POST whose body is the caller's string passed through DesUtils.encrypt, unwraps a JSON
 * reply of code, message and data, and keeps a loading indicator in step with the outcome. Each
 * constructor picks one of three wait styles, prepares the body and a 10 second timeout, then
 * shows the empty-view or dialog indicator at once. Volley parses replies and errors on its worker
 * thread, and both paths post a success or failure message to mHandler, which runs changekWaitInfo
 * on the constructing thread's looper. Parsed data goes to the listener from setOnSuccessListener,
 * and the last code and message stay readable through the getters.
 */
package com.draradex.elt.passenger.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.common.WaitDialog;
import com.draradex.elt.passenger.utils.DesUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 请求 字符串数据
 * 
 */
public class MyStringRequest extends Request<String> {
	/**
	 * Chosen by the constructor overload used, then read by setWaitInfo at construction and by
	 * changekWaitInfo when a result arrives.
	 */
	private enum RequestWaitType {
		// 不进行等待状态更新
		WAIT_TYPE_NONE,
		// 在容器中进行提示或重试
		WAIT_TYPE_EMPTYVIEW,
		// 弹出提示框提示
		WAIT_TYPE_DIALOG;
	}

	private final static String tag = "MyStringRequest";
	// 超时时间10秒
	private final int TIME_OUT = 10000;

	/**
	 * Null until setOnSuccessListener is called and cleared again in onFinish; deliverResponse
	 * skips the callback while it is null.
	 */
	private Listener<String> mListener;
	/**
	 * Holds the encrypted body, not the caller's text; stays null when the caller passes null or
	 * encryption throws, and getBody then sends "{}".
	 */
	private String data = null;
	/**
	 * message and code are overwritten by every parsed reply, including one with a failing code,
	 * so they describe only the most recent response.
	 */
	private String message;
	private int code;
	private Context context;
	/**
	 * Set, and required non-null, only by the empty-view constructors; the other wait types never
	 * touch it.
	 */
	private EmptyViewProxy emptyViewProxy;
	private String hintMsg;
	private RequestWaitType waitType;

	private final static int MSG_TYPE_FAILED = 0;
	private final static int MSG_TYPE_SUSSCCESS = 1;

	/**
	 * Created without a Looper argument, so it binds to the looper of the thread that builds the
	 * request; this moves wait-state updates off Volley's worker thread.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {

			case MSG_TYPE_FAILED:
				// Failure messages carry the retry text; success messages ignore their payload and
				// pass an empty string.
				String retryMsg = (String) msg.obj;
				changekWaitInfo(false, retryMsg);
				break;
			case MSG_TYPE_SUSSCCESS:
				changekWaitInfo(true, "");
				break;
			}
			return false;
		}
	});

	/**
	 * 请求接口(容器)
	 * @param context
	 * @param emptyViewProxy
	 * @param hintId
	 * @param url
	 * @param data
	 * @param errorCallback
	 */
	public MyStringRequest(Context context, EmptyViewProxy emptyViewProxy, int hintId, String url, String data,
			ErrorListener errorCallback) {
		this(context, emptyViewProxy, context.getString(hintId), url, data, errorCallback);
	}

	/**
	 * 请求接口(容器)
	 * @param context
	 * @param emptyViewProxy
	 * @param hintMsg
	 * @param url
	 * @param data
	 * @param errorCallback
	 */
	public MyStringRequest(Context context, EmptyViewProxy emptyViewProxy, String hintMsg, String url, String data,
			ErrorListener errorCallback) {
		// Every constructor issues a POST; the body comes from getBody and is typed as JSON by
		// getBodyContentType.
		super(Method.POST, url, errorCallback);
		this.context = context;
		this.waitType = RequestWaitType.WAIT_TYPE_EMPTYVIEW;
		this.emptyViewProxy = emptyViewProxy;
		this.hintMsg = hintMsg;
		// setConnectInfo runs before setWaitInfo, and setWaitInfo touches views directly, so the
		// request must be built on a thread allowed to update the UI.
		setConnectInfo(url, data);
		setWaitInfo();
	}

	/**
	 * 请求接口(提示框)
	 * @param context
	 * @param msgId
	 * @param url
	 * @param data
	 * @param errorCallback
	 */
	public MyStringRequest(Context context, int msgId, String url, String data, ErrorListener errorCallback) {
		this(context, context.getString(msgId), url, data, errorCallback);
	}

	/**
	 * 请求接口(提示框)
	 * @param context
	 * @param hintMsg
	 * @param url
	 * @param data
	 * @param errorCallback
	 */
	public MyStringRequest(Context context, String hintMsg, String url, String data, ErrorListener errorCallback) {
		super(Method.POST, url, errorCallback);
		this.context = context;
		this.waitType = RequestWaitType.WAIT_TYPE_DIALOG;
		this.hintMsg = hintMsg;
		setConnectInfo(url, data);
		setWaitInfo();
	}

	/**
	 * 请求接口(提示框)
	 */
	public MyStringRequest(Context context, String url, String data, ErrorListener errorCallback) {
		// Dialog variant using the generic loading text.
		this(context, context.getString(R.string.str_loading), url, data, errorCallback);
	}

	/**
	 * 请求接口(无进度对话框)
	 * @param url
	 * @param data
	 * @param errorCallback
	 * @param context
	 */
	public MyStringRequest(String url, String data, ErrorListener errorCallback, Context context) {
		super(Method.POST, url, errorCallback);
		this.context = context;
		this.waitType = RequestWaitType.WAIT_TYPE_NONE;
		setConnectInfo(url, data);
		setWaitInfo();
	}

	private void setConnectInfo(String url, String data) {
		// If DesUtils.encrypt throws, the trace is printed and this.data keeps its prior value,
		// which is null during construction.
		try {
			if (data == null) {
				this.data = null;
			} else {
				this.data = DesUtils.encrypt(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The parameter shadows the field, so the log shows the text before encryption.
		Utils.logh(tag, "\n接口: " + url + "\n参数：" + data);
		// 设置连接超时
		setRetryPolicy(new DefaultRetryPolicy(TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		// Drops the listener once Volley finishes the request, so no later deliverResponse call
		// can reach it.
		mListener = null;
	}

	@Override
	protected void deliverResponse(String response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {

		Utils.logh(tag, "parseNetworkResponse()");

		Response<String> result = null;

		try {
			// Reply bytes are decoded as UTF-8 whatever the Content-Type header says.
			String jsonString = new String(response.data, "utf-8");
			Utils.logh(tag, jsonString);

			// 根据服务器端返回信息，正常返回结果格式为 code + message + data;
			// 其中code => 返回码（正常： 0或-1）
			JSONObject json = new JSONObject(jsonString);
			// getInt throws when code is missing or not numeric, which lands in the catch block
			// below.
			int code = json.getInt("code");

			// 服务器端返回提示信息
			String message = json.optString("message");
			this.setMessage(message);
			this.setCode(code);

			// Both 0 and -1 count as success. Example: {"code":0,"message":"ok","data":"abc"}
			// yields "abc"; {"code":-1,"message":"done"} yields "done";
			// {"code":3,"message":"busy"} posts "busy" as retry text and fails with
			// VolleyError("busy").
			if (code == 0 || code == -1) {
				if (json.has("data")) {
					String data = json.getString("data");
					Utils.logh(tag, "\n服务器响应数据：" + data);
					// 解析成功
					sendMessageSuccess(message);
					result = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
				} else {
					Utils.logh(tag, "\n服务器响应数据：" + json.optString("message"));
					sendMessageSuccess(message);
					result = Response.success(json.has("message") ? json.getString("message") : "",
							HttpHeaderParser.parseCacheHeaders(response));
				}
			} else {
				// 弹出服务器端提示信息
				sendMessageFail(message);
				result = Response.error(new VolleyError(message));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The exception text is shown only if it contains a CJK ideograph in U+4E00 to U+9FA5;
			// otherwise the generic unknown-error string is shown and returned, as for a
			// JSONException about a missing code key.
			Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
			Matcher m = p.matcher(e.getMessage());
			if (m.find()) {
				sendMessageFail(e.getMessage());
				result = Response.error(new ParseError(e));
			} else {
				sendMessageFail(context.getString(R.string.str_volley_unknownerror));
				result = Response.error(new VolleyError(context.getString(R.string.str_volley_unknownerror)));
			}
		}

		return result;
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		// Volley's NoConnectionError extends NetworkError, so it must be tested first to keep its
		// own log label; both branches show the same text.
		if (volleyError instanceof NoConnectionError) {
			Utils.logh(tag, "NoConnectionError：" + volleyError.getMessage());
			sendMessageFail(context.getString(R.string.str_volley_noconnection));
			volleyError = new VolleyError(context.getString(R.string.str_volley_noconnection));
		} else if (volleyError instanceof NetworkError) {
			sendMessageFail(context.getString(R.string.str_volley_noconnection));
			Utils.logh(tag, "NetworkError：" + volleyError.getMessage());
			volleyError = new VolleyError(context.getString(R.string.str_volley_noconnection));
		} else if (volleyError instanceof AuthFailureError) {
			sendMessageFail(context.getString(R.string.str_volley_noconnection));
			Utils.logh(tag, "AuthFailureError：" + volleyError.getMessage());
			volleyError = new VolleyError(context.getString(R.string.str_volley_noconnection));
		} else if (volleyError instanceof ParseError) {
			sendMessageFail(context.getString(R.string.str_volley_noconnection));
			Utils.logh(tag, "ParseError：" + volleyError.getMessage());
			volleyError = new VolleyError(context.getString(R.string.str_volley_noconnection));
		} else if (volleyError instanceof TimeoutError) {
			sendMessageFail(context.getString(R.string.str_volley_timeout));
			Utils.logh(tag, "TimeoutError：" + volleyError.getMessage());
			volleyError = new VolleyError(context.getString(R.string.str_volley_timeout));
		} else {
			sendMessageFail(context.getString(R.string.str_volley_unknownerror));
			Utils.logh(tag, "404未知");
			volleyError = new VolleyError(context.getString(R.string.str_volley_unknownerror));
		}

		// The incoming error is replaced by a plain VolleyError holding only a localised message,
		// so the ErrorListener never sees the original response or cause.
		return super.parseNetworkError(volleyError);
	}

	@Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The literal "{}" is sent as is, without passing through DesUtils.encrypt.
        if (data == null) {
        	data = "{}";
        }
        Utils.logh(tag, "加密数据=>" + data);
        return data.getBytes();
    }
	
	/**
	 * Must be set before delivery, because deliverResponse silently drops the result while
	 * mListener is null.
	 */
	public void setOnSuccessListener(Listener<String> listen) {
		mListener = listen;
	}

	/**
	 * 获取当前请求返回结果的提示信息
	 * @return
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 设置当前请求返回结果的提示信息
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 获取当前请求的结果码
	 * @return
	 */
	public int getCode() {
		return code;
	}

	/**
	 * 设置当前请求的结果码
	 * @param code
	 */
	public void setCode(int code) {
		this.code = code;
	}

	// ------------------------------ private method start ----------------------
	/**
	 * 界面初始化
	 */
	private void setWaitInfo() {
		switch (waitType) {
		case WAIT_TYPE_EMPTYVIEW:
			emptyViewProxy.displayLoading(hintMsg);
			break;
		case WAIT_TYPE_DIALOG:
			WaitDialog.getInstance(context).showWaitDialog(hintMsg);
			break;
		case WAIT_TYPE_NONE:
			break;
		}
	}

	/**
	 * 根据请求结果更新等待状态容器
	 * @param isSuccess
	 * @param retryMsg
	 */
	private void changekWaitInfo(boolean isSuccess, String retryMsg) {
		switch (waitType) {
		case WAIT_TYPE_EMPTYVIEW:
			if (isSuccess) {
				// Success hides the proxy view entirely; failure switches it to the retry state
				// with the server or error text.
				emptyViewProxy.getProxyView().setVisibility(View.GONE);
			} else {
				emptyViewProxy.displayRetry(retryMsg);
			}
			break;
		case WAIT_TYPE_DIALOG:
			// Dismissed on both success and failure, so in this mode the failure text is never
			// displayed.
			WaitDialog.getInstance(context).dismissWaitDialog();
			break;
		case WAIT_TYPE_NONE:
			break;
		}
	}

	/**
	 * 向handler发送成功消息,更新界面
	 * @param successMsg
	 */
	private void sendMessageSuccess(String successMsg) {
		// Runs on Volley's worker thread, so it only queues a message and leaves every view change
		// to mHandler.
		Message msg = new Message();
		msg.what = MSG_TYPE_SUSSCCESS;
		if (TextUtils.isEmpty(successMsg)) {
			msg.obj = "";
		} else {
			msg.obj = successMsg;
		}
		mHandler.sendMessage(msg);
	}

	/**
	 * 向handler发送失败消息,更新请求状态
	 * @param retryMsg
	 */
	private void sendMessageFail(String retryMsg) {
		Message msg = new Message();
		msg.what = MSG_TYPE_FAILED;
		// Null or empty text becomes "" so the handler's cast always receives a String.
		if (TextUtils.isEmpty(retryMsg)) {
			msg.obj = "";
		} else {
			msg.obj = retryMsg;
		}
		mHandler.sendMessage(msg);
	}
	// ------------------------------ private method end ----------------------
}
