/*
 * Shows a list of time strings on a non-looping wheel and, when the confirm button is pressed,
 * returns the string at the center. startTimeSelectorActivity packs the list and starts this
 * screen for a result.
 */
package com.draradex.elt.passenger.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.loopview.LoopView;

import java.util.ArrayList;

/**
 * 服务时段选择界面：滚轮显示各时段，点确定把选中的时段放在"selectTime"返回(请求码6)。
 */
public class TimeSelectorActivity extends BaseActivity implements View.OnClickListener {

	private static final String INTENT_EXTRA_KEY_TIMES = "times";

	public static void startTimeSelectorActivity(Activity context, ArrayList<String> times) {
		Intent intent = new Intent(context, TimeSelectorActivity.class);
		intent.putStringArrayListExtra(INTENT_EXTRA_KEY_TIMES, times);
		context.startActivityForResult(intent, C.REQUST_CODE_WRITE_ORDER_SELECT_TIME);
	}

	private ArrayList<String> times;
	private LoopView loopView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
	}

	@Override
	protected void initData() {
		super.initData();
		times = getIntent().getStringArrayListExtra(INTENT_EXTRA_KEY_TIMES);
		// With no times there is nothing to pick, so the screen finishes with no result set, which
		// the caller sees as RESULT_CANCELED.
		if (times == null || times.isEmpty()) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.select_title)).setText(R.string.str_select_title_time);
		loopView = (LoopView) findViewById(R.id.select_loopview);
		loopView.setLoop(false);
		// The wheel holds the times list itself, so the index from getSelectedItem reads the same
		// string back in onClick.
		loopView.setArrayList(times);
		findViewById(R.id.select_btn_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("selectTime", times.get(loopView.getSelectedItem()));
		setResult(RESULT_OK, intent);
		finishWithAnim();
	}
}
