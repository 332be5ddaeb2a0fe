/*
 * Lists mailbox notifications newest first, showing each subject coloured by read state and the
 * send time reformatted as a local medium date. setMailboxNotificationList sorts the given list in
 * place with SentAtComparator and refreshes every row. Each bound row carries its notification as
 * the view tag, which the row's click handler hands to the registered listener.
 */
package com.telrotro.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.models.MailboxNotification;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MailboxNotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemClickListener {
        void onItemClick(MailboxNotification notification);
    }

    // Newest first; notifications without a send time go last
    private class SentAtComparator implements Comparator {
        /**
         * Compares the raw timestamp strings: when both follow the fixed-width pattern parsed in
         * onBindViewHolder, text order equals time order, and comparing b with a reverses it to
         * newest first. A null sorts after any non-null value: a null with b set gives 1, so a
         * goes later; both null gives 0.
         */
        public int compareBySentAt(MailboxNotification a, MailboxNotification b) {
            String sentAtA = a.getSentAt();
            String sentAtB = b.getSentAt();
            if (sentAtA == null || sentAtB == null) {
                return sentAtA == null ? (sentAtB == null ? 0 : 1) : -1;
            }
            return sentAtB.compareTo(sentAtA);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareBySentAt((MailboxNotification)o1, (MailboxNotification) o2);
        }
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView subjectView;
        TextView sentAtView;

        public ViewItemHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            subjectView = itemView.findViewById(R.id.subject);
            sentAtView = itemView.findViewById(R.id.sentAt);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                MailboxNotification notification = (MailboxNotification)view.getTag();
                itemClickListener.onItemClick(notification);
            }
        }
    }

    /**
     * Starts empty so getItemCount works before a list is set; setMailboxNotificationList replaces
     * it with the caller's list rather than a copy.
     */
    private List notifications = new ArrayList<MailboxNotification>();
    private ItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list is re-sorted.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewItemHolder vih = (ViewItemHolder)holder;

        MailboxNotification notification = (MailboxNotification) notifications.get(position);

        vih.itemView.setTag(notification);

        vih.subjectView.setText(notification.getSubject());

        // Unread notifications get the primary colour and read ones black, set on every bind
        // because rows are recycled.
        int colorId = R.color.textColorBlack;
        if (!notification.isRead()) {
            colorId = R.color.colorPrimary;
        }

        Context context = holder.itemView.getContext();
        vih.subjectView.setTextColor(context.getResources().getColor(colorId));

        String sentAt = notification.getSentAt();

        if (sentAt != null) {
            // The stored time is read as UTC with no zone text; DateFormat.parse stops after the
            // pattern, so any trailing text such as fractional seconds is ignored.
            DateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            dbFormat.setTimeZone(timeZone);
            try {
                Date date = dbFormat.parse(sentAt);
                DateFormat localFormat = DateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.getDefault());
                sentAt = localFormat.format(date);


            } catch (ParseException e) {
                // If parsing fails, sentAt keeps its raw text and that text is shown instead.
                e.printStackTrace();
            }
            vih.sentAtView.setText(sentAt);
        } else {
            // Clears a date a recycled row may still show.
            vih.sentAtView.setText("");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        ViewGroup vg = (ViewGroup)li.inflate(R.layout.item_mailbox_notification_list, parent, false);

        ViewItemHolder vih = new ViewItemHolder(vg);
        return vih;
    }

    /**
     * The list must be non-null; it is sorted in place, so the caller's list changes order too.
     */
    public void setMailboxNotificationList(List<MailboxNotification> list) {
        notifications = list;
        if (!notifications.isEmpty()) {
            Collections.sort(notifications, new SentAtComparator());
        }

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

}
