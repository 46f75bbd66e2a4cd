/*
 * Base activity that the passenger screens extend. It pairs an enter transition in onCreate with
 * the matching exit in finishWithAnim, and both are chosen by getAnimType. Setting a layout id
 * binds the views and then calls initData. Between onStart and onStop it listens for push message
 * broadcasts and turns each one into order state in SharedPref plus a dialog. Requests sent
 * through excuteRequest are queued with this activity, so onDestroy can cancel them with the same
 * object.
 */
package com.draradex.elt.passenger.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.social.umeng.UmengPushConast;
import com.draradex.elt.passenger.social.umeng.bean.PushData;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.widget.DialogHelper;
import com.draradex.elt.passenger.utils.C;

public class BaseActivity extends FragmentActivity {

    /**
     * Registered in onStart and unregistered in onStop, so push messages are handled only while
     * this activity is started.
     */
    private MsgReceiver msgReceiver = new MsgReceiver();

    protected static final int ADDRESS_RESULE_CODE = 101;
    protected static final int SIMPLE_CODE = 100;
    protected static final String SIMPLE_BACK_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The enter animation must agree with the exit picked in finishWithAnim, since both read
        // getAnimType; ANIM_TYPE_SYSTEM keeps the platform default transition.
        switch (getAnimType()) {
            case ANIM_TYPE_RIGHT_IN:
                overridePendingTransition(R.anim.ac_slide_right_in,
                        R.anim.ac_slide_left_out);
                break;
            case ANIM_TYPE_UP_IN:
                overridePendingTransition(R.anim.ac_slide_up_in, 0);
                break;
            case ANIM_TYPE_SCALE_CENTER:
                overridePendingTransition(R.anim.ac_scale_magnify_center,0);
                break;
            case ANIM_TYPE_SYSTEM:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passing the permission means only broadcasters that hold C.ELT_BROADCAST_PERMISSION can
        // deliver to this receiver.
        registerReceiver(msgReceiver,msgReceiver.getInternFilter(), C.ELT_BROADCAST_PERMISSION, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(msgReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests added through excuteRequest, which passes this same activity as the
        // second argument of addRequest.
        VolleyClient.getInstance().cancelAll(this);
    }

    /**
     * Only the layout-id overload is overridden, so a subclass that calls setContentView with a
     * View gets neither ButterKnife binding nor initData; initData runs after binding, so bound
     * fields are already set inside it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Hook for subclasses: return true to swallow the back action, from either the key or the back
     * button, and stay on the page.
     */
    protected boolean preBackExitPage() {
        return false;
    }

    ;

    /**
     * For the back key, the subclass hook gets the first chance to consume it; otherwise the page
     * closes with its matching exit animation.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (preBackExitPage()) {
                return true;
            }
            finishWithAnim();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackButtonClick(View view) {
        if (preBackExitPage()) {
            return;
        }
        finishWithAnim();
    }

    /**
     * The null literal resolves to the Bundle overload because null cannot be an int, so this ends
     * in a plain startActivity.
     */
    protected void Forword(Class<?> toClass) {
        Forword(toClass, null);
    }

    protected void Forword(Class<?> toClass, int request) {
        Intent i = new Intent(this, toClass);
        startActivityForResult(i, request);
    }

    protected void Forword(Class<?> toClass, Bundle bundle) {
        if (bundle == null) {
            startActivity(new Intent(this, toClass));
        } else {
            startActivity(new Intent(this, toClass).putExtras(bundle));
        }
    }

    protected void initData() {
    }

    ;

    /**
     * 获取当前Page的tag
     */
    protected String getTag(String tag) {
        return tag;
    }

    /**
     * 执行Volley Request
     */
    protected <T> void excuteRequest(Request<T> request) {
        VolleyClient.getInstance().addRequest(request, this);
    }

    /**
     * toastShort
     */
    protected void toastShort(String msg) {
        Utils.toastShort(this, msg);
    }

    protected void toastShort(int msg) {
        Utils.toastShort(this, msg);
    }

    /**
     * 接打电话
     */
    public void callPhone(String phoneName, final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            String title;
            // A null name uses the generic call title from resources; otherwise the title is the
            // fixed prefix followed by the name.
            if (phoneName == null) {
                title = getString(R.string.str_callPhone);
            } else {
                title = "呼叫 " + phoneName;
            }
            DialogHelper.getInstance().getSimpleSubmitDialog(this, title, phone, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    // The dial starts only when some activity can handle ACTION_CALL, which avoids
                    // an ActivityNotFoundException on devices without a dialer.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }).show();
        }
    }

    /**
     * Variant without a name: it confirms through the dedicated call dialog and leaves the dialing
     * to Utils.callPhone; an empty phone shows nothing.
     */
    public void callPhone(final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            DialogHelper.getInstance().getCallPhoneDialog(this, phone, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utils.callPhone(BaseActivity.this, phone);
                }
            }).show();
        }
    }

    /**
     * Returns true when a message was toasted and false when the error carried none, so callers
     * can show their own fallback text.
     */
    protected boolean toastErrorMsg(VolleyError error) {
        String errMsg = error.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            Utils.logh(getClass().getSimpleName(), "volley返回null  msg");
            return false;
        } else {
            toastShort(errMsg);
            return true;
        }
    }

    protected void log(String msg) {
        Utils.logh(getClass().getSimpleName(), msg);
    }

    /**
     * 页面关闭动画 默认：右出  向上：下出  缩放：中心缩小
     */
    private void finishWithAnimRightOut() {
        // overridePendingTransition comes right after finish so that this exit animation replaces
        // the default one.
        finish();
        overridePendingTransition(R.anim.ac_slide_left_in,
                R.anim.ac_slide_right_out);
    }

    private void finishWithAnimDownOut() {
        finish();
        overridePendingTransition(0, R.anim.ac_slide_down_out);
    }

    private void finishWithAnimScaleCenter(){
        finish();
        overridePendingTransition(0,R.anim.ac_scale_shrink_center);
    }

    /**
     * Closes the page with the exit that mirrors the enter from onCreate: a right slide-in leaves
     * to the right, an up slide-in leaves downward, and scale shrinks to the centre;
     * ANIM_TYPE_SYSTEM falls to default and keeps the platform transition.
     */
    public void finishWithAnim() {
        switch (getAnimType()){
            case ANIM_TYPE_RIGHT_IN:
                finishWithAnimRightOut();
                break;
            case ANIM_TYPE_UP_IN:
                finishWithAnimDownOut();
                break;
            case ANIM_TYPE_SCALE_CENTER:
                finishWithAnimScaleCenter();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Subclasses override this to choose their transition; the default is a slide in from the
     * right.
     */
    public AnimType getAnimType(){
        return AnimType.ANIM_TYPE_RIGHT_IN;
    }

    public static enum AnimType{
        ANIM_TYPE_SYSTEM,ANIM_TYPE_RIGHT_IN,ANIM_TYPE_UP_IN,ANIM_TYPE_SCALE_CENTER
    }

    /**
     * Receiver for the push message action; every broadcast it receives is passed on to
     * showMsgDialog.
     */
    private class  MsgReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            showMsgDialog(intent);
        }

        public IntentFilter getInternFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(C.ELTP_MSG_TIPS);
            return intentFilter;
        }
    }

    protected void showMsgDialog(Intent data) {
        PushData pushData = (PushData) data.getSerializableExtra(UmengPushConast.EXTRA_PUSHDATA);
        if(pushData == null){
            log("base showMsgDialog  data  null" );
        }else if (pushData.getPushType().equals(PushData.pushType.orderdriverSendCar)) {
            // Car dispatched: the order number is stored and the need-vehicle flag is set. In
            // MainActivity the flag is set only when needCallHomeFragmentRefresh returns false,
            // and no dialog is shown; on other pages the flag is set and the content appears in a
            // dialog.
            log("baseActivity showMsgDialog() dialog 保存ordernum");
            SharedPref.setOrderNum(this, pushData.getOrdernumber());
            if (this instanceof MainActivity) {
                if (!((MainActivity) this).needCallHomeFragmentRefresh())
                    SharedPref.setIsNeedtoVeh(this, true);
            } else {
                SharedPref.setIsNeedtoVeh(this, true);
                DialogHelper.getInstance().getSimpleSubmitDialog(this, R.string.str_message_text, pushData.getContent(), null, null).show();
            }
        } else if (pushData.getPushType().equals(PushData.pushType.orderPassengerGetCar) || pushData.getPushType().equals(PushData.pushType.orderFailed) || pushData.getPushType().equals(PushData.pushType.orderPassengerUnGetCar)) {
            // Picked up, failed and not picked up all end the order: the stored number is cleared
            // to an empty string, and MainActivity refreshes its home fragment before the dialog
            // appears.
            SharedPref.setOrderNum(this, "");
            if (this instanceof MainActivity) {

                ((MainActivity) this).callHomeFragmnetRefresh();
            }
            DialogHelper.getInstance().getSimpleSubmitDialog(this, R.string.str_message_text, pushData.getContent(), null, null).show();
        } else {
            DialogHelper.getInstance().getSimpleSubmitDialog(this, R.string.str_message_text, pushData.getContent(), null, null).show();
        }
    }
}
