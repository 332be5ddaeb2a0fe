/*
 * Part of the backend stand-in (see Backend): the account and room settings endpoints, on the
 * Store's resources. Every endpoint but the sign-on pages needs the session's auth token.
 *
 *   GET    organizations/{org}/users/{user}/groups   the user's membership groups: [{id, name}]
 *   POST   organizations/{org}/groups/join           {name, userId}: joins the group of that name
 *   GET    organizations/{org}/groups                the organization's community groups
 *   DELETE organizations/{org}/users/{user}/groups/{groupId}   leaves the group
 *   PUT    users/{id}                               UserProfileParams: names, opt-outs, locale, a
 *                                                   first email or phone; the user document
 *   POST   users/{id}/requestDeletion              deletes the user, its password and sessions
 *   POST   auth/changePassword                     {userId, currentPassword, newPassword}
 *   POST   phoneNumbers                            PhoneNumberParams: adds an unverified number
 *   POST   users/{id}/phone/verify                 {countryCode, phoneNumber}: issues a code (kept
 *                                                   as the "phone-verifications" resource {id})
 *   PUT    users/{id}/phone/verify                 {code}: the number becomes the user's, verified
 *   PUT    promotionCodes/redeem                   {userGuid, promotionCode, roomId}: a known code
 *                                                   ("promotion-codes") credits the room's
 *                                                   sub-account once per user
 *   GET    users/{id}/mailboxNotifications         [?roomId | ?geoBoundaryId][&isRead]
 *   PUT    mailboxNotifications/{id}               {isRead}; recounts the user's unread messages
 *   POST   accounts/{id}/touchnet/link             {username, password} of a "touchnet-accounts"
 *   POST   accounts/{id}/cbord/link                {paymentToken} issued by the CBORD sign-on page
 *   POST   accounts/{id}/transact/link             {xml}: the Transact page holding its assertion
 *   DELETE accounts/{id}/auxFunds                  unlinks the student-funds account
 *   GET    accounts/{id}/atrium                    the address of the account's Atrium page
 *   GET    sso/cbord, sso/transact, sso/atrium     the funds providers' pages (stand-ins): the
 *                                                   sign-on pages
 *                                                   they issue a token and redirect to the page
 *                                                   that hands it back (…?token=, SSO/SAML2/POST)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Settings {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Settings() {
    }

    /** Answers the request when it is one of the endpoints above; false leaves it to Backend. */
    static boolean handle(Store store, HttpExchange exchange, String method, String path, String[] parts) throws IOException {
        int n = parts.length;
        if (n >= 2 && parts[0].equals("sso")) {
            signOnPage(store, exchange, path);
        } else if (n == 3 && parts[0].equals("SSO")) {
            String token = Backend.query(exchange).get("token");
            html(exchange, 200, "<html><body><form method=\"post\"><input type=\"hidden\" name=\"SAMLResponse\" value=\""
                    + (token == null ? "" : token) + "\"/></form></body></html>", null);
        } else if (method.equals("GET") && n == 5 && parts[0].equals("organizations") && parts[4].equals("groups")) {
            Backend.ownUser(store, exchange, parts[3]);
            Backend.send(exchange, 200, groups(store, parts[1], parts[3], false), null);
        } else if (method.equals("GET") && n == 3 && parts[0].equals("organizations") && parts[2].equals("groups")) {
            Backend.sessionUser(store, exchange);
            Backend.send(exchange, 200, groups(store, parts[1], null, true), null);
        } else if (method.equals("POST") && n == 4 && parts[0].equals("organizations") && path.endsWith("groups/join")) {
            joinGroup(store, exchange, parts[1]);
        } else if (method.equals("DELETE") && n == 6 && parts[0].equals("organizations") && parts[4].equals("groups")) {
            leaveGroup(store, exchange, parts[1], parts[3], parts[5]);
        } else if (method.equals("PUT") && n == 2 && parts[0].equals("users")) {
            updateProfile(store, exchange, parts[1]);
        } else if (method.equals("POST") && n == 3 && parts[0].equals("users") && parts[2].equals("requestDeletion")) {
            store.deleteUser(Backend.ownUser(store, exchange, parts[1]));
            Backend.send(exchange, 200, Backend.success(null), null);
        } else if (method.equals("POST") && path.equals("auth/changePassword")) {
            changePassword(store, exchange);
        } else if (method.equals("POST") && path.equals("phoneNumbers")) {
            addPhoneNumber(store, exchange);
        } else if (method.equals("POST") && n == 4 && parts[0].equals("users") && path.endsWith("phone/verify")) {
            issuePhoneCode(store, exchange, parts[1]);
        } else if (method.equals("PUT") && n == 4 && parts[0].equals("users") && path.endsWith("phone/verify")) {
            verifyPhoneCode(store, exchange, parts[1]);
        } else if (method.equals("PUT") && path.equals("promotionCodes/redeem")) {
            redeemPromoCode(store, exchange);
        } else if (method.equals("GET") && n == 3 && parts[0].equals("users") && parts[2].equals("mailboxNotifications")) {
            listMailbox(store, exchange, parts[1]);
        } else if (method.equals("PUT") && n == 2 && parts[0].equals("mailboxNotifications")) {
            markMailbox(store, exchange, parts[1]);
        } else if (method.equals("GET") && n == 3 && parts[0].equals("accounts") && parts[2].equals("atrium")) {
            Backend.ownAccount(store, exchange, parts[1]);
            String page = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/sso/atrium?accountId=" + parts[1];
            Backend.send(exchange, 200, new JsonPrimitive(page), null);
        } else if (n >= 3 && parts[0].equals("accounts") && (path.endsWith("/link") || parts[2].equals("auxFunds"))) {
            auxFunds(store, exchange, method, parts);
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject attributes(JsonObject resource) {
        if (!resource.has("attributes")) {
            resource.add("attributes", new JsonObject());
        }
        return resource.getAsJsonObject("attributes");
    }

    private static JsonObject relationships(JsonObject resource) {
        if (!resource.has("relationships")) {
            resource.add("relationships", new JsonObject());
        }
        return resource.getAsJsonObject("relationships");
    }

    /** The ids a to-many relationship links (an empty array is added when it has none). */
    private static JsonArray linked(JsonObject resource, String relationship) {
        JsonObject relationships = relationships(resource);
        if (!relationships.has(relationship) || !relationships.getAsJsonObject(relationship).has("data")
                || !relationships.getAsJsonObject(relationship).get("data").isJsonArray()) {
            JsonObject data = new JsonObject();
            data.add("data", new JsonArray());
            relationships.add(relationship, data);
        }
        return relationships.getAsJsonObject(relationship).getAsJsonArray("data");
    }

    private static boolean flag(JsonObject resource, String name) {
        return "true".equals(Store.attribute(resource, name));
    }

    // --- membership and community groups ---

    /** The organization's groups ({id, name}): the member's, or the community groups. */
    private static JsonArray groups(Store store, String organizationId, String memberId, boolean community) {
        JsonArray result = new JsonArray();
        for (JsonObject group : store.all("membership-groups")) {
            if (!organizationId.equals(Store.attribute(group, "organizationId")) || community && !flag(group, "isCommunity")
                    || memberId != null && !members(group).contains(new JsonPrimitive(memberId))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Long.parseLong(group.get("id").getAsString()));
            item.addProperty("name", Store.attribute(group, "name"));
            result.add(item);
        }
        return result;
    }

    /** The ids of the group's members (an empty array is added when it has none). */
    private static JsonArray members(JsonObject group) {
        if (!attributes(group).has("memberIds")) {
            attributes(group).add("memberIds", new JsonArray());
        }
        return attributes(group).getAsJsonArray("memberIds");
    }

    private static void joinGroup(Store store, HttpExchange exchange, String organizationId) throws IOException {
        JsonObject params = Backend.body(exchange);
        String userId = Backend.ownUser(store, exchange, Backend.text(params, "userId"));
        String name = Backend.text(params, "name");
        for (JsonObject group : store.all("membership-groups")) {
            if (organizationId.equals(Store.attribute(group, "organizationId")) && name != null
                    && name.trim().equalsIgnoreCase(Store.attribute(group, "name"))) {
                JsonArray members = members(group);
                if (members.contains(new JsonPrimitive(userId))) {
                    throw new ApiError(422, "You are already a member of " + Store.attribute(group, "name") + ".");
                }
                members.add(userId);
                store.put(group);
                JsonObject joined = new JsonObject();
                joined.addProperty("id", Long.parseLong(group.get("id").getAsString()));
                joined.addProperty("name", Store.attribute(group, "name"));
                Backend.send(exchange, 200, joined, null);
                return;
            }
        }
        throw new ApiError(404, "No membership group named " + name + " at this location.");
    }

    private static void leaveGroup(Store store, HttpExchange exchange, String organizationId, String memberId, String groupId) throws IOException {
        String userId = Backend.ownUser(store, exchange, memberId);
        JsonObject group = store.get("membership-groups", groupId);
        JsonPrimitive member = new JsonPrimitive(userId);
        if (group == null || !organizationId.equals(Store.attribute(group, "organizationId"))
                || !members(group).remove(member)) {
            throw new ApiError(404, "You are not a member of group " + groupId + ".");
        }
        store.put(group);
        Backend.send(exchange, 200, Backend.success(null), null);
    }

    // --- locations ---

    // --- profile, account, password ---

    private static void updateProfile(Store store, HttpExchange exchange, String id) throws IOException {
        String userId = Backend.ownUser(store, exchange, id);
        JsonObject params = Backend.body(exchange);
        String firstName = Backend.text(params, "firstName");
        String lastName = Backend.text(params, "lastName");
        if (firstName == null || firstName.trim().isEmpty() || lastName == null || lastName.trim().isEmpty()) {
            throw new ApiError(422, "A first and a last name are required.");
        }
        JsonObject user = store.get("users", userId);
        JsonObject attributes = attributes(user);
        attributes.addProperty("firstName", firstName.trim());
        attributes.addProperty("lastName", lastName.trim());
        for (String flag : new String[]{"universalOptOutSms", "universalOptOutEmail"}) {
            if (params.has(flag)) {
                attributes.addProperty(flag, params.get(flag).getAsBoolean());
            }
        }
        String locale = Backend.text(params, "locale");
        if (locale != null && !locale.isEmpty()) {
            attributes.addProperty("locale", locale);
        }
        String email = Backend.text(params, "email");
        if (email != null && !email.trim().isEmpty() && linked(user, "emailAddresses").size() == 0) {
            if (store.userByEmail(email) != null) {
                throw new ApiError(422, "EMAIL_ALREADY_IN_USE");
            }
            JsonObject address = new JsonObject();
            address.addProperty("type", "email-addresses");
            address.addProperty("id", store.nextId("email-addresses"));
            attributes(address).addProperty("emailAddress", email.trim());
            attributes(address).addProperty("isActive", true);
            relationships(address).add("emailAddressType", Store.data(Store.linkage("email-address-types", "PRIMARY")));
            store.put(address);
            linked(user, "emailAddresses").add(Store.linkage("email-addresses", address.get("id").getAsString()));
            attributes.addProperty("isEmailVerified", false);
        }
        JsonObject phone = params.has("phone") && params.get("phone").isJsonObject() ? params.getAsJsonObject("phone") : new JsonObject();
        String contact = Backend.text(phone, "telecomContactNumber");
        if (contact != null && !contact.isEmpty() && linked(user, "phoneNumbers").size() == 0) {
            String number = newPhone(store, Backend.text(phone, "telecomInternationalCode"), Backend.text(phone, "telecomAreaCode"), contact, false);
            linked(user, "phoneNumbers").add(Store.linkage("phone-numbers", number));
        }
        store.put(user);
        Backend.send(exchange, 200, store.document("users", userId, true), null);
    }

    private static void changePassword(Store store, HttpExchange exchange) throws IOException {
        JsonObject params = Backend.body(exchange);
        String userId = Backend.ownUser(store, exchange, Backend.text(params, "userId"));
        String current = Backend.text(params, "currentPassword");
        String next = Backend.text(params, "newPassword");
        if (current == null || !store.checkPassword(userId, current)) {
            throw new ApiError(422, "The current password is incorrect.");
        }
        if (next == null || next.trim().isEmpty()) {
            throw new ApiError(422, "A new password is required.");
        }
        store.setPassword(userId, next);
        Backend.send(exchange, 200, store.document("users", userId, true), null);
    }

    // --- phone numbers ---

    /** Adds a phone number resource and returns its id; a number another user has is refused. */
    private static String newPhone(Store store, String country, String area, String number, boolean verified) {
        if (store.userByPhone(Store.digits(country) + Store.digits(area) + Store.digits(number)) != null) {
            throw new ApiError(422, "PHONE_ALREADY_IN_USE");
        }
        JsonObject phone = new JsonObject();
        phone.addProperty("type", "phone-numbers");
        phone.addProperty("id", store.nextId("phone-numbers"));
        JsonObject attributes = attributes(phone);
        attributes.addProperty("telecomInternationalCode", Store.digits(country));
        attributes.addProperty("telecomAreaCode", Store.digits(area));
        attributes.addProperty("telecomContactNumber", Store.digits(number));
        attributes.addProperty("isActive", true);
        attributes.addProperty("isVerified", verified);
        relationships(phone).add("phoneNumberType", Store.data(Store.linkage("phone-number-types", "MOBILE")));
        store.put(phone);
        return phone.get("id").getAsString();
    }

    private static void addPhoneNumber(Store store, HttpExchange exchange) throws IOException {
        JsonObject params = Backend.body(exchange);
        String userId = Backend.ownUser(store, exchange, Backend.text(params, "userId"));
        String number = Backend.text(params, "contactNumber");
        if (Store.digits(number).isEmpty()) {
            throw new ApiError(422, "A phone number is required.");
        }
        String id = newPhone(store, Backend.text(params, "internationalCode"), Backend.text(params, "areaCode"), number, false);
        JsonObject user = store.get("users", userId);
        linked(user, "phoneNumbers").add(Store.linkage("phone-numbers", id));
        store.put(user);
        Backend.send(exchange, 200, store.document("phone-numbers", id, false), null);
    }

    private static void issuePhoneCode(Store store, HttpExchange exchange, String id) throws IOException {
        String userId = Backend.ownUser(store, exchange, id);
        JsonObject params = Backend.body(exchange);
        String number = Store.digits(Backend.text(params, "phoneNumber"));
        if (number.length() < 4) {
            throw new ApiError(422, "The phone number is not valid.");
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("type", "phone-verifications");
        pending.addProperty("id", userId);
        attributes(pending).addProperty("countryCode", Store.digits(Backend.text(params, "countryCode")));
        attributes(pending).addProperty("phoneNumber", number);
        attributes(pending).addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.put(pending);
        Backend.send(exchange, 200, Backend.success(null), null);
    }

    private static void verifyPhoneCode(Store store, HttpExchange exchange, String id) throws IOException {
        String userId = Backend.ownUser(store, exchange, id);
        String code = Backend.text(Backend.body(exchange), "code");
        JsonObject pending = store.get("phone-verifications", userId);
        if (pending == null) {
            throw new ApiError(404, "No verification code was sent.");
        }
        if (!Store.digits(code).equals(Store.attribute(pending, "code"))) {
            throw new ApiError(422, "The code is incorrect.");
        }
        store.remove("phone-verifications", userId);
        String country = Store.attribute(pending, "countryCode");
        String number = Store.attribute(pending, "phoneNumber");
        JsonObject user = store.get("users", userId);
        JsonArray phones = linked(user, "phoneNumbers");
        String own = null;
        for (JsonElement element : phones) {
            JsonObject phone = store.get("phone-numbers", element.getAsJsonObject().get("id").getAsString());
            if (phone != null && (Store.digits(Store.attribute(phone, "telecomAreaCode")) + Store.digits(Store.attribute(phone, "telecomContactNumber"))).equals(number)) {
                attributes(phone).addProperty("isVerified", true);
                store.put(phone);
                own = phone.get("id").getAsString();
            }
        }
        if (own == null) {
            phones.add(Store.linkage("phone-numbers", newPhone(store, country, "", number, true)));
        }
        attributes(user).addProperty("hasVerifiedPhoneNumber", true);
        store.put(user);
        Backend.send(exchange, 200, Backend.success(null), null);
    }

    // --- promotion codes ---

    private static void redeemPromoCode(Store store, HttpExchange exchange) throws IOException {
        JsonObject params = Backend.body(exchange);
        String userId = Backend.ownUser(store, exchange, Backend.text(params, "userGuid"));
        String code = Backend.text(params, "promotionCode");
        JsonObject promotion = null;
        for (JsonObject candidate : store.all("promotion-codes")) {
            if (code != null && code.trim().equalsIgnoreCase(Store.attribute(candidate, "code"))) {
                promotion = candidate;
            }
        }
        if (promotion == null) {
            throw new ApiError(404, "Unknown promotion code " + code + ".");
        }
        JsonArray redeemedBy = attributes(promotion).has("redeemedBy") ? attributes(promotion).getAsJsonArray("redeemedBy") : new JsonArray();
        if (redeemedBy.contains(new JsonPrimitive(userId))) {
            throw new ApiError(422, "You have already redeemed " + code + ".");
        }
        JsonObject room = store.get("rooms", String.valueOf(Backend.text(params, "roomId")));
        JsonObject subAccount = room == null ? null : store.userSubAccount(userId, Store.linkedId(room, "geoBoundary"));
        if (subAccount == null) {
            throw new ApiError(422, "You have no account in this room.");
        }
        int value = Integer.parseInt(Store.attribute(promotion, "promotionValue"));
        if ("REWARD_CREDIT".equals(Store.attribute(promotion, "promotionTypeLookupKey"))) {
            String credit = Store.attribute(subAccount, "promotionalCredit");
            attributes(subAccount).addProperty("promotionalCredit", (credit == null ? 0 : Double.parseDouble(credit)) + value);
            store.put(subAccount);
        }
        redeemedBy.add(userId);
        attributes(promotion).add("redeemedBy", redeemedBy);
        store.put(promotion);
        JsonObject redeemed = new JsonObject();
        redeemed.addProperty("type", "campaign-promotion");
        redeemed.addProperty("id", promotion.get("id").getAsString());
        attributes(redeemed).addProperty("promotionTypeLookupKey", Store.attribute(promotion, "promotionTypeLookupKey"));
        attributes(redeemed).addProperty("promotionValue", value);
        Backend.send(exchange, 200, Store.data(redeemed), null);
    }

    // --- mailbox ---

    /** The rooms of the geo boundary. */
    private static List<String> rooms(Store store, String geoBoundaryId) {
        List<String> rooms = new java.util.ArrayList<>();
        for (JsonObject room : store.all("rooms")) {
            if (geoBoundaryId.equals(Store.linkedId(room, "geoBoundary"))) {
                rooms.add(room.get("id").getAsString());
            }
        }
        return rooms;
    }

    private static void listMailbox(Store store, HttpExchange exchange, String id) throws IOException {
        String userId = Backend.ownUser(store, exchange, id);
        Map<String, String> query = Backend.query(exchange);
        List<String> rooms = query.containsKey("geoBoundaryId") ? rooms(store, query.get("geoBoundaryId")) : null;
        JsonArray list = new JsonArray();
        for (JsonObject message : store.all("mailboxNotifications")) {
            String roomId = Store.attribute(message, "roomId");
            if (userId.equals(Store.attribute(message, "sentTo")) && flag(message, "isActive")
                    && (!query.containsKey("roomId") || query.get("roomId").equals(roomId))
                    && (rooms == null || rooms.contains(roomId))
                    && (!query.containsKey("isRead") || query.get("isRead").equals(String.valueOf(flag(message, "isRead"))))) {
                list.add(message);
            }
        }
        JsonObject document = new JsonObject();
        document.add("data", list);
        Backend.send(exchange, 200, document, null);
    }

    private static void markMailbox(Store store, HttpExchange exchange, String id) throws IOException {
        String userId = Backend.sessionUser(store, exchange);
        JsonObject message = store.get("mailboxNotifications", id);
        if (message == null || !userId.equals(Store.attribute(message, "sentTo"))) {
            throw new ApiError(404, "No message with id " + id + ".");
        }
        JsonObject params = Backend.body(exchange);
        attributes(message).addProperty("isRead", params.has("isRead") && params.get("isRead").getAsBoolean());
        store.put(message);
        // each unread count of the user's locations is the number of its rooms' unread messages
        for (JsonElement element : linked(store.get("users", userId), "geoBoundaryUnreadMailboxNotifications")) {
            JsonObject unread = store.get("geo-boundary-unread-mailbox-notifications", element.getAsJsonObject().get("id").getAsString());
            if (unread == null) {
                continue;
            }
            int count = 0;
            for (JsonElement geoBoundary : linked(unread, "geoBoundaries")) {
                List<String> rooms = rooms(store, geoBoundary.getAsJsonObject().get("id").getAsString());
                for (JsonObject other : store.all("mailboxNotifications")) {
                    if (userId.equals(Store.attribute(other, "sentTo")) && flag(other, "isActive") && !flag(other, "isRead")
                            && rooms.contains(Store.attribute(other, "roomId"))) {
                        count++;
                    }
                }
            }
            attributes(unread).addProperty("count", count);
            store.put(unread);
        }
        Backend.send(exchange, 200, store.document("mailboxNotifications", id, false), null);
    }

    // --- student funds ---

    private static void auxFunds(Store store, HttpExchange exchange, String method, String[] parts) throws IOException {
        JsonObject account = store.get("accounts", Backend.ownAccount(store, exchange, parts[1]));
        String linkedAs;
        if (method.equals("DELETE") && parts[2].equals("auxFunds")) {
            linkedAs = null;
        } else if (method.equals("POST") && parts[2].equals("touchnet")) {
            JsonObject params = Backend.body(exchange);
            JsonObject login = store.get("touchnet-accounts", String.valueOf(Backend.text(params, "username")));
            if (login == null || !Store.attribute(login, "password").equals(Backend.text(params, "password"))) {
                throw new ApiError(401, "The TouchNet user name or password is incorrect.");
            }
            linkedAs = "TOUCHNET:" + login.get("id").getAsString();
        } else if (method.equals("POST") && (parts[2].equals("cbord") || parts[2].equals("transact"))) {
            JsonObject params = Backend.body(exchange);
            String handedBack = Backend.text(params, parts[2].equals("cbord") ? "paymentToken" : "xml");
            JsonObject token = null;
            for (JsonObject issued : store.all("sso-tokens")) {
                if (handedBack != null && handedBack.contains(issued.get("id").getAsString())
                        && parts[2].equals(Store.attribute(issued, "provider"))) {
                    token = issued;
                }
            }
            if (token == null) {
                throw new ApiError(422, "The sign-on did not hand back a valid token.");
            }
            store.remove("sso-tokens", token.get("id").getAsString());
            linkedAs = parts[2].toUpperCase() + ":" + token.get("id").getAsString();
        } else {
            throw new ApiError(404, "No endpoint " + method + " /" + String.join("/", parts) + ".");
        }
        int changed = 0;
        for (JsonElement sub : linked(account, "subAccounts")) {
            JsonObject subAccount = store.get("sub-accounts", sub.getAsJsonObject().get("id").getAsString());
            if (subAccount != null && (linkedAs != null || attributes(subAccount).has("auxFundsId"))) {
                attributes(subAccount).remove("auxFundsId");
                if (linkedAs != null) {
                    attributes(subAccount).addProperty("auxFundsId", linkedAs);
                }
                store.put(subAccount);
                changed++;
            }
        }
        if (changed == 0) {
            throw new ApiError(404, "No student-funds account is linked.");
        }
        Backend.send(exchange, 200, Backend.success(null), null);
    }

    /** The providers' sign-on pages: each issues a token and redirects to the page handing it back. */
    private static void signOnPage(Store store, HttpExchange exchange, String path) throws IOException {
        String provider = path.substring("sso/".length());
        if (!provider.equals("cbord") && !provider.equals("transact")) {
            html(exchange, 200, "<html><body>Signed on.</body></html>", null);
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("type", "sso-tokens");
        token.addProperty("id", UUID.randomUUID().toString());
        attributes(token).addProperty("provider", provider);
        store.put(token);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String target = provider.equals("cbord") ? base + "sso/done?token=" : base + "SSO/SAML2/POST?token=";
        html(exchange, 302, "", target + token.get("id").getAsString());
    }

    private static void html(HttpExchange exchange, int status, String text, String location) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (location != null) {
            exchange.getResponseHeaders().set("Location", location);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
