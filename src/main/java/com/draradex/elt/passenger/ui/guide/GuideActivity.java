/*
 * Shows a single guide page whose start button opens MainActivity and then closes the guide.
 */
package com.draradex.elt.passenger.ui.guide;

import android.os.Bundle;
import android.view.View;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.BaseActivity;

/**
 * 引导页：一页说明，点击按钮进入主界面
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Forword(MainActivity.class);
                // The guide is finished so that back from the main screen does not return to it.
                finish();
            }
        });
    }
}
