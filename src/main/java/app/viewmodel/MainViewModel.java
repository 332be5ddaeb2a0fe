/*
 * Forwards the main screen's data requests to six repositories, each created once in the
 * constructor. Every fetch method passes the application context plus its own arguments to one
 * repository method and returns that LiveData unchanged. No screen state is held here.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Account;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;

import app.data.Resource2;
import app.repository.AccountRepository;
import app.repository.GeoBoundaryRepository;
import app.repository.MachineRepository2;
import app.repository.NfcPaymentRepository;
import app.repository.RewardsProgramRepository;
import app.repository.UserRepository;

import java.util.List;

public class MainViewModel extends BaseViewModel {

    private NfcPaymentRepository machineRepository;
    private GeoBoundaryRepository transactionRepository;
    private final RewardsProgramRepository balanceRepository;
    private UserRepository profileRepository;
    private AccountRepository promoRepository;
    private MachineRepository2 accountRepository;

    public MainViewModel(Application application) {
        super(application);
        machineRepository = new NfcPaymentRepository();
        transactionRepository = new GeoBoundaryRepository();
        balanceRepository = new RewardsProgramRepository();
        profileRepository = new UserRepository();
        promoRepository = new AccountRepository();
        accountRepository = new MachineRepository2();
    }

    /**
     * Arguments keep their order when passed to addCustomerGeoBoundary.
     */
    public LiveData<Resource2<List<Account>>> fetchItems(String id, String customerId, String enabled, String sessionId) {
        return transactionRepository.addCustomerGeoBoundary(getApplication(), id, customerId, enabled, sessionId);
    }

    /**
     * fetchMachine, fetchBrand and fetchPromo all query the same repository and differ only in the
     * lookup: plain id, location number or value-center id.
     */
    public LiveData<Resource2<Organization>> fetchMachine(String machineId) {
        return transactionRepository.fetchGeoBoundary(getApplication(), machineId);
    }

    public LiveData<Resource2<Organization>> fetchBrand(String brandId) {
        return transactionRepository.fetchGeoBoundaryByLocationNumber(getApplication(), brandId);
    }

    public LiveData<Resource2<Organization>> fetchPromo(String promoId) {
        return transactionRepository.fetchGeoBoundaryByValueCenterId(getApplication(), promoId);
    }

    /**
     * All three strings are passed in the same order to MachineRepository2.fetchMachine.
     */
    public LiveData<Resource2<Machine>> fetchAccount(String machineId, String virtualCard, String machineType) {
        return accountRepository.fetchMachine(getApplication(), machineId, virtualCard, machineType);
    }

    /**
     * Uses the AccountRepository held in promoRepository.
     */
    public LiveData<Resource2<SubAccount>> fetchWallet(String id, String deviceId) {
        return promoRepository.getSubAccount(getApplication(), id, deviceId);
    }

    /**
     * Returns the user record, while fetchProfile returns that id's account list from the same
     * repository.
     */
    public LiveData<Resource2<User>> fetchBalance(String taskId) {
        return profileRepository.fetchUser(getApplication(), taskId);
    }

    public LiveData<Resource2<List<Account>>> fetchProfile(String taskId) {
        return profileRepository.fetchUserAccounts(getApplication(), taskId);
    }

    /**
     * Sends the token and the second argument to registerPush on the NFC payment repository.
     */
    public LiveData<Resource2<com.google.gson.JsonElement>> fetchSettings(String token, String machineSTypeOld) {
        return machineRepository.registerPush(getApplication(), token, machineSTypeOld);
    }
}
