/*
 * Fills each row of the pull-to-refresh special-line list from a SpecialLinefData item and opens
 * booking when the row is tapped. getView reuses a row's ViewHolder through the view tag. It
 * writes the start and end addresses, ticket status, minimum price and remark, then picks the
 * reserve or charter labels by product mode. Each row gets a click listener holding its own item.
 * On click, a user whose id is 0 is sent to login; otherwise SpecialWriteOrderActivity starts with
 * the item and the date last passed to setDate.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.SpecialLinefData;
import com.draradex.elt.passenger.ui.base.BasePtrListAdapter;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.Utils;

/**
 * 专线列表的adapter
 */
class SpecialLinesAdapter extends BasePtrListAdapter {

    // 标志订票的日期
    private Long mDate;

    public SpecialLinesAdapter(Activity context, PullToRefreshListView ptrList) {
        super(context, ptrList);
    }

    /**
     * Must be given a non-null date before any row is clicked. onClick hands mDate to
     * Bundle.putLong, which takes a primitive long, so a null value fails on unboxing.
     */
    public void setDate(Long date) {
        this.mDate = date;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is stored as the tag. A recycled row returns its
        // holder from the tag, so the view lookup runs once per row view, not once per bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_special_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置字体为粗体
        Utils.setFakeBoldTextTrue(holder.endCityText, holder.startCityText, holder.statusText, holder.priceText);

        SpecialLinefData bean = (SpecialLinefData) getItem(position);

        // 起始地址
        holder.startCityText.setText(bean.getAreaStart().getAddress());
        // 终点地址
        holder.endCityText.setText(bean.getAreaEnd().getAddress());
        // 余票情况
        holder.statusText.setText(bean.getTicketStatusText());
        // 价格数量
        holder.numText.setText(context.getString(R.string.str_home_special_line_price_num, bean.getMinPrice()));
        // 预定说明
        holder.remarkText.setText(bean.getRemark());

        // 判断订票还是包车
        if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(bean.getProductMode())) {
            // Only the carpooling and charter modes set these labels. For any other mode both
            // branches are skipped, so a recycled row keeps the order and price labels of the item
            // it showed before.
            holder.orderText.setText(context.getString(R.string.str_home_special_line_reserve));
            holder.priceText.setText(context.getString(R.string.str_home_special_line_price_ticket));
        } else if (ProductMode.SPECIAL_LINE_CHARTER.isType(bean.getProductMode())) {
            holder.orderText.setText(context.getString(R.string.str_home_special_line_charter));
            holder.priceText.setText(context.getString(R.string.str_home_special_line_price_car));
        }

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a tap always acts on the item now shown.
        convertView.setOnClickListener(new onSpecialLineIntentListener(bean));

        return convertView;
    }

    class ViewHolder {
        // 起始地
        @Bind(R.id.special_line_start_city)
        TextView startCityText;
        // 提前预定说明
        @Bind(R.id.specia_line_fixed_point_remark)
        TextView remarkText;
        // 票价
        @Bind(R.id.special_line_price_num)
        TextView numText;
        // 订票状态信息
        @Bind(R.id.special_line_status)
        TextView statusText;
        // 价格
        @Bind(R.id.special_line_price_text)
        TextView priceText;
        // 预定控件
        @Bind(R.id.order_special_line)
        TextView orderText;
        // 终点地址
        @Bind(R.id.special_line_end_city)
        TextView endCityText;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 跳转到预定页面
     */
    class onSpecialLineIntentListener implements View.OnClickListener {

        /**
         * The item captured when this row was bound; it is the object put into the booking intent.
         */
        private SpecialLinefData mSpecialLinefData;

        public onSpecialLineIntentListener(SpecialLinefData specialLinefData) {
            this.mSpecialLinefData = specialLinefData;
        }

        /**
         * A user id of 0 in GlobalData means no one is logged in. In that case only the login
         * screen opens and no booking data is sent.
         */
        @Override
        public void onClick(View v) {
            // 判断用户是否已经登录
            if (GlobalData.getInstance().getUserInfo().getId() == 0) {
                context.startActivity(new Intent(context, LoginRegisterActivity.class));
            } else {
                // The item is stored as a Serializable under key data and the booking date under
                // key orderDate.
                Intent intent = new Intent(context, SpecialWriteOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mSpecialLinefData);
                bundle.putLong("orderDate", mDate);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }

}
