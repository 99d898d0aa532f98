/*
 * Shows InvoiceBean entries as swipeable rows, with delete and set-default actions revealed by the
 * swipe. getView reuses recycled rows through a holder in the view's tag, fills the head name,
 * default mark and optional tax number, and wires three click handlers. Each handler closes the
 * swipe menu and forwards to the listener set with setOnDeleteListener. With no listener, clicks
 * do nothing and the menu stays open. The int passed to every callback is the bean's invoice id,
 * not its list position.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.InvoiceBean;
import com.dorderel.fivecattle.customize.SwipeMenuLayout;

import java.util.List;

public class InvoiceAssistantAdapter extends BaseAdapter {
    private List<InvoiceBean> data;
    private Context context;
    /**
     * Package-private and null until setOnDeleteListener runs; it is checked on every click.
     */
    onDeleteListener          listener;


    /**
     * Callbacks for the three row actions. Each receives the invoice id of the row's bean, and
     * onItemClick also receives the head type.
     */
    public interface onDeleteListener {
        void onDelete(int position);

        void onSetDefault(int position);

        void onItemClick(int position, String headType);
    }


    public InvoiceAssistantAdapter(Context context, List<InvoiceBean> data) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<InvoiceBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_assistant, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvoiceBean invoiceBean = data.get(position);
        holder.tvHeadName.setText(invoiceBean.getHead_name());
        // Only an is_default value of exactly 1 shows the default label. Any other value sets
        // empty text, which also clears text left by a recycled row.
        holder.tvDefault.setText(invoiceBean.getIs_default() == 1 ? "默认" : "");
        // An empty or null tax number hides the line with GONE so it takes no space. The else
        // branch is needed because a recycled row may still have the line visible.
        if (!TextUtils.isEmpty(invoiceBean.getTax_number())) {
            holder.tvTaxNumber.setVisibility(View.VISIBLE);
            holder.tvTaxNumber.setText("税号  " + invoiceBean.getTax_number());
        } else {
            holder.tvTaxNumber.setVisibility(View.GONE);
        }

        // Listeners are set on every bind so that a recycled row's buttons act on the bean for the
        // current position. That bean is captured at bind time.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 快速收起
                    holder.swipeMenu.quickClose();
                    listener.onDelete(invoiceBean.getInvoice_id());
                }
            }
        });

        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 快速收起
                    holder.swipeMenu.quickClose();
                    listener.onSetDefault(invoiceBean.getInvoice_id());
                }
            }
        });
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 快速收起
                    holder.swipeMenu.quickClose();
                    listener.onItemClick(invoiceBean.getInvoice_id(), invoiceBean.getHead_type());
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null turns off all three actions.
     */
    public void setOnDeleteListener(onDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * A static holder, so it keeps no reference to the adapter. ButterKnife fills its fields in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_head_name)
        TextView        tvHeadName;
        @BindView(R.id.tv_default)
        TextView        tvDefault;
        @BindView(R.id.delete)
        TextView        delete;
        @BindView(R.id.set_default)
        TextView        setDefault;
        @BindView(R.id.swipeMenu)
        SwipeMenuLayout swipeMenu;
        @BindView(R.id.tv_tax_number)
        TextView        tvTaxNumber;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
