/*
 * Shows an invoice form for one order and either submits a new invoice request or displays one
 * already submitted. start passes price, order number and a has-submitted flag; onCreate reads
 * them before setting the layout. initData then picks the mode: read-only, with inputs disabled,
 * markers hidden, submit gone and the stored invoice fetched into the fields, or editable with the
 * markers shown. In editable mode a tap on submit runs preCheckSubmit, which copies the required
 * fields into the mInvoice members, then asyncMakeInvoice sends them and finishes with RESULT_OK
 * on success.
 */
package com.draradex.elt.passenger.ui.navicenter.makeinvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.orderdata.InvoiceBean;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

/**
 * Description :申请发票
 */
public class MakeInvoiceActivity extends BaseActivity {
    @Bind(R.id.makeinvoice_img_left_invoice_title)
    TextView tvImgTitle;
    @Bind(R.id.makeinvoice_img_left_invoice_receive)
    TextView tvImgReceive;
    @Bind(R.id.makeinvoice_img_left_invoice_phone)
    TextView tvImgPhone;
    @Bind(R.id.makeinvoice_et_invoice_phone)
    EditText etInvoicePhone;
    @Bind(R.id.makeinvoice_et_invoice_title)
    EditText etInvoiceTitle;
    @Bind(R.id.makeinvoice_tv_invoice_price)
    TextView tvInvoicePrice;
    @Bind(R.id.makeinvoice_et_invoice_receive)
    EditText etInvoiceReceive;
    @Bind(R.id.makeinvoice_img_left_invoice_address)
    TextView tvImgAddress;
    @Bind(R.id.makeinvoice_et_invoice_addess)
    EditText etInvoiceAddress;
    @Bind(R.id.makeinvoice_et_invoice_remark)
    EditText etInvoiceremark;
    @Bind(R.id.makeinvoice_submit)
    Button btnSubmit;
    /**
     * These are read once in onCreate; a missing hassubmit extra means the editable mode.
     */
    private String mIntentPrice;
    private String mIntenteOrderNum;
    private InvoiceBean minvoiceBean;
    private boolean mIntentHasSubmit;
    private static final String TAG_ORDER = "order";
    private static final String TAG_PRICE = "price";
    private static final String TAG_HASSUBMIT = "hassubmit";

