/*
 * Handles incoming push messages: the message body is parsed as JSON into a UMessage, and its
 * extra map is wrapped in a PushData. When the app is in the foreground, the PushData is forwarded
 * as a broadcast that only this app receives, so an open page can show it. Otherwise the stored
 * order number and the vehicle-monitoring flag are updated according to the push type, and a
 * system notification is posted. Sound and vibration follow two settings switches that count as on
 * until the user changes them. Any exception during handling is logged and the message is dropped.
 */
package com.draradex.elt.passenger.social.umeng;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.social.umeng.bean.PushData;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.utils.AppStatusTracker;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;

import org.json.JSONObject;

/**
 * 友盟推送消息处理：应用在前台时发广播由 BaseActivity 弹出消息提示，
 * 在后台时发通知（声音、振动按设置开关）；"已派车"消息记下订单号，回到首页时打开车辆监控
 */
public class CustomPushIntentService extends UmengBaseIntentService {

    private static final String TAG = UmengPushConast.TAG;

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
            // A null or malformed body makes the JSONObject constructor throw, so control jumps to
            // the catch below and nothing is broadcast or shown.
            String body = intent.getStringExtra(MESSAGE_BODY);
            UMessage msg = new UMessage(new JSONObject(body));
            PushData pushData = new PushData(msg.extra);
            Utils.logh(TAG, "onMessage: " + pushData);
            if (AppStatusTracker.getInstance().isAppRunForground()) {
                Intent tipsIntent = new Intent(C.ELTP_MSG_TIPS);
                // Setting the package limits delivery to this app's own receivers; the PushData
                // travels as an extra under UmengPushConast.EXTRA_PUSHDATA.
                tipsIntent.setPackage(context.getPackageName());
                tipsIntent.putExtra(UmengPushConast.EXTRA_PUSHDATA, pushData);
                context.sendBroadcast(tipsIntent);
            } else {
                // 与 BaseActivity.showMsgDialog 对订单号的处理一致
                PushData.pushType type = pushData.getPushType();
                // For a car-dispatched push, the order number is stored and the flag is set, so
                // the vehicle-monitoring page can be opened later from the stored state.
                if (type == PushData.pushType.orderdriverSendCar) {
                    SharedPref.setOrderNum(context, pushData.getOrdernumber());
                    SharedPref.setIsNeedtoVeh(context, true);
                } else if (type == PushData.pushType.orderPassengerGetCar || type == PushData.pushType.orderFailed
                        || type == PushData.pushType.orderPassengerUnGetCar) {
                    // Picked-up, failed and not-picked-up pushes clear the stored order number to
                    // an empty string; any other type leaves it unchanged.
                    SharedPref.setOrderNum(context, "");
                }
                showNotification(context, pushData, msg);
            }
        } catch (Exception e) {
            Utils.logw(TAG, "onMessage failed: " + e);
        }
    }

    private void showNotification(Context context, PushData pushData, UMessage msg) {
        // The title falls back in three steps: the PushData title, then the UMessage title, then
        // the app name. The content falls back only once, to msg.text.
        String title = !TextUtils.isEmpty(pushData.getTitle()) ? pushData.getTitle()
                : !TextUtils.isEmpty(msg.title) ? msg.title : context.getString(R.string.app_name);
        String content = !TextUtils.isEmpty(pushData.getContent()) ? pushData.getContent() : msg.text;

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the package has no launch intent, the splash screen is started instead.
        if (launch == null) {
            launch = new Intent(context, SplashActivity.class);
        }
        // NEW_TASK is required because the activity is started from a service context, not from an
        // activity.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent; each call updates that intent in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT);

        // The defaults bitmask is built from the two switches. For example, sound on and vibrate
        // off gives DEFAULT_SOUND alone, and both off gives 0, which makes the notification
        // silent.
        int defaults = 0;
        if (isSwitchOn(context, SharedPref.CONFIG_SETTING_SOUND_SWITCH_CHANGED, SharedPref.CONFIG_SETTING_SOUND_SWITCH)) {
            defaults |= android.app.Notification.DEFAULT_SOUND;
        }
        if (isSwitchOn(context, SharedPref.CONFIG_SETTING_VIBRATE_SWITCH_CHANGED, SharedPref.CONFIG_SETTING_VIBRATE_SWITCH)) {
            defaults |= android.app.Notification.DEFAULT_VIBRATE;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The current time in milliseconds, cast to int, is used as the id, so later notifications
        // normally get new ids and do not replace earlier ones.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * 设置页开关：未改过时默认开启
     */
    private static boolean isSwitchOn(Context context, String changedKey, String key) {
        // Worked cases: if changedKey is false, the result is true whatever key holds; if
        // changedKey is true, the result equals key.
        return !SharedPref.getBoolean(changedKey, context) || SharedPref.getBoolean(key, context);
    }
}
