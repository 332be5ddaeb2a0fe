/*
 * Builds the machine-selection list from a flat run of positions: an optional header when mode is
 * set, a filter row, then the user's own machines, then the other machines. updateMachines splits
 * the machines into those two lists by matching order machine ids, applies the washer/dryer
 * filter, and sorts each list by status and ordinal. It registers a status listener per machine
 * with the shared StatusObserverManager. Status updates are stored in statusCache, which
 * onBindViewHolder and the comparator read. They can also move a freed machine out of the user's
 * list. Tapping a filter tab reruns updateMachines with the stored lists.
 */
package app.adapters;

import app.util.AppUtils;

import kotlin.Unit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.models.MachineType;
import com.telrotro.app.models.User;
import com.telrotro.app.models.Machine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import logging.Logger;
import app.managers.StatusObserverManager;
import app.resources2.AppSession;
import app.resources2.BoolIds;
import app.resources2.LayoutIds;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import com.telrotro.app.models.firebase.MachineCurrentStatus;

/**
 * MachineListAdapter - Adapter for machine selection list
 *
 * - Optional header row depending on the mode (e.g. "CHARGE")
 * - Filter tabs: All / Washer / Dryer
 * - Machine rows with type, name and status (remaining minutes for busy machines)
 * - Status updates through listeners registered per machine
 */
