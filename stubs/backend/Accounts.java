/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): the
 * account endpoints of sign-up, forgot password and email verification, working on the Store's
 * users as log-in does.
 *
 *   POST auth/register                    RegisterCustomerParams; the email, and a phone number if
 *                                         one is given, must be unused; the new user, unverified,
 *                                         and its session's token in the alliancels-auth-token
 *                                         header; issues the email verification code
 *   POST auth/resetPassword?appType=…     ResetPasswordParams; refuses an unknown email or phone;
 *                                         for an email {"success", "message"}, for a phone
 *                                         {"success", "url"} (the reset page with its code)
 *   POST users/{id}/verifyEmail           VerifyEmailParams; the code last issued verifies the
 *                                         token's own user's email, any other is "INVALID_CODE"
 *   POST users/{id}/verifyEmail/resend    issues a new code
 *
 * Issued codes are readable in-process: Backend.store().issuedCode("verify-email/" + userId).
 * The answer of a log-in or sign-up carries fbToken, the Firebase custom token of the session.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class Accounts {
    private Accounts() {
    }

    /** Answers the request if it is one of these endpoints; false if it is not. */
    static boolean handle(Store store, HttpExchange exchange, String method, String path) throws IOException {
        String[] parts = path.split("/");
        if (!method.equals("POST")) {
            return false;
        } else if (path.equals("auth/register")) {
            register(store, exchange);
        } else if (path.equals("auth/resetPassword")) {
            resetPassword(store, exchange);
        } else if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("verifyEmail")) {
            verifyEmail(store, exchange, parts[1]);
        } else if (parts.length == 4 && parts[0].equals("users") && parts[2].equals("verifyEmail") && parts[3].equals("resend")) {
            Backend.ownUser(store, exchange, parts[1]);
            store.issueCode("verify-email/" + parts[1]);
            Backend.send(exchange, Backend.success("A new verification email was sent."));
        } else {
            return false;
        }
        return true;
    }

    /** Opens a session for the user and answers with the user, fbToken and the token header. */
    static void signedIn(Store store, HttpExchange exchange, String userId) throws IOException {
        String token = store.openSession(userId);
        JsonObject document = store.document("users", userId, true);
        document.getAsJsonObject("data").getAsJsonObject("attributes").addProperty("fbToken", "firebase-" + token);
        Map<String, String> headers = new HashMap<>();
        headers.put(Backend.AUTH_HEADER, token);
        Backend.send(exchange, 200, document, headers);
    }

    private static void register(Store store, HttpExchange exchange) throws IOException {
        JsonObject params = Backend.body(exchange);
        String firstName = required(params, "firstName");
        String lastName = required(params, "lastName");
        String email = required(params, "email").trim();
        String password = required(params, "password");
        String digits = Store.digits(Backend.text(params, "telecomInternationalCode")) + Store.digits(Backend.text(params, "telecomAreaCode"))
                + Store.digits(Backend.text(params, "telecomContactNumber"));
        String userId;
        synchronized (store) {
            if (store.userByEmail(email) != null) {
                throw new ApiError(422, "An account with the email address " + email + " already exists.");
            }
            if (!Store.digits(Backend.text(params, "telecomContactNumber")).isEmpty() && store.userByPhone(digits) != null) {
                throw new ApiError(422, "This phone number is already in use.");
            }
            userId = store.freeId("users", 6000);
            JsonObject user = Store.resource("users", userId);
            JsonObject attributes = user.getAsJsonObject("attributes");
            attributes.addProperty("firstName", firstName);
            attributes.addProperty("lastName", lastName);
            attributes.addProperty("locale", Backend.text(params, "locale"));
            attributes.addProperty("isEmailVerified", false);
            attributes.addProperty("hasVerifiedPhoneNumber", false);
            attributes.addProperty("isActive", true);
            attributes.add("universalOptOutSms", params.get("universalOptOutSms"));
            attributes.add("universalOptOutEmail", params.get("universalOptOutEmail"));
            JsonObject relationships = new JsonObject();
            user.add("relationships", relationships);
            for (String name : new String[]{"accounts", "customerGeoBoundaries", "machines", "roles", "geoBoundaryUnreadMailboxNotifications"}) {
                relationships.add(name, Store.data(new JsonArray()));
            }

            JsonObject address = Store.resource("email-addresses", store.freeId("email-addresses", 6000));
            address.getAsJsonObject("attributes").addProperty("emailAddress", email);
            address.getAsJsonObject("attributes").addProperty("isActive", true);
            address.add("relationships", Store.relationship("emailAddressType", Store.linkage("email-address-types", "PRIMARY")));
            store.put(address);
            relationships.add("emailAddresses", Store.data(array(Store.linkage("email-addresses", address.get("id").getAsString()))));

            JsonArray phones = new JsonArray();
            if (!Store.digits(Backend.text(params, "telecomContactNumber")).isEmpty()) {
                JsonObject phone = Store.resource("phone-numbers", store.freeId("phone-numbers", 6000));
                for (String field : new String[]{"telecomInternationalCode", "telecomAreaCode", "telecomContactNumber"}) {
                    phone.getAsJsonObject("attributes").addProperty(field, Backend.text(params, field));
                }
                phone.getAsJsonObject("attributes").addProperty("isActive", true);
                phone.getAsJsonObject("attributes").addProperty("isVerified", false);
                phone.add("relationships", Store.relationship("phoneNumberType", Store.linkage("phone-number-types", "MOBILE")));
                store.put(phone);
                phones.add(Store.linkage("phone-numbers", phone.get("id").getAsString()));
            }
            relationships.add("phoneNumbers", Store.data(phones));
            store.put(user);
            store.setPassword(userId, password);
            store.issueCode("verify-email/" + userId);
        }
        signedIn(store, exchange, userId);
    }

    private static void resetPassword(Store store, HttpExchange exchange) throws IOException {
        JsonObject params = Backend.body(exchange);
        String email = Backend.text(params, "email");
        boolean byEmail = email != null && !email.trim().isEmpty();
        String userId = byEmail ? store.userByEmail(email)
                : store.userByPhone(Store.digits(Backend.text(params, "telecomInternationalCode"))
                        + Store.digits(Backend.text(params, "telecomAreaCode")) + Store.digits(Backend.text(params, "telecomContactNumber")));
        if (userId == null) {
            throw new ApiError(404, "No account was found for that email address or phone number.");
        }
        String code = store.issueCode("reset-password/" + userId);
        JsonObject answer = Backend.success(byEmail ? "A link to reset your password was sent to " + email.trim() + "." : null);
        if (!byEmail) {
            answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/password-reset?code=" + code);
        }
        Backend.send(exchange, answer);
    }

    private static void verifyEmail(Store store, HttpExchange exchange, String userId) throws IOException {
        Backend.ownUser(store, exchange, userId);
        String code = Backend.text(Backend.body(exchange), "code");
        synchronized (store) {
            if (code == null || !code.trim().equals(store.issuedCode("verify-email/" + userId))) {
                throw new ApiError(422, "INVALID_CODE");
            }
            JsonObject user = store.get("users", userId);
            user.getAsJsonObject("attributes").addProperty("isEmailVerified", true);
            store.put(user);
        }
        Backend.send(exchange, Backend.success("Your email address is verified."));
    }

    private static String required(JsonObject params, String field) {
        String value = Backend.text(params, field);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, field + " is required.");
        }
        return value;
    }

    private static JsonArray array(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }
}
