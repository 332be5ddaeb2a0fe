/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): the
 * machine endpoints. A command is carried out at once: its status in the realtime database's tree
 * (commands/{id}/status) is COMPLETED, or FAILED when the machine refuses it, and the machine's
 * status (machineCurrentStatuses/{machineId}) is changed to match.
 *
 *   GET  machines/{id}/cycles               MachineCycle: the machine's cycles, modifiers, temperatures
 *   GET  machines/{id}/rewards              MachineRewards of the machine
 *   POST machines/{id}/getPrice             GetPriceParams; the price of an available machine's selected
 *                                           cycle and modifier (their "price" attributes) goes to the
 *                                           status' remainingVend (a running washer's is its cycle change;
 *                                           a machine with no cycle selected keeps the price it reports)
 *   POST machines/{id}/setCycleSelections   SetCycleParams; selects the cycle and modifier, prices them
 *   POST machines/{id}/remoteVend           RemoteVendParams; takes the amount off the sub-account at the
 *                                           machine's location of the user account given (refused when
 *                                           short, or below the price), records a transaction, starts the
 *                                           machine for its cycle's minutes and the top-off steps paid over
 *                                           the price (or pays a running washer's cycle change, keeping its
 *                                           time)
 *   POST machines/{id}/remoteTopoff         RemoteVendParams; the same for a running dryer: each topOffVend
 *                                           of the amount adds topOffTime seconds
 *   POST users/{id}/machines                UserMachineParams; links the machine to the user
 *   GET  users/{id}/subscriptions           the user's wash alerts (Subscription list)
 *   POST subscriptionTemplates/96/subscriptions  SubscriptionParams; a wash alert by email or phone
 *                                           for a machine (Subscription)
 *
 * Each answers a MachineCommand document (machine-commands) unless said otherwise; MachineMessages
 * sends the same changes over the status websocket.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.UUID;

final class Machines {
    private final Store store;

    Machines(Store store) {
        this.store = store;
    }

    boolean handles(String method, String[] parts) {
        return parts.length == 3 && (parts[0].equals("machines") || parts[0].equals("users")
                && (method.equals("POST") && parts[2].equals("machines") || method.equals("GET") && parts[2].equals("subscriptions"))
                || method.equals("POST") && parts[0].equals("subscriptionTemplates") && parts[2].equals("subscriptions"));
    }

    void handle(HttpExchange exchange, String method, String[] parts) throws IOException {
        String userId = Backend.sessionUser(store, exchange);
        String id = parts[1];
        String action = method + " " + parts[0] + "/" + parts[2];
        synchronized (store) {
            switch (action) {
                case "GET machines/cycles":
                    Backend.send(exchange, 200, store.document("machines-cycles", machine(id).get("id").getAsString(), true), null);
                    return;
                case "GET machines/rewards":
                    Backend.send(exchange, 200, store.document("machine-rewards", id, true), null);
                    return;
                case "POST machines/getPrice":
                    JsonObject priceParams = Backend.body(exchange);
                    price(id);
                    command(exchange, id, priceParams, Backend.text(priceParams, "type"), "COMPLETED");
                    return;
                case "POST machines/setCycleSelections":
                    JsonObject cycleParams = Backend.body(exchange);
                    command(exchange, id, cycleParams, "SET_CYCLES", setCycles(id, cycleParams.getAsJsonObject("params")));
                    return;
                case "POST machines/remoteVend":
                case "POST machines/remoteTopoff":
                    JsonObject payParams = Backend.body(exchange);
                    boolean topOff = parts[2].equals("remoteTopoff");
                    command(exchange, id, payParams, topOff ? "REMOTE_TOPOFF" : "REMOTE_VEND", pay(userId, id, payParams, topOff));
                    return;
                case "POST users/machines":
                    assign(exchange, userId, id, Backend.text(Backend.body(exchange), "machineId"));
                    return;
                case "GET users/subscriptions":
                    own(userId, id);
                    JsonObject document = new JsonObject();
                    JsonArray data = new JsonArray();
                    JsonArray included = new JsonArray();
                    for (JsonObject subscription : store.all("subscriptions")) {
                        if (id.equals(Store.linkedId(subscription, "user"))) {
                            JsonObject one = store.document("subscriptions", subscription.get("id").getAsString(), true);
                            data.add(one.get("data"));
                            for (JsonElement linked : one.getAsJsonArray("included")) {
                                if (!included.contains(linked)) {
                                    included.add(linked);
                                }
                            }
                        }
                    }
                    document.add("data", data);
                    document.add("included", included);
                    Backend.send(exchange, 200, document, null);
                    return;
                case "POST subscriptionTemplates/subscriptions":
                    Backend.send(exchange, 200, store.document("subscriptions", washAlert(userId, Backend.body(exchange)), true), null);
                    return;
                default:
                    throw new ApiError(404, "No endpoint " + action.replace(" ", " /") + ".");
            }
        }
    }

