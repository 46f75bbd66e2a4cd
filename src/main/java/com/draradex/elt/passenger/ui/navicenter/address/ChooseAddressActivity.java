/*
 * Lists the user's saved addresses from SharedPref and lets them be picked, added, given an alias
 * or deleted. When start passes an AddressData, the list keeps only addresses whose tag matches
 * its region, and the screen is in pick mode: tapping a row or adding an address sends it back as
 * the result and finishes. Without it, the screen only manages the list. The add screen opens at
 * once when the list built at setup is empty, and an address it returns under SIMPLE_CODE is saved
 * and appended. The delete and edit actions on swipe rows both write the whole mAllAddress list
 * back to SharedPref.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.address.AddressData;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.widget.DialogHelper;

import java.util.ArrayList;

public class ChooseAddressActivity extends BaseActivity {


    @Bind(R.id.chooseaddress_listview)
    ListView listView;
    @Bind(R.id.chooseaddress_btn_add)
    Button btnAdd;
    /**
     * Address from the "city" extra. Its region drives the filter, its presence turns on pick
     * mode, and it is passed on to GetAddressActivity.
     */
    private AddressData mInetntBeanTag;
    /**
     * Built in initData; onActivityResult and OnClick call it, so both rely on initData having
     * run.
     */
    private MyAdapter adapter;
    private boolean isNeedBackAddress;
    /**
     * Hint from the "scope_description" extra, only forwarded to GetAddressActivity.
     */
    private String scopeTip;
    private ArrayList<AddressData> mAllAddress;//全部已存地址，筛选后的列表是其中一部分

    /**
     * Passing a null intentBeanTag opens the list in manage mode with all addresses; a picked
     * address comes back to the caller's onActivityResult under req.
     */
    public static void start(Activity activity, int req, AddressData intentBeanTag, String scopeTip) {
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        intent.putExtra("city", intentBeanTag);
        intent.putExtra("scope_description", scopeTip);
        activity.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mInetntBeanTag = (AddressData) getIntent().getSerializableExtra("city");

            scopeTip = getIntent().getStringExtra("scope_description");
        }

        // Pick mode is on exactly when an address came in through the intent.
        isNeedBackAddress = mInetntBeanTag == null ? false : true;
        if (isNeedBackAddress) {
            log("Intent:" + mInetntBeanTag.toString());
        }
        setContentView(R.layout.activity_choose_address);
    }

    @Override
    protected void onActivityResult(int req, int res, Intent inteng) {
        super.onActivityResult(req, res, inteng);
        switch (req) {
            case SIMPLE_CODE:
                if (res == RESULT_OK) {//添加了地址
                    log("res from getAddressactivity");
                    // The add screen returns its address under "data"; a null one is neither saved
                    // nor shown.
                    AddressData bean = (AddressData) inteng.getSerializableExtra("data");
                    if (bean != null) {
                        log("得到：" + bean.toString());
                        SharedPref.saveUserAddress(ChooseAddressActivity.this, bean);
                        adapter.addData(bean);
                    }
                    // In pick mode the new address is returned at once, which also finishes this
                    // screen.
                    if (isNeedBackAddress) {//返回给其他Activity
                        backAddress(bean);
                    }
                }
                // In pick mode any SIMPLE_CODE result closes this screen, cancel included: if the
                // add screen that opened for an empty list is backed out of, the chooser closes
                // instead of showing the empty list.
                if (isNeedBackAddress) {
                    finishWithAnim();
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Building the list may already launch the add screen when no address qualifies.
        adapter = new MyAdapter(this, getlegalList(mInetntBeanTag));
        adapter.setDeleteListener(listener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a row whose swipe actions are open only closes them; a second tap picks
                // the address.
                SwipeLayout layout = (SwipeLayout) view.findViewById(adapter.getSwipeLayoutResourceId(position));
                if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
                    layout.close();
                    return;
                }
                // In manage mode backAddress does nothing, so a plain tap has no effect.
                backAddress((AddressData) adapter.getItem(position));
            }
        });
        if (isNeedBackAddress) {//选择经过的地址
            btnAdd.setText(R.string.str_chooseaddress_add_hand);
        } else {
            btnAdd.setText(R.string.str_chooseaddress_add);
        }
    }

    /**
     * The result uses ADDRESS_RESULE_CODE rather than RESULT_OK, with the address under "data";
     * callers must test for that code.
     */
    private void backAddress(AddressData bean) {
        if (isNeedBackAddress) {
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(ADDRESS_RESULE_CODE, intent);
            finishWithAnim();
        }
    }

    /**
     * 只保留当前区域可以去的地址
     */
    private ArrayList<AddressData> getlegalList(AddressData bean) {
        // The region of the passed address is the filter key; no address means no filter.
        String tag = bean == null ? null : bean.getRegion();
        ArrayList<AddressData> list = new ArrayList<>();
        ArrayList<AddressData> tempList = new ArrayList<>();
        // The saved list is read once here and kept in mAllAddress for later saves; the empty list
        // made above is dropped.
        tempList = mAllAddress = SharedPref.getUserAddressList(this);

        if (tag == null) {
            // With no region the adapter gets the very list held in mAllAddress, so adding or
            // deleting rows changes it too; with a region it gets a new list sharing the same
            // address objects.
            list = tempList;
        } else if (tempList != null && tempList.size() != 0) {
            log("getlegalList 有规定:" + tag);
            for (AddressData addressBean : tempList) {
                // An address is kept when its tag is non-empty and either string contains the
                // other, case-sensitively. With region "North", tags "North Bay" and "Nor" are
                // kept, "South" is dropped, and an empty tag is always dropped.
                if (!TextUtils.isEmpty(addressBean.getTag())
                        && (addressBean.getTag().contains(tag)
                        || tag.contains(addressBean.getTag()))) {
                    list.add(addressBean);
                }
            }
        }

        // Opening the add screen does not stop this method; the empty list is still returned and
        // shown.
        if (list == null || list.size() == 0) { //跳转到添加地址界面
            GetAddressActivity.start(this, mInetntBeanTag, scopeTip);
        }

        return list;
    }

    @OnClick({R.id.chooseaddress_btn_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.chooseaddress_btn_add://添加地址
                // Any open swipe row is closed first so it is not left open on return.
                adapter.closeAll();
                GetAddressActivity.start(this, mInetntBeanTag, scopeTip);
                break;
        }
    }

    /**
     * adapter
     */
    private class MyAdapter extends BaseSwipeAdapter {
        /**
         * Binds each address to a swipe row with delete and edit actions; openPosition and
         * openView track the row last opened so closeAll can shut it.
         */
        private Context context;
        private ArrayList<AddressData> list;
        private int openPosition = -1;
        private View openView;
        private OnDeleteListener deleteListener;

        public OnDeleteListener getDeleteListener() {
            return deleteListener;
        }

        public void setDeleteListener(OnDeleteListener deleteListener) {
            this.deleteListener = deleteListener;
        }

        public MyAdapter(Context mContext, ArrayList<AddressData> mList) {
            this.context = mContext;
            // A null list becomes an empty one, so getCount and addData work with no saved
            // addresses.
            this.list = mList == null ? new ArrayList<AddressData>() : mList;
        }

        /**
         * Appends at the end; in unfiltered mode this list is mAllAddress, so the address joins it
         * too.
         */
        public void addData(AddressData bean) {
            list.add(bean);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void fillValues(final int position, final View convertView) {
            AddressData bean = list.get(position);
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
            // The listener records the row on open and clears the record on any close.
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    openPosition = position;
                    openView = convertView;

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {
                    openPosition = -1;
                    openView = null;
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
            convertView.findViewById(R.id.chooseaddress_item_tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes through the outer listener, which removes the row and saves, then
                    // closes this row's swipe layout.
                    listener.onClicked(position, convertView, v);
                    closeSwipLayout(position, convertView);
                }
            });
            convertView.findViewById(R.id.chooseaddress_item_tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeSwipLayout(position, convertView);
                    showEditDialog(position);
                }
            });
            String _anothername = bean.getAnothername();
            // Both text views are always set, blank when the value is empty, so a reused row view
            // never keeps text from another address.
            if (!TextUtils.isEmpty(_anothername)) {
                ((TextView) convertView.findViewById(R.id.chooseaddress_item_tv_anothername)).setText(String.format(context.getString(R.string.str_address_item_anothername), _anothername));
            } else {
                ((TextView) convertView.findViewById(R.id.chooseaddress_item_tv_anothername)).setText("");
            }
            String _addressname = bean.getAddress();
            if (!TextUtils.isEmpty(_addressname)) {
                ((TextView) convertView.findViewById(R.id.chooseaddress_item_tv_address)).setText(_addressname);
            } else {
                ((TextView) convertView.findViewById(R.id.chooseaddress_item_tv_address)).setText("");
            }
        }

        /**
         * 根据位置来删除条目
         *
         * @param position 删除的位置
         */
        public void delete(int position) {
            // Removes by index, also from all saved addresses, then overwrites storage with those.
            mAllAddress.remove(list.remove(position));
            // Positions after the removed one shift down by one; the refresh rebinds rows so their
            // click handlers get the new positions.
            notifyDataSetChanged();
            saveAddresses();
        }

        /**
         * On submit a non-empty alias is set on the address at position, shown and saved; an empty
         * entry just opens a fresh dialog for the same position.
         */
        @SuppressLint("InflateParams")
        protected void showEditDialog(final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_edit, null);
            final EditText editText = (EditText) view.findViewById(R.id.chooseaddress_dialog_et_name);
            DialogHelper.getInstance().getSimpleViewSubmitDialog(ChooseAddressActivity.this, R.string.str_chooseaddress_dialog_title, view, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String _name = Utils.getEditTextString(editText);
                    if (!TextUtils.isEmpty(_name)) {
                        ((AddressData) getItem(position)).setAnothername(_name);
                        notifyDataSetChanged();
                        saveAddresses();
                    } else {
                        showEditDialog(position);
                    }
                }
            }).show();
        }

        private void saveAddresses() {
            // Always writes all saved addresses as JSON, not only the rows the region filter shows;
            // the rows are the same objects, so their edits are kept.
            SharedPref.saveUserAddressStr(context, JsonUtils.toJson(mAllAddress));
        }

        @SuppressLint("InflateParams")
        @Override
        public View generateView(int position, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.listitem_address_add, null);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row uses the same swipe layout id, so the position argument is ignored.
            return R.id.chooseaddress_swip;
        }

        private void closeSwipLayout(int position, View convertView) {
            SwipeLayout layout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
            if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
                layout.close();
            }
        }

        private void closeAll() {
            // Only the row recorded by onOpen is closed; with none recorded nothing happens.
            if (openView != null)
                closeSwipLayout(openPosition, openView);
        }
    }

    /**
     * 监听 删除的监听
     */
    private OnDeleteListener listener = new OnDeleteListener() {
        @Override
        public void onClicked(int position, View rootView, View clickView) {
            // Removes from the adapter and from mAllAddress, then saves; position is the row's
            // index in the shown list.
            adapter.delete(position);
        }
    };

    /**
     * Gets the row position, the row's root view and the tapped delete view; the one
     * implementation here uses only the position.
     */
    public interface OnDeleteListener {
        void onClicked(int position, View rootView, View clickView);
    }
}
