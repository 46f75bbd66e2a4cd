/*
 * Activity counterpart of BasePtrListFragment for a list that grows at the head. Pull-down fetches
 * another page and prepends it, and there is no pull-up. initPtrListView sets the pull labels,
 * binds the adapter, sends retry and pull-down to getListInfoAsync and starts the first load.
 * postRequest applies each result code by request type and releases the request. getStartId uses
 * getLastStartId for pull-down loads, and onDestroy cancels any pending load.
 */
package com.draradex.elt.passenger.ui.base;

import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.Utils;

import java.util.ArrayList;

public abstract class BasePtrReverseListActivity extends BaseActivity {
	protected PullToRefreshListView ptrListView;
	protected BasePtrListReverseAdapter ptrListAdapter;

	protected MyStringRequest request;

	protected int startId;
	protected int pageSize;

	protected abstract BasePtrListReverseAdapter getPtrListReverseAdapter(
			PullToRefreshListView ptrListView);

	protected abstract String getLogTag();

	protected abstract void getListInfoAsync(DataRequestReverseType type);

	protected abstract int getLastStartId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts from the beginning, with the global page size.
		startId = -1;
		pageSize = GlobalData.getInstance().getPageSize();

	}

	protected PullToRefreshListView initPtrListView(int listId) {

		ptrListView = (PullToRefreshListView) findViewById(listId);

		ptrListView.setCustomerLables(
				getString(R.string.str_load_pull_label),
				getString(R.string.str_load_refreshing_label),
				getString(R.string.str_load_release_label));

		ptrListAdapter = getPtrListReverseAdapter(ptrListView);

		ptrListView.setAdapter(ptrListAdapter);

		ptrListView
				.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {

					@Override
					public void onRetryClick() {
						ptrListView.getEmptyViewProxy().displayLoading();
						getListInfoAsync(DataRequestReverseType.DATA_REQUEST_INIT);
					}
				});
		// A single-direction listener: only pull-down leads to a load here.
		ptrListView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getListInfoAsync(DataRequestReverseType.DATA_REQUEST_DOWN_REFRESH);
			}
		});

		getListInfoAsync(DataRequestReverseType.DATA_REQUEST_INIT);
		return ptrListView;
	}

	/**
	 * Cancels any in-flight load so that only the newest result is applied; the base class always
	 * returns false.
	 */
	protected boolean preRequestCheck(DataRequestReverseType type) {
		Utils.logh(getLogTag(), "preRequestCheck " + type);
		resetRequest();
		return false;
	}

	protected void postRequest(int retId, ArrayList<Object> list, String rtMsg,
			DataRequestReverseType type) {
		Utils.logh(getLogTag(), "postRequest retId： " + retId + " type: " + type
				+ " rtMsg: " + rtMsg);

		ptrListView.onRefreshComplete();

		// retId 1: data received, 2: no data, otherwise: error
		if (retId == C.REFRESH_OK) {
			switch (type) {
			case DATA_REQUEST_INIT:
				ptrListAdapter.resetListInfo(list);
				break;
			case DATA_REQUEST_DOWN_REFRESH:
				// Unlike the fragment, pull-down adds the page above the existing rows instead of
				// replacing them.
				ptrListAdapter.addHeadInfo(list);
				break;
			default:
				break;
			}
		} else if (retId == C.REFRESH_NO_DATA) {
			switch (type) {
			case DATA_REQUEST_INIT:
				ptrListAdapter.clearListInfo();
				ptrListView.getEmptyViewProxy().displayMessage(rtMsg);
				break;
			case DATA_REQUEST_DOWN_REFRESH:
				toastShort(rtMsg);
				// Pulling stays disabled until resetListInfo restores the original mode.
				ptrListAdapter.setRefreshType(Mode.DISABLED);
				break;
			default:
				break;
			}
		} else {
			switch (type) {
			case DATA_REQUEST_INIT:
				// Only an initial failure shows the retry view; a pull failure keeps the rows and
				// shows a toast.
				ptrListView.getEmptyViewProxy().displayRetry(rtMsg);
				break;
			case DATA_REQUEST_DOWN_REFRESH:
				toastShort(rtMsg);
				break;
			default:
				break;
			}
		}

		request.cancel();
		request = null;
	}

	/**
	 * Pull-down continues from getLastStartId; an initial load resets startId to -1.
	 */
	protected int getStartId(DataRequestReverseType type) {
		switch (type) {
		case DATA_REQUEST_DOWN_REFRESH:
			startId = getLastStartId();
			break;
		default:
			startId = -1;
			break;
		}
		return startId;
	}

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

}