    /**
     * requestcode is chosen by the caller and comes back to its onActivityResult; amount is only
     * displayed, and orderNumber identifies the order in both requests.
     */
    public static void start(Activity activity, int requestcode, boolean hassubmit, String amount, String orderNumber) {
        Intent intent = new Intent(activity, MakeInvoiceActivity.class);
        intent.putExtra(TAG_PRICE, amount);
        intent.putExtra(TAG_ORDER, orderNumber);
        intent.putExtra(TAG_HASSUBMIT, hassubmit);//是否已提交过发票
        activity.startActivityForResult(intent, requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntentPrice = getIntent().getStringExtra(TAG_PRICE);
        mIntenteOrderNum = getIntent().getStringExtra(TAG_ORDER);
        mIntentHasSubmit = getIntent().getBooleanExtra(TAG_HASSUBMIT, false);
        setContentView(R.layout.activity_make_invoice);
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller's price string is inserted into a formatted resource and shown as given.
        tvInvoicePrice.setText(getString(R.string.str_makeinvoice_price_detail, mIntentPrice));
        if (mIntentHasSubmit) {
            // The submit button is removed in this branch, so OnClick can run only in the editable
            // mode.
            Utils.setInvisible(tvImgTitle, tvImgReceive, tvImgPhone, tvImgAddress);
            Utils.setDisable(etInvoiceTitle, etInvoiceremark, etInvoiceReceive, etInvoicePhone, etInvoiceAddress);
            Utils.setGone(btnSubmit);
            asyncInvoiceInfo();
        } else {
            // Watchers are added only when the fields accept input; the read-only branch skips
            // them.
            Utils.addTextWatcher(etInvoiceTitle, etInvoiceremark, etInvoiceReceive, etInvoicePhone, etInvoiceAddress);
            Utils.setVisible(tvImgTitle, tvImgReceive, tvImgPhone, tvImgAddress);
        }
    }

    private void upDataUI() {
        // minvoiceBean stays null until a fetch succeeds, and a null bean leaves the fields with
        // their current text.
        if (minvoiceBean != null) {
            etInvoiceTitle.setText(minvoiceBean.getTitle());
            // A null or empty remark is shown as an empty string.
            etInvoiceremark.setText(TextUtils.isEmpty(minvoiceBean.getRemark()) ? "" : minvoiceBean.getRemark());
            etInvoiceReceive.setText(minvoiceBean.getTaker());
            etInvoicePhone.setText(minvoiceBean.getContactsMobile());
            etInvoiceAddress.setText(minvoiceBean.getAddress());
        }
    }

    @OnClick(R.id.makeinvoice_submit)
    public void OnClick(View v) {
        // Nothing is sent unless every required field passed, and asyncMakeInvoice relies on the
        // values preCheckSubmit stored.
        if (preCheckSubmit()) {
            asyncMakeInvoice();
        }
    }

    /**
     * 预先检查提交的数据
     */
    private boolean preCheckSubmit() {
        // Checks title, receiver, phone and address in that order and stops at the first empty one
        // with its hint toast, so one message shows per tap. Example: title filled and receiver
        // blank gives the receiver hint and returns false without reading phone or address.
        boolean check = false;
        mInvoiceTitle = Utils.getEditTextString(etInvoiceTitle);
        if (TextUtils.isEmpty(mInvoiceTitle)) {
            toastShort(R.string.str_makeinvoice_hint_title);
            return check;
        }
        mInvoiceReceive = Utils.getEditTextString(etInvoiceReceive);
        if (TextUtils.isEmpty(mInvoiceReceive)) {
            toastShort(R.string.str_makeinvoice_hint_receive);
            return check;
        }
        mInvoicePhone = Utils.getEditTextString(etInvoicePhone);
        if (TextUtils.isEmpty(mInvoicePhone)) {
            toastShort(R.string.str_makeinvoice_hint_phone);
            return check;
        }
        mInvoiceAddress = Utils.getEditTextString(etInvoiceAddress);
        if (TextUtils.isEmpty(mInvoiceAddress)) {
            toastShort(R.string.str_makeinvoice_hint_address);
            return check;
        }
        return true;
    }

    /**
     * 异步获取发票的信息
     */
    private void asyncInvoiceInfo() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("orderNumber", mIntenteOrderNum);
        // getUserCode is called directly on GlobalData's user info, so a user must be logged in
        // before this screen loads.
        parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        HttpUtils.excuteWithDialog(true, false, MakeInvoiceActivity.this, R.string.str_loading
                , RequestUrl.getUrlCustomerCharteredInvoiceinfo()
                , parms, new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String response, MyStringRequest request) {
                        // The response body is parsed as a single InvoiceBean and copied into the
                        // form.
                        minvoiceBean = JsonUtils.fromJson(response, InvoiceBean.class);
                        upDataUI();
                    }

                    @Override
                    public void onFail(VolleyError errorMsg) {

                    }
                });
    }

    /**
     * Set by preCheckSubmit and read by asyncMakeInvoice; they hold the last values the check
     * read.
     */
    private String mInvoiceTitle;
    private String mInvoicePhone;
    private String mInvoiceReceive;
    private String mInvoiceAddress;

    /**
     * 异步,提交申请发票
     */
    private void asyncMakeInvoice() {
        HashMap<String, Object> prams = new HashMap<>();
        prams.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        prams.put("orderNumber", mIntenteOrderNum);
        prams.put("title", mInvoiceTitle);
        // content is a fixed value; the form has no field for it.
        prams.put("content", "客运服务费");
        //非必填
        prams.put("remark", Utils.getEditTextString(etInvoiceremark));
        prams.put("contactsMobile", mInvoicePhone);
        prams.put("taker", mInvoiceReceive);
        prams.put("address", mInvoiceAddress);
        HttpUtils.excuteWithDialogNormal(MakeInvoiceActivity.this, RequestUrl.getUrlCharteredInvoice()
                , prams, new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String response, MyStringRequest request) {
                        // Only the result code goes back; the caller receives no data.
                        setResult(RESULT_OK);
                        finishWithAnim();
                    }

                    @Override
                    public void onFail(VolleyError errorMsg) {

                    }
                });
    }
}
