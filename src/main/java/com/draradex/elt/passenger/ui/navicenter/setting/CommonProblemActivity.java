/*
 * Common-problems page: DealActivity with a fixed title resource and the server URL for
 * AGREEMENT_TYPE_COMMON_PROBLEMS in place of intent extras.
 */
package com.draradex.elt.passenger.ui.navicenter.setting;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.ui.common.DealActivity;

/**
 * 常见问题：服务端的常见问题页面
 */
public class CommonProblemActivity extends DealActivity {

    @Override
    protected String getTitleName() {
        return getString(R.string.str_common_problem_view_title);
    }

    @Override
    protected String getUrl() {
        return RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_COMMON_PROBLEMS);
    }
}
