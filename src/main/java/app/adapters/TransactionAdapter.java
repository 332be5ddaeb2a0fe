/*
 * Shows a filtered list of AccountTransaction rows in a RecyclerView. updateTransactions copies
 * only the transactions whose type lookup key is in a fixed set into the adapter's own list, then
 * refreshes the whole view; the constructor goes through the same path. onBindViewHolder fills the
 * date, title, subtitle and amount, then branches on the type key to pick the amount color, the
 * bottom-left note and the bottom-right deposit or reward text. A tag view is shown only for
 * deposit types; it carries the transaction id, which its click handler passes to the
 * TransactionTagListener.
 */
package app.adapters;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;

import com.telrotro.app.models.AccountTransaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private List<AccountTransaction> transactions;
    private com.telrotro.app.models.Currency2 accountInfo;
    private Context context;
    private String userId;
    private TransactionTagListener listener;

    public TransactionAdapter(Context context, List<AccountTransaction> transactions, com.telrotro.app.models.Currency2 accountInfo, String userId) {
        this.context = context;

        // The list must exist before updateTransactions runs, because that method clears this list
        // and appends to it; the caller's list itself is never stored.
        this.transactions = new ArrayList<>();
        updateTransactions(transactions);
        this.accountInfo = accountInfo;
        this.userId = userId;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.transaction_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        AccountTransaction transaction = transactions.get(position);

        holder.dateView.setText(transaction.getTransactionDate());
        holder.titleView.setText(transaction.getTitle(context));
        holder.subtitleView.setText(transaction.getSubTitle(context, userId));

        transaction.getPaymentTransactionNonce();

        // The amount text, its visibility and the note are reset on every bind, so a recycled
        // holder does not show values from an earlier row before the cases below hide the amount
        // or set a note.
        holder.amountView.setText(transaction.getAppliedAmount(accountInfo));
        holder.amountView.setVisibility(View.VISIBLE);
        holder.noteView.setText(null);

        // This defaults to the rewards earned for the account. Some cases replace it, and an empty
        // result hides the divider further down.
        String depositEarn = transaction.getDepositRewardsEarned(accountInfo);
        switch (transaction.getUserAccountTransactionTypeLookupKey()){
            case "REWARDS_POINTS_PROMO_REDEEMED":
                String redeemPoints = context.getString(StringRes.rewards_point);
                holder.noteView.setText(context.getString(StringRes.rewards_redeemed_note, redeemPoints));

                // Here the amount is formatted with a null account instead of accountInfo.
                String mCost = transaction.getAppliedAmount(null);
                // A value with no decimal point gets ".00" added, so "150" becomes "150.00", while
                // "12.5" is left as it is.
                if (!mCost.contains(".")) {
                    mCost += ".00";
                }
                // Redeemed promos show their cost in the bottom-right slot instead of the amount
                // slot.
                holder.amountView.setVisibility(View.GONE);

                depositEarn = mCost;
                break;
            case "IN_STORE_PURCHASE":
            case "MACHINE_PAYMENT_DISCONNECTED": case "ATRIUM_MACHINE_PAYMENT": case "MACHINE_PAYMENT": {
                // All four payment types color the amount dark red.
                holder.amountView.setTextColor(context.getResources().getColor(BoolIds.colorRedDark));
                break;
            }
            case "ORGANIZATION_BALANCE_ADJUSTMENT": {
                // A balance adjustment is green when getCredit is true and dark red otherwise.
                holder.amountView.setTextColor(context.getResources().getColor(transaction.getCredit() ? BoolIds.colorGreen : BoolIds.colorRedDark));
                break;
            }
            case "SIGN_UP_BONUS":
                // This setText overload takes a string resource id and resolves it.
                holder.noteView.setText(StringRes.sign_up_bonus_subtitle);
                depositEarn = transaction.getAppliedAmount(accountInfo);
                holder.amountView.setVisibility(View.GONE);
                break;
            default:{
                // Any type not named above colors the amount green. In a Japan locale it also adds
                // a rewards note built around the rewards_point string.
                holder.amountView.setTextColor(context.getResources().getColor(BoolIds.colorGreen));

                if (AppUtils.isJapanLocale()){
                    String rewardsNote = "獲得した" + context.getString(StringRes.rewards_point) + "リワード";
                    holder.noteView.setText(rewardsNote);
                }
            }
        }

        // A null or empty value hides the divider and leaves the deposit text unchanged.
        if (TextUtils.isEmpty(depositEarn)){
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.depositView.setText(depositEarn);
        }

        switch (transaction.getUserAccountTransactionTypeLookupKey()){
            case "DEPOSIT_FUNDS":
            case "VTM_DEPOSIT_FUNDS":
                // Only DEPOSIT_FUNDS and VTM_DEPOSIT_FUNDS rows show the tag. The id is stored on
                // the tag view so its onClick can read it.
                holder.tagView.setTag(transaction.getId());

                holder.tagView.setVisibility(View.VISIBLE);
                break;
            default:{
                holder.tagView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return transactions != null ? transactions.size() : 0;
    }

    public interface TransactionTagListener {
        void onTagClicked(String transactionId);
    }

    public void setListener(TransactionTagListener l){
        listener = l;
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView dateView;
        private TextView titleView;
        private TextView subtitleView;
        private TextView amountView;
        private View dividerView;
        private TextView noteView;
        private TextView depositView;
        private TextView tagView;

        TransactionViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(ViewIds.transaction_date);
            titleView = itemView.findViewById(ViewIds.transaction_title);
            subtitleView = itemView.findViewById(ViewIds.transaction_subtitle);
            amountView = itemView.findViewById(ViewIds.amount_text);
            dividerView = itemView.findViewById(ViewIds.amount_divider);
            noteView = itemView.findViewById(ViewIds.bottom_left_note);
            depositView = itemView.findViewById(ViewIds.bottom_right_note);

            // The click listener goes on the tag view alone, not on the whole row.
            tagView = itemView.findViewById(ViewIds.givti_program);
            tagView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // This reads the id stored by onBindViewHolder. A null or empty id, or a missing
                // listener, drops the click.
                String transactionId = (String) v.getTag();
                if (!TextUtils.isEmpty(transactionId))
                    listener.onTagClicked(transactionId);
            }
        }
    }

    public void updateTransactions(List<AccountTransaction> transactions) {
        // Clearing first makes each call replace the contents instead of appending to them.
        this.transactions.clear();

        if (transactions != null) {
            for (AccountTransaction iterator: transactions) {
                // A switch on a String calls equals on the key, so a transaction with a null type
                // key throws here. Keys not listed below are skipped silently.
                switch (iterator.getUserAccountTransactionTypeLookupKey()){
                    case "MACHINE_PAYMENT": case "DEPOSIT_FUNDS": case "PAYMENT_CENTER_DEPOSIT_CASH":
                    case "PAYMENT_CENTER_DEPOSIT_CREDIT": case "METERED_LAUNDRY_AMT_SET":
                    case "VTM_DEPOSIT_FUNDS": case "ORGANIZATION_BALANCE_ADJUSTMENT":
                    case "ATRIUM_MACHINE_PAYMENT": case "MACHINE_PAYMENT_REFUND":
                    case "REWARDS_POINTS_PROMO_REDEEMED": case "REWARDS_CREDIT_PROMO_REDEEMED":
                    case "IN_STORE_PURCHASE": case "MACHINE_PAYMENT_DISCONNECTED":
                    case "SIGN_UP_BONUS":{
                        this.transactions.add(iterator);
                        break;
                    }
                }
            }
        }
        // The whole list is refreshed, because the filter can change any number of rows.
        notifyDataSetChanged();
    }
}
