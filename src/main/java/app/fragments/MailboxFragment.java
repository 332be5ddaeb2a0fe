/*
 * Shows the mailbox notifications of one room for a sub-account, with a panel of reward progress
 * above them. newInstance packs the tenant id, sub-account and room into the arguments Bundle.
 * onCreateView reads them back, fills the view model, sets up the list adapter and starts
 * observing notifications. Each successful result switches between the empty state and the list
 * and passes the data to the adapter. Tapping an item opens its detail through MainActivity. Both
 * listener callbacks do nothing.
 */
package app.fragments;

import app.viewmodel.ContactViewModel;

import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.Currency2;

import io.sentry.Sentry;

import java.util.List;

import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import com.telrotro.app.adapters.MailboxNotificationListAdapter;

import app.data.Resource2;

import app.databinding.ContactListBinding;

import com.telrotro.app.interfaces.MyLocationNotificationRewardListener;

/**
 * Muestra el buzón de notificaciones de la cuenta secundaria.
 * Las notificaciones se muestran en una lista sencilla y se
 * navega al detalle al tocar una de ellas.
 */
public class MailboxFragment extends Fragment implements MyLocationNotificationRewardListener {

    /**
     * Set in onCreateView, which must run before observeMailbox is called.
     */
    private ContactViewModel viewModel;
    private Room room;
    private Currency2 currentUser;
    private MailboxNotificationListAdapter adapter;
    /**
     * Last list from a successful result; may be null.
     */
    private List<MailboxNotification> notifications;

    /**
     * The fragment itself is passed as the lifecycle owner of the observation.
     */
    private void observeMailbox(String tenantId, String roomId) {
        viewModel.getMailboxNotifications(tenantId, roomId)
                .observe(this, resource -> handleMailboxResult(roomId, resource));
    }

    /**
     * A null resource is ignored, and any status other than SUCCESS or ERROR leaves the views
     * unchanged.
     */
    private void handleMailboxResult(String roomId, Resource2<List<MailboxNotification>> resource) {
        if (resource == null) return;
        switch (resource.status) {
            case SUCCESS:
                notifications = resource.data;
                // A null or empty list shows the empty state and hides the list, but the adapter
                // still receives that list.
                boolean hasNotifications = notifications != null && !notifications.isEmpty();
                getActivity().findViewById(ViewIds.emptyState)
                        .setVisibility(hasNotifications ? View.GONE : View.VISIBLE);
                getActivity().findViewById(ViewIds.mailboxList)
                        .setVisibility(hasNotifications ? View.VISIBLE : View.GONE);
                adapter.setMailboxNotificationList(notifications);
                break;
            case ERROR:
                // Errors are only reported to Sentry with the room id and the message.
                Sentry.captureMessage("getMailboxNotifications(" + roomId + "):" + resource.message);
                break;
        }
    }

    private void openNotification(MailboxNotification notification) {
        // getActivity() is null while the fragment is detached, and then the tap is ignored; the
        // cast requires a MainActivity host.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // The id in the tag gives each notification its own fragment tag.
            activity.showFragment(MessageDetailFragment.newInstance(notification), true,
                    "MailboxNotification:" + notification.getId(), true);
        }
    }

    /**
     * These keys must match the ones read in onCreateView.
     */
    public static MailboxFragment newInstance(String tenantId, SubAccount subAccount, Room room) {
        MailboxFragment fragment = new MailboxFragment();
        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", tenantId);
        args.putSerializable("SUB_ACCOUNT", subAccount);
        args.putSerializable("ROOM", room);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared element enter transition uses the platform move transition.
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
    }

    @Override
    public void onRewardInstruction() {
        //nothing
    }

    @Override
    public void onClose() {
        //nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.mailboxFragment, container, false);
        viewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        viewModel.setListener(this);
        ContactListBinding binding = ContactListBinding.inflate(rootView);
        binding.setViewModel(viewModel);

        getActivity().setTitle(0);

        // Arguments, sub-account and room are dereferenced below without checks, so newInstance
        // must have supplied all of them.
        String currentTenantId = getArguments().getString("GEO_BOUNDARY_ID");
        SubAccount currentSubAccount = (SubAccount) getArguments().getSerializable("SUB_ACCOUNT");
        room = (Room) getArguments().getSerializable("ROOM");
        currentUser = AppSession.getOrgCurrency(AppSession.getCurrentOrganizationId());
        viewModel.setRoomName(room.getRoomName());
        viewModel.setRewardsPoints(currentSubAccount.getRewardsPoints());
        viewModel.setTitle(getString(StringIds.rewardsTitle));

        RewardsProgram program = AppSession.getRewardsProgram(currentTenantId);
        if (program != null) {
            // Points needed is the threshold minus the current points, for example 100 - 40 = 60,
            // and it goes negative once the points pass the threshold.
            viewModel.setPointsNeeded(program.getPointsThreshold() - currentSubAccount.getRewardsPoints());
            viewModel.setPointsRemaining(program.getPointsThreshold() - currentSubAccount.getRewardsPoints());
            viewModel.setEarnedCredit(currentUser, program.getPromotionalCreditEarned());

            viewModel.setShowRewards(false);
            // The rewards row starts invisible and appears 300 ms later through a Handler on the
            // thread running onCreateView.
            binding.linearLayout3.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.linearLayout3.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            // Without a rewards program for the tenant, both reward rows are removed from the
            // layout.
            binding.linearLayout2.setVisibility(View.GONE);
            binding.linearLayout3.setVisibility(View.GONE);
        }

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MailboxNotificationListAdapter();
        adapter.setOnItemClickListener(this::openNotification);
        binding.recyclerView.setAdapter(adapter);

        // The session user id is passed as the first argument and the room id as the second.
        observeMailbox(AppSession.getUserId(getActivity()), room.getId());

        return rootView;
    }
}
