/*
 * Builds the rows of a machine list and keeps each machine's status live. setMachineList filters
 * the given machines by the washer/dryer flags and splits them into the user's own machines and
 * the others, both sorted by status. It then attaches one shared Firebase listener to a status
 * node for every machine. Each status update is stored in machineStatuses and refreshes the list,
 * and a machine of the user's that reports AVAILABLE or PARTIAL_VEND is moved to the other
 * section. Adapter positions run: optional banner, then the header, then the user's machines, then
 * the other machines.
 */
package com.telrotro.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.Constants;
import com.telrotro.app.R_2;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MachineType;
import com.telrotro.app.models.User;
import com.telrotro.app.models.firebase.MachineCurrentStatus;
import com.telrotro.app.utilities.GeneralUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * MachineListAdapter shows an optional bonus banner, a header with washer/dryer filters,
 * the user's own machines and then the other machines, each with its live status.
 */
public class MachineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and used by onCreateViewHolder to choose a layout.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_BANNER = 3;

    /**
     * The last lists given to setMachineList, kept so that a filter tap in the header can rebuild
     * the sections from the same data.
     */
    private List machines;
    private List users;
    private ItemClickListener itemClickListener;
    private AddClickListener addClickListener;
    private BannerClickListener bannerClickListener;
    /**
     * When non-null, a banner row is added at position 0 and every other row shifts down by one;
     * the value "CHARGE" also changes the banner's body text.
     */
    private String bonusTrigger;
    private final boolean showFilter;

    // Members for supporting the washer/dryer filter
    private boolean washerFilter;
    private boolean dryerFilter;
    /**
     * Cached section sizes read by getItemCount and onBindViewHolder; setMachineList and the
     * status listener update them whenever a machine moves between sections.
     */
    private int myMachineCount;
    private int otherMachineCount;
    private List otherMachines = new ArrayList();
    private List myMachines = new ArrayList();
    /**
     * Latest MachineCurrentStatus keyed by machine id, written only by the status listener and
     * read when binding and sorting. A machine with no entry yet is shown as "UNKNOWN".
     */
    private SimpleArrayMap machineStatuses = new SimpleArrayMap();
    /**
     * One Firebase reference per machine in the unfiltered list, kept so the shared listener can
     * be removed from each of them later.
     */
    private ArrayList machineStatusReferences;
    /**
     * The single listener attached to every reference above; it is replaced on each setMachineList
     * call.
     */
    private ValueEventListener statusListener;

    public MachineListAdapter(boolean showFilter) {
        super();
        this.showFilter = showFilter;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows a row's place in the list and not the machine
        // bound to it.
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: 2 own machines, 3 others and a bonus trigger give 2 + 3 + 1 header + 1 banner =
        // 7 rows. The header is always counted.
        int count = myMachineCount + otherMachineCount;
        count++;     // Add a header row
        if (bonusTrigger != null) count++;   // Add a banner
        // An empty list still reports the header row, so the filter can be reset.
        return count == 0 ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With a banner, position 0 is the banner and the rest are shifted down by one before the
        // header check.
        if (bonusTrigger != null) {
            if (position == 0) return VIEW_TYPE_BANNER;
            position--;
        }
        return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Maps an adapter position to a section index. Example with a banner and 2 own machines:
        // position 3 becomes 2 and binds myMachines.get(1); position 4 becomes 3 and binds
        // otherMachines.get(0).
        if (bonusTrigger != null) {
            if (position == 0) return;  // Bonus banner always displays on top
            position--;
        }

        if (position == 0) return;  // Item 0 is the header.

        ViewItemHolder viewItemHolder = (ViewItemHolder)viewHolder;

        // Display either the My machines section or the Other machines section.
        Machine machine = (Machine)((position <= myMachineCount)
                ? myMachines.get(position - 1)
                : otherMachines.get(position - 1 - myMachineCount));

        MachineType machineType = machine.getMachineType();
        viewItemHolder.typeView.setText(machineType != null
                ? (machineType.isWasher() ? R_2.string.washer : R_2.string.dryer)
                :  R_2.string.machine);

        // A name that is empty or 8 characters or longer is replaced by the machine number without
        // leading zeros, so "0042" shows as "42". A number made only of zeros would show as an
        // empty string.
        String displayNumber = (TextUtils.isEmpty(machine.getMachineName())
                || machine.getMachineName().length() >= 8)
                ? machine.getMachineNumber().replaceAll("^[0]+", "")  // remove leading zeroes
                : machine.getMachineName();
        viewItemHolder.numberView.setText(displayNumber);
        viewItemHolder.itemView.setTag(machine);

        // Falls back to the "UNKNOWN" description until the listener has delivered this machine's
        // status.
        MachineCurrentStatus status = (MachineCurrentStatus)machineStatuses.get(machine.getId());
        final String defaultStatusId = "UNKNOWN";
        String statusId = defaultStatusId;
        String statusDescription = Constants.getMachineStatusName(
                viewItemHolder.statusView.getContext(), defaultStatusId);
        if (status != null) {
            statusId = status.getStatusId();
            statusDescription = Constants.getMachineStatusName(
                    viewItemHolder.statusView.getContext(), statusId);
        }

        // These statuses are only possible once a status has been received, since the fallback id
        // is "UNKNOWN". The minutes are rounded down and one is added: 150 seconds gives 2 and
        // shows 3, and 59 seconds shows 1.
        if (statusId.equals("IN_USE")
                || statusId.equals("DOOR_OPEN")
                || statusId.equals("LUCKY_CYCLE")
                || statusId.equals("READY_TO_START")
                || statusId.equals("RESERVED")) {
            // Display number of minutes remaining with a descriptive statement.
            Context context = viewItemHolder.statusView.getContext();
            int minutesRemaining = status.getRemainingSeconds() / 60;
            statusDescription = context.getString(R_2.string.machine_remaining_time,
                    minutesRemaining + 1);  // Add one minute bias.
        }

        // Only AVAILABLE machines get the highlight colour; every other status, including the
        // fallback, uses the header text colour.
        viewItemHolder.statusView.setTextColor(
                viewItemHolder.statusView.getContext().getResources().
                        getColor((statusId.equals("AVAILABLE") ? R_2.color.cornflower : R_2.color.textHeader)));

        viewItemHolder.statusView.setText(statusDescription);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_BANNER) {
            ViewGroup view = (ViewGroup)LayoutInflater.from(viewGroup.getContext())
                    .inflate(R_2.layout.item_banner_machine_list, viewGroup, false);
            // Banner text is chosen once, when the holder is created. The Japanese text wraps the
            // app name, and any trigger other than "CHARGE" keeps the layout's own text.
            if ("CHARGE".equals(bonusTrigger)) {
                if (GeneralUtils.isJapanese()) {
                    ((TextView)view.findViewById(R_2.id.bonus_body)).setText(
                            "\u521d\u3081\u3066\u6b8b\u9ad8\u306b\u30c1\u30e3\u30fc\u30b8\u3059\u308b\u3053\u3068\u3067"
                                    + view.getContext().getString(R_2.string.app_name)
                                    + "\u30ea\u30ef\u30fc\u30c9\u3092\u53d7\u3051\u53d6\u308c\u307e\u3059\u3002");
                } else {
                    ((TextView)view.findViewById(R_2.id.bonus_body)).setText(R_2.string.sign_up_bonus_charge_body);
                }
            }
            return new ViewItemBannerHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            return new ViewItemHeaderHolder((ViewGroup)LayoutInflater.from(viewGroup.getContext())
                    .inflate(R_2.layout.item_header_machine_list, viewGroup, false));
        } else {
            return new ViewItemHolder((ViewGroup)LayoutInflater.from(viewGroup.getContext())
                    .inflate(R_2.layout.item_machine_list, viewGroup, false));
        }
    }

    // Implementor of ViewHolder
    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView typeView;
        TextView numberView;
        TextView statusView;

        public ViewItemHolder(ViewGroup layout) {
            super(layout);
            // The machine is read back from the row's tag, set in onBindViewHolder, so a click
            // always reports the machine currently bound to that row.
            layout.setOnClickListener(this);
            typeView = layout.findViewById(R_2.id.machine_type);
            numberView = layout.findViewById(R_2.id.machine_number);
            statusView = layout.findViewById(R_2.id.machine_status);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                final Machine machine = (Machine)view.getTag();
                itemClickListener.onItemClick(machine);
            }
        }
    }

    // Implementor of ViewHolder for a header
    public class ViewItemHeaderHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ViewItemHeaderHolder(ViewGroup layout) {
            super(layout);
            layout.setOnClickListener(this);
            // The local views named washerFilter and dryerFilter hide the adapter's boolean fields
            // only inside this constructor; the select methods below set the fields.
            View allFilter = layout.findViewById(R_2.id.filter_all);
            View washerFilter = layout.findViewById(R_2.id.filter_washers);
            View dryerFilter = layout.findViewById(R_2.id.filter_dryers);
            View dividerLeft = layout.findViewById(R_2.id.divider_left);
            View dividerRight = layout.findViewById(R_2.id.divider_right);
            // The whole filter bar is hidden when the adapter was built without filters, but the
            // header row itself still shows.
            layout.findViewById(R_2.id.filter_container).setVisibility(
                    showFilter ? View.VISIBLE : View.GONE);
            // Every new header holder starts with the "all" filter highlighted.
            allFilter.setSelected(true);
            allFilter.setOnClickListener(view ->
                    selectAllFilter(dividerLeft, dividerRight, view));
            washerFilter.setOnClickListener(view ->
                    selectWashersFilter(dividerLeft, dividerRight, view));
            dryerFilter.setOnClickListener(view ->
                    selectDryersFilter(dividerLeft, dividerRight, view));
        }

        /**
         * Divider visibility follows the selected filter: the right divider shows only for "all",
         * the left only for "dryers", and neither for "washers".
         */
        private void selectAllFilter(View dividerLeft, View dividerRight, View view) {
            washerFilter = false;
            dryerFilter = false;
            dividerLeft.setVisibility(View.GONE);
            dividerRight.setVisibility(View.VISIBLE);
            updateFilterSelection(view);
        }

        private void selectWashersFilter(View dividerLeft, View dividerRight, View view) {
            washerFilter = true;
            dryerFilter = false;
            dividerLeft.setVisibility(View.GONE);
            dividerRight.setVisibility(View.GONE);
            updateFilterSelection(view);
        }

        private void selectDryersFilter(View dividerLeft, View dividerRight, View view) {
            washerFilter = false;
            dryerFilter = true;
            dividerLeft.setVisibility(View.VISIBLE);
            dividerRight.setVisibility(View.GONE);
            updateFilterSelection(view);
        }

        /**
         * Highlights the tapped filter and clears every sibling in its parent, so each child of
         * that parent must be a TextView. The machine list is then rebuilt from the stored lists
         * with the new flags, and the other section is kept only if filters are shown.
         */
        private void updateFilterSelection(View view) {
            TextView filterView = (TextView)view;
            filterView.setSelected(true);
            ViewGroup layout = (ViewGroup)view.getParent();
            for (int i = 0; i < layout.getChildCount(); i++) {
                TextView otherFilterView = (TextView)layout.getChildAt(i);
                if (otherFilterView != filterView) {
                    otherFilterView.setSelected(false);
                }
            }
            setMachineList(users, machines, showFilter);
        }

        @Override
        public void onClick(View view) {
            // A tap on the header outside the filter buttons is passed on as an add request.
            if (addClickListener != null) {
                addClickListener.onAddClick();
            }
        }
    }

    public class ViewItemBannerHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ViewItemBannerHolder(ViewGroup layout) {
            super(layout);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (bannerClickListener != null) {
                bannerClickListener.onBannerClick();
            }
        }
    }

    // Let's clean up some listeners
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Detaching stops status updates for every machine, since all references share the one
        // listener.
        if (machineStatusReferences != null) {
            for (DatabaseReference ref : (ArrayList<DatabaseReference>) machineStatusReferences) {
                ref.removeEventListener(statusListener);
            }
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnAddClickListener(final AddClickListener listener) {
        addClickListener = listener;
    }

    public void setOnBannerClickListener(final BannerClickListener listener) {
        bannerClickListener = listener;
    }

    /**
     * Only stores the value; the banner row appears or disappears the next time the adapter
     * notifies a change.
     */
    public void setBonusTrigger(String bonusTrigger) {
        this.bonusTrigger = bonusTrigger;
    }

    /**
     * May be called again at any time, for example from a filter tap: the sections are rebuilt,
     * statuses already received are kept, and the listener set is replaced.
     */
    public void setMachineList(
            List<User> user,
            @NonNull List<Machine> machine,
            boolean includeOtherSection) {
        this.users = user;
        this.machines = machine;

        // First group the list of all machines into two sections.
        myMachines.clear();
        otherMachines.clear();
        // Keyed by machine id, so a repeated id keeps only the last machine with that id.
        SimpleArrayMap otherMachineMap = new SimpleArrayMap();

        // Copy the machines matching the current filter into the other machine map.
        if (machine != null) {
            for (Machine m : machine) {
                // With neither filter set, every machine passes. Otherwise a machine with no
                // machine type is left out.
                if ((!washerFilter && !dryerFilter)
                        || (washerFilter && m.getMachineType() != null && m.getMachineType().isWasher())
                        || (dryerFilter && m.getMachineType() != null && m.getMachineType().isDryer())) {
                    otherMachineMap.put(m.getId(), m);
                }
            }
        }

        // Move machines the user IS associated with into the my machines list.
        if (user != null) {
            for (User u : user) {
                // Removing from the map moves each machine into the user's section at most once,
                // even if several users carry the same machine id.
                Machine m = (Machine)otherMachineMap.remove(u.getMachineId());
                if (m != null) {
                    m.setMyMachine(true);
                    myMachines.add(m);
                }
            }
        }

        // Add a machine to the other list if it has a machine number.
        if (includeOtherSection) {
            // The map's index order does not follow the input order, so the sort that follows sets
            // the final order.
            for (int i = 0; i < otherMachineMap.size(); i++) {
                Machine m = (Machine)otherMachineMap.valueAt(i);
                if (!TextUtils.isEmpty(m.getMachineNumber())) {
                    otherMachines.add(m);
                }
            }
        }

        // Sort the lists based on status of the machine.
        Comparator comparator = new StatusOrderComparator();
        if (myMachines.size() > 0) {
            Collections.sort(myMachines, comparator);
        }
        if (otherMachines.size() > 0) {
            Collections.sort(otherMachines, comparator);
        }

        // Pull statuses for each machine.
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/");
        // The old listener is kept until its references have been cleaned up further down.
        ValueEventListener previousListener = statusListener;
        statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    MachineCurrentStatus data = dataSnapshot
                            .getValue(MachineCurrentStatus.class);
                    if (data != null) {
                        // If a machine became available, move the item to Other section.
                        if (myMachines != null && myMachines.size() > 0
                                && (data.getStatusId().equals("AVAILABLE")
                                || data.getStatusId().equals("PARTIAL_VEND"))) {
                            // The loop stops right after removing the machine, because going on
                            // iterating a list changed in the loop would fail.
                            for (Object machine : myMachines) {
                                if (((Machine)machine).getId().equals(data.getId())) {
                                    // Keep the instance that was in the my machines section.
                                    Machine m = (Machine)machine;
                                    myMachines.remove(m);
                                    myMachineCount = myMachines.size();
                                    // Without the other section the machine simply drops off the
                                    // list.
                                    if (includeOtherSection) {
                                        m.setMyMachine(false);
                                        otherMachines.add(m);
                                        otherMachineCount = otherMachines.size();
                                    }
                                    break;
                                }
                            }
                        }
                        machineStatuses.put(data.getId(), data);
                        // The other section is re-sorted after each status change; the user's
                        // section keeps its order until the next setMachineList call.
                        Collections.sort(otherMachines, new StatusOrderComparator());
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A status node that cannot be parsed, or one with no status id, is logged and
                    // ignored, leaving the machine's earlier status in place.
                    Timber.d(e, "Error pulling machine status.");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Timber.w(error.toException(), "MachineFragment Failed to read value.");
            }
        };

        // Clean up the previous list of listener references.
        if (machineStatusReferences != null) {
            for (DatabaseReference ref : (ArrayList<DatabaseReference>) machineStatusReferences) {
                ref.removeEventListener(previousListener);
            }
            machineStatusReferences = null;
        }

        // Hook up our listeners to track machine status based on the machines list we're building.
        if (machine != null) {
            // Statuses are watched for every machine passed in, not only those passing the filter,
            // so switching filters does not lose statuses already received.
            machineStatusReferences = new ArrayList(machine.size());
            for (Object m : machine) {
                DatabaseReference statusRef = database.getReference("machineCurrentStatuses/"
                        + ((Machine)m).getId());
                statusRef.addValueEventListener(statusListener);
                machineStatusReferences.add(statusRef);
            }
        }

        // The counts are set only after the sections are final, so getItemCount and binding agree
        // with the lists.
        myMachineCount = myMachines != null ? myMachines.size() : 0;
        otherMachineCount = otherMachines.size();
        notifyDataSetChanged();
    }

    // Orders machines by their ordinal value, weighted by their current status.
    private class StatusOrderComparator implements Comparator {
        public int compareMachines(Machine m1, Machine m2) {
            // Each status adds a multiple of 1000 to the machine's ordinal: AVAILABLE or no status
            // adds 0, COMPLETE 1000, IN_USE or DOOR_OPEN 2000, UNAVAILABLE 3000 and any other
            // status 4000. Example: ordinal 5 IN_USE gives 2005, which sorts after ordinal 12
            // AVAILABLE at 12. The status groups stay apart only while ordinals stay below 1000.
            int factor = 1000;
            int order1 = m1.getOrdinalValue();
            MachineCurrentStatus s1 = (MachineCurrentStatus)machineStatuses.get(m1.getId());
            if (s1 != null) {
                switch (s1.getStatusId()) {
                    case "IN_USE":
                    case "DOOR_OPEN":
                        order1 += (2 * factor);
                        break;
                    case "COMPLETE":
                        order1 += factor;
                        break;
                    case "UNAVAILABLE":
                        order1 += (3 * factor);
                        break;
                    case "AVAILABLE":
                        break;
                    default:
                        order1 += (4 * factor);
                        break;
                }
            }
            int order2 = m2.getOrdinalValue();
            MachineCurrentStatus s2 = (MachineCurrentStatus)machineStatuses.get(m2.getId());
            if (s2 != null) {
                switch (s2.getStatusId()) {
                    case "IN_USE":
                    case "DOOR_OPEN":
                        order2 += (2 * factor);
                        break;
                    case "COMPLETE":
                        order2 += factor;
                        break;
                    case "UNAVAILABLE":
                        order2 += (3 * factor);
                        break;
                    case "AVAILABLE":
                        break;
                    default:
                        order2 += (4 * factor);
                        break;
                }
            }
            // A negative result puts m1 first; machines with equal weighted values keep their
            // relative order, because the list sort is stable.
            return order1 - order2;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareMachines((Machine)o1, (Machine)o2);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Machine m);
    }

    public interface AddClickListener {
        void onAddClick();
    }

    public interface BannerClickListener {
        void onBannerClick();
    }
}
