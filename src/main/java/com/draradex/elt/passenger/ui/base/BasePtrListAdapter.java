/*
 * Holds the rows of a pull-to-refresh list and sets the list's refresh mode from how much data it
 * has. Each constructor records the list view's configured mode and disables pulling.
 * resetListInfo, addTailInfo, addHeadInfo and insertHeadInfo then fill the backing list, restore
 * the recorded mode when rows exist, fall back to pull-down only when there are none, and update
 * the footer hint. Every mutator runs the resetPostExecute hook before notifyDataSetChanged.
 * Subclasses supply getView.
 */
package com.draradex.elt.passenger.ui.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePtrListAdapter extends BaseAdapter {
	/**
	 * Created once and only cleared, appended to or trimmed, so it is never reassigned.
	 */
	private List<Object> list = new ArrayList<Object>();
	private PullToRefreshListView ptrList;
	protected Activity context;
	protected Fragment fragment;
	int pageSize;
	/**
	 * Mode the list view had before this adapter disabled it; restored whenever loaded rows are
	 * present.
	 */
	private Mode defMode;

	public BasePtrListAdapter(Activity context, PullToRefreshListView ptrList) {
		this(context, ptrList, GlobalData.getInstance().getPageSize());
	}

	public BasePtrListAdapter(Fragment context, PullToRefreshListView ptrList) {
		this(context, ptrList, GlobalData.getInstance().getPageSize());
	}

	/**
	 * With a Fragment, context stays null and displayFooterHintText reads the string from fragment
	 * instead.
	 */
	public BasePtrListAdapter(Fragment context, PullToRefreshListView ptrList,
			int pageSize) {
		this.ptrList = ptrList;
		this.defMode = ptrList.getMode();
		// Pulling stays off until a load result picks a mode in resetListInfo or addTailInfo.
		ptrList.setMode(Mode.DISABLED);
		this.fragment = context;
		this.pageSize = pageSize;
	}

	public BasePtrListAdapter(Activity context, PullToRefreshListView ptrList,
			int pageSize) {
		this.ptrList = ptrList;
		this.defMode = ptrList.getMode();
		ptrList.setMode(Mode.DISABLED);
		this.context = context;
		this.pageSize = pageSize;
	}

	/**
	 * Hook run after every change to the rows, just before the view is notified; empty by default.
	 */
	public void resetPostExecute() {
	};

	/**
	 * Returning false stops resetListInfo, addTailInfo and setRefreshType from touching the
	 * footer.
	 */
	public boolean displayFooterHint() {
		return true;
	}

	public String displayFooterHintText() {
		// 用Fragment构造时context为空，从fragment取字符串
		return context != null ? context.getString(R.string.str_footer_load_last) : fragment.getString(R.string.str_footer_load_last);
	}

	/**
	 * Replaces all rows. Three rows restore defMode; null or an empty list leaves only pull-down
	 * so the user can still reload. Any footer hint from an earlier end-of-data is cleared,
	 * because a fresh first page is shown.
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
		if (displayFooterHint()) {
			ptrList.displayFooterNone();
		}
		notifyDataSetChanged();
	}

	public void clearListInfo() {
		resetListInfo(null);
	}

	/**
	 * Appends the next page; a non-empty page re-enables defMode so pull-up works again.
	 */
	public void addTailInfo(List<Object> list) {
		if (list != null && list.size() > 0) {
			ptrList.setMode(defMode);
			this.list.addAll(list);
		} else if (getCount() > 0) {
			// no more data: only pull-down stays enabled and the footer hint is shown
			ptrList.setMode(Mode.PULL_FROM_START);
			if (displayFooterHint()) {
				ptrList.displayFooterHint(displayFooterHintText());
			}
		} else {
			// Nothing loaded and nothing shown: pull-down only, with no hint because there are no
			// rows to follow.
			ptrList.setMode(Mode.PULL_FROM_START);
		}
		resetPostExecute();
		notifyDataSetChanged();
	}

	/**
	 * The hint appears only when rows exist, hints are enabled and the mode is PULL_FROM_START,
	 * meaning pull-up has been turned off.
	 */
	public void setRefreshType(Mode mode) {
		ptrList.setMode(mode);
		if (displayFooterHint()) {
			if (getCount() > 0) {
				if (mode == Mode.PULL_FROM_START) {
					ptrList.displayFooterHint(displayFooterHintText());
				}
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Leaves the refresh mode as it is; position must lie in 0..getCount() or List.add throws.
	 */
	public void insertHeadInfo(Object obj, int position) {
		list.add(position, obj);
		resetPostExecute();
		notifyDataSetChanged();
	}

	/**
	 * New rows go before the existing ones in their given order; defMode comes back only when the
	 * list was empty and the new page has rows.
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
	 * An out-of-range position changes nothing but still refreshes. Removing the last row goes
	 * through clearListInfo, so the mode drops to pull-down only and the footer is cleared.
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
		// Returns null on an empty list whatever the position.
		return list.size() == 0 ? null : list.get(position);
	}

	public Object getLastItem() {
		return list.size() == 0 ? null : list.get(getCount() - 1);
	}

	public long getItemId(int position) {
		// The id is the position, so ids shift when rows are inserted or removed.
		return position;
	}

}