    private JsonObject machine(String id) {
        JsonObject machine = store.get("machines", id);
        if (machine == null) {
            throw new ApiError(404, "No machine with id " + id + ".");
        }
        return machine;
    }

    private JsonObject status(String machineId) {
        JsonElement status = store.firebaseGet("machineCurrentStatuses/" + machineId);
        if (!status.isJsonObject()) {
            throw new ApiError(409, "Machine " + machineId + " is not connected.");
        }
        return status.getAsJsonObject();
    }

    /**
     * Prices the status' selected cycle and modifier into its remainingVend and returns the price;
     * with no cycle selected, the price is the remainingVend the machine reports.
     */
    private int price(String machineId) {
        JsonObject status = status(machineId);
        if (!"AVAILABLE".equals(Backend.text(status, "statusId")) || selected(status, "selectedCycle") == null) {
            return status.get("remainingVend").getAsInt();
        }
        int price = priceOf("cycles", selected(status, "selectedCycle")) + priceOf("modifiers", selected(status, "selectedModifier"));
        status.addProperty("remainingVend", price);
        setStatus(machineId, status);
        return price;
    }

    private static String selected(JsonObject status, String name) {
        return status.has(name) && status.get(name).isJsonObject() ? status.getAsJsonObject(name).get("id").getAsString() : null;
    }

    private int priceOf(String type, String id) {
        JsonObject option = id != null ? store.get(type, id) : null;
        return option != null && option.getAsJsonObject("attributes").has("price") ? option.getAsJsonObject("attributes").get("price").getAsInt() : 0;
    }

    /** Selects the cycle and modifier given (each one the machine offers), or FAILED. */
    private String setCycles(String machineId, JsonObject params) {
        JsonObject cycles = store.get("machines-cycles", machine(machineId).get("id").getAsString());
        JsonObject status = status(machineId);
        if (!"AVAILABLE".equals(Backend.text(status, "statusId")) || cycles == null) {
            return "FAILED";
        }
        String[][] choices = {{"cycle", "cycles", "selectedCycle"}, {"modifier", "modifiers", "selectedModifier"}};
        for (String[] choice : choices) {
            String id = params != null ? Backend.text(params, choice[0]) : null;
            if (id == null) {
                continue;
            }
            if (!Store.linkages(cycles).contains(Store.linkage(choice[1], id))) {
                return "FAILED";
            }
            JsonObject attributes = store.get(choice[1], id).getAsJsonObject("attributes");
            JsonObject selection = new JsonObject();
            selection.addProperty("id", Integer.parseInt(id));
            selection.add("name", attributes.has("name") ? attributes.get("name") : attributes.get("desc"));
            status.add(choice[2], selection);
        }
        setStatus(machineId, status);
        price(machineId);
        return "COMPLETED";
    }

