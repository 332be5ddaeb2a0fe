/*
 * Connects the room screen's layout to a RoomViewModel: it locates the fragment_room views,
 * watches the model, and pushes the model's values into those views. setRoom registers the model
 * in observable slot 0, and each property change then reaches onChangeRoom, which ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the lock.
 * It reads from the model only the properties whose bit, the room bit 0x1 or the full-rebind bit
 * 0x1000 is set, and updates only the matching views. Click handlers are small cached listener
 * objects that forward to the model's onClick methods.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.RoomViewModel;

public class FragmentRoomBindingImpl extends FragmentRoomBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 25 in the bindings array for views found by id; slots 0 to 16
     * are filled from binding tags instead, giving 26 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R_2.id.map_layout, 17);
        sViewsWithIds.put(R_2.id.map_view, 18);
        sViewsWithIds.put(R_2.id.settings_card, 19);
        sViewsWithIds.put(R_2.id.white_text_frame, 20);
        sViewsWithIds.put(R_2.id.notification_title, 21);
        sViewsWithIds.put(R_2.id.your_account_balance_title, 22);
        sViewsWithIds.put(R_2.id.rewardsDetails, 23);
        sViewsWithIds.put(R_2.id.my_machine_list, 24);
        sViewsWithIds.put(R_2.id.indeterminate_spinner, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView14, mboundView16, mboundView3 and mboundView7 have no public field in the base
     * class; executeBindings only changes their visibility or click listener.
     */
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // cached click listeners
    private OnClickListenerImpl mRoomOnClickPromoButtonAndroidViewViewOnClickListener;
    /**
     * One cached listener per handler, created on the first bind with a non-null room and
     * re-pointed at the current model afterwards, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl1 mRoomOnClickNotificationRewardAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRoomOnClickRewardsAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mRoomOnClickCreditAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mRoomOnClickSettingsButtonAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 26-element array, indexed by the
     * slots from binding tags and from sViewsWithIds.
     */
    public FragmentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the room model; each bindings index is
        // cast to the view type the layout has at that slot, for example slot 8 is
        // accountBalanceFrame and slot 25 the spinner.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.gms.maps.MapView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.telrotro.app.views.ActionCard) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Views located through binding tags get those tags cleared now that mapBindings has used
        // them; views found through sViewsWithIds are not touched here.
        this.accountBalanceFrame.setTag(null);
        this.addCredit.setTag(null);
        this.bonusCredit.setTag(null);
        this.bonusCreditFrame.setTag(null);
        this.bonusCreditTitle.setTag(null);
        this.imageView.setTag(null);
        this.locationPin.setTag(null);
        this.mailboxIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.myCredit.setTag(null);
        this.nfcCard.setTag(null);
        this.roomName.setTag(null);
        this.settingsButton.setTag(null);
        // Stores this binding on root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Runs after every field is assigned; it schedules the first executeBindings, which then
        // reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the initial all-ones value; every mask
                // in executeBindings includes 0x1000, so the next pass refreshes every view.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left after construction, means
            // executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 117 is the variable id this binding handles; notifyPropertyChanged in setRoom sends the
        // same id.
        if (117 == variableId) {
            setRoom((RoomViewModel) variable);
        }
        else {
            // Unknown ids report false so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable RoomViewModel Room) {
        // Moves the observer in slot 0 from the previous model to the new one, so later property
        // changes arrive as onFieldChange(0, ...); a null room only removes it.
        updateRegistration(0, Room);
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x1 appears in every mask in executeBindings, so a new room refreshes all views,
            // not just the changed properties.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its room variable changed.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRoom((RoomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoom(RoomViewModel Room, int fieldId) {
        // Marks the same bit as setRoom, so every view is refreshed.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets ViewDataBinding request a rebind for this change.
            return true;
        }
        else if (fieldId == 13) {
            // bannerImageBgColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // bannerImageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // roomName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // locationPIN
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // includedLaundry
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // hidePrimaryBalanceButton
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 90) {
            // myCredit
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 136) {
            // showRewards
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // titleCredit
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // bonusCredit
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // connectionType
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unlisted property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so one pass reads from a single model even if setRoom runs meanwhile.
        RoomViewModel mRoom = this.mRoom;
        // These defaults stand when the room is null: strings and listeners stay null, booleans
        // false, and bannerImageBgColorRoom 0.
        java.lang.String titleCreditRoomTitleCredit = null;
        java.lang.String bonusCreditRoomBonusCredit = null;
        boolean showRewardsRoom = false;
        android.view.View.OnClickListener roomOnClickPromoButtonAndroidViewViewOnClickListener = null;
        int connectionTypeRoomJavaLangStringNFC_DISCONNECTEDViewGONEViewV = 0;
        android.view.View.OnClickListener roomOnClickNotificationRewardAndroidViewViewOnClickListener = null;
        java.lang.String bannerImageUrlRoom = null;
        android.view.View.OnClickListener roomOnClickRewardsAndroidViewViewOnClickListener = null;
        java.lang.String myCreditRoomMyCredit = null;
        int connectionTypeRoomJavaLangStringNFC_DISCONNECTEDViewVISIBLEViewGONE = 0;
        java.lang.String locationPINRoom = null;
        android.view.View.OnClickListener roomOnClickSettingsButtonAndroidViewViewOnClickListener = null;
        java.lang.String roomNameRoom = null;
        android.view.View.OnClickListener roomOnClickCreditAndroidViewViewOnClickListener = null;
        int showRewardsRoomViewVISIBLEViewGONE = 0;
        int includedLaundryRoomViewGONEViewVISIBLE = 0;
        boolean hidePrimaryBalanceButtonRoom = false;
        java.lang.String connectionTypeRoom = null;
        int bannerImageBgColorRoom = 0;
        boolean connectionTypeRoomJavaLangStringNFC_DISCONNECTED = false;
        boolean includedLaundryRoom = false;
        int hidePrimaryBalanceButtonRoomViewGONEViewVISIBLE = 0;

        // 0x1fff covers bits 0 to 12; if none is set nothing is read, and every update below is
        // skipped as well.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block tests the room bit, its own property bit and the full-rebind bit; for
            // example a titleCredit change sets 0x200, which matches 0x1201 here but not 0x1009,
            // so roomName is neither read nor set.
            if (((dirtyFlags & 0x1201L) != 0)) {
                    // With a null room the property is not read and the default is bound.
                    if (mRoom != null) {
                        // read room.titleCredit
                        titleCreditRoomTitleCredit = mRoom.getTitleCredit();
                    }
            }
            // includedLaundry drives two views at once: true gives View.GONE, while false,
            // including the null-room case, gives View.VISIBLE.
            if (((dirtyFlags & 0x1021L) != 0)) {
                    if (mRoom != null) {
                        // read room.includedLaundry
                        includedLaundryRoom = mRoom.isIncludedLaundry();
                    }
                if((dirtyFlags & 0x1021L) != 0) {
                    if(includedLaundryRoom) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read room.includedLaundry ? View.GONE : View.VISIBLE
                    includedLaundryRoomViewGONEViewVISIBLE = (includedLaundryRoom) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if (((dirtyFlags & 0x1001L) != 0)) {
                    // Each cached listener is created once and re-pointed at the current room;
                    // setValue returns the listener, which the update phase then attaches.
                    if (mRoom != null) {
                        // read (RoomViewModel room)->room::onClickPromoButton
                        roomOnClickPromoButtonAndroidViewViewOnClickListener = (((mRoomOnClickPromoButtonAndroidViewViewOnClickListener == null) ? (mRoomOnClickPromoButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRoomOnClickPromoButtonAndroidViewViewOnClickListener).setValue(mRoom));
                        // read (RoomViewModel room)->room::onClickNotificationReward
                        roomOnClickNotificationRewardAndroidViewViewOnClickListener = (((mRoomOnClickNotificationRewardAndroidViewViewOnClickListener == null) ? (mRoomOnClickNotificationRewardAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRoomOnClickNotificationRewardAndroidViewViewOnClickListener).setValue(mRoom));
                        // read (RoomViewModel room)->room::onClickRewards
                        roomOnClickRewardsAndroidViewViewOnClickListener = (((mRoomOnClickRewardsAndroidViewViewOnClickListener == null) ? (mRoomOnClickRewardsAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRoomOnClickRewardsAndroidViewViewOnClickListener).setValue(mRoom));
                        // read (RoomViewModel room)->room::onClickCredit
                        roomOnClickCreditAndroidViewViewOnClickListener = (((mRoomOnClickCreditAndroidViewViewOnClickListener == null) ? (mRoomOnClickCreditAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mRoomOnClickCreditAndroidViewViewOnClickListener).setValue(mRoom));
                        // read (RoomViewModel room)->room::onClickSettingsButton
                        roomOnClickSettingsButtonAndroidViewViewOnClickListener = (((mRoomOnClickSettingsButtonAndroidViewViewOnClickListener == null) ? (mRoomOnClickSettingsButtonAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mRoomOnClickSettingsButtonAndroidViewViewOnClickListener).setValue(mRoom));
                    }
            }
            if (((dirtyFlags & 0x1401L) != 0)) {
                    if (mRoom != null) {
                        // read room.bonusCredit
                        bonusCreditRoomBonusCredit = mRoom.getBonusCredit();
                    }
            }
            // showRewards works the other way round: true shows bonusCreditFrame, while false or a
            // null room hides it.
            if (((dirtyFlags & 0x1101L) != 0)) {
                    if (mRoom != null) {
                        // read room.showRewards
                        showRewardsRoom = mRoom.isShowRewards();
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(showRewardsRoom) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read room.showRewards ? View.VISIBLE : View.GONE
                    showRewardsRoomViewVISIBLEViewGONE = (showRewardsRoom) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // connectionType decides which of nfcCard and mboundView16 is visible.
            if (((dirtyFlags & 0x1801L) != 0)) {
                    if (mRoom != null) {
                        // read room.connectionType
                        connectionTypeRoom = mRoom.getConnectionType();
                    }


                    // read room.connectionType.equals("NFC_DISCONNECTED")
                    if (connectionTypeRoom != null) {
                        // Only the exact string NFC_DISCONNECTED counts; null or any other value
                        // leaves the flag false, which shows mboundView16 and hides nfcCard.
                        connectionTypeRoomJavaLangStringNFC_DISCONNECTED = connectionTypeRoom.equals("NFC_DISCONNECTED");
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(connectionTypeRoomJavaLangStringNFC_DISCONNECTED) {
                            dirtyFlags |= 0x104000L;
                    }
                    else {
                            dirtyFlags |= 0x82000L;
                    }
                }


                    // read room.connectionType.equals("NFC_DISCONNECTED") ? View.VISIBLE : View.GONE
                    connectionTypeRoomJavaLangStringNFC_DISCONNECTEDViewVISIBLEViewGONE = (connectionTypeRoomJavaLangStringNFC_DISCONNECTED) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


                    // read room.connectionType.equals("NFC_DISCONNECTED") ? View.GONE : View.VISIBLE
                    connectionTypeRoomJavaLangStringNFC_DISCONNECTEDViewGONEViewV = (connectionTypeRoomJavaLangStringNFC_DISCONNECTED) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Example: after only a roomName change mDirtyFlags is 0x8; 0x8 & 0x1009 is nonzero,
            // so the name is read here, while 0x8 fails every other mask.
            if (((dirtyFlags & 0x1009L) != 0)) {
                    if (mRoom != null) {
                        // read room.roomName
                        roomNameRoom = mRoom.getRoomName();
                    }
            }
            // hidePrimaryBalanceButton true hides accountBalanceFrame; false, or a null room,
            // shows it.
            if (((dirtyFlags & 0x1041L) != 0)) {
                    if (mRoom != null) {
                        // read room.hidePrimaryBalanceButton
                        hidePrimaryBalanceButtonRoom = mRoom.isHidePrimaryBalanceButton();
                    }
                if((dirtyFlags & 0x1041L) != 0) {
                    if(hidePrimaryBalanceButtonRoom) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read room.hidePrimaryBalanceButton ? View.GONE : View.VISIBLE
                    hidePrimaryBalanceButtonRoomViewGONEViewVISIBLE = (hidePrimaryBalanceButtonRoom) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if (((dirtyFlags & 0x1081L) != 0)) {
                    if (mRoom != null) {
                        // read room.myCredit
                        myCreditRoomMyCredit = mRoom.getMyCredit();
                    }
            }
            if (((dirtyFlags & 0x1011L) != 0)) {
                    if (mRoom != null) {
                        // read room.locationPIN
                        locationPINRoom = mRoom.getLocationPIN();
                    }
            }
            // The background colour and the banner url both go to imageView but have separate
            // bits, 0x2 and 0x4, so either can be refreshed alone.
            if (((dirtyFlags & 0x1003L) != 0)) {
                    if (mRoom != null) {
                        // read room.bannerImageBgColor
                        bannerImageBgColorRoom = mRoom.getBannerImageBgColor();
                    }
            }
            if (((dirtyFlags & 0x1005L) != 0)) {
                    if (mRoom != null) {
                        // read room.bannerImageUrl
                        bannerImageUrlRoom = mRoom.getBannerImageUrl();
                    }
            }
        }
        // Update phase: each view is touched only under the same mask used to read its value, so a
        // skipped read never pushes a default into a view.
        if ((dirtyFlags & 0x1041L) != 0) {
            this.accountBalanceFrame.setVisibility(hidePrimaryBalanceButtonRoomViewGONEViewVISIBLE);
        }
        // With a null room these listeners are null, so the five views lose their click handlers.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.addCredit.setOnClickListener(roomOnClickCreditAndroidViewViewOnClickListener);
            this.bonusCreditFrame.setOnClickListener(roomOnClickRewardsAndroidViewViewOnClickListener);
            this.mailboxIcon.setOnClickListener(roomOnClickNotificationRewardAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(roomOnClickPromoButtonAndroidViewViewOnClickListener);
            this.settingsButton.setOnClickListener(roomOnClickSettingsButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusCredit, bonusCreditRoomBonusCredit);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.bonusCreditFrame.setVisibility(showRewardsRoomViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusCreditTitle, titleCreditRoomTitleCredit);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // convertColorToDrawable wraps the int colour in a ColorDrawable; with a null room the
            // colour is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerImageBgColorRoom));
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // The banner url, possibly null, is passed to the app's loadImage adapter; when both
            // bits are set this runs after the background.
            com.telrotro.app.utilities.BinderAdaptersKt.loadImage(this.imageView, bannerImageUrlRoom);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationPin, locationPINRoom);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // Both views share the one value computed from includedLaundry.
            this.mboundView14.setVisibility(includedLaundryRoomViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(includedLaundryRoomViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The two visibilities are computed as opposites, so exactly one of mboundView16 and
            // nfcCard is visible.
            this.mboundView16.setVisibility(connectionTypeRoomJavaLangStringNFC_DISCONNECTEDViewGONEViewV);
            this.nfcCard.setVisibility(connectionTypeRoomJavaLangStringNFC_DISCONNECTEDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myCredit, myCreditRoomMyCredit);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomNameRoom);
        }
    }
    /**
     * Forwards a click to onClickPromoButton on the model given to setValue; it is attached to
     * mboundView3.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RoomViewModel value;
        public OnClickListenerImpl setValue(RoomViewModel value) {
            this.value = value;
            // A null model yields a null listener, which leaves the view without a click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reads value at click time, so a listener re-pointed by a later rebind calls the
            // newer model.
            this.value.onClickPromoButton(view);
        }
    }
    /**
     * Same pattern, forwarding to onClickNotificationReward; it is attached to mailboxIcon.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RoomViewModel value;
        public OnClickListenerImpl1 setValue(RoomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickNotificationReward(view);
        }
    }
    /**
     * Forwards to onClickRewards; it is attached to bonusCreditFrame.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RoomViewModel value;
        public OnClickListenerImpl2 setValue(RoomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickRewards(view);
        }
    }
    /**
     * Forwards to onClickCredit; it is attached to addCredit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private RoomViewModel value;
        public OnClickListenerImpl3 setValue(RoomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickCredit(view);
        }
    }
    /**
     * Forwards to onClickSettingsButton; it is attached to settingsButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private RoomViewModel value;
        public OnClickListenerImpl4 setValue(RoomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSettingsButton(view);
        }
    }
    // bit 0: room, bits 1-11: its observed properties, bit 12: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
