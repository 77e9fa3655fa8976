/*
 * A stand-in for the shop's HTTP back end, written for this project so the app's Retrofit calls
 * can be exercised without the real server. It answers every V1 path of ApiInterface on
 * 127.0.0.1, reads the catalogue (brands and phones) from the classpath resource
 * /shopbackend/catalogue.json and keeps users, contact messages and orders in memory for as long
 * as the server runs. Only the JDK's HttpServer and Gson are used.
 */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopBackend {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern NUMBER = Pattern.compile("(\\d+(?:\\.\\d+)?)");
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(\\d+(?:\\.\\d+)?)");
    /** Lower bounds of the screen-size buckets 1..5; bucket 0 is everything below 4.0. */
    private static final double[] SCREEN_BOUNDS = {4.0, 4.5, 5.0, 5.5, 6.0};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonArray brands;
    private final List<JsonObject> phones = new ArrayList<>();
    private final Map<Integer, JsonObject> phonesById = new HashMap<>();

    private final List<User> users = new ArrayList<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextDetailId = 1;

    private static class User {
        int id;
        String name;
        String email;
        String password;
        String mobileNumber;
        String avatar;
    }

    private static class Order {
        int id;
        String name;
        String email;
        String mobileNumber;
        String address;
        String pincode;
        String createdAt;
        JsonArray detail = new JsonArray();
    }

    /** Thrown by a handler to answer with a status and a JSON error message. */
    private static class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private ShopBackend(int port) throws IOException {
        InputStream in = ShopBackend.class.getResourceAsStream("/shopbackend/catalogue.json");
        if (in == null) {
            throw new IOException("Resource /shopbackend/catalogue.json not found on the classpath");
        }
        JsonObject catalogue;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        brands = catalogue.getAsJsonArray("brands");
        for (JsonElement element : catalogue.getAsJsonArray("mobiles")) {
            JsonObject phone = element.getAsJsonObject();
            phones.add(phone);
            phonesById.put(phone.get("id").getAsInt(), phone);
        }
        phones.sort(Comparator.comparingInt(phone -> phone.get("id").getAsInt()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static ShopBackend start(int port) throws IOException {
        ShopBackend backend = new ShopBackend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Shop back-end stand-in listening on http://127.0.0.1:" + port + "/V1/");
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            String path = exchange.getRequestURI().getPath();
            int v1 = path.indexOf("/V1/");
            String name = v1 < 0 ? "" : path.substring(v1 + 4);
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, List<String>> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (method.equals("POST") && name.equals("SignUp")) {
                reply = signUp(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            } else if (method.equals("POST")) {
                reply = post(name, parseForm(new String(body, StandardCharsets.ISO_8859_1)));
            } else if (method.equals("GET")) {
                reply = get(name, query);
            } else {
                throw new HttpError(404, "Not found.");
            }
        } catch (HttpError e) {
            status = e.status;
            reply = failure(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = failure("Server error: " + e);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement get(String name, Map<String, List<String>> query) {
        switch (name) {
            case "getbrands":
                return brands;
            case "getMobiles":
                return slice(phones, query);
            case "getMobileDetailsByBrandId": {
                int brandId = intParam(query, "id", -1);
                return slice(select(phone -> brandId(phone) == brandId), query);
            }
            case "getMobileDetails": {
                JsonObject phone = phonesById.get(intParam(query, "id", -1));
                if (phone == null) {
                    throw new HttpError(404, "Mobile not found.");
                }
                return phone;
            }
            case "getMinMaxPrice":
                return minMaxPrice();
            case "getRam":
                return distinct("ram", false);
            case "getInternalMemory":
                return distinct("internal_memory", false);
            case "getBattery":
                return distinct("battery", false);
            case "getExpandableMemory":
                return distinct("expandable_memory", true);
            default:
                throw new HttpError(404, "Not found.");
        }
    }

    private JsonElement post(String name, Map<String, List<String>> form) {
        switch (name) {
            case "getSearchDetails":
                return search(first(form, "search"));
            case "postFilter":
                return filter(form);
            case "authenticate":
                return authenticate(first(form, "email"), first(form, "password"));
            case "resetPassword":
                return resetPassword(first(form, "email"));
            case "contactUs":
                return contactUs(form);
            case "buyMobile":
                return buyMobile(form);
            case "getOrders":
                return ordersOf(first(form, "email"));
            default:
                throw new HttpError(404, "Not found.");
        }
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray slice(List<JsonObject> list, Map<String, List<String>> query) {
        int offset = Math.max(0, intParam(query, "offset", 0));
        int limit = Math.max(0, intParam(query, "limit", list.size()));
        JsonArray result = new JsonArray();
        for (int i = offset; i < list.size() && i < (long) offset + limit; i++) {
            result.add(list.get(i));
        }
        return result;
    }

    private List<JsonObject> select(Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject phone : phones) {
            if (test.test(phone)) {
                result.add(phone);
            }
        }
        return result;
    }

    private JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private JsonArray search(String text) {
        String needle = text == null ? "" : text.trim().toLowerCase();
        if (needle.isEmpty()) {
            return new JsonArray();
        }
        return toArray(select(phone -> string(phone, "mobile_model").toLowerCase().contains(needle)
                || brandName(phone).toLowerCase().contains(needle)));
    }

    private JsonArray filter(Map<String, List<String>> form) {
        Double min = number(first(form, "minPrice"), "minPrice");
        Double max = number(first(form, "maxPrice"), "maxPrice");
        Set<String> brandIds = csv(first(form, "brand"));
        Set<String> rams = csv(first(form, "ram"));
        Set<String> internals = csv(first(form, "internal"));
        Set<String> screens = csv(first(form, "external"));
        Set<String> batteries = csv(first(form, "battery"));
        return toArray(select(phone -> {
            double price = price(phone);
            return (min == null || price >= min - 0.005)
                    && (max == null || price <= max + 0.005)
                    && (brandIds == null || brandIds.contains(String.valueOf(brandId(phone))))
                    && (rams == null || rams.contains(string(phone, "ram").toLowerCase()))
                    && (internals == null || internals.contains(string(phone, "internal_memory").toLowerCase()))
                    && (batteries == null || batteries.contains(string(phone, "battery").toLowerCase()))
                    && (screens == null || screens.contains(String.valueOf(screenBucket(phone))));
        }));
    }

    /** Index 0..5 of the bucket holding the number at the start of display_size, or -1. */
    private int screenBucket(JsonObject phone) {
        Matcher matcher = LEADING_NUMBER.matcher(string(phone, "display_size"));
        if (!matcher.find()) {
            return -1;
        }
        double size = Double.parseDouble(matcher.group(1));
        int bucket = 0;
        while (bucket < SCREEN_BOUNDS.length && size >= SCREEN_BOUNDS[bucket]) {
            bucket++;
        }
        return bucket;
    }

    private JsonObject minMaxPrice() {
        JsonObject cheapest = null;
        JsonObject dearest = null;
        for (JsonObject phone : phones) {
            if (cheapest == null || price(phone) < price(cheapest)) {
                cheapest = phone;
            }
            if (dearest == null || price(phone) > price(dearest)) {
                dearest = phone;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("min", cheapest == null ? "0" : string(cheapest, "our_price"));
        result.addProperty("max", dearest == null ? "0" : string(dearest, "our_price"));
        return result;
    }

    /** The distinct values of one phone field, ordered by size (e.g. "2 GB" before "16 GB"). */
    private JsonArray distinct(String field, boolean withId) {
        Set<String> values = new TreeSet<>(Comparator.comparingDouble(ShopBackend::sizeOf)
                .thenComparing(Comparator.naturalOrder()));
        for (JsonObject phone : phones) {
            String value = string(phone, field);
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        JsonArray result = new JsonArray();
        int id = 1;
        for (String value : values) {
            JsonObject item = new JsonObject();
            if (withId) {
                item.addProperty("id", id++);
            }
            item.addProperty(field, value);
            result.add(item);
        }
        return result;
    }

    /** First number in a label, scaled by its unit so that MB, GB and TB compare; -1 if none. */
    private static double sizeOf(String label) {
        Matcher matcher = NUMBER.matcher(label);
        if (!matcher.find()) {
            return -1;
        }
        double value = Double.parseDouble(matcher.group(1));
        String upper = label.toUpperCase();
        if (upper.contains("TB")) {
            return value * 1024;
        }
        return upper.contains("MB") && !upper.contains("MAH") ? value / 1024 : value;
    }

    private static double price(JsonObject phone) {
        return Double.parseDouble(string(phone, "our_price"));
    }

    private int brandId(JsonObject phone) {
        JsonElement brand = phone.get("brand");
        if (brand != null && brand.isJsonObject()) {
            return brand.getAsJsonObject().get("id").getAsInt();
        }
        return Integer.parseInt(string(phone, "mobile_brand"));
    }

    private String brandName(JsonObject phone) {
        JsonElement brand = phone.get("brand");
        return brand != null && brand.isJsonObject() ? string(brand.getAsJsonObject(), "brand_name") : "";
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject signUp(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String fileName = parseMultipart(contentType, body, fields);
        String name = fields.getOrDefault("name", "").trim();
        String email = fields.getOrDefault("email", "").trim();
        String password = fields.getOrDefault("password", "");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return failure("The name, email and password fields are required.");
        }
        if (findUser(email) != null) {
            return failure("The email has already been taken.");
        }
        User user = new User();
        user.id = users.size() + 1;
        user.name = name;
        user.email = email;
        user.password = password;
        user.mobileNumber = fields.getOrDefault("mobile_number", "").trim();
        user.avatar = "";
        if (fileName != null) {
            fileName = fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            user.avatar = "uploads/avatars/" + user.id + "_" + (fileName.isEmpty() ? "avatar" : fileName);
        }
        users.add(user);
        return loggedIn(user);
    }

    private JsonObject authenticate(String email, String password) {
        User user = email == null ? null : findUser(email.trim());
        if (user == null || !user.password.equals(password)) {
            return failure("Invalid email or password.");
        }
        return loggedIn(user);
    }

    private JsonObject resetPassword(String email) {
        User user = email == null ? null : findUser(email.trim());
        if (user == null) {
            return failure("No account found for this email.");
        }
        return success("A password reset link has been sent to " + user.email + ".");
    }

    private JsonObject contactUs(Map<String, List<String>> form) {
        String message = first(form, "message");
        if (message == null || message.trim().isEmpty()) {
            return failure("Please enter a message.");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("id", contactMessages.size() + 1);
        kept.addProperty("email", first(form, "email"));
        kept.addProperty("mobile_number", first(form, "mobile_number"));
        kept.addProperty("message", message.trim());
        kept.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        contactMessages.add(kept);
        return success("Thank you, we will contact you soon.");
    }

    private User findUser(String email) {
        for (User user : users) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject loggedIn(User user) {
        byte[] tokenBytes = new byte[20];
        random.nextBytes(tokenBytes);
        StringBuilder token = new StringBuilder();
        for (byte b : tokenBytes) {
            token.append(String.format("%02x", b));
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("email", user.email);
        json.addProperty("mobile_number", user.mobileNumber);
        json.addProperty("avatar", user.avatar);
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        result.addProperty("token", token.toString());
        result.add("user", json);
        return result;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject buyMobile(Map<String, List<String>> form) {
        List<String> ids = form.getOrDefault("mobile_id[]", Collections.emptyList());
        List<String> quantities = form.getOrDefault("qty[]", Collections.emptyList());
        String email = first(form, "email");
        if (email == null || email.trim().isEmpty()) {
            return failure("An email address is required.");
        }
        if (ids.isEmpty()) {
            return failure("The order has no items.");
        }
        if (ids.size() != quantities.size()) {
            return failure("Each mobile needs exactly one quantity.");
        }
        Order order = new Order();
        order.id = orders.size() + 1;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject phone;
            int qty;
            try {
                phone = phonesById.get(Integer.parseInt(ids.get(i).trim()));
                qty = Integer.parseInt(quantities.get(i).trim());
            } catch (NumberFormatException e) {
                return failure("Invalid mobile id or quantity.");
            }
            if (phone == null) {
                return failure("Unknown mobile id " + ids.get(i) + ".");
            }
            if (qty < 1) {
                return failure("Quantity must be at least 1.");
            }
            if (phone.get("out_of_stock").getAsInt() == 1) {
                return failure(string(phone, "mobile_model") + " is out of stock.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextDetailId + i);
            row.addProperty("order_id", order.id);
            row.addProperty("mobile_id", phone.get("id").getAsInt());
            row.addProperty("qty", qty);
            row.add("mobile_details", phone);
            order.detail.add(row);
        }
        nextDetailId += ids.size();
        order.name = first(form, "name");
        order.email = email.trim();
        order.mobileNumber = first(form, "mobile_number");
        order.address = first(form, "address");
        order.pincode = first(form, "pincode");
        order.createdAt = LocalDateTime.now().format(DATE_TIME);
        orders.add(order);
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        result.addProperty("order_id", order.id);
        return result;
    }

    private JsonArray ordersOf(String email) {
        JsonArray result = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (email != null && order.email.equalsIgnoreCase(email.trim())) {
                JsonObject json = new JsonObject();
                json.addProperty("id", order.id);
                json.addProperty("email", order.email);
                json.addProperty("created_at", order.createdAt);
                json.add("detail", order.detail);
                result.add(json);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- request parsing

    /** Decodes key=value pairs; a repeated key (such as mobile_id[]) keeps every value in order. */
    private static Map<String, List<String>> parseForm(String encoded) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    /**
     * Splits a multipart/form-data body: text parts go into fields (UTF-8), and the file name of
     * the first part that has one is returned, or null when none.
     */
    private static String parseMultipart(String contentType, byte[] body, Map<String, String> fields) {
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundaryMatcher.find()) {
            throw new HttpError(400, "Expected a multipart/form-data body.");
        }
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String file = null;
        for (String part : raw.split(Pattern.quote("--" + boundaryMatcher.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                if (file == null && !fileName.group(1).isEmpty()) {
                    file = new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            } else if (name.find()) {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int intParam(Map<String, List<String>> query, String key, int fallback) {
        String value = first(query, key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "The " + key + " parameter must be a whole number.");
        }
    }

    private static Double number(String value, String key) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "The " + key + " field must be a number.");
        }
    }

    /** Lower-cased, trimmed, non-empty items of a comma-joined list; null (no criterion) if none. */
    private static Set<String> csv(String value) {
        Set<String> items = new HashSet<>();
        if (value != null) {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim().toLowerCase());
                }
            }
        }
        return items.isEmpty() ? null : items;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject success(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        result.addProperty("message", message);
        return result;
    }

    private static JsonObject failure(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", false);
        result.addProperty("message", message);
        return result;
    }
}
