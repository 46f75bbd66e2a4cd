/*
 * Activity base for a pull-to-refresh list that loads its data in pages. initPtrListView routes
 * the first load, retry, pull-down and pull-up to getListInfoAsync, each with its own request
 * type. postRequest then applies the result to the adapter and the empty view according to that
 * type. Paging goes either by last record id or by page number, as isRefreshById chooses, and
 * getStartId computes the value. The one pending request is held in request and is cancelled on
 * reset, on completion and in onDestroy.
 */
package com.draradex.elt.passenger.ui.base;

import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.Utils;

import java.util.ArrayList;

public abstract class BasePtrListActivity extends BaseActivity {
    protected int startPage;
    protected int startId;
    protected int pageSize;

    protected MyStringRequest request;

    protected PullToRefreshListView ptrListView;
    protected BasePtrListAdapter ptrListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting values before any load, the same ones getStartId returns for a non-pull-up
        // request, with the page size taken from global data.
        startPage = 1;
        startId = -1;
        pageSize = GlobalData.getInstance().getPageSize();
    }

    /**
     * Call this after the layout is set, since it finds the list by id; it also fires the first
     * INIT request straight away.
     */
    protected PullToRefreshListView initPtrListView(int listId) {
        ptrListView = (PullToRefreshListView) findViewById(listId);
        ptrListAdapter = getPtrListAdapter(ptrListView);
        ptrListView.setAdapter(ptrListAdapter);
        ptrListView.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry shows the loading state and then repeats the initial load.
                ptrListView.getEmptyViewProxy().displayLoading();
                getListInfoAsync(DataRequestType.DATA_REQUEST_INIT);
            }
        });
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getListInfoAsync(DataRequestType.DATA_REQUEST_DOWN_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getListInfoAsync(DataRequestType.DATA_REQUEST_UP_REFRESH);
            }
        });
        //initListInfo
        getListInfoAsync(DataRequestType.DATA_REQUEST_INIT);
        return ptrListView;
    }

    protected abstract void getListInfoAsync(DataRequestType type);

    /**
     * 开始请求网络数据前调用，重置request
     */
    protected boolean preRequestCheck(DataRequestType type) {
        // Cancels any earlier request so a new one can replace it; in this base it always returns
        // false.
        Utils.logh(getLogTag(), "preRequestCheck " + type);
        resetRequest();
        return false;
    }

    /**
     * 请求结束，结束刷新并重置request
     */
    protected void postRequest(int retId, ArrayList<Object> list, String rtMsg, DataRequestType type) {
        // Stops the refresh indicator first. On success, INIT and pull-down replace the list and
        // pull-up appends to it. On no data, INIT and pull-down clear the list and show rtMsg in
        // the empty view, while pull-up toasts and sets the adapter mode to PULL_FROM_START. Any
        // other retId shows a retry for INIT and a toast for the other types. Expects request to
        // be set, since it is cancelled and cleared at the end.
        Utils.logh(getLogTag(), "postRequest retId： " + retId + " type: " + type + " rtMsg: " + rtMsg);
        ptrListView.onRefreshComplete();
        if (retId == C.REFRESH_OK) {
            switch (type) {
                case DATA_REQUEST_INIT:
                    ptrListAdapter.resetListInfo(list);
                    break;
                case DATA_REQUEST_DOWN_REFRESH:
                    ptrListAdapter.resetListInfo(list);
                    break;
                case DATA_REQUEST_UP_REFRESH:
                    ptrListAdapter.addTailInfo(list);
                    break;
            }
        } else if (retId == C.REFRESH_NO_DATA) {//null
            switch (type) {
                case DATA_REQUEST_INIT:
                    ptrListAdapter.clearListInfo();
                    ptrListView.getEmptyViewProxy().displayMessage(rtMsg);
                    break;
                case DATA_REQUEST_DOWN_REFRESH:
                    ptrListAdapter.clearListInfo();
                    ptrListView.getEmptyViewProxy().displayMessage(rtMsg);
                    break;
                case DATA_REQUEST_UP_REFRESH:
                    toastShort(rtMsg);
                    ptrListAdapter.setRefreshType(PullToRefreshBase.Mode.PULL_FROM_START);
                    break;
            }
        } else {
            switch (type) {
                case DATA_REQUEST_INIT:
                    ptrListView.getEmptyViewProxy().displayRetry(rtMsg);
                    break;
                case DATA_REQUEST_DOWN_REFRESH:
                    toastShort(rtMsg);
                    break;
                case DATA_REQUEST_UP_REFRESH:
                    toastShort(rtMsg);
                    break;
            }
        }
        request.cancel();
        request = null;
    }

    /**
     * 获取开始id或页码
     */
    protected int getStartId(DataRequestType type) {
        // Id mode: pull-up continues from getLastStartId, and every other type starts at -1.
        if (isRefreshById()) {
            switch (type) {
                case DATA_REQUEST_UP_REFRESH:
                    startId = getLastStartId();
                    break;
                default:
                    startId = -1;
            }
            return startId;
        } else {
            switch (type) {
                case DATA_REQUEST_UP_REFRESH:
                    // Next page from the loaded count: with pageSize 10, 20 items gives 20/10 + 1
                    // + 0 = 3, and 25 items gives 25/10 + 1 + 1 = 4.
                    startPage = ptrListAdapter.getCount() / pageSize + 1 + ((ptrListAdapter.getCount() % pageSize == 0) ? 0 : 1);
                    break;
                default:
                    startPage = 1;
            }
            return startPage;
        }
    }

    /**
     * 获取最后一条记录id
     */
    protected abstract int getLastStartId();

    /**
     * The default is id paging; return false to page by number instead.
     */
    protected boolean isRefreshById() {
        return true;
    }

    ;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetRequest();
    }

    private void resetRequest() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    protected abstract BasePtrListAdapter getPtrListAdapter(PullToRefreshListView plv);

    protected abstract String getLogTag();

}