    /** A vend (or top-off): checks the machine and the balance, charges, records, starts the machine. */
    private String pay(String userId, String machineId, JsonObject params, boolean topOff) {
        JsonObject status = status(machineId);
        int amount = params.get("vendAmount").getAsInt();
        boolean cycleChange = !topOff && "IN_USE".equals(Backend.text(status, "statusId")) && status.get("remainingVend").getAsInt() > 0;
        int price = 0;
        if (topOff) {
            int step = status.get("topOffVend").getAsInt();
            if (!"IN_USE".equals(Backend.text(status, "statusId")) || !status.get("canTopOff").getAsBoolean() || step <= 0) {
                throw new ApiError(409, "This machine cannot be topped off now.");
            }
            if (amount <= 0 || amount % step != 0) {
                throw new ApiError(422, "A top-off is paid in steps of " + step + ".");
            }
        } else {
            if (!cycleChange && !"AVAILABLE".equals(Backend.text(status, "statusId"))) {
                throw new ApiError(409, "This machine is not available.");
            }
            price = cycleChange ? status.get("remainingVend").getAsInt() : price(machineId);
            if (amount < price) {
                throw new ApiError(422, "The amount does not cover the price of the cycle.");
            }
        }
        String userAccountId = Backend.text(params, "userAccountId");
        JsonObject account = store.ownAccount(userId, userAccountId);
        JsonObject subAccount = store.subAccount(userAccountId, Store.linkedId(store.related("machines", machineId, "room").get(0), "geoBoundary"));
        JsonObject attributes = subAccount.getAsJsonObject("attributes");
        int balance = attributes.get("balance").getAsInt();
        int promotional = params.has("useRewardsCredit") && params.get("useRewardsCredit").getAsBoolean() && attributes.has("promotionalCredit")
                ? Math.min(amount, attributes.get("promotionalCredit").getAsInt()) : 0;
        if (balance + promotional < amount) {
            throw new ApiError(422, "Your balance is too low for this payment. Please add credit.");
        }
        attributes.addProperty("balance", balance - (amount - promotional));
        if (promotional > 0) {
            attributes.addProperty("promotionalCredit", attributes.get("promotionalCredit").getAsInt() - promotional);
        }
        store.put(subAccount);
        record(account, subAccount, machineId, amount, promotional > 0);

        status.addProperty("lastStatusId", Backend.text(status, "statusId"));
        status.addProperty("statusId", "IN_USE");
        status.addProperty("receivedAt", Instant.now().toString());
        if (topOff) {
            int added = amount / status.get("topOffVend").getAsInt() * status.get("topOffTime").getAsInt();
            status.addProperty("remainingSeconds", status.get("remainingSeconds").getAsInt() + added);
        } else {
            // a start runs the selected cycle and the top-off steps paid over its price; a cycle
            // change keeps the time the machine has
            if (!cycleChange) {
                JsonObject cycle = selected(status, "selectedCycle") != null ? store.get("cycles", selected(status, "selectedCycle")) : null;
                JsonObject cycleAttributes = cycle != null ? cycle.getAsJsonObject("attributes") : new JsonObject();
                int step = status.get("topOffVend").getAsInt();
                status.addProperty("remainingSeconds", (cycleAttributes.has("minutes") ? cycleAttributes.get("minutes").getAsInt() * 60 : 1800)
                        + (step > 0 ? (amount - price) / step * status.get("topOffTime").getAsInt() : 0));
            }
            status.addProperty("remainingVend", 0);
        }
        setStatus(machineId, status);
        return "COMPLETED";
    }

