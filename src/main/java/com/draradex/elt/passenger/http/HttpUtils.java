/*
 * Sends requests through the shared VolleyClient in three styles: plain, tied to an EmptyViewProxy
 * that may show a retry view on failure and hides it on success, or carrying a loading hint for
 * the request. Each style builds a MyStringRequest from the url and the params converted by
 * JsonUtils.getParams. It then attaches an error listener that may toast the error text before
 * calling back.onFail, and a success listener that may toast request.getMessage() before calling
 * back.onSuccess. Shorter overloads toast both outcomes, those ending in Normal toast only errors,
 * and int-hint overloads resolve a string resource first.
 */
package com.draradex.elt.passenger.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

public final class HttpUtils {
    public static void excuteWithNothing(String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back, final Context context){
        // Toasts both the error text and the server message; the Normal variant below drops the
        // success toast.
        excuteWithNothing(true, true, url, parms, back, context);
    }
    public static void excuteWithNothingNormal(String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back, final Context context){
        excuteWithNothing(true, false, url, parms, back, context);
    }
    public static void excuteWithNothing(final boolean needtoastErro,
                                           final  boolean needtoastSuccess, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back, final Context context){
        // The final local lets the success listener, attached after construction, read this
        // request's message once the response arrives.
        final MyStringRequest request = new MyStringRequest(
                url, JsonUtils.getParams(parms),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An empty or null error text gives no toast, as toastErrorMsg decides,
                        // yet onFail still runs.
                        if (needtoastErro)
                            toastErrorMsg(context, error);
                        back.onFail(error);
                    }
                }, context);

        request.setOnSuccessListener(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (needtoastSuccess)
                    toastShort(context, request.getMessage());
                // The request itself goes along so the callback can read what it holds, such as
                // the message toasted above.
                back.onSuccess(response, request);
            }
        });
        VolleyClient.getInstance().addRequest(request, context);
    }
    public static void excuteWithEmptyView(final Context context, final EmptyViewProxy emptyViewProxy, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        // Passes an empty hint, so no hint text is supplied to the request.
        excuteWithEmptyView(true,true,context,emptyViewProxy, "",url,  parms, back);
    }

    public static void excuteWithEmptyViewNormal(final Context context, final EmptyViewProxy emptyViewProxy, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        excuteWithEmptyView(true,false,context,emptyViewProxy, "",url,  parms, back);
    }
    public static void excuteWithEmptyView(boolean needtoastErro, final boolean needtoastSuccess, final Context context, final EmptyViewProxy emptyViewProxy, int hintMsg, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        // context.getString resolves hintMsg; an id that is not a string resource throws
        // Resources.NotFoundException before any request is built.
        excuteWithEmptyView(needtoastErro, needtoastSuccess, context,emptyViewProxy, context.getString(hintMsg),url,  parms, back);
    }
    /**
     * emptyViewProxy must be non-null, since both listeners call getProxyView on it.
     */
    public static void excuteWithEmptyView(final boolean needtoastErro, final boolean needtoastSuccess, final Context context, final EmptyViewProxy emptyViewProxy, String hintMsg, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        final MyStringRequest request = new MyStringRequest(
                context,
                emptyViewProxy,
                hintMsg,
                url, JsonUtils.getParams(parms),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (needtoastErro)
                            toastErrorMsg(context, error);
                        back.onFail(error);
                        // Runs after onFail, and only when the proxy view is not yet visible, so
                        // an already shown retry view keeps its text; concatenating with "" turns
                        // a null message into the text null.
                        if (emptyViewProxy.getProxyView().getVisibility() != View.VISIBLE) {
                            Utils.setVisible(emptyViewProxy.getProxyView());
                            emptyViewProxy.displayRetry("" + error.getMessage());
                        }
                    }
                });

        request.setOnSuccessListener(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (needtoastSuccess)
                    toastShort(context, request.getMessage());
                back.onSuccess(response, request);
                // Hides the proxy view after onSuccess returns, so the callback still sees it in
                // its prior state; INVISIBLE also counts as not gone and is switched to GONE.
                if (emptyViewProxy.getProxyView().getVisibility() != View.GONE)
                    Utils.setGone(emptyViewProxy.getProxyView());
            }
        });
        VolleyClient.getInstance().addRequest(request, context);
    }

    //ctx会弹dialog
    public static void excuteWithDialogNormal(final Context ctx, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        // Uses R.string.str_loading as the hint and toasts only errors.
        excuteWithDialog(true,false,ctx,ctx.getString(R.string.str_loading), url,  parms, back);
    }
    public static void excuteWithDialog(final Context ctx, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        excuteWithDialog(true,true,ctx,ctx.getString(R.string.str_loading), url,  parms, back);
    }
    public static void excuteWithDialog(boolean needtoastErro, final boolean needtoastSuccess, final Context ctx, int hintMsg, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        excuteWithDialog(needtoastErro, needtoastSuccess, ctx, ctx.getString(hintMsg),url,  parms, back);
    }
    /**
     * Unlike the empty-view variant, these listeners touch no view; ctx and hintMsg go only to the
     * request constructor.
     */
    public static void excuteWithDialog(final boolean needtoastErro, final boolean needtoastSuccess, final Context ctx, String hintMsg, String url, HashMap<String, Object> parms, final VolleyClient.VolleyCallBack back){
        final MyStringRequest request = new MyStringRequest(
                ctx,
                hintMsg,
                url, JsonUtils.getParams(parms),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (needtoastErro)
                            toastErrorMsg(ctx, error);
                        back.onFail(error);
                    }
                });

        request.setOnSuccessListener(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (needtoastSuccess)
                    toastShort(ctx, request.getMessage());
                back.onSuccess(response, request);
            }
        });

        VolleyClient.getInstance().addRequest(request, ctx);
    }

    /**
     * return true 有内容
     */
    protected static boolean toastErrorMsg(Context context, VolleyError error) {
        if (isNullErrorMsg(error)) {
            Utils.logh(context.getClass().getSimpleName(), "volley返回null  msg");
            return false;
        }
        toastShort(context,  error.getMessage());
        return true;
    }
    public static boolean isNullErrorMsg( VolleyError error) {
        // TextUtils.isEmpty counts null and the empty string alike, so both mean no message.
        return TextUtils.isEmpty(error.getMessage());
    }


    protected static void toastShort(Context context, String msg) {
        // Every toast in this class passes through here to Utils.toastShort.
        Utils.toastShort(context, msg);
    }
}
