/*
 * Same row and mode handling as BasePtrListAdapter, for lists that grow at the head. The activity
 * prepends each pull-down page with addHeadInfo, no footer hint is used, and getFirstItem returns
 * the top row.
 */
package com.draradex.elt.passenger.ui.base;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.data.GlobalData;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePtrListReverseAdapter extends BaseAdapter {
	private List<Object> list = new ArrayList<Object>();
	private PullToRefreshListView ptrList;
	protected Activity context;
	int pageSize;
	/**
	 * Mode the list view had before construction; restored when loaded rows are present.
	 */
	private Mode defMode;

	public BasePtrListReverseAdapter(Activity context,
			PullToRefreshListView ptrList) {
		this(context, ptrList, GlobalData.getInstance().getPageSize());
	}

	public BasePtrListReverseAdapter(Activity context,
			PullToRefreshListView ptrList, int pageSize) {
		this.ptrList = ptrList;
		this.defMode = ptrList.getMode();
		// Pulling stays off until a load result chooses a mode.
		ptrList.setMode(Mode.DISABLED);
		this.context = context;
		this.pageSize = pageSize;
	}

	public void resetPostExecute() {
	};

	/**
	 * Replaces all rows; an empty or null result leaves pull-down only so a reload is still
	 * possible.
	 */
	public void resetListInfo(List<Object> list) {
		this.list.clear();
		if (list != null && list.size() > 0) {
			ptrList.setMode(defMode);
			this.list.addAll(list);
		} else {
			ptrList.setMode(Mode.PULL_FROM_START);
		}
		resetPostExecute();
		notifyDataSetChanged();
	}

	public void clearListInfo() {
		resetListInfo(null);
	}

	/**
	 * Both empty-result branches set pull-down only, whether or not rows are shown.
	 */
	public void addTailInfo(List<Object> list) {

		if (list != null && list.size() > 0) {
			ptrList.setMode(defMode);
			this.list.addAll(list);
		} else if (getCount() > 0) {
			ptrList.setMode(Mode.PULL_FROM_START);
		} else {
			ptrList.setMode(Mode.PULL_FROM_START);
		}
		resetPostExecute();
		notifyDataSetChanged();
	}

	/**
	 * Only the mode changes; no footer hint is shown here.
	 */
	public void setRefreshType(Mode mode) {
		ptrList.setMode(mode);
		notifyDataSetChanged();
	}

	public void insertHeadInfo(Object obj, int position) {
		list.add(position, obj);
		resetPostExecute();
		notifyDataSetChanged();
	}

	/**
	 * Prepends in the given order; defMode returns only when the list was empty before and the
	 * page has rows.
	 */
	public void addHeadInfo(List<Object> list) {
		if (getCount() <= 0 && list != null && list.size() > 0) {
			ptrList.setMode(defMode);
		}
		this.list.addAll(0, list);
		resetPostExecute();
		notifyDataSetChanged();
	}

	/**
	 * Removing the last row goes through clearListInfo, which leaves pull-down only.
	 */
	public void deleteItem(int position) {
		if (getCount() > position) {
			list.remove(position);
		}
		if (getCount() <= 0) {
			clearListInfo();
		} else {
			resetPostExecute();
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list.size() == 0 ? null : list.get(position);
	}

	/**
	 * Top row, or null when the list is empty.
	 */
	public Object getFirstItem() {
		return list.size() == 0 ? null : list.get(0);
	}

	public long getItemId(int position) {
		return position;
	}

}
