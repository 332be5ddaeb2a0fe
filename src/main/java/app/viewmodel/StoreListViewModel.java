/*
 * Holds a search query for binding, forwards two clicks to an optional QRCodeScanListener, and
 * loads stores whose names match a prefix. loadStores builds a new GeoBoundaryRepository on each
 * call instead of keeping one.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.GeoBoundaryRepository;
import app.resources2.AppSession;
import com.telrotro.app.models.Account;
import app.data.Resource2;
import com.telrotro.app.interfaces.QRCodeScanListener;

import java.util.List;
import com.telrotro.app.BR;

public class StoreListViewModel extends BaseViewModel {

    private String query;
    /**
     * Null until setListener; both click handlers check it before forwarding.
     */
    private QRCodeScanListener listener;

    public StoreListViewModel(Application application) {
        super(application);
    }

    public String getQuery() {
        return query;
    }

    public void onMapClicked(View view) {
        if (listener != null) {
            listener.onManualInput();
        }
    }

    public void onCallClicked(View view) {
        if (listener != null) {
            listener.onRequestCameraPermission();
        }
    }

    public LiveData<Resource2<List<Account>>> loadStores(String namePrefix) {
        Application application = getApplication();
        // The same user id from AppSession fills both the third and fourth arguments, and the
        // first string argument is passed empty.
        String id = AppSession.getUserId(application);
        return new GeoBoundaryRepository().addCustomerGeoBoundary(application, "", namePrefix, id, id);
    }

    /**
     * Notifies field instructions so the bound search view sees the new query.
     */
    public void setQuery(String query) {
        this.query = query;
        notifyFieldChanged(BR.instructions);
    }

    public void setListener(QRCodeScanListener listener) {
        this.listener = listener;
    }
}
