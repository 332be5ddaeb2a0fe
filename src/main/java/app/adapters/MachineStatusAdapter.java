/*
 * Builds a machine list with up to four kinds of row: an optional filter-info row, a washer/dryer
 * filter header, the user's own machines, then the remaining machines. updateMachines splits
 * allMachines by the current type filter into machines linked through the user list and, when
 * showAll is set, the rest that have a machine number. It sorts both groups by status weight and
 * ordinal, then attaches one shared Firebase value listener to a status reference per machine.
 * Each status update is cached in statusById, may move one of the user's machines into the other
 * group, re-sorts, and rebinds. Filter tabs change the type flags and rerun updateMachines with
 * the stored lists, and detaching removes the listener from every reference.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import logging.Logger;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.resources2.BoolIds;
import com.telrotro.app.models.firebase.MachineCurrentStatus;
import app.util.AppUtils;

import com.telrotro.app.models.MachineType;
import com.telrotro.app.models.User;
import com.telrotro.app.models.Machine;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MachineStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnHeaderClickListener {
        void onHeaderClicked();
    }

    public interface OnFooterClickListener {
        void onFooterClicked();
    }

    public interface OnMachineClickListener {
        void onMachineClicked(Machine machine);
    }

    /**
     * Cached sizes of myMachines and otherMachines that drive getItemCount and row mapping;
     * updateMachines and the status callback refresh them after changing the lists.
     */
    private int myMachineCount, unassignedCount;
    private List<Machine> myMachines, otherMachines;
    private List<User> userMachines;
    private List<Machine> allMachines;
    private OnHeaderClickListener headerListener;
    private OnFooterClickListener footerListener;
    private OnMachineClickListener machineListener;
    /**
     * Latest status per machine id, written only by the status callback and never cleared; it
     * feeds both row binding and the sort comparator.
     */
    private ArrayMap<String, MachineCurrentStatus> statusById;
    /**
     * Fixed at construction and used for the filter header's visibility; updateMachines instead
     * uses its own showAll argument, which selectTab fills from this field.
     */
    private final boolean showAll;
    /**
     * Both false means no type filter; they are set only by the filter tabs and read by
     * updateMachines.
     */
    private boolean washerOnly, dryerOnly;
    /**
     * When non-null, an extra info row takes position 0; setFilterType does not notify, so the
     * count changes only on the next rebind.
     */
    private String filterType;
    /**
     * References that currently hold statusListener, kept so they can be unsubscribed on refresh
     * or detach.
     */
    private ArrayList<Query> listeners;
    private ValueEventListener statusListener;

    public MachineStatusAdapter(boolean showAll) {
        myMachines = new ArrayList<>();
        otherMachines = new ArrayList<>();
        statusById = new ArrayMap<>();
        this.showAll = showAll;
    }

    @Override
    public int getItemCount() {
        // One header row is always added, plus one more when a filter type is set. For example, 2
        // own machines, 3 others and a filter type gives 2+3+1+1 = 7 rows.
        int count = myMachineCount + unassignedCount;
        count++;

        if (filterType != null) {
            count++;
        }

        if (count == 0) {
            count = 1;
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is the filter-info row (position 0 only when filterType is set), type 1 is the
        // filter header at the next position, and type 2 is every machine row after it.
        int myViewType = -1;

        if (filterType != null) {
            if (position == 0) {
                myViewType = 3;
            }

            position--;
        }

        if (myViewType < 0) {
            if (position == 0) {
                //Filter header
                myViewType = 1;
            } else {
                //Machine row
                myViewType = 2;
            }
        }

        return myViewType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Maps the adapter position to a list index by skipping the info row and then the header.
        // With a filter type and myMachineCount 2, position 4 becomes 4-1-1 = 2, which is
        // otherMachines index 0.
        if (filterType != null) {
            if (position == 0) {
                //Filter Item
                return;
            }

            position--;
        }

        if (position != 0) {
            position--;

            Machine machine;
            if (position < myMachineCount) {
                machine = myMachines.get(position);
            } else {
                position -= myMachineCount;
                machine = otherMachines.get(position);
            }

            MachineHolder mHolder = (MachineHolder) holder;
            MachineType machineType = machine.getMachineType();
            // Null type shows the generic machine label; otherwise the label is washer or dryer
            // based on isWasher.
            mHolder.typeLabel.setText(machineType != null ? machineType.isWasher() ? StringRes.washer : StringRes.dryer : StringRes.machine);
            // Uses the machine name only if it is non-empty and under 8 characters; otherwise it
            // shows the machine number with leading zeros stripped, so "0042" becomes "42".
            String machineName = !TextUtils.isEmpty(machine.getMachineName()) && machine.getMachineName().length() < 8 ? machine.getMachineName() :
                    machine.getMachineNumber().replaceAll("^[0]+", "");
            mHolder.nameLabel.setText(machineName);
            mHolder.itemView.setTag(machine);

            // Rows without a cached status show the label for UNKNOWN and get the not-available
            // colour.
            String statusLabel = "UNKNOWN";
            MachineCurrentStatus status = statusById.get(machine.getId());
            String statusName = AppSession.getStatusLabel(mHolder.statusLabel.getContext(), statusLabel);

            if (status != null) {
                statusLabel = status.getStatusId();
                statusName = AppSession.getStatusLabel(mHolder.statusLabel.getContext(), statusLabel);
            }

            // These status ids can only be reached when a status was cached, because the default
            // is UNKNOWN. Remaining time rounds up by adding one after integer division, so 125
            // seconds shows 3 minutes and 0 seconds shows 1.
            if (statusLabel.equals("IN_USE") || statusLabel.equals("DOOR_OPEN") || statusLabel.equals("LUCKY_CYCLE")
                    || statusLabel.equals("READY_TO_START") || statusLabel.equals("RESERVED")) {
                statusName = mHolder.statusLabel.getContext().getString(StringRes.minutes_remaining, status.getRemainingSeconds() / 60 + 1);
            }

            // Only AVAILABLE gets the available colour; every other status, including unknown,
            // gets the not-available colour.
            mHolder.statusLabel.setTextColor(mHolder.statusLabel.getContext().getResources().getColor(
                    statusLabel.equals("AVAILABLE") ? BoolIds.status_available : BoolIds.status_not_available));
            mHolder.statusLabel.setText(statusName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For the CHARGE filter, the info text depends on locale: a Japan locale gets inline text
        // built around the first_charge_reward string, and other locales get charge_info. The row
        // is wrapped in a FooterHolder, so tapping it calls footerListener.
        if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.item_filter_info, parent, false);

            if ("CHARGE".equals(filterType)) {
                if (AppUtils.isJapanLocale()) {
                    TextView chargeMachineCountInfo = v.findViewById(ViewIds.filter_info_text);
                    chargeMachineCountInfo.setText("初めて残高にチャージすることで" + v.getContext().getString(StringRes.first_charge_reward) + "リワードを受け取れます。");
                } else {
                    TextView chargeMachineCountInfo = v.findViewById(ViewIds.filter_info_text);
                    chargeMachineCountInfo.setText(StringRes.charge_info);
                }
            }

            return new FooterHolder((ViewGroup) v);
        }

        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.item_machine_filter, parent, false);
            return new FilterHolder((ViewGroup) v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.item_machine, parent, false);
        return new MachineHolder((ViewGroup) v);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unsubscribes the shared status listener from every reference, so status updates stop
        // once the list is detached.
        if (listeners != null) {
            for (Query listener : listeners) {
                listener.removeEventListener(statusListener);
            }
        }

        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Rebuilds both groups from scratch on every call, including after each filter tab change. It
     * re-sorts with the currently cached statuses, then swaps in a new status listener.
     */
    public void updateMachines(final List<User> userMachines, List<Machine> allMachines, final boolean showAll) {
        this.userMachines = userMachines;
        this.allMachines = allMachines;

        myMachines.clear();
        otherMachines.clear();

        // Keyed by machine id, so machines with a duplicate id keep only the last one seen.
        ArrayMap<String, Machine> unassignedMap = new ArrayMap<>();

        if (allMachines != null) {
            for (Machine machine : allMachines) {
                MachineType type = machine.getMachineType();
                // With no type flag every machine passes; otherwise only machines with a non-null
                // type of the chosen kind pass.
                if ((!washerOnly && !dryerOnly) || (washerOnly && type != null && type.isWasher()) || (dryerOnly && type != null && type.isDryer())) {
                    unassignedMap.put(machine.getId(), machine);
                }
            }
        }

        if (userMachines != null) {
            for (User user : userMachines) {
                // Removing from the map keeps a machine out of both groups. User entries whose
                // machine was filtered out or is unknown are skipped, and a repeated machine id is
                // added only once.
                Machine myMachine = unassignedMap.remove(user.getMachineId());
                if (myMachine != null) {
                    myMachine.setMyMachine(true);
                    myMachines.add(myMachine);
                }
            }
        }

        // Unassigned machines appear only when showAll is true, and only if they have a non-empty
        // machine number.
        if (showAll) {
            for (int i = 0; i < unassignedMap.size(); i++) {
                Machine machine = unassignedMap.valueAt(i);

                if (!TextUtils.isEmpty(machine.getMachineNumber())) {
                    otherMachines.add(machine);
                }
            }
        }

        if (myMachines.size() > 0) {
            Collections.sort(myMachines, new MachineStatusComparator());
        }

        if (otherMachines.size() > 0) {
            Collections.sort(otherMachines, new MachineStatusComparator());
        }

        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance("https://status-db.example/");

        // The old listener is kept so it can be removed from the old references after the new one
        // is built.
        ValueEventListener previousListener = statusListener;
        statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                MachineCurrentStatus status;
                try {
                    status = dataSnapshot.getValue(MachineCurrentStatus.class);
                    if (status != null) {
                        if (myMachines != null && myMachines.size() > 0) {
                            // A user machine that becomes AVAILABLE or PARTIAL_VEND leaves the
                            // user's group. It joins the other group only when showAll is true;
                            // otherwise it drops from the list until the next updateMachines.
                            if (status.getStatusId().equals("AVAILABLE")
                                    || status.getStatusId().equals("PARTIAL_VEND")) {
                                Machine machine = null;
                                for (Machine m : myMachines) {
                                    if (m.getId().equals(status.getId())) {
                                        machine = m;
                                        break;
                                    }
                                }

                                if (machine != null) {
                                    myMachines.remove(machine);
                                    myMachineCount = myMachines.size();

                                    if (showAll) {
                                        machine.setMyMachine(false);
                                        otherMachines.add(machine);
                                        unassignedCount = otherMachines.size();
                                    }
                                }
                            }
                        }

                        // Only otherMachines is re-sorted here, because the user's group keeps the
                        // order set by updateMachines.
                        statusById.put(status.getId(), status);
                        Collections.sort(otherMachines, new MachineStatusComparator());
                        notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    Logger.error(ex, "Error pulling machine status.");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Logger.warn(databaseError.toException(), "MachineFragment Failed to read value.");
            }
        };

        // Unsubscribes the previous listener before subscribing the new one, so each reference
        // carries at most one listener from this adapter.
        if (listeners != null) {
            for (Query listener : listeners) {
                listener.removeEventListener(previousListener);
            }
            listeners = null;
        }

        if (allMachines != null) {
            // Subscribes every machine in allMachines, including those hidden by the type filter.
            // Firebase delivers each reference's current value once on subscription, so the status
            // cache fills right after this.
            listeners = new ArrayList<>(allMachines.size());
            for (Machine m : allMachines) {
                DatabaseReference ref = mFirebaseDatabase.getReference("machineCurrentStatuses/" + m.getId());
                ref.addValueEventListener(statusListener);
                listeners.add(ref);
            }
        }

        // The counts must be refreshed before notifying, since getItemCount and binding read them
        // rather than the list sizes.
        myMachineCount = myMachines != null ? myMachines.size() : 0;
        unassignedCount = otherMachines.size();
        notifyDataSetChanged();
    }

    public void setHeaderListener(OnHeaderClickListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setFooterListener(OnFooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setMachineListener(OnMachineClickListener machineListener) {
        this.machineListener = machineListener;
    }

    // Orders machines by status group first, then by their ordinal value.
    private class MachineStatusComparator implements Comparator<Machine> {
        /**
         * Each machine's weight is its ordinal plus a status offset: 0 for AVAILABLE or no status,
         * 1000 for COMPLETE, 2000 for IN_USE or DOOR_OPEN, 3000 for UNAVAILABLE, and 4000 for
         * anything else. For example, ordinal 5 IN_USE gives 2005, which sorts after ordinal 3
         * AVAILABLE at 3. Groups stay apart only while ordinals differ by less than 1000.
         */
        @Override
        public int compare(Machine lhs, Machine rhs) {
            int lhsWeight = lhs.getOrdinalValue();
            MachineCurrentStatus lhsStatus = statusById.get(lhs.getId());

            if (lhsStatus != null) {
                switch (lhsStatus.getStatusId()) {
                    case "IN_USE":
                    case "DOOR_OPEN":
                        lhsWeight += 2000;
                        break;
                    case "COMPLETE":
                        lhsWeight += 1000;
                        break;
                    case "UNAVAILABLE":
                        lhsWeight += 3000;
                        break;
                    case "AVAILABLE":
                        break;
                    default:
                        lhsWeight += 4000;
                        break;
                }
            }

            int rhsWeight = rhs.getOrdinalValue();
            MachineCurrentStatus rhsStatus = statusById.get(rhs.getId());
            if (rhsStatus != null) {
                switch (rhsStatus.getStatusId()) {
                    case "IN_USE":
                    case "DOOR_OPEN":
                        rhsWeight += 2000;
                        break;
                    case "COMPLETE":
                        rhsWeight += 1000;
                        break;
                    case "UNAVAILABLE":
                        rhsWeight += 3000;
                        break;
                    case "AVAILABLE":
                        break;
                    default:
                        rhsWeight += 4000;
                        break;
                }
            }

            // Subtracting the weights gives a negative, zero or positive result, which puts the
            // lower weight first.
            return lhsWeight - rhsWeight;
        }
    }

    /**
     * Machine row; the Machine it hands to machineListener is the tag stored by onBindViewHolder.
     */
    public class MachineHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView typeLabel;
        TextView nameLabel;
        TextView statusLabel;

        public MachineHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            typeLabel = (TextView) itemView.findViewById(ViewIds.machine_type);
            nameLabel = (TextView) itemView.findViewById(ViewIds.machine_name);
            statusLabel = (TextView) itemView.findViewById(ViewIds.machine_status);
        }

        @Override
        public void onClick(View v) {
            if (machineListener != null) {
                Machine m = (Machine) v.getTag();
                machineListener.onMachineClicked(m);
            }
        }
    }

    /**
     * Holds the filter-info row; tapping anywhere on it calls footerListener if one is set.
     */
    public class FooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FooterHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (footerListener != null) {
                footerListener.onFooterClicked();
            }
        }
    }

    /**
     * Each newly created header shows the "all" tab as selected and hides its title unless showAll
     * is set. The tab clicks change the type flags held by the adapter.
     */
    public class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FilterHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            View all = itemView.findViewById(ViewIds.filter_all);
            View washer = itemView.findViewById(ViewIds.filter_washer);
            View dryer = itemView.findViewById(ViewIds.filter_dryer);
            View washerRow = itemView.findViewById(ViewIds.washer_row);
            View dryerRow = itemView.findViewById(ViewIds.dryer_row);
            View header = itemView.findViewById(ViewIds.filter_header);
            header.setVisibility(showAll ? View.VISIBLE : View.GONE);
            all.setSelected(true);
            all.setOnClickListener(v -> onAllSelected(washerRow, dryerRow, v));
            washer.setOnClickListener(v -> onWasherSelected(washerRow, dryerRow, v));
            dryer.setOnClickListener(v -> onDryerSelected(washerRow, dryerRow, v));
        }

        /**
         * Clears both type flags, hides washerRow and shows dryerRow, then reselects the tab and
         * rebuilds the list.
         */
        private void onAllSelected(View washerRow, View dryerRow, View view) {
            washerOnly = false;
            dryerOnly = false;
            washerRow.setVisibility(View.GONE);
            dryerRow.setVisibility(View.VISIBLE);
            selectTab(view);
        }

        /**
         * Washer-only filter: sets the washer flag and hides both rows before the tab is selected
         * and the list is rebuilt.
         */
        private void onWasherSelected(View washerRow, View dryerRow, View view) {
            washerOnly = true;
            dryerOnly = false;
            washerRow.setVisibility(View.GONE);
            dryerRow.setVisibility(View.GONE);
            selectTab(view);
        }

        /**
         * Dryer-only filter: sets the dryer flag, shows washerRow and hides dryerRow, then selects
         * the tab and rebuilds the list.
         */
        private void onDryerSelected(View washerRow, View dryerRow, View view) {
            washerOnly = false;
            dryerOnly = true;
            washerRow.setVisibility(View.VISIBLE);
            dryerRow.setVisibility(View.GONE);
            selectTab(view);
        }

        /**
         * Expects every sibling of the tab to be a TextView, and deselects all but the tapped one.
         * It then reruns updateMachines with the stored lists, which also renews the status
         * subscriptions.
         */
        private void selectTab(View view) {
            TextView tab = (TextView) view;
            tab.setSelected(true);
            ViewGroup parent = (ViewGroup) view.getParent();

            for (int i = 0; i < parent.getChildCount(); i++) {
                TextView t = (TextView) parent.getChildAt(i);

                if (t != tab) {
                    t.setSelected(false);
                }
            }

            updateMachines(userMachines, allMachines, showAll);
        }

        @Override
        public void onClick(View v) {
            // A tap on the header area outside the tabs goes to headerListener when one is set.
            if (headerListener != null) {
                headerListener.onHeaderClicked();
            }
        }
    }
}