    /** Records the payment as the app lists it: a MACHINE_PAYMENT of the account, at its location. */
    private void record(JsonObject account, JsonObject subAccount, String machineId, int amount, boolean rewardsCredit) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("type", "account-transactions");
        transaction.addProperty("id", UUID.randomUUID().toString());
        JsonObject attributes = new JsonObject();
        attributes.addProperty("appliedAmount", String.valueOf(amount));
        attributes.addProperty("appliedAmountIsRewardsCredit", rewardsCredit);
        attributes.addProperty("isCredit", false);
        attributes.addProperty("isDebit", true);
        attributes.addProperty("machineName", Backend.text(machine(machineId).getAsJsonObject("attributes"), "machineName"));
        attributes.addProperty("transactionDate", Payments.transactionDate());
        attributes.addProperty("userAccountBalanceAmount", subAccount.getAsJsonObject("attributes").get("balance").getAsString());
        attributes.addProperty("userAccountTransactionTypeLookupKey", "MACHINE_PAYMENT");
        transaction.add("attributes", attributes);
        JsonObject relationships = new JsonObject();
        relationships.add("account", Store.data(Store.linkage("accounts", account.get("id").getAsString())));
        relationships.add("geoBoundary", Store.data(Store.linkage("geo-boundaries", Store.linkedId(subAccount, "geoBoundary"))));
        transaction.add("relationships", relationships);
        store.put(transaction);
    }

    private void assign(HttpExchange exchange, String userId, String id, String machineId) throws IOException {
        own(userId, id);
        machine(machineId);
        JsonObject user = store.get("users", id);
        JsonObject relationships = user.getAsJsonObject("relationships");
        JsonArray machines = relationships.has("machines") ? relationships.getAsJsonObject("machines").getAsJsonArray("data") : new JsonArray();
        if (!machines.contains(Store.linkage("machines", machineId))) {
            machines.add(Store.linkage("machines", machineId));
        }
        relationships.add("machines", Store.data(machines));
        store.put(user);
        Backend.send(exchange, 200, store.document("users", id, false), null);
    }

    /** Stores a wash alert (email or phone) for the user's machine: condition type 3 names the machine. */
    private String washAlert(String userId, JsonObject params) {
        own(userId, Backend.text(params.getAsJsonObject("user"), "id"));
        String machineId = null;
        for (JsonElement condition : params.getAsJsonArray("subscriptionConditions")) {
            if (condition.getAsJsonObject().get("subscriptionConditionTypeId").getAsInt() == 3) {
                machineId = condition.getAsJsonObject().get("intValue").getAsString();
            }
        }
        machine(String.valueOf(machineId));
        String id = UUID.randomUUID().toString();
        JsonObject condition = new JsonObject();
        condition.addProperty("type", "subscription-machine-conditions");
        condition.addProperty("id", id);
        condition.add("attributes", new JsonObject());
        JsonObject conditionLinks = new JsonObject();
        conditionLinks.add("machine", Store.data(Store.linkage("machines", machineId)));
        condition.add("relationships", conditionLinks);
        store.put(condition);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("email", Backend.text(params, "email"));
        attributes.addProperty("phone", Backend.text(params, "phone"));
        JsonArray conditions = new JsonArray();
        conditions.add(Store.linkage("subscription-machine-conditions", id));
        JsonObject links = new JsonObject();
        links.add("user", Store.data(Store.linkage("users", userId)));
        links.add("subscriptionMachineConditions", Store.data(conditions));
        JsonObject subscription = new JsonObject();
        subscription.addProperty("type", "subscriptions");
        subscription.addProperty("id", id);
        subscription.add("attributes", attributes);
        subscription.add("relationships", links);
        store.put(subscription);
        return id;
    }

    private static void own(String userId, String id) {
        if (!userId.equals(id)) {
            throw new ApiError(403, "You may only change your own account.");
        }
    }

    private void setStatus(String machineId, JsonObject status) {
        store.firebaseSet("machineCurrentStatuses/" + machineId, status);
    }

    /** Writes the command's status into the tree and to the socket, and answers the command. */
    private void command(HttpExchange exchange, String machineId, JsonObject params, String type, String status) throws IOException {
        String id = UUID.randomUUID().toString();
        JsonObject record = new JsonObject();
        record.addProperty("machineId", machineId);
        record.addProperty("status", status);
        store.firebaseSet("commands/" + id, record);
        MachineMessages.commandResponse(Backend.text(params, "connectionToken"), id, status, machineId, type);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("machineId", machineId);
        attributes.addProperty("roomId", Backend.text(status(machineId), "roomId"));
        attributes.addProperty("controlId", id);
        JsonObject command = new JsonObject();
        command.addProperty("type", "machine-commands");
        command.addProperty("id", id);
        command.add("attributes", attributes);
        JsonObject document = new JsonObject();
        document.add("data", command);
        Backend.send(exchange, 200, document, null);
    }

}