public class MachineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String logTag = "MachineListAdapterWS";

    // Event listeners for user interactions
    private OnMachineClickListener machineClickListener;    // Machine item clicked
    private OnFooterClickListener footerClickListener;      // Filter row clicked
    private OnHeaderClickListener headerClickListener;      // Header row clicked

    // Adapter configuration
    private final boolean isWasherMode;                     // Shows the filter tabs and the machines outside the user's orders
    private StatusObserverManager machineStore;            // Source of machine status updates
    private String mode;                                    // Header mode, e.g. "CHARGE"
    private final String ownerId;                          // Room the status listeners are registered for
    
    // Filter state
    private boolean washerOnly;                            // Show only washers
    private boolean dryerOnly;                             // Show only dryers

    // Data collections
    private List<Machine> machines;                        // All machines
    private List<User> orders;                           // Current orders with machine assignments
    private List<Machine> otherMachines = new ArrayList<>(); // Machines not in the user's orders
    private List<Machine> myMachines = new ArrayList<>();    // Machines in current user's orders
    
    // Machine counts
    private int myMachineCount;                            // Number of user's machines
    private int otherMachineCount;                         // Number of other machines

    // Status tracking
    private androidx.collection.ArrayMap<String, MachineCurrentStatus> statusCache = new androidx.collection.ArrayMap<>(); // Machine status cache

    public MachineListAdapter(boolean isWasherMode, String ownerId) {
        this.isWasherMode = isWasherMode;
        this.ownerId = ownerId;
        // Every adapter uses the same shared manager instance, which is why listeners are removed
        // by logTag rather than one by one.
        machineStore = StatusObserverManager.Companion.getInstance();
    }

    /**
     * Applies a status update for one machine and refreshes the list.
     * @param augmentOthers whether a machine leaving the user's list moves to the other machines
     * @return null
     */
    private Unit onMachineStatusChanged(boolean augmentOthers, MachineCurrentStatus machineStatus) {
        // Runs for each status update from the listeners set up in updateMachines. If the machine
        // is in myMachines and its status is AVAILABLE or PARTIAL_VEND, it is removed from that
        // list and the count is updated. When augmentOthers is true, it is also flagged as not the
        // user's and appended to otherMachines. The status is then cached, otherMachines is
        // re-sorted, and the whole list rebinds. myMachines is not re-sorted here.
        try {
            if (machineStatus != null) {
                // Remove from myMachines when the machine is available again
                if (myMachines != null && myMachines.size() > 0) {
                    if (machineStatus.getStatusId().equals("AVAILABLE") ||
                            machineStatus.getStatusId().equals("PARTIAL_VEND")) {
                        for (Machine machine : myMachines) {
                            if (machine.getId().equals(machineStatus.getId())) {
                                myMachines.remove(machine);
                                myMachineCount = myMachines.size();

                                if (augmentOthers) {
                                    machine.setMyMachine(false);
                                    otherMachines.add(machine);
                                    // Update count to match actual adapter list
                                    otherMachineCount = otherMachines.size();
                                }
                                // The break right after remove stops the for-each before its
                                // iterator advances, which would otherwise throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }

                // The cache must be updated before sorting, so the comparator places this machine
                // by its new status.
                statusCache.put(machineStatus.getId(), machineStatus);
                Collections.sort(otherMachines, new MachineStatusComparator());
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.error(e, "Error processing machine status update.");
        }
        // Returns null because the status listener expects a Unit result.
        return null;
    }

    @Override
    public int getItemCount() {

        // Example: with 2 own machines, 3 others and mode set, this gives 2 + 3 + 1 filter + 1
        // header = 7 positions.
        int everything = myMachineCount + otherMachineCount;

        everything = everything + 1; // FILTER

        if (mode != null) {
            everything = everything + 1; // HEADER
        }

        everything = everything == 0 ? 1 : everything;

        return everything; // minimum of 1
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // With mode set, position 0 is the header (type 3), position 1 the filter (type 1) and the
        // rest machines (type 2). Without mode, position 0 is the filter.
        int index = position;

        if (mode != null) {
            if (index == 0) {
                return 3;
            }
            index = index - 1;
        }

        if (index == 0) {
            return 1;
        }

        return 2;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Rebuilds both machine lists from the given lists. Storing orders and machines lets the
     * filter tabs call this again with the same data. showOtherMachines controls whether unmatched
     * machines are listed, and whether a machine freed later moves into otherMachines.
     */
    public void updateMachines(List<User> orders, List<Machine> machines, boolean showOtherMachines) {

        this.orders = orders;
        this.machines = machines;

        myMachines.clear();
        otherMachines.clear();

        // Keyed by id, so if the same id appears twice in machines, only the later one stays. Only
        // machines that pass the active washer or dryer filter are added; a machine with no type
        // passes only when neither filter is on.
        androidx.collection.ArrayMap<String, Machine> others = new androidx.collection.ArrayMap<>();

        if (machines != null) {
            for (Machine machine : machines) {
                if ((!washerOnly && !dryerOnly) ||
                        (washerOnly && machine.getMachineType() != null && machine.getMachineType().isWasher()) ||
                        (dryerOnly && machine.getMachineType() != null && machine.getMachineType().isDryer())) { //filter if needed
                    others.put(machine.getId(), machine);
                }
            }
        }

        Machine machine;

        if (orders != null) {
            for (User order : orders) {
                // remove, not get, so each machine moves to myMachines at most once. A second
                // order for the same machine, or an order for a filtered-out or unknown machine,
                // gets null and is skipped.
                machine = others.remove(order.getMachineId());
                if (machine != null) {
                    machine.setMyMachine(true);
                    myMachines.add(machine);
                }
            }
        }

        if (showOtherMachines) {
            for (int i = 0; i < others.size(); i++) {
                machine = others.valueAt(i);
                // Only add machines that have a machine number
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

        // don't remove the websocket listener for a room we are subscribed to
        if (machineStore.isSubscribedToRoom(ownerId) == false)
            machineStore.removeMachineListenersByTag(logTag);

        if (machines != null) {
            // Listeners cover the full machines list, not just the filtered one, so status keeps
            // flowing for machines hidden by a tab.
            for (Machine r : machines) {
                machineStore.listenMachineStatus(
                        r.getId(),
                        ownerId,
                        logTag,
                        t -> onMachineStatusChanged(showOtherMachines, t)
                );
            }
        }

        // These counts decide how many rows getItemCount reports and where onBindViewHolder
        // switches from myMachines to otherMachines, so they must match the list sizes.
        myMachineCount = myMachines != null ? myMachines.size() : 0;
        // Update count to match actual adapter list
        otherMachineCount = otherMachines.size();

        notifyDataSetChanged();
    }

    public void setFooterClickListener(OnFooterClickListener listener) {
        this.footerClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MachineViewHolder holder;
        Machine machine;
        // Header and filter rows are bound when created, so they return early here. Example: with
        // mode set and 2 own machines, position 3 becomes index 1 and reads myMachines[1], while
        // position 4 becomes index 2 and reads otherMachines[0].
        int index = position;

        if (mode != null) {
            if (index == 0) {
                // header
                return;
            }
            index = index - 1;
        }

        if (index == 0) {
            // filter
            return;
        }

        index = index - 1;

        int myMachineCount = this.myMachineCount;

        holder = (MachineViewHolder) viewHolder;

        if (index < myMachineCount) {
            machine = myMachines.get(index);
        } else {
            machine = otherMachines.get(index - myMachineCount);
        }

        MachineType type = machine.getMachineType();
        holder.typeView.setText(type != null ? (type.isWasher() ? StringRes.washer : StringRes.dryer) : StringRes.machine);
        // A machine name that is empty or 8 or more characters long is replaced by the machine
        // number with leading zeros stripped, e.g. "0012" shows as "12".
        String name = TextUtils.isEmpty(machine.getMachineName()) || machine.getMachineName().length() >= 8 ?
                machine.getMachineNumber().replaceAll("^[0]+", "") : machine.getMachineName();

        holder.nameView.setText(name);
        holder.itemView.setTag(machine);

        MachineCurrentStatus status = statusCache.get(machine.getId());

        // statusStr leaves UNKNOWN only when a cached status exists, so the busy branch below
        // always has a non-null status.
        String statusStr = "UNKNOWN";
        String remainingText = AppSession.getStatusLabel(holder.statusView.getContext(), statusStr);

        if (status != null) {
            statusStr = status.getStatusId();
            remainingText = AppSession.getStatusLabel(holder.statusView.getContext(), statusStr);
        }

        if (statusStr.equals("IN_USE") ||
                statusStr.equals("DOOR_OPEN") ||
                statusStr.equals("LUCKY_CYCLE") ||
                statusStr.equals("READY_TO_START") ||
                statusStr.equals("RESERVED")) {

            // For busy statuses the label becomes a minutes-remaining string using the remaining
            // seconds divided by 60, plus one.
            remainingText = holder.statusView.getContext().getString(StringRes.minutes_remaining, (status.getRemainingSeconds() / 60) + 1);
        }

        // Only AVAILABLE gets the available colour; every other status, including UNKNOWN, uses
        // the unavailable colour.
        holder.statusView.setTextColor(holder.statusView.getContext().getResources().getColor(
                statusStr.equals("AVAILABLE") ? BoolIds.status_available : BoolIds.status_unavailable));

        holder.statusView.setText(remainingText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup view;
        RecyclerView.ViewHolder holder;

        if (viewType == 3) {
            view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_laundry_list_item_header_select_machine, parent, false);

            // The header message is set once, when the holder is created, and only for CHARGE
            // mode. Under a Japanese locale it is built inline around the reward string; otherwise
            // it uses the first_charge_message resource.
            if ("CHARGE".equals(mode)) {
                if (AppUtils.isJapanLocale()) {
                    ((TextView) view.findViewById(ViewIds.header_message)).setText("初めて残高にチャージすることで" + view.getContext().getString(StringRes.first_charge_reward) + "リワードを受け取れます。");
                } else {
                    ((TextView) view.findViewById(ViewIds.header_message)).setText(StringRes.first_charge_message);
                }
            }

            holder = new HeaderViewHolder(view);

        } else if (viewType == 1) {
            view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_machine_filter, parent, false);
            holder = new FilterViewHolder(view);

        } else {
            view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_machine, parent, false);
            holder = new MachineViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unlike updateMachines, this removes the tagged listeners unconditionally when the list
        // lets go of the adapter.
        machineStore.removeMachineListenersByTag(logTag);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setMachineClickListener(OnMachineClickListener listener) {
        this.machineClickListener = listener;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public HeaderViewHolder(ViewGroup view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick();
            }
        }
    }
    
    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FilterViewHolder(ViewGroup view) {

            super(view);

            view.setOnClickListener(this);

            final View allTab = view.findViewById(ViewIds.tab_all);
            final View washerTab = view.findViewById(ViewIds.tab_washer);
            final View dryerTab = view.findViewById(ViewIds.tab_dryer);
            final View leftDivider = view.findViewById(ViewIds.divider_left);
            final View rightDivider = view.findViewById(ViewIds.divider_right);

            View dividerContainer = view.findViewById(ViewIds.filter_tabs);
            // The tabs are shown only in washer mode; the filter row itself still takes a
            // position.
            dividerContainer.setVisibility(isWasherMode ? View.VISIBLE : View.GONE);

            // A freshly created filter row always starts with All selected.
            allTab.setSelected(true);
            allTab.setOnClickListener((View v) -> onAllTabSelected(leftDivider, rightDivider, allTab));
            washerTab.setOnClickListener((View v) -> onWasherTabSelected(leftDivider, rightDivider, washerTab));
            dryerTab.setOnClickListener((View v) -> onDryerTabSelected(leftDivider, rightDivider, dryerTab));
        }

        /**
         * Clears both type filters, then selectTab rebuilds the lists. Each tab handler also sets
         * which of the two dividers is shown.
         */
        private void onAllTabSelected(View leftDivider, View rightDivider, View tab) {
            washerOnly = false;
            dryerOnly = false;
            leftDivider.setVisibility(View.GONE);
            rightDivider.setVisibility(View.VISIBLE);
            selectTab(tab);
        }

        private void onWasherTabSelected(View leftDivider, View rightDivider, View tab) {
            washerOnly = true;
            dryerOnly = false;
            leftDivider.setVisibility(View.GONE);
            rightDivider.setVisibility(View.GONE);
            selectTab(tab);
        }

        private void onDryerTabSelected(View leftDivider, View rightDivider, View tab) {
            washerOnly = false;
            dryerOnly = true;
            leftDivider.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.GONE);
            selectTab(tab);
        }

        /**
         * Marks the tapped tab selected and all its siblings unselected. Every child of the tab's
         * parent is cast to TextView, so the tab container must hold only TextViews.
         */
        private void selectTab(View view) {
            TextView tabView = (TextView) view;
            tabView.setSelected(true);

            ViewGroup tabs = (ViewGroup) view.getParent();
            TextView child;

            for (int i=0; i<tabs.getChildCount(); ++i) {
                child = (TextView) tabs.getChildAt(i);

                if (child != tabView) {
                    child.setSelected(false);
                }
            }

            // Reapplies the new filter to the last orders and machines. isWasherMode is passed as
            // showOtherMachines, so other machines appear only in washer mode.
            updateMachines(orders, machines, isWasherMode);
        }

        @Override
        public void onClick(View v) {
            if (footerClickListener != null) {
                footerClickListener.onFooterClick();
            }
        }
    }
    
    public class MachineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView typeView;
        TextView nameView;
        TextView statusView;

        public MachineViewHolder(ViewGroup view) {
            super(view);
            view.setOnClickListener(this);
            typeView = (TextView) view.findViewById(ViewIds.machine_type);
            nameView = (TextView) view.findViewById(ViewIds.machine_name);
            statusView = (TextView) view.findViewById(ViewIds.machine_status);
        }

        @Override
        public void onClick(View v) {
            if (machineClickListener != null) {
                // The tag is the Machine set in onBindViewHolder.
                Machine machine = (Machine) v.getTag();
                machineClickListener.onMachineClick(machine);
            }
        }
    }

    public interface OnMachineClickListener {
        void onMachineClick(Machine item);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick();
    }

    public interface OnFooterClickListener {
        void onFooterClick();
    }

    /**
     * Each side's score is its ordinal plus a status bucket: AVAILABLE or uncached +0, COMPLETE
     * +1000, IN_USE or DOOR_OPEN +2000, UNAVAILABLE +3000, any other +4000. Example: an available
     * machine with ordinal 5 scores 5, and an in-use one with ordinal 1 scores 2001, so the
     * available one sorts first. Status groups stay contiguous only while ordinals differ by less
     * than 1000.
     */
    private class MachineStatusComparator implements Comparator<Machine> {
        @Override
        public int compare(Machine lhs, Machine rhs) {
            int lhsOrdinal = lhs.getOrdinalValue();
            MachineCurrentStatus status = statusCache.get(lhs.getId());
            if (status != null) {
                switch (status.getStatusId()) {
                    case "AVAILABLE":
                        break;
                    case "COMPLETE":
                        lhsOrdinal += 1000;
                        break;
                    case "IN_USE":
                    case "DOOR_OPEN":
                        lhsOrdinal += 2000;
                        break;
                    case "UNAVAILABLE":
                        lhsOrdinal += 3000;
                        break;
                    default:
                        lhsOrdinal += 4000;
                        break;
                }
            }

            int rhsOrdinal = rhs.getOrdinalValue();
            status = statusCache.get(rhs.getId());
            if (status != null) {
                switch (status.getStatusId()) {
                    case "AVAILABLE":
                        break;
                    case "COMPLETE":
                        rhsOrdinal += 1000;
                        break;
                    case "IN_USE":
                    case "DOOR_OPEN":
                        rhsOrdinal += 2000;
                        break;
                    case "UNAVAILABLE":
                        rhsOrdinal += 3000;
                        break;
                    default:
                        rhsOrdinal += 4000;
                        break;
                }
            }

            // A negative result puts lhs first, so lower scores sort to the top.
            return lhsOrdinal - rhsOrdinal;
        }
    }
}
