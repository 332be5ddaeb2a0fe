/*
 * Shows one mailbox notification passed in the fragment arguments: its subject, its send time
 * converted from a UTC timestamp to the device's local date and time format, and its body. If the
 * notification is unread, building the view asks the view model to mark it read. Only an ERROR
 * result from that call is reported to Sentry.
 */
package app.fragments;

import app.viewmodel.OrderViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

import com.telrotro.app.models.MailboxNotification;

import io.sentry.Sentry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.data.Resource2;

public class MessageDetailFragment extends Fragment {
    private MailboxNotification message;
    private OrderViewModel viewModel;

    /**
     * Observer for the mark-as-read result. LOADING and SUCCESS are ignored, and ERROR is reported
     * with the notification id.
     */
    private static void logMailboxError(String id, Resource2 resource) {
        if (resource != null) {
            switch (resource.status) {
                case ERROR: {
                    Sentry.captureMessage("setMailboxNotificationStatus(" + id + "):" + resource.message);
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    private void markAsRead() {
        String id = message.getId();
        // The id is captured in a local variable so the observer reports the right notification.
        // The observation is bound to this fragment's lifecycle.
        viewModel.fetchOrder(id,true).observe(this, resource -> logMailboxError(id, resource));
    }

    public static MessageDetailFragment newInstance(MailboxNotification message) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        // The message travels in the arguments, so a recreated fragment still has it.
        Bundle args = new Bundle();
        args.putSerializable("MAILBOX_NOTIFICATION", message);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.messageDetail, container, false);

        // view model - tie to our fragment lifecycle
        viewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        // Relies on newInstance having set the arguments; without them getArguments returns null
        // and this line throws.
        message = (MailboxNotification) getArguments().getSerializable("MAILBOX_NOTIFICATION");
        TextView title = rootView.findViewById(ViewIds.subjectText);
        title.setText(message.getSubject());

        TextView sentAt = rootView.findViewById(ViewIds.sentAtText);
        String sentAtText = message.getSentAt();
        String timeZone = "UTC";

        // parse the UTC timestamp and show it in the local date/time format
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // The pattern has no zone field, so the timestamp is read as UTC. The formatted result is
        // then shown in the device's default time zone and locale.
        format.setTimeZone(TimeZone.getTimeZone(timeZone));

        try {
            Date date = format.parse(sentAtText);

            sentAtText = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            // If parsing fails, the raw server string is shown unchanged.
            e.printStackTrace();
        }

        sentAt.setText(sentAtText);

        TextView body = rootView.findViewById(ViewIds.bodyText);
        body.setText(message.getBody());

        // Notifications already marked read send no request when opened again.
        if (!message.isRead()) {
            markAsRead();
        }


        return rootView;
    }
}
