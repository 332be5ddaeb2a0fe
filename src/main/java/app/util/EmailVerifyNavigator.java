/*
 * Builds an intent for the email verification screen from a user's id, mode, message and first
 * contact details, then starts that screen at once.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.telrotro.app.activities.EmailVerifyActivity;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.User;

public class EmailVerifyNavigator {

    public enum VerifyMode {
        phone, email
    }

    public static void startEmailVerify(Context context, User user, VerifyMode verifyMode, String customMessage, boolean isFromLogin) {
        Intent intent = new Intent(context, EmailVerifyActivity.class);
        intent.putExtra("EXTRA_USER_ID", user.getId());
        intent.putExtra("SHOULD_LOGOUT", isFromLogin);
        // The mode is passed as its ordinal, so reordering phone and email changes what the
        // receiving screen reads.
        intent.putExtra("MODE", verifyMode.ordinal());
        intent.putExtra("MESSAGE", customMessage);

        // Only the first email address and first phone number are sent; when a list is null or
        // empty, its extras are left out.
        if (user.getEmailAddresses() != null && !user.getEmailAddresses().isEmpty()) {
            intent.putExtra("EXTRA_EMAIL", user.getEmailAddresses().get(0).getEmailAddress());
        }
        if (user.getPhoneNumbers() != null && user.getPhoneNumbers().size() > 0) {
            PhoneNumber phoneNumber = user.getPhoneNumbers().get(0);
            intent.putExtra("EXTRA_INT_CODE", phoneNumber.getTelecomInternationalCode());
            // Area code and contact number are joined with no separator, so "20" and "5551234"
            // become "205551234".
            intent.putExtra("EXTRA_CONTACT_PHONE", phoneNumber.getTelecomAreaCode() + phoneNumber.getTelecomContactNumber());
        }

        context.startActivity(intent);
    }
}
