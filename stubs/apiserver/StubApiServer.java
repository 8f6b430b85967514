// Stand-in for the shop's API server: answers the app's requests from shop.json, keeping changes in memory.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubApiServer {
    private interface Route { Object run(JsonObject p) throws Exception; }

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    private final HttpServer server;

    public static StubApiServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The live data; a test may change it (e.g. "categoryStyle") before a request. */
    public JsonObject data() {
        return data;
    }

    private StubApiServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(StubApiServer.class.getResourceAsStream("/apiserver/shop.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("GET /zwx-user/info/my", p -> {
            JsonObject d = data.getAsJsonObject("me").deepCopy();
            d.addProperty("couponCount", count("coupons", "used", false));
            d.add("orderData", obj("waitPayOrderCount", count("orders", "status", 1), "waitDeliveryOrderCount", count("orders", "status", 3),
                    "waitReceiveOrderCount", count("orders", "status", 5), "completeOrderCount", count("orders", "status", 6)));
            return d;
        });
        routes.put("GET /zwx-message/message/countUnRead", p -> new JsonPrimitive(count("messages", "read", false)));
        routes.put("GET /zwx-system/edition/newest", p -> data.get("newest"));
        routes.put("GET /zwx-payment/stored/value/rule/detail", p -> obj("content", data.get("storedValueName")));
        routes.put("GET /zwx-marketing/marketingcategory/newTreeAndStyle", p -> obj("style", obj("style", data.get("categoryStyle")), "datas", data.get("categories")));
        routes.put("GET /zwx-kujiale/design/tagList", p -> data.get("tagCategories"));
        routes.put("GET /zwx-kujiale/design/appDesignList", p -> page(designs("myDesigns", Collections.emptyList()), p));
        routes.put("GET /zwx-kujiale/design/recommendList", p -> page(designs("recommended", ids(p.has("tagIdList") ? p.get("tagIdList").getAsString() : "")), p));
        routes.put("GET /zwx-product/designTransfer/purchaseDesignDetail", p -> {
            JsonObject d = design(str(p, "designId"));
            List<String> own = strings(d.getAsJsonArray("tags"));
            JsonArray tags = new JsonArray(), products = new JsonArray();
            for (JsonElement c : arr("tagCategories")) {
                JsonArray t = new JsonArray();
                for (JsonElement tag : c.getAsJsonObject().getAsJsonArray("tags")) if (own.contains(tag.getAsJsonObject().get("id").getAsString())) t.add(tag);
                if (t.size() > 0) tags.add(obj("tagCategoryId", c.getAsJsonObject().get("tagCategoryId"), "tagCategoryName", c.getAsJsonObject().get("tagCategoryName"),
                        "isMultipleSelected", c.getAsJsonObject().get("multipleSelected"), "tags", t));
            }
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement r : d.getAsJsonArray("rooms")) for (JsonElement l : r.getAsJsonObject().getAsJsonArray("lines")) ids.add(l.getAsJsonObject().get("productId").getAsString());
            for (String id : ids) products.add(summary(product(id)));
            return obj("basicInfo", brief(d), "tags", tags, "products", products, "myFavourite", d.has("myFavourite") && d.get("myFavourite").getAsBoolean());
        });
        routes.put("POST /zwx-kujiale/designFavourite/save", p -> favourite(p, true));
        routes.put("DELETE /zwx-kujiale/designFavourite/remove", p -> favourite(p, false));
        routes.put("POST /zwx-kujiale/kjlAppointmentDesign/save", p -> {
            design(str(p, "kjlDesignId"));
            arr("appointments").add(p);
            return null;
        });
        routes.put("POST /zwx-product/wxQrScene/getQr", p -> {
            // mini-program codes are round: the code fits the square inscribed in the image's circle
            int w = Integer.parseInt(str(p, "width")), side = (int) (w / Math.sqrt(2)), off = (w - side) / 2;
            BitMatrix m = new QRCodeWriter().encode(str(p, "path"), BarcodeFormat.QR_CODE, side, side);
            BufferedImage img = new BufferedImage(w, w, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, w);
            g.dispose();
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(off + x, off + y, m.get(x, y) ? 0 : 0xFFFFFF);
            return img;
        });
        routes.put("GET /zwx-product/designTransfer/transferPurchase", p -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement r : design(str(p, "designId")).getAsJsonArray("rooms")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("lines")) {
                    JsonObject l = e.getAsJsonObject(), pr = product(l.get("productId").getAsString()), sku = sku(pr, l.get("skuId").getAsString());
                    list.add(obj("productInfo", obj("id", pr.get("id"), "name", pr.get("name"), "image", pr.get("image"), "chargeUnit", pr.get("chargeUnit")),
                            "product", obj("id", sku.get("id"), "image", sku.get("image"), "sku", String.join(",", strings(sku.getAsJsonArray("salePropValNames"))),
                                    "purchasePrice", sku.get("purchasePrice"), "vipPurchasePrice", sku.get("vipPurchasePrice")), "buyNum", l.get("buyNum")));
                }
                rooms.add(obj("roomName", r.getAsJsonObject().get("roomName"), "list", list));
            }
            return rooms;
        });
        routes.put("GET /zwx-product/productinfo/purchase/appDetail/", p -> {
            JsonObject pr = product(str(p, "id"));
            return obj("productInfo", summary(pr), "products", pr.get("skus"));
        });
        routes.put("POST /zwx-product/shoppingcart/submit", p -> {
            JsonArray lines = new JsonArray();
            if (p.has("productInfoId")) lines.add(p);
            else for (Map.Entry<String, JsonElement> e : p.entrySet()) if (e.getValue().isJsonArray()) lines.addAll(e.getValue().getAsJsonArray());
            if (lines.size() == 0) throw new IllegalArgumentException("缺少参数productInfoId");
            for (JsonElement l : lines) {
                JsonObject pr = product(str(l.getAsJsonObject(), "productInfoId"));
                if (l.getAsJsonObject().has("productId")) sku(pr, str(l.getAsJsonObject(), "productId"));
            }
            arr("cart").addAll(lines);
            return new JsonPrimitive(arr("cart").size());
        });
        routes.put("GET /zwx-product/productfavourite/list", p -> {
            JsonArray datas = new JsonArray();
            for (String id : strings(arr("favouriteProducts"))) datas.add(summary(product(id)));
            return obj("datas", datas);
        });
        routes.put("DELETE /zwx-product/productfavourite/remove", p -> {
            List<String> ids = ids(str(p, "ids"));
            if (!strings(arr("favouriteProducts")).containsAll(ids)) throw new IllegalArgumentException("收藏中没有该商品: " + ids);
            for (String id : ids) arr("favouriteProducts").remove(new JsonPrimitive(id));
            return null;
        });
        routes.put("GET /img/", p -> placeholder(p.get("id").getAsString()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object out;
        try {
            JsonObject p = params(ex);
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                route = routes.get(ex.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1));
                p.addProperty("id", path.substring(path.lastIndexOf('/') + 1));
            }
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Object d = route.run(p);
            out = d instanceof BufferedImage ? d : reply(200, true, "操作成功", (JsonElement) d);
        } catch (Exception e) {
            out = reply(400, false, e instanceof IllegalArgumentException ? e.getMessage() : e.toString(), null);
        }
        byte[] body;
        if (out instanceof BufferedImage) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write((BufferedImage) out, "png", png);
            body = png.toByteArray();
        } else body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof BufferedImage ? "image/png" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query parameters, then the form or JSON body, as one object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        Scanner s = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = s.hasNext() ? s.next() : "", type = ex.getRequestHeaders().getFirst("Content-Type");
        for (String q : (Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + (type != null && type.contains("json") ? "" : body)).split("&")) {
            int i = q.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(q.substring(0, i), "UTF-8"), URLDecoder.decode(q.substring(i + 1), "UTF-8"));
        }
        if (type != null && type.contains("json") && !body.trim().isEmpty())
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    private static JsonObject reply(int code, boolean success, String msg, JsonElement d) {
        return obj("code", code, "success", success, "msg", msg, "data", d);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString());
    }

    private static String str(JsonObject p, String key) {
        if (!p.has(key) || p.get(key).getAsString().trim().isEmpty()) throw new IllegalArgumentException("缺少参数" + key);
        return p.get(key).getAsString();
    }

    private static List<String> ids(String s) {
        return Arrays.stream(s.split("[\\[\\],\\s]+")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    private int count(String list, String key, Object value) {
        int n = 0;
        for (JsonElement e : arr(list)) if (e.getAsJsonObject().get(key).equals(json(value))) n++;
        return n;
    }

    private JsonObject find(String list, String key, String id, String what) {
        for (JsonElement e : arr(list)) if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        throw new IllegalArgumentException(what + "不存在: " + id);
    }

    private JsonObject design(String id) {
        return find("designs", "designId", id, "设计方案");
    }

    private JsonObject product(String id) {
        return find("products", "id", id, "商品");
    }

    private static JsonObject sku(JsonObject product, String id) {
        for (JsonElement e : product.getAsJsonArray("skus")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new IllegalArgumentException("规格不存在: " + id);
    }

    /** The designs of a list (in its order) that carry every tag in want, as list records. */
    private JsonArray designs(String list, List<String> want) {
        JsonArray out = new JsonArray();
        for (String id : strings(arr(list))) if (strings(design(id).getAsJsonArray("tags")).containsAll(want)) out.add(brief(design(id)));
        return out;
    }

    private static JsonObject page(JsonArray all, JsonObject p) {
        int current = p.has("current") ? p.get("current").getAsInt() : 1, size = p.has("size") ? p.get("size").getAsInt() : 10, total = all.size();
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) records.add(all.get(i));
        return obj("records", records, "total", total, "pages", (total + size - 1) / size, "current", current, "size", size);
    }

    private JsonObject brief(JsonObject d) {
        JsonArray tags = new JsonArray();
        for (String t : strings(d.getAsJsonArray("tags")))
            for (JsonElement c : arr("tagCategories")) for (JsonElement tag : c.getAsJsonObject().getAsJsonArray("tags")) if (tag.getAsJsonObject().get("id").getAsString().equals(t)) tags.add(tag);
        return obj("designId", d.get("designId"), "name", d.get("name"), "coverPic", d.get("coverPic"), "designPanoUrl", d.get("designPanoUrl"), "appuid", d.get("appuid"), "tags", tags);
    }

    /** A product with its lowest and highest (VIP) purchase prices over its SKUs. */
    private static JsonObject summary(JsonObject pr) {
        JsonObject s = obj("id", pr.get("id"), "name", pr.get("name"), "image", pr.get("image"), "productState", pr.get("productState"), "chargeUnit", pr.get("chargeUnit"));
        for (String k : new String[]{"PurchasePrice", "VipPurchasePrice"}) {
            List<BigDecimal> prices = new ArrayList<>();
            for (JsonElement e : pr.getAsJsonArray("skus")) prices.add(e.getAsJsonObject().get(Character.toLowerCase(k.charAt(0)) + k.substring(1)).getAsBigDecimal());
            s.addProperty("min" + k, Collections.min(prices).toPlainString());
            s.addProperty("max" + k, Collections.max(prices).toPlainString());
        }
        return s;
    }

    private JsonElement favourite(JsonObject p, boolean on) {
        design(str(p, "designId")).addProperty("myFavourite", on);
        return null;
    }

    private static BufferedImage placeholder(String name) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        return img;
    }
}
