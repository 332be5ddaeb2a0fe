/*
 * Wraps the VTMs repository for the kiosk deposit flow. createVtmSession opens a session for a
 * room and VTM using the application context, and getVtmSessionStatus returns LiveData of a
 * session's status by its id.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.repository.VTMsRepository;
import com.google.gson.JsonObject;

public class KioskDepositViewModel extends BaseViewModel {

    private VTMsRepository vtmsRepository;

    public KioskDepositViewModel(Application application) {
        super(application);
        vtmsRepository = new VTMsRepository();
    }

    public LiveData<Resource<JsonObject>> createVtmSession(String roomId, String vtmId) {
        return vtmsRepository.createSession(getApplication(), roomId, vtmId);
    }

    public LiveData<String> getVtmSessionStatus(String vtmSessionId) {
        return vtmsRepository.getVtmSessionStatus(vtmSessionId);
    }
}
