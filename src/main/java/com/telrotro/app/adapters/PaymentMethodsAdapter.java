/*
 * Shows saved payment methods, optionally preceded by a single header row at position 0.
 * getItemCount, getItemViewType and onBindViewHolder all apply the same one-row shift when
 * showHeader is true, and onCreateViewHolder picks the header or card layout from the view type.
 * Header clicks call onHeaderClick; card clicks pass the method stored in the row tag to
 * onItemClick.
 */
package com.telrotro.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.models.PaymentMethod2;

import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List methods;
    private ItemClickListener itemClickListener;
    /**
     * Set only in the constructor, so the header's presence and the index shift stay fixed for
     * this adapter.
     */
    private boolean showHeader;

    public PaymentMethodsAdapter(List<PaymentMethod2> list, ItemClickListener listener, boolean showHeader) {
        itemClickListener = listener;
        methods = list;
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        if (methods != null) {
            // Example: three methods with a header give four rows; a null list gives just the
            // header, or nothing without one.
            return methods.size() + (showHeader? 1: 0);
        } else {
            return showHeader ? 1 : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a payment method; onCreateViewHolder relies on these
        // values.
        if (position == 0 && showHeader) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header layout has no data to bind.
        if (position == 0 && showHeader) {
            return;
        }

        int offset = showHeader ? 1: 0;
        RecyclerView.ViewHolder vh = holder;

        ViewItemHolder vih = (ViewItemHolder)vh;

        // Shifts back past the header: with a header, position 2 reads methods index 1.
        PaymentMethod2 method = (PaymentMethod2) methods.get(position - offset);

        if (method != null) {
            // Card type and last four digits joined by a space and an x, such as a type followed
            // by x1234.
            String text = String.format("%s x%s", method.getCardType(), method.getLastFour());
            vih.lastFourView.setText(text);

            // Visibility is set both ways because recycled rows keep the previous state.
            vih.defaultLabelView.setVisibility(method.isDefault() ? View.VISIBLE: View.GONE);

            // ViewItemHolder.onClick reads the method back from this tag.
            vih.itemView.setTag(method);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());

            ViewGroup vg = (ViewGroup) li.inflate(R.layout.item_payment_add_card, parent, false);
            ViewHeaderHolder vhh = new ViewHeaderHolder(vg);
            return vhh;
        } else {
            LayoutInflater li = LayoutInflater.from(parent.getContext());

            ViewGroup vg = (ViewGroup) li.inflate(R.layout.item_payment_methods, parent, false);

            ViewItemHolder vih = new ViewItemHolder(vg);
            return vih;
            }
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(PaymentMethod2 method);
        void onHeaderClick();
    }

    public class ViewHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHeaderHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onHeaderClick();
            }
        }
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView lastFourView;
        TextView defaultLabelView;

         ViewItemHolder(ViewGroup itemView) {
             super(itemView);
             itemView.setOnClickListener(this);

             lastFourView = itemView.findViewById(R.id.last_four);
             defaultLabelView = itemView.findViewById(R.id.default_payment_method);
         }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                 PaymentMethod2 method = (PaymentMethod2) view.getTag();
                itemClickListener.onItemClick(method);
            }
        }
     }
}
