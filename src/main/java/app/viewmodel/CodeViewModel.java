/*
 * Holds a code string and a visibility flag for a screen. It wraps one BalanceRepository call and
 * keeps the LiveData that call returned last.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.data.Resource2;
import app.repository.BalanceRepository;

public class CodeViewModel extends BaseViewModel {

    /**
     * Starts empty, so getCode returns null only after setCode(null).
     */
    private String code = "";
    private boolean isVisible;
    private BalanceRepository codeRepository;
    private LiveData<Resource2<com.google.gson.JsonObject>> codeData;

    public CodeViewModel(Application application) {
        super(application);
        codeRepository = new BalanceRepository();
    }

    public String getCode() {
        return code;
    }

    /**
     * GONE removes the view from the layout rather than just hiding it.
     */
    public int getVisibility() {
        return isVisible ? View.VISIBLE : View.GONE;
    }

    public LiveData<Resource2<com.google.gson.JsonObject>> fetchCode(String name, String email, String name1, String paymentMethodId) {
        codeData = codeRepository.resetPassword(getApplication(), name, email, name1, paymentMethodId);
        return codeData;
    }

    /**
     * Stores the code without reporting a change.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
        notifyFieldChanged(66);
    }
}
