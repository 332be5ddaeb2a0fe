/*
 * Shows a room's machines in a list: an optional bonus banner row, then a header row with
 * washer/dryer filter tabs, then machine rows. The rows for the user's own machines come first and
 * all other machines follow. setMachineList sorts the machines into the two lists and registers a
 * live status listener for each machine. Each status update passes through onMachineStatusChanged.
 * That method saves the status in machineStatuses, may move the machine from myMachines to
 * otherMachines, re-sorts and redraws. The cached counts, not the list sizes, decide getItemCount,
 * so every change to either list must also refresh its count.
 */
package com.telrotro.app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.managers.StatusObserverManager;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MachineType;
import com.telrotro.app.models.User;
import com.telrotro.app.models.firebase.MachineCurrentStatus;
import com.telrotro.app.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

public class MachineListAdapterWS extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "MachineListAdapterWS";
    private ItemClickListener itemClickListener;
    private BannerClickListener bannerClickListener;
    private AddClickListener addClickListener;
    private boolean filterWashers;
    private boolean filterDryers;
    /**
     * Full machine list from the last setMachineList call, unfiltered; the filter tabs rebuild the
     * rows from it.
     */
    private List machines;
    private List users;
    private List otherMachines = new ArrayList<>(); // Machines that I'm not using.
    private List myMachines = new ArrayList<>(); // Machines that I am using.
    /**
     * Read by both the row binding and MachineSortComparator, so a status must be stored here
     * before a sort that depends on it.
     */
    private SimpleArrayMap machineStatuses = new SimpleArrayMap(); // <Id, MachineCurrentStatus>.
    /**
     * Cached list sizes used for row counting and index mapping; kept in step with myMachines and
     * otherMachines after every change.
     */
    private int myMachineCount, otherMachineCount;
    private String bonusTrigger;
    private final String roomKey;
    private final boolean showFilters;
    private StatusObserverManager statusObserverManager;

    public MachineListAdapterWS(boolean showFilters, String roomKey) {
        this.showFilters = showFilters;
        this.roomKey = roomKey;
        statusObserverManager = StatusObserverManager.Companion.getInstance();
    }

    /**
     * Status callback for every listened machine; returns a Kotlin Unit (here null) because the
     * listener is a Kotlin function type.
     */
    private Unit onMachineStatusChanged(boolean hasMachines, MachineCurrentStatus status) {
        if (status != null){
            try {
                // A machine that becomes AVAILABLE or PARTIAL_VEND leaves the user's list; if
                // hasMachines is false it is dropped rather than shown among the others.
                if (myMachines != null && myMachines.size() > 0){
                    if (status.getStatusId().equals("AVAILABLE") || status.getStatusId().equals("PARTIAL_VEND")
                    ){ // Move a machine that reported itself available from the "myMachines" to the "otherMachines" array.
                        for (int i = 0; i < myMachines.size(); i++) {
                            Machine nextMachine = (Machine) myMachines.get(i);
                            if (nextMachine.getId().equals(status.getId())) {
                                myMachines.remove(nextMachine);
                                myMachineCount = myMachines.size();
                                if (hasMachines){
                                    nextMachine.setMyMachine(false);
                                    otherMachines.add(nextMachine);
                                    otherMachineCount = otherMachines.size();
                                }
                                // Break right after the removal so the loop never reads past the
                                // shortened list.
                                break;
                            }
                        }
                    }
                }
                // Stored before sorting because the comparator ranks machines by this status; only
                // otherMachines is re-sorted here.
                machineStatuses.put(status.getId(), status);
                Collections.sort(otherMachines, new MachineSortComparator());
                notifyDataSetChanged();
            } catch (Exception e) {
                Timber.d(e, "Error processing machine status update.");
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Example: banner set, 2 own machines and 3 others gives 2 + 3 + 1 header + 1 banner = 7
        // rows.
        int itemCount = myMachineCount + otherMachineCount;
        itemCount++; // The header row is always present.
        if (bonusTrigger != null){
            itemCount++;
        }
        return itemCount == 0 ? 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Row layout: banner at 0 when bonusTrigger is set, then the header, then machine rows;
        // the banner shifts every later position by one.
        if (bonusTrigger != null){
            if (position == 0){
                return 3;
            }
            else{
                position--;
            }
        }
        return position == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The banner and header rows carry no per-item data, so binding returns early for them.
        if (bonusTrigger != null){
            if (position == 0){
                return;
            }
            else{
                position--;
            }
        }
        if (position == 0) {
            return;
        }
        // Maps the adapter position to a list index. Example, banner set and myMachineCount 2:
        // position 4 becomes 3, then 2, and 2 >= 2 selects otherMachines index 0.
        position--;
        final int myMachineCount = this.myMachineCount;
        final ViewItemHolder viewHolder = (ViewItemHolder) holder;
        List machines = position >= myMachineCount ? otherMachines : myMachines;
        final Machine machine = (Machine) machines.get(position >= myMachineCount ? position - myMachineCount : position);
        MachineType machineType = machine.getMachineType();
        viewHolder.typeText.setText(machineType != null ? machineType.isWasher() ? R.string.washer : R.string.dryer : R.string.machine);
        // Shows the machine name only if it is non-empty and under 8 characters; otherwise shows
        // the machine number without leading zeros, so "007" shows as "7".
        viewHolder.numberText.setText(!TextUtils.isEmpty(machine.getMachineName()) && machine.getMachineName().length() < 8 ? machine.getMachineName() : machine.getMachineNumber().replaceAll("^[0]+", ""));
        viewHolder.itemView.setTag(machine);

        final MachineCurrentStatus status = (MachineCurrentStatus)machineStatuses.get(machine.getId());
        // Without a received status the row shows the UNKNOWN label, and none of the timed states
        // below can match.
        String statusId = "UNKNOWN";
        String statusName = Constants.getMachineStatusName(viewHolder.statusText.getContext(), statusId);
        if (status != null){
            statusId = status.getStatusId();
            statusName = Constants.getMachineStatusName(viewHolder.statusText.getContext(), statusId);
        }

        // status is non-null here, since statusId can only hold one of these values after a status
        // was received. Minutes round up by adding one: 90 seconds gives 1 + 1 = 2, and 120
        // seconds gives 3.
        if (statusId.equals("IN_USE") || statusId.equals("DOOR_OPEN") || statusId.equals("LUCKY_CYCLE") || statusId.equals("READY_TO_START") || statusId.equals("RESERVED")) {
            statusName = viewHolder.statusText.getContext().getString(R.string.machine_remaining_time, status.getRemainingSeconds() / 60 + 1);
        }

        int textColor = statusId.equals("AVAILABLE") ? R.color.cornflower : R.color.textHeader;
        viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getResources().getColor(textColor));
        viewHolder.statusText.setText(statusName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 3){
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_banner_machine_list, parent, false);
            // Only a CHARGE trigger replaces the banner body; other triggers keep the layout's
            // default text. In Japanese the body is a fixed sentence built around the app name.
            if ("CHARGE".equals(bonusTrigger)){
                if (GeneralUtils.isJapanese()){
                    ((TextView)view.findViewById(R.id.bonus_body)).setText("初めて残高にチャージすることで" + view.getContext().getString(R.string.app_name) + "リワードを受け取れます。");
                }
                else{
                    ((TextView)view.findViewById(R.id.bonus_body)).setText(R.string.sign_up_bonus_charge_body);
                }
            }
            return new ViewItemBannerHolder((ViewGroup) view);
        }
        if (viewType == 1) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_header_machine_list, parent, false);
            return new ViewItemHeaderHolder((ViewGroup) view);
        } else {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_machine_list, parent, false);
            return new ViewItemHolder((ViewGroup) view);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Stops every status listener registered under this adapter's TAG, so no callbacks reach a
        // detached list.
        statusObserverManager.stopListeningMachineStatusWithTag(TAG);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setBonusTrigger(String bonusTrigger) {
        this.bonusTrigger = bonusTrigger;
    }

    /**
     * Rebuilds both lists from scratch. The filter flags decide which machines are kept, users
     * decide which machines count as the user's own, and hasMachines decides whether any other
     * machines are shown.
     */
    public void setMachineList(List<User> users, @NonNull List<Machine> machines, boolean hasMachines) {
        this.users = users;
        this.machines = machines;
        this.myMachines.clear();
        this.otherMachines.clear();
        // Keyed by machine id, so duplicate ids collapse to the last machine with that id.
        SimpleArrayMap machineArrayMap = new SimpleArrayMap();
        if (machines != null) {
            for (Iterator it = machines.iterator(); it.hasNext(); ) {
                Machine machine = (Machine) it.next();
                MachineType machineType = machine.getMachineType();
                if ((!filterWashers && !filterDryers) || (filterWashers && machineType != null && machineType.isWasher()) || (filterDryers && machineType != null && machineType.isDryer())){
                    machineArrayMap.put(machine.getId(), machine);
                }
            }
        }

        if (users != null) {
            for (Iterator it2 = users.iterator(); it2.hasNext(); ) {
                // Removing the match from the map keeps a machine out of otherMachines once it is
                // the user's. A user whose machine was filtered out gets no row, and a second user
                // with the same machine finds nothing.
                Machine matchingMachine = (Machine) machineArrayMap.remove(((User) it2.next()).getMachineId());
                if (matchingMachine != null) {
                    matchingMachine.setMyMachine(true);
                    myMachines.add(matchingMachine);
                }
            }
        }

        if (hasMachines) {
            for (int i = 0; i < machineArrayMap.size(); i++) {
                Machine machine2 = (Machine)machineArrayMap.valueAt(i);
                // Machines without a machine number are left out of the general list.
                if (!TextUtils.isEmpty(machine2.getMachineNumber())) {
                    otherMachines.add(machine2);
                }
            }
        }

        if (myMachines.size() > 0) {
            Collections.sort(myMachines, new MachineSortComparator());
        }
        if (otherMachines.size() > 0) {
            Collections.sort(otherMachines, new MachineSortComparator());
        }

        // Listeners from an earlier room are stopped before new ones are added; when the room is
        // still subscribed the existing listeners are kept.
        if (!statusObserverManager.isSubscribedToRoom(roomKey)){
            statusObserverManager.stopListeningMachineStatusWithTag(TAG);
        }
        if (machines != null){
            // Listens on the unfiltered list, so statuses are collected even for machines hidden
            // by the current filter; the callback keeps this call's hasMachines.
            for (Machine machine : machines){
                statusObserverManager.listenMachineStatus(machine.getId(), roomKey, TAG, machineCurrentStatus -> onMachineStatusChanged(hasMachines, machineCurrentStatus));
            }
        }

        myMachineCount = myMachines != null ? myMachines.size() : 0;
        otherMachineCount = otherMachines.size();
        notifyDataSetChanged();
    }

    public void setOnAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setOnBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they do not follow a machine when rows are reordered.
        return position;
    }

    public class ViewItemBannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ViewItemBannerHolder(ViewGroup container) {
            super(container);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (bannerClickListener != null){
                bannerClickListener.onBannerClick();
            }
        }
    }

    public class ViewItemHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ViewItemHeaderHolder(ViewGroup container) {
            super(container);
            container.setOnClickListener(this);
            // Each tab stores its filter in the adapter flags and then rebuilds the list; the
            // dividers between tabs are hidden next to the selected tab.
            View filterAll = container.findViewById(R.id.filter_all);
            View filterWashers = container.findViewById(R.id.filter_washers);
            View filterDryers = container.findViewById(R.id.filter_dryers);

            View dividerLeft = container.findViewById(R.id.divider_left);
            View dividerRight = container.findViewById(R.id.divider_right);
            container.findViewById(R.id.filter_container).setVisibility(showFilters ? View.VISIBLE : View.GONE);

            // A newly created header always starts with the All tab selected.
            filterAll.setSelected(true);
            filterAll.setOnClickListener(v -> onAllFilterSelected(dividerLeft, dividerRight, v));
            filterWashers.setOnClickListener(v -> onWashersFilterSelected(dividerLeft, dividerRight, v));
            filterDryers.setOnClickListener(v -> onDryersFilterSelected(dividerLeft, dividerRight, v));
        }

        private void onAllFilterSelected(View dividerLeft, View dividerRight, View v) { // Show every machine.
            filterWashers = false;
            filterDryers = false;
            dividerLeft.setVisibility(View.GONE);
            dividerRight.setVisibility(View.VISIBLE);

            selectFilterTab(v);
        }

        private void onWashersFilterSelected(View dividerLeft, View dividerRight, View v) { // Eliminate everything but washers, eliminate dryers.
            filterWashers = true;
            filterDryers = false;
            dividerLeft.setVisibility(View.GONE);
            dividerRight.setVisibility(View.GONE);

            selectFilterTab(v);
        }

        private void onDryersFilterSelected(View dividerLeft, View dividerRight, View v) { // Eliminate everything but dryers, eliminate washers.
            filterWashers = false;
            filterDryers = true;
            dividerLeft.setVisibility(View.VISIBLE);
            dividerRight.setVisibility(View.GONE);

            selectFilterTab(v);
        }

        /**
         * Assumes every child of the tab's parent is a TextView, because each one is cast to
         * select or deselect it.
         */
        private void selectFilterTab(View v){
            TextView filterTab = (TextView) v;
            filterTab.setSelected(true);

            ViewGroup parent = (ViewGroup)v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++){
                TextView filterView = (TextView)parent.getChildAt(i);
                if (filterView != filterTab){
                    filterView.setSelected(false);
                }
            }

            // Rebuilds with the stored users and machines, passing showFilters as hasMachines.
            setMachineList(users, machines, showFilters);
        }

        @Override
        public void onClick(View v) {
            if (addClickListener != null){
                addClickListener.onAddClick();
            }
        }
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView typeText;
        TextView numberText;
        TextView statusText;

        public ViewItemHolder(ViewGroup container) {
            super(container);
            container.setOnClickListener(this);

            typeText = container.findViewById(R.id.machine_type);
            numberText = container.findViewById(R.id.machine_number);
            statusText = container.findViewById(R.id.machine_status);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null){
                // The tag holds the Machine set in onBindViewHolder.
                Machine machine = (Machine)v.getTag();
                itemClickListener.onItemClick(machine);
            }
        }
    }

    private class MachineSortComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareMachines((Machine)o1, (Machine)o2);
        }

        /**
         * Ranks each machine as its ordinal value plus a status band: AVAILABLE 0, COMPLETE 1000,
         * IN_USE or DOOR_OPEN 2000, UNAVAILABLE 3000, any other status 4000, and no status adds
         * nothing. Example: available ordinal 5 scores 5 and in-use ordinal 1 scores 2001, so the
         * available machine sorts first. The bands only stay apart while ordinal values differ by
         * less than 1000.
         */
        public int compareMachines(Machine o1, Machine o2) {
            String statusId1;
            int o1Value = o1.getOrdinalValue(); // Set the value to it's default (IE: if no status is set, the number will be used.)
            MachineCurrentStatus machineCurrentStatus = (MachineCurrentStatus)machineStatuses.get(o1.getId());
            if (machineCurrentStatus != null) {
                statusId1 = machineCurrentStatus.getStatusId();
                switch (statusId1) {
                    case "AVAILABLE":
                        break;
                    case "IN_USE":
                    case "DOOR_OPEN":
                        o1Value += 2000;
                        break;
                    case "COMPLETE":
                        o1Value += 1000;
                        break;
                    default:
                        o1Value += 4000; // Stick the unknown at the end of the list.
                        break;
                    case "UNAVAILABLE":
                        o1Value += 3000; // Stick unavailable after available/in-use etc.
                        break;
                }
            }
            String statusId2;
            int o2Value = o2.getOrdinalValue();
            MachineCurrentStatus machineCurrentStatus2 = (MachineCurrentStatus)machineStatuses.get(o2.getId());
            if (machineCurrentStatus2 != null) { // Set the value to it's reported status (everything is ordinal number + status priority)
                statusId2 = machineCurrentStatus2.getStatusId();
                switch (statusId2){
                    case "AVAILABLE":
                        break;
                    case "IN_USE":
                    case "DOOR_OPEN":
                        o2Value += 2000;
                        break;
                    case "COMPLETE":
                        o2Value += 1000;
                        break;
                    default:
                        o2Value += 4000; // Stick the unknown at the end of the list.
                        break;
                    case "UNAVAILABLE":
                        o2Value += 3000; // Stick unavailable after available/in-use etc.
                        break;
                }
            }
            return o1Value - o2Value;
        }
    }

    public interface ItemClickListener {
        void onItemClick(Machine machine);
    }

    public interface BannerClickListener {
        void onBannerClick();
    }

    public interface AddClickListener {
        void onAddClick();
    }
}
