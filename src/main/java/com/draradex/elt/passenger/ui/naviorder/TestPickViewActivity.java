/*
 * Test screen that shows a LoopView filled with six fixed strings: onCreate sets the layout and
 * initData hands the list to the view.
 */
package com.draradex.elt.passenger.ui.naviorder;

import android.os.Bundle;

import butterknife.Bind;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.loopview.LoopView;

import java.util.ArrayList;

public class TestPickViewActivity extends BaseActivity {
	
	@Bind(R.id.test_loopview)
	LoopView loopView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_pickview);

	}

	@Override
	protected void initData() {
		super.initData();
		ArrayList<String> list = new ArrayList<String>();
		list.add("dsfse");
		list.add("fsgf");
		list.add("dbdfb");
		list.add("hkhk");
		list.add("fdsfsd");
		list.add("dscxzvcxv");
		// loopView must already be bound when initData runs, because a null field would throw at
		// this call.
		loopView.setArrayList(list);
	}

	
	
	
}
