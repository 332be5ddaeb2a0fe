/*
 * Forwards two calls to a VtmSessionRepository it creates once: one to create a session, one to
 * observe its status.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.Resource2;
import app.repository.VtmSessionRepository;

public class LookupViewModel extends BaseViewModel {

    private VtmSessionRepository lookupRepository;

    public LookupViewModel(Application application) {
        super(application);
        lookupRepository = new VtmSessionRepository();
    }

    public LiveData<Resource2<com.google.gson.JsonElement>> fetchLookup(String sessionId, String email, String currencyCode) {
        return lookupRepository.createVtmSession(getApplication(), sessionId, email, currencyCode);
    }

    /**
     * Returns the repository's status stream for the session id as plain strings, not wrapped in
     * Resource2.
     */
    public LiveData<String> fetchLabel(final String sessionId) {
        return lookupRepository.observeVtmStatus(sessionId);
    }
}
