/*
 * Shows a finished order passed in by intent, loads quick-comment tags from the server into a
 * grid, and posts the user's rating, text and chosen tags. The path runs
 * startEvaluateOrderActivity, then onCreate, then initData, which fills the labels and starts the
 * tag request. Its success callback stores the tag list in datas and hands that same list to the
 * grid adapter. Taps in the grid flip the selected flag on those shared objects, so onClick can
 * read the choices straight from datas. A successful submit moves to MainActivity.
 */
package com.draradex.elt.passenger.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.freedomcharter.QuickCommentData;
import com.draradex.elt.passenger.data.orderdata.freedomcharter.FreedomCharterEvaluateOrderData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class EvaluateOrderActivity extends BaseActivity {
	/**
	 * One key shared by the static starter and initData, so the order data put in one is found by
	 * the other.
	 */
	private static final String EXTRA_EVALUATE_DATA = "evaluateData";
	/**
	 * Stays null until the tag request succeeds; the adapter holds this same list, so selections
	 * made in the grid show up here.
	 */
	private List<QuickCommentData> datas;
	private String orderNum, orderDate, orderCar;
	/**
	 * Set in onClick just before submitEvaluateRequest reads it.
	 */
	private String quickCommentString;

	@Bind(R.id.evaluate_order_line_end_city)
	TextView endCityText;
	@Bind(R.id.evaluate_order_type_text)
	TextView orderLineTypeText;
	@Bind(R.id.evaluate_order_date)
	TextView orderDateText;
	@Bind(R.id.quickcomment_gridview)
	GridView gridView;
	@Bind(R.id.evaluate_order_car)
	TextView orderCarText;
	@Bind(R.id.evaluate_order_line_start_city)
	TextView startCityText;
	@Bind(R.id.evaluate_order_num)
	TextView orderNumText;
	@Bind(R.id.evaluate_order_edit)
	EditText editText;
	@Bind(R.id.evaluate_order_ratingbar)
	RatingBar ratingBar;
	/**
	 * Must exist before requestQuickcomment runs, since the request reports its loading, empty and
	 * retry state through it.
	 */
	private EmptyViewProxy mEmptyViewProxy;
	private FreedomCharterEvaluateOrderData evaluateOrderData;

	public static void startEvaluateOrderActivity(Activity context,
			FreedomCharterEvaluateOrderData data) {
		Intent intent = new Intent(context, EvaluateOrderActivity.class);
		intent.putExtra(EXTRA_EVALUATE_DATA, data);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BaseActivity.setContentView binds the views and runs initData.
		setContentView(R.layout.activity_evaluate_order);
	}

	@Override
	public void initData() {
		super.initData();
		mEmptyViewProxy = new EmptyViewProxy(this);
		mEmptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {

			@Override
			public void onRetryClick() {
				requestQuickcomment();
			}
		});
		Utils.addTextWatcher(editText);
		// Precondition: the activity must be started with this extra, as
		// startEvaluateOrderActivity does, or the getters below run on null.
		evaluateOrderData = (FreedomCharterEvaluateOrderData) getIntent()
				.getSerializableExtra(EXTRA_EVALUATE_DATA);
		orderNum = evaluateOrderData.getOrderNum();
		orderDate = evaluateOrderData.getDate();
		orderCar = evaluateOrderData.getCar();
		orderNumText.setText(getString(R.string.str_order_number, orderNum));
		startCityText.setText(evaluateOrderData.getStart());
		endCityText.setText(evaluateOrderData.getEnd());
		orderDateText.setText(orderDate);
		orderCarText.setText(orderCar);
		orderLineTypeText.setText(evaluateOrderData.getTypeText());
		// Fires only after all labels are filled; the tags arrive later through the callback.
		requestQuickcomment();
	}

	@OnClick({ R.id.evaluate_order_btn })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.evaluate_order_btn:
			// Built at click time, so it reflects every toggle made up to this tap.
			quickCommentString = getQuickCommentString();
			log(quickCommentString);
			submitEvaluateRequest();
			break;
		}
	}

	/**
	 * Joins the values of the selected tags in list order. Each value gets a leading comma, and
	 * the first comma is then cut off. Example: with tags a, b and c where a and c are selected,
	 * str grows to ",a,c" and becomes "a,c".
	 */
	private String getQuickCommentString() {
		String str = "";
		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i).isSelect()) {
				str += "," + datas.get(i).getValue();
			}
		}
		// With no tag selected str stays empty and is returned as "", because substring(1) on an
		// empty string would throw.
		if (!TextUtils.isEmpty(str)) {
			str = str.substring(1, str.length());
		}
		return str;
	}

	private void submitEvaluateRequest() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userCode", GlobalData.getInstance().getUserInfo()
				.getUserCode());
		params.put("orderNumber", orderNum);
		// getRating gives a float, so half stars are sent as values such as 3.5.
		params.put("star", ratingBar.getRating());
		params.put("content", Utils.getEditTextString(editText));
		params.put("quickComment", quickCommentString);
		MyStringRequest request = new MyStringRequest(this,
				R.string.str_loading, RequestUrl.getUrlSaleorderAddComment(),
				JsonUtils.getParams(params), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						toastErrorMsg(error);
					}
				});
		request.setOnSuccessListener(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The response body is not checked; any success reply leads to MainActivity.
				Forword(MainActivity.class);
			}
		});
		excuteRequest(request);
	}

	private void requestQuickcomment() {
		// Sends an empty parameter map. A retry from the empty view calls this again, and each
		// success replaces datas and the adapter with fresh ones.
		HttpUtils.excuteWithEmptyView(true, false, this, mEmptyViewProxy,
				R.string.str_loading, RequestUrl.getUrlSaleorderQuickcomment(),
				new HashMap<String, Object>(), new VolleyClient.VolleyCallBack() {
					@SuppressLint("NewApi")
					@Override
					public void onSuccess(String data, MyStringRequest request) {
						datas = JsonUtils.fromJson(data,
								new TypeToken<List<QuickCommentData>>() {
								}.getType());
						GridViewAdapter mAdapter = new GridViewAdapter(datas);
						gridView.setAdapter(mAdapter);
					}

					@Override
					public void onFail(VolleyError error) {
					}
				});
	}

	/**
	 * Selection state lives in the QuickCommentData objects, not in the adapter, so it survives
	 * every redraw.
	 */
	class GridViewAdapter extends BaseAdapter {
		List<QuickCommentData> list;

		public GridViewAdapter(List<QuickCommentData> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public QuickCommentData getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored: every call builds a new TextView with fresh styling and its
			// own listener for this position.
			TextView textView = new TextView(EvaluateOrderActivity.this);
			if (getItem(position).isSelect()) {
				textView.setBackgroundResource(R.drawable.quick_comment_item_select_bkg);
				textView.setTextColor(getResources().getColor(R.color.color_white));
			} else {
				textView.setBackgroundResource(R.drawable.quick_comment_item_normal_bkg);
				textView.setTextColor(getResources().getColor(R.color.color_gray_third));
			}
			textView.setGravity(Gravity.CENTER);
			// setPadding takes pixels, so the padding does not scale with screen density.
			textView.setPadding(15, 10, 15, 10);
			textView.setText(list.get(position).getText());
			textView.setOnClickListener(new SelectClickListener(position));
			return textView;
		}

		private class SelectClickListener implements View.OnClickListener {
			private int position;

			public SelectClickListener(int position) {
				this.position = position;
			}

			/**
			 * Flips the flag on the shared item, then notifyDataSetChanged redraws the grid so
			 * getView picks the selected or normal style.
			 */
			@Override
			public void onClick(View v) {
				QuickCommentData quickCommentData = getItem(position);
				quickCommentData.setSelect(!quickCommentData.isSelect());
				notifyDataSetChanged();
			}
		}
	}
}
