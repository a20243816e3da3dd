// Stand-in for the app's servers: round trips through the local server that catch real faults.
package com.bravilio.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Starts the server on a free port and drives sign-in, scans and the purchase path. */
public class BackendTest {
    private Backend backend;
    private String base;

    @Before
    public void start() {
        backend = Backend.start(0);
        base = "http://127.0.0.1:" + backend.port();
    }

    @After
    public void stop() { backend.stop(); }

    /** [status, body] of one call; body is sent as JSON unless a multipart content type is given. */
    private Object[] call(String method, String path, String token, byte[] body, String type) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type == null ? "application/json" : type);
            try (OutputStream os = c.getOutputStream()) { os.write(body); }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new Object[]{status, text};
    }

    private JsonObject ok(String method, String path, String token, String json) throws IOException {
        Object[] r = call(method, path, token, json == null ? null : json.getBytes(StandardCharsets.UTF_8), null);
        assertEquals(r[1].toString(), 200, r[0]);
        return JsonParser.parseString((String) r[1]).getAsJsonObject();
    }

    private String scanWith(String token, byte[] image) throws IOException {
        String boundary = "xyz";
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(("--xyz\r\nContent-Disposition: form-data; name=\"image\"\r\n\r\nphoto.jpg\r\n--xyz\r\n"
                + "Content-Disposition: form-data; name=\"image\"; filename=\"photo.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        b.write(image);
        b.write(("\r\n--xyz\r\nContent-Disposition: form-data; name=\"location.lat\"\r\n\r\n45.76\r\n--xyz--\r\n").getBytes(StandardCharsets.UTF_8));
        Object[] r = call("PUT", "/api/scan?from_screen=MAIN", token, b.toByteArray(), "multipart/form-data; boundary=" + boundary);
        assertEquals(r[1].toString(), 200, r[0]);
        JsonObject scan = JsonParser.parseString((String) r[1]).getAsJsonObject();
        return scan.getAsJsonObject("product").getAsJsonObject("vintage").getAsJsonObject("wine").get("id").getAsString();
    }

    @Test
    public void signupLoginAndWrongPassword() throws IOException {
        JsonObject t = ok("POST", "/identity/signup", null, "{\"email\":\"lea@exemple.fr\",\"password\":\"motdepasse\"}");
        assertEquals(409, call("POST", "/identity/signup", null, "{\"email\":\"LEA@exemple.fr\",\"password\":\"motdepasse\"}".getBytes(), null)[0]);
        String token = ok("POST", "/identity/login", null, "{\"email\":\"lea@exemple.fr\",\"password\":\"motdepasse\"}").get("accessToken").getAsString();
        assertNotEquals(t.get("accessToken").getAsString(), token);
        assertEquals(401, call("POST", "/identity/login", null, "{\"email\":\"lea@exemple.fr\",\"password\":\"faux\"}".getBytes(), null)[0]);
        assertEquals(401, call("GET", "/api/user", token, null, null)[0]);
        ok("PUT", "/api/user", token, "{\"account\":{\"email\":\"lea@exemple.fr\",\"username\":\"lea\"},\"profile\":{\"first_name\":\"Léa\"}}");
        assertEquals("Léa", ok("GET", "/api/user", token, null).get("first_name").getAsString());
        assertEquals(200, call("POST", "/api/user/username/check", null, "{\"username\":\"LEA\"}".getBytes(), null)[0]);
        assertEquals(404, call("POST", "/api/user/username/check", null, "{\"username\":\"inconnu\"}".getBytes(), null)[0]);
    }

    @Test
    public void sameLabelGivesSameWine() throws IOException {
        String token = ok("POST", "/identity/login", null, "{\"email\":\"claire.martin@exemple.fr\",\"password\":\"motdepasse1\"}").get("accessToken").getAsString();
        byte[] photo = "étiquette de test".getBytes(StandardCharsets.UTF_8);
        assertEquals(scanWith(token, photo), scanWith(token, photo.clone()));
        assertEquals(400, call("PUT", "/api/scan?from_screen=MAIN", token, "--a--\r\n".getBytes(), "multipart/form-data; boundary=a")[0]);
    }

    @Test
    public void cartOrderAndPayment() throws IOException {
        String token = ok("POST", "/identity/login", null, "{\"email\":\"claire.martin@exemple.fr\",\"password\":\"motdepasse1\"}").get("accessToken").getAsString();
        ok("PUT", "/api/cartsue/item?quantity=2&merchant_id=1&capacity_id=1&vintage_id=101", token, "{\"shipping_type\":\"HOME\"}");
        assertEquals(2, ok("GET", "/api/cartsue/items/stats", token, null).get("quantity_count").getAsInt());
        String billing = "{\"billingAddress\":{\"city\":\"Lyon\",\"zipCode\":\"69002\"}}";
        assertEquals(400, call("PUT", "/api/cartsue/order", token, billing.getBytes(), null)[0]);
        ok("POST", "/api/cartsue/delivery/change?ccu_address_id=0", token, "{\"shipping_type\":\"HOME\",\"merchant_id\":1}");
        JsonObject order = ok("PUT", "/api/cartsue/order", token, billing);
        assertEquals(2 * 24.9 + 6.9, order.get("order_total_price").getAsDouble(), 0.001);
        String id = order.get("order_id").getAsString();
        assertTrue(order.get("url").getAsString().endsWith("/pay/" + id));
        String page = (String) call("GET", "/pay/" + id, null, null, null)[1];
        assertTrue(page.contains("/api/cartsue/order/monext/payment/done?order_id=" + id + "&resultCode=AUTHORISED"));
        assertTrue(((String) call("GET", "/api/cartsue/order/monext/payment/done?order_id=" + id + "&resultCode=AUTHORISED", null, null, null)[1]).contains("Paiement accepté"));
        Object[] confirm = call("GET", "/api/cartsue/order?order_id=" + id + "&resultCode=AUTHORISED", token, null, null);
        assertTrue(confirm[1].toString(), confirm[1].toString().contains("Merci pour votre commande"));
        assertEquals(0, ok("GET", "/api/cartsue/items/stats", token, null).get("quantity_count").getAsInt());
    }
}
