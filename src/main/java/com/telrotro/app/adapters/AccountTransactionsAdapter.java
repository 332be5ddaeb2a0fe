/*
 * Shows a filtered list of account transactions in a RecyclerView, one row per transaction.
 * addItems keeps only transactions whose type key is one of fourteen fixed keys, then refreshes
 * the list. onBindViewHolder fills each recycled row from its transaction, using the adapter's
 * currency and subtitle source, and uses the type key to choose the amount colour, the rewards
 * line and whether the receipt button shows. The receipt button carries the transaction id as its
 * tag, and the holder's click handler passes that id to the listener set through
 * setOnItemClickListener.
 */
package com.telrotro.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.models.AccountTransaction;
import com.telrotro.app.models.Currency;
import com.telrotro.app.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountTransactionsAdapter extends RecyclerView.Adapter<AccountTransactionsAdapter.TransactionViewHolder> {
    private ItemClickListener clickListener;
    private Context context;
    /**
     * Holds only the transactions that passed the type filter in addItems; rows index into it
     * directly, so adapter position n shows element n.
     */
    private List transactions;
    private Currency currency;
    /**
     * Passed unchanged to each transaction's getSubTitle whenever a row is bound.
     */
    private String subTitleSource;


    public AccountTransactionsAdapter(Context context, List<AccountTransaction> transactions, Currency currency, String subTitleSource) {
        this.context = context;
        this.transactions = new ArrayList();

        // The list must already be allocated here, because addItems clears it before filling it.
        this.addItems(transactions);
        this.currency = currency;
        this.subTitleSource = subTitleSource;

    }


    /**
     * Replaces the list rather than appending to it: it is cleared first, so two calls with two
     * batches keep only the second batch. A null argument leaves the list empty. Example: given
     * one DEPOSIT_FUNDS and one unlisted type, only the deposit is kept and getItemCount returns
     * 1.
     */
    public void addItems(List<AccountTransaction> transactions) {
        this.transactions.clear();

        if (transactions != null) {
            for(AccountTransaction tran : transactions){
                if(tran.getUserAccountTransactionTypeLookupKey().equals("MACHINE_PAYMENT") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("ATRIUM_MACHINE_PAYMENT") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("DEPOSIT_FUNDS") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("PAYMENT_CENTER_DEPOSIT_CASH") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("PAYMENT_CENTER_DEPOSIT_CREDIT") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("METERED_LAUNDRY_AMT_SET") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("VTM_DEPOSIT_FUNDS") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("ORGANIZATION_BALANCE_ADJUSTMENT") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("MACHINE_PAYMENT_REFUND") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("REWARDS_POINTS_PROMO_REDEEMED") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("REWARDS_CREDIT_PROMO_REDEEMED") ||
                        tran.getUserAccountTransactionTypeLookupKey().equals("IN_STORE_PURCHASE")||
                        tran.getUserAccountTransactionTypeLookupKey().equals("MACHINE_PAYMENT_DISCONNECTED")||
                        tran.getUserAccountTransactionTypeLookupKey().equals("SIGN_UP_BONUS")
                ){
                    this.transactions.add(tran);
                }
            }
        }

        // A full refresh is used because any number of rows may have been removed or added.
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the row to itself.
        View transactionRoot = inflater.inflate(R.layout.item_account_transaction, parent, false);

        return new TransactionViewHolder(transactionRoot);
    }


    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        // Rows are recycled, so each bind sets again any view state that a branch below may
        // change; the amount view is made visible again because two branches hide it.
        AccountTransaction accountTransaction = (AccountTransaction) this.transactions.get(position);

        // Set the transaction date
        holder.getDateView().setText(accountTransaction.getTransactionDate());

        // Set the transaction title
        holder.getTitleView().setText(accountTransaction.getTitle(this.context));

        // Set the transaction subtitle
        holder.getSubTitleView().setText(accountTransaction.getSubTitle(this.context, this.subTitleSource));

        // The transaction amount (colorized or not)
        accountTransaction.getPaymentTransactionNonce();

        holder.getAmountView().setText(accountTransaction.getAppliedAmount(this.currency));
        holder.getAmountView().setVisibility(View.VISIBLE);

        // Default rewards text. The points-redeemed and sign-up-bonus branches replace it with the
        // applied amount, and an empty or null result hides the rewards row further down.
        String rewardCreditAmount = accountTransaction.getDepositRewardsEarned(this.currency);


        // Colorize the amount and set the rewards label by transaction type
        switch(accountTransaction.getUserAccountTransactionTypeLookupKey()){
            case "REWARDS_POINTS_PROMO_REDEEMED":
                holder.getRewardsAmountLabelView().setText(context.getString(R.string.reward_points_earned, context.getString(R.string.app_name)));
                // For points, the applied amount is read with a null currency instead of the
                // adapter's. It is shown in the rewards row, and the main amount is hidden.
                rewardCreditAmount = accountTransaction.getAppliedAmount(null);
                // to show pattern like 5.00 instead of 5
                if(!rewardCreditAmount.contains(".")){
                    // A value that already has a dot, such as 5.5, is left as it is.
                    rewardCreditAmount = rewardCreditAmount + ".00";
                }
                holder.getAmountView().setVisibility(View.GONE);

                break;
            case "MACHINE_PAYMENT":
            case "ATRIUM_MACHINE_PAYMENT":
            case "MACHINE_PAYMENT_DISCONNECTED":
                holder.getAmountView().setTextColor(this.context.getResources().getColor(R.color.tomato));
                break;
            case "IN_STORE_PURCHASE":
                holder.getAmountView().setTextColor(this.context.getResources().getColor(R.color.tomato));
                break;
            case "ORGANIZATION_BALANCE_ADJUSTMENT":
                // The colour follows the credit flag: credits get the bonus colour and debits get
                // the same colour as payments.
                holder.getAmountView().setTextColor(this.context.getResources().getColor(accountTransaction.getCredit() ? R.color.banner_bonus_credit : R.color.tomato));
                break;
            case "SIGN_UP_BONUS":
                holder.getRewardsAmountLabelView().setText(R.string.rewards_credit_earned_2);
                // Unlike the points branch, this amount is formatted with the adapter's currency.
                rewardCreditAmount = accountTransaction.getAppliedAmount(this.currency);
                holder.getAmountView().setVisibility(View.GONE);
                break;
            default:
                // Reached by every kept type not named above, such as deposits, refunds and credit
                // promos. All of them show their amount in the bonus colour.
                holder.getAmountView().setTextColor(this.context.getResources().getColor(R.color.banner_bonus_credit));
                // Only in Japanese is the rewards label given custom text here; in other languages the
                // label is restored to the layout's original text.
                if(GeneralUtils.isJapanese()){
                    holder.getRewardsAmountLabelView().setText("獲得した" + context.getString(R.string.app_name) + "リワード");
                } else {
                    holder.getRewardsAmountLabelView().setText(holder.defaultRewardsAmountLabel);
                }

                break;
        }


        // Set the reward credit earned
        if (TextUtils.isEmpty(rewardCreditAmount)) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides the whole rewards
            // row.
            holder.getRewardsCreditView().setVisibility(View.GONE);
        } else {
            holder.getRewardsCreditView().setVisibility(View.VISIBLE);

            holder.getRewardsCreditAmountView().setText(rewardCreditAmount);
        }

        // Element can send email receipt
        switch (accountTransaction.getUserAccountTransactionTypeLookupKey()) {
            case "DEPOSIT_FUNDS":
            case "VTM_DEPOSIT_FUNDS":
                // Set the transaction id
                holder.getEmailReceiptView().setTag(accountTransaction.getId());
                holder.getEmailReceiptView().setVisibility(View.VISIBLE);
                break;
            default:
                // A hidden view takes no clicks, so an id tag left over from an earlier bind is
                // never sent.
                holder.getEmailReceiptView().setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return this.transactions != null ? this.transactions.size() : 0;
    }


    /**
     * The holder reads this field on each click, so a listener set after rows exist still receives
     * clicks.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    public interface ItemClickListener {
        /**
         * Receives the id stored as the receipt view's tag; it is called only with a non-empty id.
         */
        void onEmailReceiptClick(String transactionId);
    }




    /**
     * Looks up the row's child views once per inflated row, so binds do not repeat the lookups,
     * and handles clicks on the receipt view only.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView dateView;
        private TextView titleView;
        private TextView subTitleView;
        private TextView amountView;
        private View rewardsCreditView;
        private TextView rewardsAmountLabel;
        private CharSequence defaultRewardsAmountLabel;
        private TextView  rewardsCreditAmountView;
        private TextView emailReceiptView;

        TransactionViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.transaction_date);
            titleView = itemView.findViewById(R.id.title);
            subTitleView = itemView.findViewById(R.id.sub_title);
            amountView = itemView.findViewById(R.id.amount);

            rewardsCreditView = itemView.findViewById(R.id.rewards_credit_view);
            rewardsAmountLabel = itemView.findViewById(R.id.rewards_amount_label);
            // Read before any bind changes the label, so it keeps the layout's own text for the
            // default branch to restore.
            defaultRewardsAmountLabel = rewardsAmountLabel.getText();
            rewardsCreditAmountView = itemView.findViewById(R.id.rewards_credit_amount);

            emailReceiptView = itemView.findViewById(R.id.email_receipt);
            emailReceiptView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The tag is read from the clicked view at click time, so it matches the
                // transaction from this holder's latest bind.
                String transactionId = (String) v.getTag();

                if (!TextUtils.isEmpty(transactionId)) {
                    clickListener.onEmailReceiptClick(transactionId);
                }
            }
        }


        private TextView getAmountView() {
            return amountView;
        }


        private TextView getRewardsCreditAmountView() {
            return rewardsCreditAmountView;
        }

        private TextView getRewardsAmountLabelView(){
            return rewardsAmountLabel;
        }

        private View getRewardsCreditView() {
            return rewardsCreditView;
        }


        private TextView getSubTitleView() {
            return subTitleView;
        }


        private TextView getTitleView() {
            return titleView;
        }


        private TextView getDateView() {
            return dateView;
        }


        private TextView getEmailReceiptView() {
            return emailReceiptView;
        }
    }
}
