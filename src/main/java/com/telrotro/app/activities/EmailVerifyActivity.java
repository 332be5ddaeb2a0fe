/*
 * Shows a screen where the user types a verification code for either an e-mail address or a phone
 * number, chosen by the MODE extra of the launching intent. onCreate copies the intent extras into
 * fields, wires the code field and the toolbar, and shows the resend link for the active mode. The
 * Done key and the verify menu item both lead to submitCode. submitCode and the two resend
 * callbacks each start a view-model or repository call, and one of four handlers observes its
 * LiveData result. Each handler shows or removes the loading dialog and reports the outcome in a
 * message dialog; a successful verification leaves the screen through onBackPressed.
 */
package com.telrotro.app.activities;

import app.databinding.ToolbarFormBinding;
import app.repository.PhoneNumberRepository;
import app.resources2.AppSession;
import app.resources2.BoolIds;
import core.FontIds;
import app.resources2.LayoutIds2;
import app.resources2.MenuRes;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.util.AppUtils;
import app.util.EmailVerifyNavigator;
import app.viewmodel.RegistrationViewModel;

import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;

import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.data.Resource2;
import com.google.gson.JsonElement;
import com.telrotro.app.interfaces.EmailVerifyListener;

public class EmailVerifyActivity extends AppCompatActivity implements EmailVerifyListener {
    private RegistrationViewModel viewModel;
    private String userId;
    private String message;
    private String intCode;
    private String email;
    private String contactPhone;
    private EditText codeInput;
    /**
     * Set once in onCreate; it decides which request submitCode sends and which resend link is
     * visible.
     */
    EmailVerifyNavigator.VerifyMode mode;
    /**
     * Decides what the toolbar home button does. It is true by default, both here and when the
     * SHOULD_LOGOUT extra is absent.
     */
    boolean shouldLogout =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
        // The activity registers itself as the view model's listener; as an EmailVerifyListener it
        // provides the two resend methods defined below.
        viewModel.setListener(this);
        ToolbarFormBinding binding=DataBindingUtil.setContentView(this, LayoutIds2.ACTIVITY_EMAIL_VERIFY);
        binding.setViewModel(viewModel);
        enableEdgeToEdge();
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent=getIntent();
        // MODE 0 selects phone verification, anything else e-mail
        mode=intent.getIntExtra("MODE",-1)==0? EmailVerifyNavigator.VerifyMode.phone: EmailVerifyNavigator.VerifyMode.email;
        // A missing MODE extra reads as -1, which the line above turns into email mode.
        shouldLogout =intent.getBooleanExtra("SHOULD_LOGOUT",true);
        message=intent.getStringExtra("MESSAGE");
        // The MESSAGE extra, not EXTRA_EMAIL, goes into viewModel.email; the binding above hands
        // this view model to the layout.
        viewModel.email=message;
        userId=intent.getStringExtra("EXTRA_USER_ID");
        email=intent.getStringExtra("EXTRA_EMAIL");
        // Null extras become empty strings so the dialog texts built in handlePhoneResult and
        // handleEmailResult never contain the word null. For example, intCode 44 and contactPhone
        // 7700900123 give +44 7700900123.
        if(email==null)
            email="";
        contactPhone=intent.getStringExtra("EXTRA_CONTACT_PHONE");
        if(contactPhone==null)
            contactPhone="";
        codeInput = findViewById(ViewIds.code_input);
        // The anonymous listener forwards to the private onEditorAction below, so the keyboard's
        // Done key submits the code.
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent event) {
                return EmailVerifyActivity.this.onEditorAction(view,action,event);
            }
        });
        intCode=intent.getStringExtra("EXTRA_INT_CODE");
        if(intCode==null)
            intCode="";
        TextView resendEmailLink = findViewById(ViewIds.resend_email_link);
        TextView resendCodeLink = findViewById(ViewIds.resend_code_link);
        // Exactly one of the two resend links is shown, matching the mode.
        resendEmailLink.setVisibility(mode == EmailVerifyNavigator.VerifyMode.email ? View.VISIBLE : View.GONE);
        resendCodeLink.setVisibility(mode == EmailVerifyNavigator.VerifyMode.phone ? View.VISIBLE : View.GONE);

        // Only direct children of the toolbar that are AppCompatTextView get the toolbar font,
        // such as the title view that setSupportActionBar places there.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof AppCompatTextView) {
                AppCompatTextView t = (AppCompatTextView) v;
                Typeface typeface = ResourcesCompat.getFont(this, FontIds.toolbar_font);
                t.setTypeface(typeface);
            }
        }
    }

    /**
     * Returns true only for the IME Done action, which marks the event as handled; any other
     * action returns false so the default handling continues.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitCode();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_verify_code, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==ViewIds.action_verify){
            submitCode();
            return true;
        }else
        if (item.getItemId() == android.R.id.home) {
            // With shouldLogout the session is cleared and the screen is left with onBackPressed.
            // Otherwise MainActivity starts as the root of a new task, and the two flags remove
            // every activity beneath it, this one included.
            if (shouldLogout){
                AppSession.clearSession(this);
                onBackPressed();
            }else{
                Intent intent=new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the typed code and refuses an empty one with a notice dialog, sending no request.
     * Otherwise it sends the code with userId and attaches an observer to whatever LiveData the
     * view model returns.
     */
    private void submitCode(){
        String code=codeInput.getText().toString();
        if(TextUtils.isEmpty(code)){
            MessageDialog.newInstance(getString(StringRes.notice_title), getString(StringRes.enter_verification_code), getString(android.R.string.ok)).show(getSupportFragmentManager(),"VERIFY_EMAIL");
            return;
        }
        // Email mode sends the code through viewModel.register and phone mode through
        // viewModel.checkEmail; the results go to handleEmailVerified and handlePhoneVerified.
        if(mode==EmailVerifyNavigator.VerifyMode.email) {
            viewModel.register(userId,code).observe(this, result-> handleEmailVerified(result));
        }else if(mode==EmailVerifyNavigator.VerifyMode.phone){
            viewModel.checkEmail(userId,code).observe(this, result-> handlePhoneVerified(result));
        }
    }
    @Override
    public void onResendBySms(){
        // A new PhoneNumberRepository is built on each resend, and the contactPhone and intCode
        // taken from the intent are sent with userId.
        PhoneNumberRepository repository=new PhoneNumberRepository();
        repository.addPhoneNumberAndVerify(this,userId,contactPhone,intCode).observe(this, result-> handlePhoneResult(result));
    }
    @Override
    public void onResendByEmail(){
        viewModel.fetchRegistration(userId).observe(this, result-> handleEmailResult(result));
    }
    /**
     * LOADING shows the loading dialog, SUCCESS removes it and leaves the screen, and ERROR
     * removes it and shows the server message. A null result does nothing.
     */
    private void handleEmailVerified(Resource2<JsonElement> result){
        if(result!=null){
            switch (result.status){
                case LOADING:
                    LoadingDialog.show(this,StringRes.J1);
                    break;
                case SUCCESS:
                    LoadingDialog.kill();
                    onBackPressed();
                    break;
                case ERROR: {
                    LoadingDialog.kill();
                    String msg= AppUtils.getJsonMessage(result.message, getString(StringRes.notice_title));
                    // The server's INVALID_CODE key is replaced by a local string; any other
                    // message is shown as returned.
                    if("INVALID_CODE".equals(msg)){
                        msg=getString(StringRes.I0);
                    }
                    // Dismissing the error dialog empties the code field so the next attempt
                    // starts from a blank entry.
                    MessageDialog.newInstance(getString(StringRes.notice_title), msg, getString(android.R.string.ok)).setOnDismissListener(()-> clearInputAfterEmailVerified()).show(getSupportFragmentManager(),"VERIFY_EMAIL");
                }
                    break;
            }
        }
    }
    /**
     * Follows the same steps as handleEmailVerified, for phone mode; only the dismiss callback
     * differs.
     */
    private void handlePhoneVerified(Resource2<JsonElement> result){
        if(result!=null){
            switch (result.status){
                case LOADING:
                    LoadingDialog.show(this,StringRes.J1);
                    break;
                case SUCCESS:
                    LoadingDialog.kill();
                    onBackPressed();
                    break;
                case ERROR: {
                    LoadingDialog.kill();
                    String msg= AppUtils.getJsonMessage(result.message, getString(StringRes.notice_title));
                    if("INVALID_CODE".equals(msg)){
                        msg=getString(StringRes.I0);
                    }
                    MessageDialog.newInstance(getString(StringRes.notice_title), msg, getString(android.R.string.ok)).setOnDismissListener(()-> clearInputAfterPhoneVerified()).show(getSupportFragmentManager(),"VERIFY_EMAIL");
                }
                    break;
            }
        }
    }
    /**
     * Handles the SMS resend. On SUCCESS the message names the number as a plus sign, the
     * international code, a space and the local number, and dismissing the dialog clears the code
     * field. On ERROR the field keeps its text.
     */
    private void handlePhoneResult(Resource2<JsonElement> result){
        if(result!=null){
            switch (result.status){
                case LOADING:
                    LoadingDialog.show(this,StringRes.J1);
                    break;
                case SUCCESS:
                    LoadingDialog.kill();
                    String number = "+"+intCode+" "+contactPhone;
                    MessageDialog.newInstance(getString(StringRes.R2), getString(StringRes.I, number), getString(android.R.string.ok)).setOnDismissListener(()-> clearInputAfterPhoneSent()).show(getSupportFragmentManager(),"VERIFY_PHONE");
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    MessageDialog.newInstance(getString(StringRes.notice_title), AppUtils.getJsonMessage(result.message, getString(StringRes.notice_title)), getString(android.R.string.ok)).show(getSupportFragmentManager(),"VERIFY_PHONE");
                    break;
            }
        }
    }
    /**
     * Handles the e-mail resend the same way, putting the email extra into the success message.
     */
    private void handleEmailResult(Resource2<JsonElement> result){
        if(result!=null){
            switch (result.status){
                case LOADING:
                    LoadingDialog.show(this,StringRes.J1);
                    break;
                case SUCCESS:
                    LoadingDialog.kill();
                    MessageDialog.newInstance(getString(StringRes.R2), getString(StringRes.H, email), getString(android.R.string.ok)).setOnDismissListener(()-> clearInputAfterEmailSent()).show(getSupportFragmentManager(),"VERIFY_EMAIL");
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    MessageDialog.newInstance(getString(StringRes.notice_title), AppUtils.getJsonMessage(result.message, getString(StringRes.notice_title)), getString(android.R.string.ok)).show(getSupportFragmentManager(),"VERIFY_EMAIL");
                    break;
            }
        }
    }
    /**
     * Each of the four clear methods does the same thing: it empties the code field.
     */
    private void clearInputAfterEmailVerified(){
        codeInput.setText("");
    }
    private void clearInputAfterPhoneVerified(){
        codeInput.setText("");
    }
    private void clearInputAfterPhoneSent(){
        codeInput.setText("");
    }
    private void clearInputAfterEmailSent(){
        codeInput.setText("");
    }
    /**
     * Installs the inset listener only on API 30 and above, where WindowInsets.getInsets by type
     * exists; older versions get no padding. It also asks for dark status-bar icons suited to a
     * light background.
     */
    private void enableEdgeToEdge() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        findViewById(android.R.id.content)
                .setOnApplyWindowInsetsListener((v, insets) -> applyWindowInsets(v, insets));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }
    private WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        // The system-bar insets are applied as padding on the content view; the insets are
        // returned unconsumed so children still get them.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top,
                systemBars.right, systemBars.bottom);
        // Each inset pass also sets the content view's background to the screen_background colour,
        // which fills the padded bar areas.
        v.setBackgroundColor(getColor(BoolIds.screen_background));
        return insets;
    }
}
