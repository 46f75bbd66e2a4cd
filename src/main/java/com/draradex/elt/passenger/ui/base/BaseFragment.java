/*
 * Base fragment that keeps one root view across view recreation and binds ButterKnife to it.
 * Volley requests are queued with the fragment itself, so onDestroy can cancel them with the same
 * object. The toast and log helpers use the hosting activity and the subclass name.
 */
package com.draradex.elt.passenger.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.utils.Utils;

public abstract class BaseFragment extends Fragment {
    private View mRootView;

    protected static final int SIMPLE_CODE = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateViewInit runs only the first time; later calls reuse the cached root, while
        // binding repeats on every call.
        if(mRootView == null){
            mRootView = onCreateViewInit(inflater, container, savedInstanceState);
        }
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    protected abstract View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewGroup parent = null;
        // The cached root is detached from its old parent here. Without this, returning it from
        // the next onCreateView would fail, because a view can have only one parent.
        if (mRootView != null && (parent = (ViewGroup) mRootView.getParent()) != null) {
            parent.removeView(mRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VolleyClient.getInstance().cancelAll(this);
    }

    protected void Forword(Class<?> toClass) {
        startActivity(new Intent(getActivity(),toClass));
    }

    /**
     * 执行Volley Request
     */
    protected <T> void excuteRequest(Request<T> request){
        VolleyClient.getInstance().addRequest(request,this);
    }

    /**toastShort*/
    protected void toastShort(String msg){
        Utils.toastShort(getActivity(),msg);
    }

    protected void toastShort(int msg) {
        Utils.toastShort(getActivity(),msg);
    }

    /**
     * Returns true when the error message was toasted, and false when it was empty and was only
     * logged.
     */
    protected boolean toastErrorMsg(VolleyError error) {
        String errMsg = error.getMessage();
        if(TextUtils.isEmpty(errMsg)){
            Utils.logh(getClass().getSimpleName(), "volley返回null  msg");
            return false;
        }else {
            toastShort(errMsg);
            return true;
        }
    }

    protected void log(String msg){
        Utils.logh(getClass().getSimpleName(),msg);
    }

}
