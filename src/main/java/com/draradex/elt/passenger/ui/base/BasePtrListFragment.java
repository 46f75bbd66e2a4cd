/*
 * Base fragment that joins a pull-to-refresh list to a paged loader. initPtrListView builds and
 * binds the adapter, sends retry, pull-down and pull-up to getListInfoQuest with a
 * DataRequestType, and starts the first load. postRequest turns each result code and request type
 * into adapter and empty-view updates, then releases the pending request. getStartId picks the
 * paging offset. The lifecycle callbacks redraw retained rows or reload, and they cancel the
 * pending request on detach.
 */
package com.draradex.elt.passenger.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.Utils;

import java.util.ArrayList;

public abstract class BasePtrListFragment extends BaseFragment {
	protected PullToRefreshListView ptrListView;
	protected BasePtrListAdapter ptrListAdapter;

	/**
	 * Outstanding load; it is cancelled and set to null in preRequestCheck, postRequest and
	 * onDetach.
	 */
	protected MyStringRequest request;
	/**
	 * True from onActivityCreated until onDestroyView, which is while the view hierarchy exists.
	 */
	protected boolean viewValide;

	/**
	 * -1 for a load from the beginning; otherwise the value from getLastStartId for a pull-up.
	 */
	protected int startId;
	protected int pageSize;
	protected abstract View onCreateViewInit(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	protected abstract BasePtrListAdapter getPtrListAdapter(
			PullToRefreshListView ptrListView);

	protected abstract String getLogTag();

	protected abstract void getListInfoQuest(DataRequestType type);

	/**
	 * Consulted only for pull-up loads, through getStartId.
	 */
	protected abstract int getLastStartId();

	/**
	 * Paging state is reset on every attach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Utils.logh(getLogTag(), "onAttach");
		startId = -1;
		pageSize = GlobalData.getInstance().getPageSize();
	}

	/**
	 * The adapter is built before the listeners, and its constructor disables pulling. The first
	 * load is started last so the handlers are already in place when it returns.
	 */
	protected PullToRefreshListView initPtrListView(View rootView, int listId) {

		ptrListView = (PullToRefreshListView) rootView.findViewById(listId);
		ptrListAdapter = getPtrListAdapter(ptrListView);
		ptrListView.setAdapter(ptrListAdapter);
		ptrListView
				.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {

					@Override
					public void onRetryClick() {
						// The loading spinner replaces the retry view before the first load is
						// re-run.
						ptrListView.getEmptyViewProxy().displayLoading();
						getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
					}
				});
		ptrListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				getListInfoQuest(DataRequestType.DATA_REQUEST_DOWN_REFRESH);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				getListInfoQuest(DataRequestType.DATA_REQUEST_UP_REFRESH);

			}
		});

		getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);

		return ptrListView;
	}

	/**
	 * Cancels any in-flight request so that only the newest load completes; the base class always
	 * returns false.
	 */
	protected boolean preRequestCheck(DataRequestType type) {
		Utils.logh(getLogTag(), "preRequestCheck " + type);
		resetRequest();
		return false;
	}

	protected void postRequest(ArrayList<Object> list, int retId,
			String rtMsg, DataRequestType type) {
		// Stops the pull animation first, whatever the outcome.
		ptrListView.onRefreshComplete();

		// retId 1: data received, 2: no data, otherwise: error
		if (retId == C.REFRESH_OK) {
			switch (type) {
			case DATA_REQUEST_INIT:
				// An initial load and a pull-down both replace every row.
				ptrListAdapter.resetListInfo(list);
				break;
			case DATA_REQUEST_DOWN_REFRESH:
				ptrListAdapter.resetListInfo(list);
				break;
			case DATA_REQUEST_UP_REFRESH:
				// Pull-up appends the page; an empty page is handled inside addTailInfo.
				ptrListAdapter.addTailInfo(list);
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
				ptrListAdapter.clearListInfo();
				ptrListView.getEmptyViewProxy().displayMessage(rtMsg);
				break;
			case DATA_REQUEST_UP_REFRESH:
				// The existing rows stay, pull-up is turned off, and the adapter shows the footer
				// hint if rows exist.
				ptrListAdapter.setRefreshType(Mode.PULL_FROM_START);
				break;
			default:
				break;
			}
		} else {
			switch (type) {
			case DATA_REQUEST_INIT:
				// An initial failure shows a retry view whose click re-runs the first load;
				// failures on a pull keep the rows and only show a toast.
				ptrListView.getEmptyViewProxy().displayRetry(rtMsg);
				break;
			case DATA_REQUEST_DOWN_REFRESH:
			case DATA_REQUEST_UP_REFRESH:
				toastShort(rtMsg);
				break;
			default:
				break;
			}
		}

		if (request != null) {
			request.cancel();
			request = null;
		}
	}

	/**
	 * For pull-up, startId comes from getLastStartId. Any other type resets it to -1, so a reload
	 * starts from the first page.
	 */
	protected int getStartId(DataRequestType type) {
		switch (type) {
		case DATA_REQUEST_UP_REFRESH:
			startId = getLastStartId();
			break;
		default:
			startId = -1;
			break;
		}
		return startId;
	}

	/**
	 * Subclasses return true to discard retained rows and reload when the view is recreated.
	 */
	protected boolean needRefresh() {
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewValide = true;
		// A load still in flight: show loading and let postRequest fill the list.
		if (request != null) {
			ptrListView.getEmptyViewProxy().displayLoading();
		} else if (needRefresh()) {
			Utils.logh(getLogTag(), "onActivityCreated needRefresh");
			ptrListAdapter.clearListInfo();
			ptrListView.getEmptyViewProxy().displayLoading();
			getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
		} else {
			Utils.logh(getLogTag(),
					"onActivityCreated adapter count: "
							+ ptrListAdapter.getCount());
			// Rows retained from an earlier view are redrawn and both pull directions are enabled;
			// with zero rows nothing is done.
			if (ptrListAdapter.getCount() > 0) {
				ptrListAdapter.notifyDataSetChanged();
				ptrListAdapter.setRefreshType(Mode.BOTH);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewValide = false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		resetRequest();
	}

	private void resetRequest() {
		if (request != null) {
			request.cancel();
			request = null;
		}
	}

	protected void toastShort(int msgId) {
		toastShort(getString(msgId));
	}

	protected void toastShort(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

}
