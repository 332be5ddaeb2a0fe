package app.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telrotro.app.models.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AssignStatus;
import app.data.Resource2;
import app.resources2.AppSession;
import app.util.AppUtils;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;

/** The data layer against the backend stand-in, through the one ApiHolder. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userIsReadWithItsIncludedRelationships() throws Exception {
        AppSession.saveToken(context, Backend.store().openSession("1001"));

        Resource2<User> result = Looper.result(new UserRepository().fetchUser(context, "1001"));

        assertEquals(AssignStatus.SUCCESS, result.status);
        User user = result.data;
        assertEquals("Rivera", user.getLastName());
        assertEquals("alex.rivera@example.com", user.getEmailAddresses().get(0).getEmailAddress());
        assertEquals("6001", user.getAccounts().get(0).getOrganization().getId());
    }

    @Test
    public void refusedLoginGivesTheServersMessage() throws Exception {
        Resource2<User> result = Looper.result(new BalanceRepository().login(context,
                "alex.rivera@example.com", null, null, null, "wrong-password", "device"));

        assertEquals(AssignStatus.ERROR, result.status);
        assertEquals("The email, phone number or password is incorrect.", AppUtils.getJsonMessage(result.message, "default"));
    }
}
