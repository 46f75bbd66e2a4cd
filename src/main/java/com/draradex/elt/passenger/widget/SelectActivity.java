/*
 * Shows the texts of a list of day options on a non-looping wheel and, when the confirm button is
 * pressed, returns the whole selected option object. The list arrives as a Serializable extra.
 * startSelectActivity is the entry point: it packs the list and the type and starts this screen
 * for a result. The type extra is written, but this screen always shows the days title.
 */
package com.draradex.elt.passenger.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterWriteOrderScopeAndDaysData;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.loopview.LoopView;

import java.util.ArrayList;

/**
 * 选项选择界面：滚轮显示各项的文字，点确定把选中的一项放在"chooseData"返回(请求码17)。
 */
public class SelectActivity extends BaseActivity implements View.OnClickListener {

	private static final String INTENT_EXTRA_KEY_DATA = "data";
	private static final String INTENT_EXTRA_KEY_TYPE = "type";

	// 选择的内容，决定标题
	public enum selectType {
		SELECTTYPE_DAYS
	}

	public static void startSelectActivity(Activity context, ArrayList<FreedomCharterWriteOrderScopeAndDaysData> list, selectType type) {
		Intent intent = new Intent(context, SelectActivity.class);
		intent.putExtra(INTENT_EXTRA_KEY_DATA, list);
		intent.putExtra(INTENT_EXTRA_KEY_TYPE, type);
		context.startActivityForResult(intent, C.REQUST_CODE_INTENT_CHOOSE_DAYS);
	}

	private ArrayList<FreedomCharterWriteOrderScopeAndDaysData> list;
	private LoopView loopView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initData() {
		super.initData();
		// The cast is unchecked; an extra of another list type would only fail when an element is
		// read.
		list = (ArrayList<FreedomCharterWriteOrderScopeAndDaysData>) getIntent().getSerializableExtra(INTENT_EXTRA_KEY_DATA);
		// 可选项还没从服务器取到时没有可选的
		if (list == null || list.isEmpty()) {
			// Finishes without setting a result, so the caller receives RESULT_CANCELED.
			finish();
			return;
		}
		((TextView) findViewById(R.id.select_title)).setText(R.string.str_select_title_days);
		ArrayList<String> texts = new ArrayList<String>();
		for (FreedomCharterWriteOrderScopeAndDaysData data : list) {
			texts.add(data.getText());
		}
		loopView = (LoopView) findViewById(R.id.select_loopview);
		loopView.setLoop(false);
		loopView.setArrayList(texts);
		findViewById(R.id.select_btn_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// texts was built in the same order as list, so the wheel index maps straight into it. The
		// position is read at click time, so a wheel that is still moving returns the item now at
		// the center.
		intent.putExtra("chooseData", list.get(loopView.getSelectedItem()));
		setResult(RESULT_OK, intent);
		finishWithAnim();
	}
}
