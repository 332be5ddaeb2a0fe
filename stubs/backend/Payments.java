/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): the
 * money endpoints, on the Store's data. Every one needs the session's alliancels-auth-token and
 * works only on the token's own accounts.
 *
 *   GET    accountCreditValues?organizationId=          the amounts credit may be added in:
 *                                                        {"data": [{"id", "attributes": {"amount"}}]}
 *   GET    accounts/{id}/paymentMethods                  the account's saved cards (payment-methods)
 *   POST   accounts/{id}/paymentMethods                  PaymentMethodParams; saves the card a
 *                                                        gateway token (paymentNonce or
 *                                                        creditCardCryptogram) names
 *   PUT    paymentMethods/{id}                           {"isDefault": true}: the account's default
 *   DELETE paymentMethods/{id}                           removes the card: {}
 *   GET    accounts/{id}/paymentsForm                    the gateway's card form (HTML) whose page
 *                                                        hands the card token to android.sendData; for
 *                                                        a one-time payment (isOneTime, amount,
 *                                                        geoBoundaryId) the page posts the card token
 *                                                        to its own address and, paid, hands over
 *                                                        isOneTimeSuccess (else shows the message)
 *   POST   accounts/{id}/paymentsForm?amount=&geoBoundaryId=   {"paymentNonce"}: the form page's
 *                                                        one-time payment: charges the card, raises
 *                                                        the sub-account's balance, saves the card
 *                                                        (OPTIONS: the page script's CORS preflight)
 *   POST   accounts/{id}/addCredit                       AccountCreditParams; charges the saved card
 *                                                        (paymentMethodId) or the wallet's token
 *                                                        (stripeToken, Google Pay's), raises the
 *                                                        sub-account's balance and records the
 *                                                        transaction; with neither, declined (402);
 *                                                        for a PLACE_TO_PAY organization the answer is
 *                                                        the payment's session: {"session", "status"}
 *   POST   stripe/intents/payment                        declined (402): no card gateway here
 *   GET    accounts/{id}/balance?geoBoundaryId=          the sub-account of that location, with all it links
 *   GET    accounts/{id}/replenishmentDefaults?geoBoundaryId=   auto-recharge settings
 *   PUT    accounts/{id}/replenishmentDefaults           DefaultReplenishmentParams; saves them
 *   GET    users/{id}/accounts?include=account-transactions[&organizationId&geoBoundaryId]
 *                                                        the accounts with their organization and
 *                                                        transactions, newest first
 *   POST   accountTransactions/{id}/email                emails the receipt: {"message", "email"}
 *   GET    users/shortcode                               {"payload": {"shortcode"}}, made once a user
 *
 * A card token is what the gateway form's page makes of the card: tok_<brand>_<last four>_<MM>_<YYYY>.
 * The stand-in is no bank: a card charge is declined (402) unless a test's own call of
 * setTestChargesPaid(true) lets charges through.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Payments {
    private static final Pattern CARD_TOKEN = Pattern.compile("tok_([a-z]+)_(\\d{4})_(\\d{2})_(\\d{4})");

    private static volatile boolean testChargesPaid;

    private final Store store;

    Payments(Store store) {
        this.store = store;
    }

    /** For tests only: true lets card charges through, false (the default) declines them. */
    public static void setTestChargesPaid(boolean paid) {
        testChargesPaid = paid;
    }

    /** Answers the request when it is one of the endpoints above; false leaves it to Backend. */
    boolean handle(HttpExchange exchange, String method, String path, String[] parts) throws IOException {
        if (method.equals("GET") && path.equals("accountCreditValues")) {
            Backend.sessionUser(store, exchange);
            Backend.send(exchange, list(creditValues(Backend.query(exchange).get("organizationId"))));
        } else if (parts.length == 3 && parts[0].equals("accounts") && parts[2].equals("paymentMethods")
                && (method.equals("GET") || method.equals("POST"))) {
            String accountId = Backend.ownAccount(store, exchange, parts[1]);
            if (method.equals("GET")) {
                Backend.send(exchange, list(cards(accountId)));
            } else {
                addCard(exchange, accountId);
            }
        } else if (parts.length == 2 && parts[0].equals("paymentMethods") && (method.equals("PUT") || method.equals("DELETE"))) {
            JsonObject card = ownCard(exchange, parts[1]);
            if (method.equals("DELETE")) {
                store.remove("payment-methods", parts[1]);
                Backend.send(exchange, new JsonObject());
            } else {
                if (!Boolean.TRUE.equals(bool(Backend.body(exchange), "isDefault"))) {
                    throw new ApiError(422, "A card can only be made the default.");
                }
                makeDefault(Store.linkedId(card, "account"), parts[1]);
                Backend.send(exchange, store.document("payment-methods", parts[1], false));
            }
        } else if (method.equals("GET") && parts.length == 3 && parts[0].equals("accounts") && parts[2].equals("paymentsForm")) {
            paymentsForm(exchange, Backend.ownAccount(store, exchange, parts[1]));
        } else if ((method.equals("OPTIONS") || method.equals("POST")) && parts.length == 3 && parts[0].equals("accounts") && parts[2].equals("paymentsForm")) {
            // the form page, loaded with no origin of its own, posts with the session's header
            exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
            exchange.getResponseHeaders().set("Access-Control-Allow-Headers", Backend.AUTH_HEADER);
            if (method.equals("OPTIONS")) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                payOnce(exchange, Backend.ownAccount(store, exchange, parts[1]));
            }
        } else if (method.equals("POST") && parts.length == 3 && parts[0].equals("accounts") && parts[2].equals("addCredit")) {
            addCredit(exchange, Backend.ownAccount(store, exchange, parts[1]));
        } else if (method.equals("POST") && path.equals("stripe/intents/payment")) {
            Backend.sessionUser(store, exchange);
            throw new ApiError(402, "The payment was declined.");
        } else if (method.equals("GET") && parts.length == 3 && parts[0].equals("accounts") && parts[2].equals("balance")) {
            String accountId = Backend.ownAccount(store, exchange, parts[1]);
            Backend.send(exchange, store.document(store.subAccount(accountId, Backend.query(exchange).get("geoBoundaryId")), true));
        } else if (parts.length == 3 && parts[0].equals("accounts") && parts[2].equals("replenishmentDefaults")
                && (method.equals("GET") || method.equals("PUT"))) {
            replenishmentDefaults(exchange, method, Backend.ownAccount(store, exchange, parts[1]));
        } else if (method.equals("GET") && parts.length == 3 && parts[0].equals("users") && parts[2].equals("accounts")
                && "account-transactions".equals(Backend.query(exchange).get("include"))) {
            transactions(exchange, parts[1]);
        } else if (method.equals("POST") && parts.length == 3 && parts[0].equals("accountTransactions") && parts[2].equals("email")) {
            emailReceipt(exchange, parts[1]);
        } else if (method.equals("GET") && path.equals("users/shortcode")) {
            shortcode(exchange);
        } else {
            return false;
        }
        return true;
    }

    // --- credit values and cards ---

    private List<JsonObject> creditValues(String organizationId) {
        if (organizationId == null || organizationId.isEmpty()) {
            throw new ApiError(400, "organizationId is required.");
        }
        List<JsonObject> values = new ArrayList<>();
        for (JsonObject value : store.all("account-credit-values")) {
            if (organizationId.equals(Store.attribute(value, "organizationId"))) {
                values.add(value);
            }
        }
        values.sort(Comparator.comparingInt(value -> value.getAsJsonObject("attributes").get("amount").getAsInt()));
        return values;
    }

    private List<JsonObject> cards(String accountId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : store.all("payment-methods")) {
            if (accountId.equals(Store.linkedId(card, "account"))) {
                cards.add(card);
            }
        }
        return cards;
    }

    private void addCard(HttpExchange exchange, String accountId) throws IOException {
        JsonObject params = Backend.body(exchange);
        JsonObject resource = card(accountId, params);
        save(resource, Boolean.TRUE.equals(bool(params, "isDefault")));
        Backend.send(exchange, store.document("payment-methods", resource.get("id").getAsString(), false));
    }

    /** The card (not yet saved) the params' gateway token (paymentNonce or creditCardCryptogram) names. */
    private JsonObject card(String accountId, JsonObject params) {
        String token = Backend.text(params, "paymentNonce");
        if (token == null || token.isEmpty()) {
            token = Backend.text(params, "creditCardCryptogram");
        }
        Matcher card = CARD_TOKEN.matcher(token == null ? "" : token);
        if (!card.matches()) {
            throw new ApiError(422, "The card token is not valid.");
        }
        JsonObject attributes = new JsonObject();
        attributes.addProperty("cardType", card.group(1).substring(0, 1).toUpperCase() + card.group(1).substring(1));
        attributes.addProperty("lastFour", card.group(2));
        attributes.addProperty("expMonth", card.group(3));
        attributes.addProperty("expYear", card.group(4));
        attributes.addProperty("paymentNonce", token);
        attributes.addProperty("isDefault", false);
        JsonObject resource = new JsonObject();
        resource.addProperty("type", "payment-methods");
        resource.addProperty("id", store.freeId("payment-methods", 10100));
        resource.add("attributes", attributes);
        resource.add("relationships", Store.relationship("account", Store.linkage("accounts", accountId)));
        return resource;
    }

    /** Saves the card, the account's default when asked or when it is the account's only card. */
    private void save(JsonObject card, boolean isDefault) {
        String accountId = Store.linkedId(card, "account");
        store.put(card);
        if (isDefault || cards(accountId).size() == 1) {
            makeDefault(accountId, card.get("id").getAsString());
        }
    }

    private void makeDefault(String accountId, String cardId) {
        for (JsonObject card : cards(accountId)) {
            card.getAsJsonObject("attributes").addProperty("isDefault", card.get("id").getAsString().equals(cardId));
            store.put(card);
        }
    }

    private JsonObject ownCard(HttpExchange exchange, String cardId) {
        JsonObject card = store.get("payment-methods", cardId);
        if (card == null) {
            throw new ApiError(404, "No payment method with id " + cardId + ".");
        }
        Backend.ownAccount(store, exchange, Store.linkedId(card, "account"));
        return card;
    }

    private void paymentsForm(HttpExchange exchange, String accountId) throws IOException {
        Map<String, String> query = Backend.query(exchange);
        boolean oneTime = "true".equals(query.get("isOneTime")) && query.get("amount") != null;
        String amount = oneTime ? "<p>Amount: " + query.get("amount") + "</p><p id=\"message\"></p>" : "";
        // a one-time payment's card token is posted to this form's own address, with the session
        // that asked for the form; paid, the page tells the app, declined, it shows the message
        String hand = !oneTime ? "android.sendData(t)"
                : "var r=new XMLHttpRequest();r.open('POST','http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI() + "');"
                + "r.setRequestHeader('" + Backend.AUTH_HEADER + "','" + exchange.getRequestHeaders().getFirst(Backend.AUTH_HEADER) + "');"
                + "r.onload=function(){if(r.status==200){android.sendData('isOneTimeSuccess')}"
                + "else{document.getElementById('message').textContent=JSON.parse(r.responseText).message}};"
                + "r.send(JSON.stringify({paymentNonce:t}))";
        String html = "<html><body><h3>Card</h3>" + amount
                + "<form onsubmit=\"return pay()\"><input id=\"brand\" value=\"visa\"><input id=\"number\">"
                + "<input id=\"month\"><input id=\"year\"><button>Save</button></form>"
                + "<a href=\"#\" onclick=\"android.sendData('isCancelled')\">Cancel</a>"
                + "<script>function pay(){var v=function(i){return document.getElementById(i).value};"
                + "var t='tok_'+v('brand')+'_'+v('number').slice(-4)+'_'+v('month')+'_'+v('year');" + hand + ";return false}</script>"
                + "</body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // --- credit, balance, auto-recharge ---

    private void addCredit(HttpExchange exchange, String accountId) throws IOException {
        JsonObject params = Backend.body(exchange);
        int amount = params.has("amount") ? params.get("amount").getAsInt() : 0;
        String subAccountId = store.subAccount(accountId, Backend.text(params, "geoBoundaryId")).get("id").getAsString();
        offered(accountId, amount);
        String cardId = Backend.text(params, "paymentMethodId");
        // a wallet's token (stripeToken, from Google Pay) is charged as a card is
        String walletToken = Backend.text(params, "stripeToken");
        JsonObject card = null;
        if (cardId != null && !cardId.isEmpty()) {
            card = store.get("payment-methods", cardId);
            if (card == null || !accountId.equals(Store.linkedId(card, "account"))) {
                throw new ApiError(422, "The card is not one of this account's.");
            }
        } else if (walletToken == null || walletToken.isEmpty()) {
            throw new ApiError(402, "The payment was declined.");
        }
        JsonObject transaction = charge(accountId, subAccountId, amount, card);
        JsonObject result = new JsonObject();
        JsonObject organization = store.get("organizations", Store.linkedId(store.get("accounts", accountId), "organization"));
        if ("PLACE_TO_PAY".equals(Store.attribute(store.get("payment-gateways", Store.linkedId(organization, "paymentGateway")), "lookupKey"))) {
            // a PlacetoPay payment is a session, here approved at once
            result.addProperty("session", transaction.get("id").getAsString());
            result.addProperty("status", "APPROVED");
            Backend.send(exchange, result);
            return;
        }
        JsonObject balances = store.get("sub-accounts", subAccountId).getAsJsonObject("attributes");
        result.addProperty("amount", amount);
        result.addProperty("balance", balances.get("balance").getAsInt());
        result.addProperty("promotionalCredit", balances.get("promotionalCredit").getAsInt());
        result.addProperty("isCredit", true);
        result.addProperty("transactionDate", Store.attribute(transaction, "transactionDate"));
        JsonObject data = new JsonObject();
        data.addProperty("type", "transactions");
        data.addProperty("id", transaction.get("id").getAsString());
        data.add("attributes", result);
        JsonObject document = new JsonObject();
        document.add("data", data);
        Backend.send(exchange, document);
    }

    /** The form page's one-time payment: the card its token names pays the amount, then is saved. */
    private void payOnce(HttpExchange exchange, String accountId) throws IOException {
        Map<String, String> query = Backend.query(exchange);
        int amount = Integer.parseInt(query.getOrDefault("amount", "0"));
        String subAccountId = store.subAccount(accountId, query.get("geoBoundaryId")).get("id").getAsString();
        offered(accountId, amount);
        JsonObject card = card(accountId, Backend.body(exchange));
        charge(accountId, subAccountId, amount, card);
        save(card, false);
        Backend.send(exchange, store.document("payment-methods", card.get("id").getAsString(), false));
    }

    /** Refused (422) unless the amount is one of those offered to the account's organization. */
    private void offered(String accountId, int amount) {
        boolean offered = false;
        for (JsonObject value : creditValues(Store.linkedId(store.get("accounts", accountId), "organization"))) {
            offered |= value.getAsJsonObject("attributes").get("amount").getAsInt() == amount;
        }
        if (!offered) {
            throw new ApiError(422, "Credit can only be added in the amounts offered.");
        }
    }

    /**
     * Charges the card the amount (declined unless a test lets charges through), raises the
     * sub-account's balance by it and records the deposit: the account-transactions resource.
     */
    private JsonObject charge(String accountId, String subAccountId, int amount, JsonObject card) {
        if (!testChargesPaid) {
            throw new ApiError(402, "The payment was declined.");
        }
        JsonObject subAccount = store.get("sub-accounts", subAccountId);
        JsonObject balances = subAccount.getAsJsonObject("attributes");
        int balance = balances.get("balance").getAsInt() + amount;
        balances.addProperty("balance", balance);
        store.put(subAccount);
        String date = transactionDate();

        JsonObject entry = new JsonObject();
        entry.addProperty("userAccountTransactionTypeLookupKey", "DEPOSIT_FUNDS");
        entry.addProperty("appliedAmount", String.valueOf(amount));
        entry.addProperty("userAccountBalanceAmount", String.valueOf(balance));
        entry.addProperty("isCredit", true);
        entry.addProperty("isDebit", false);
        entry.addProperty("transactionDate", date);
        entry.addProperty("paymentTransactionNonce", Store.attribute(card, "lastFour"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("type", "account-transactions");
        transaction.addProperty("id", store.freeId("account-transactions", 10400));
        transaction.add("attributes", entry);
        JsonObject links = Store.relationship("account", Store.linkage("accounts", accountId));
        links.add("geoBoundary", Store.data(Store.linkage("geo-boundaries", Store.linkedId(subAccount, "geoBoundary"))));
        transaction.add("relationships", links);
        store.put(transaction);
        return transaction;
    }

    /** A transaction's date as the app reads it: UTC, to the millisecond, no zone suffix. */
    static String transactionDate() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private void replenishmentDefaults(HttpExchange exchange, String method, String accountId) throws IOException {
        JsonObject params = method.equals("PUT") ? Backend.body(exchange) : null;
        String geoBoundaryId = params != null ? Backend.text(params, "geoBoundaryId") : Backend.query(exchange).get("geoBoundaryId");
        JsonObject subAccount = store.subAccount(accountId, geoBoundaryId);
        JsonObject defaults = null;
        for (JsonObject candidate : store.all("account-replenishment-defaults")) {
            if (accountId.equals(Store.linkedId(candidate, "account")) && Store.linkedId(candidate, "geoBoundary").equals(
                    Store.linkedId(subAccount, "geoBoundary"))) {
                defaults = candidate;
            }
        }
        if (defaults == null) {
            throw new ApiError(404, "No auto-recharge settings for this account at location " + geoBoundaryId + ".");
        }
        if (params != null) {
            JsonObject attributes = defaults.getAsJsonObject("attributes");
            int amount = params.has("replenishmentValueAmount") ? params.get("replenishmentValueAmount").getAsInt() : 0;
            if (amount < attributes.get("replenishmentDefaultMinimumValueAmount").getAsInt()) {
                throw new ApiError(422, "The auto-recharge amount is below the minimum.");
            }
            attributes.addProperty("replenishmentValueAmount", amount);
            attributes.addProperty("autoReplenishmentEnabled", Boolean.TRUE.equals(bool(params, "autoReplenishmentEnabled")));
            store.put(defaults);
        }
        Backend.send(exchange, store.document("account-replenishment-defaults", defaults.get("id").getAsString(), false));
    }

    // --- transactions, receipts, shortcode ---

    private void transactions(HttpExchange exchange, String userId) throws IOException {
        if (!Backend.sessionUser(store, exchange).equals(userId)) {
            throw new ApiError(403, "You may only read your own account.");
        }
        Map<String, String> query = Backend.query(exchange);
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonObject account : store.accounts(userId, query.get("organizationId"))) {
            String accountId = account.get("id").getAsString();
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject entry : store.all("account-transactions")) {
                String geoBoundaryId = query.get("geoBoundaryId");
                if (accountId.equals(Store.linkedId(entry, "account"))
                        && (geoBoundaryId == null || geoBoundaryId.equals(Store.linkedId(entry, "geoBoundary")))) {
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing((JsonObject entry) -> Store.attribute(entry, "transactionDate")).reversed());
            JsonArray linkages = new JsonArray();
            for (JsonObject entry : entries) {
                linkages.add(Store.linkage("account-transactions", entry.get("id").getAsString()));
                included.add(entry);
            }
            JsonObject relationship = new JsonObject();
            relationship.add("data", linkages);
            account.getAsJsonObject("relationships").add("accountTransactions", relationship);
            data.add(account);
            included.add(store.get("organizations", Store.linkedId(account, "organization")));
        }
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("included", included);
        Backend.send(exchange, document);
    }

    private void emailReceipt(HttpExchange exchange, String transactionId) throws IOException {
        JsonObject entry = store.get("account-transactions", transactionId);
        if (entry == null) {
            throw new ApiError(404, "No transaction with id " + transactionId + ".");
        }
        String userId = store.ownerOf("accounts", Store.linkedId(entry, "account"));
        if (!Backend.sessionUser(store, exchange).equals(userId)) {
            throw new ApiError(403, "You may only ask for your own receipts.");
        }
        String email = null;
        for (JsonObject address : store.related("users", userId, "emailAddresses")) {
            email = email != null ? email : Store.attribute(address, "emailAddress");
        }
        if (email == null) {
            throw new ApiError(422, "The account has no email address to send the receipt to.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("message", "The receipt was sent to " + email + ".");
        result.addProperty("email", email);
        Backend.send(exchange, result);
    }

    private void shortcode(HttpExchange exchange) throws IOException {
        String userId = Backend.sessionUser(store, exchange);
        JsonObject code = store.get("user-shortcodes", userId);
        if (code == null) {
            StringBuilder text = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < 8; i++) {
                text.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            code = new JsonObject();
            code.addProperty("type", "user-shortcodes");
            code.addProperty("id", userId);
            code.add("attributes", new JsonObject());
            code.getAsJsonObject("attributes").addProperty("shortcode", text.toString());
            store.put(code);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("shortcode", Store.attribute(code, "shortcode"));
        JsonObject result = new JsonObject();
        result.add("payload", payload);
        Backend.send(exchange, result);
    }

    // --- helpers ---

    private static JsonObject list(List<JsonObject> resources) {
        JsonArray data = new JsonArray();
        resources.forEach(data::add);
        JsonObject document = new JsonObject();
        document.add("data", data);
        return document;
    }

    private static Boolean bool(JsonObject params, String name) {
        return params.has(name) && !params.get(name).isJsonNull() ? params.get(name).getAsBoolean() : null;
    }
}
