/*
 * Gives the main activity one place to reach its data. Each public method forwards to one of six
 * repositories, passing the application context where that repository takes one, and returns the
 * repository's LiveData. It covers several jobs: geo boundaries looked up by id, location number
 * or value center id, and linking a customer to a geo boundary. It also covers rooms, room
 * machines, payment sessions, sub-accounts, the user and their accounts, rewards programs, and
 * device registration for push notifications or forced logout. It keeps no state of its own beyond
 * the repository instances.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;
import com.telrotro.app.models.firebase.PaymentSession;
import com.telrotro.app.repository.AccountsRepository;
import com.telrotro.app.repository.DevicesRepository;
import com.telrotro.app.repository.GeoBoundariesRepository;
import com.telrotro.app.repository.RewardsProgramsRepository;
import com.telrotro.app.repository.RoomsRepository;
import com.telrotro.app.repository.UsersRepository;
import com.google.gson.JsonObject;

import java.util.List;

public class MainActivityViewModel extends BaseViewModel {

    private GeoBoundariesRepository geoBoundariesRepository;
    private RoomsRepository roomsRepository;
    private DevicesRepository devicesRepository;
    private AccountsRepository accountsRepository;
    private final RewardsProgramsRepository rewardsProgramsRepository;
    private UsersRepository usersRepository;

    /**
     * All repositories are built here once, so they live as long as this view model.
     */
    public MainActivityViewModel(Application application) {
        super(application);
        this.geoBoundariesRepository = new GeoBoundariesRepository();
        this.roomsRepository = new RoomsRepository();
        this.devicesRepository = new DevicesRepository();
        this.accountsRepository = new AccountsRepository();
        rewardsProgramsRepository = new RewardsProgramsRepository();
        this.usersRepository = new UsersRepository();
    }

    /**
     * Nickname is the only nullable argument, and the result is a list of accounts.
     */
    public LiveData<Resource<List<Account>>> addCustomerGeoBoundary(@NonNull String customerId,
                                                                    @Nullable String nickname, @NonNull String userId, @NonNull String geoBoundaryId) {
        return geoBoundariesRepository.addCustomerGeoBoundary(getApplication(), customerId, nickname, userId, geoBoundaryId);
    }

    /**
     * Unlike most calls here, this one takes no context and yields a map of payment sessions keyed
     * by string rather than a Resource wrapper, so callers read the map directly.
     */
    public LiveData<SimpleArrayMap<String, PaymentSession>> checkPaymentSession(String locationId) {
        return roomsRepository.checkPaymentSession(locationId);
    }

    public LiveData<Resource<Organization>> getGeoBoundary(@NonNull String geoBoundaryId) {
        return geoBoundariesRepository.getGeoBoundary(getApplication(), geoBoundaryId);
    }

    public LiveData<Resource<Organization>> getGeoBoundaryByLocationNumber(@NonNull String locationNumber) {
        return geoBoundariesRepository.getGeoBoundaryByLocationNumber(getApplication(), locationNumber);
    }

    /**
     * damId is forwarded as the value center id for the lookup.
     */
    public LiveData<Resource<Organization>> getGeoBoundaryByValueCenterId(@NonNull String damId) {
        return geoBoundariesRepository.getGeoBoundaryByValueCenterId(getApplication(), damId);
    }

    /**
     * The location id is passed to the repository's geo boundary lookup, so a location id and a
     * geo boundary id are the same value here.
     */
    public LiveData<Resource<RewardsProgram>> getRewardsProgramByLocationId(String locationId) {
        return rewardsProgramsRepository.getRewardsProgramsByGeoBoundaryId(getApplication(), locationId);
    }

    public LiveData<Resource<Room>> getRoomByRoomId(@NonNull String roomId) {
        return roomsRepository.getRoomByRoomId(getApplication(), roomId);
    }

    public LiveData<Resource<Machine>> getRoomMachine(@NonNull String locationId, @NonNull String machineIdString) {
        return roomsRepository.getRoomMachine(getApplication(), locationId, machineIdString);
    }

    public LiveData<Resource<SubAccount>> getSubAccount(@NonNull String accountId, @NonNull String subAccountId) {
        return accountsRepository.getSubAccount(getApplication(), accountId, subAccountId);
    }

    public LiveData<Resource<User>> getUser(@NonNull String userId) {
        return usersRepository.getUser(getApplication(), userId);
    }

    /**
     * Accounts come from the users repository; the accounts repository is used here only for
     * sub-accounts.
     */
    public LiveData<Resource<List<Account>>> getUserAccounts(String userId) {
        return usersRepository.getUserAccounts(getApplication(), userId);
    }

    /**
     * Both device calls go through DevicesRepository with the user id, and registration also needs
     * the device id.
     */
    public LiveData<Resource<JsonObject>> registerPushNotification(@NonNull String userId, @NonNull String deviceId) {
        return devicesRepository.registerPushNotification(getApplication(), userId, deviceId);
    }

    public LiveData<Resource<JsonObject>> setForceLogOut(@NonNull String userId) {
        return devicesRepository.setForceLogout(getApplication(), userId);
    }
}
