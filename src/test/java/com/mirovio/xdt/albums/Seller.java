package com.mirovio.xdt.albums;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.xdt.Backend;
import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.utils.PrefsUtils;

import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** Test set-up through the app's own API classes: a logged-in seller, his products and albums. */
final class Seller {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private Seller() {
    }

    /** Registers a new WeChat user on the server and keeps his uid in prefs "xdt_data", as login does. */
    static String login() {
        Context app = RuntimeEnvironment.getApplication();
        JsonObject r = call(new Request() {
            @Override
            public void send(Callback.CommonCallback<String> cb) {
                UserApi.thirdLogin(RuntimeEnvironment.getApplication(), "album-seller-" + COUNT.incrementAndGet()
                        + "-" + System.nanoTime(), 1, "", "小店主", "杭州", cb);
            }
        });
        String uid = r.getAsJsonObject("data").get("uid").getAsString();
        PrefsUtils.putValue(app, "uid", uid);
        return uid;
    }

    /** Publishes a product; the server puts its picture into the seller's default album. */
    static void publish(final String uid, final String name) {
        JsonObject qr = call(new Request() {
            @Override
            public void send(Callback.CommonCallback<String> cb) {
                CommApi.createQrcode(RuntimeEnvironment.getApplication(), uid, cb);
            }
        });
        final String commId = qr.getAsJsonObject("data").get("comm_id").getAsString();
        final String base = Backend.server().baseUrl();
        final CommFormat spec = new CommFormat();
        spec.setSpec_name("均码");
        spec.setPrice("88.00");
        spec.setNum("10");
        call(new Request() {
            @Override
            public void send(Callback.CommonCallback<String> cb) {
                CommApi.createComm(RuntimeEnvironment.getApplication(), uid, commId, name, "", "1",
                        base + "/img/" + name + "_icon.png", base + "/img/" + name + "_wiki.png", "", "新品", "0",
                        Arrays.asList(base + "/img/" + name + ".png", "wiki", "icon"),
                        Collections.singletonList(spec), cb);
            }
        });
    }

    /** Creates an album on the server (the list screen stores it when it loads). */
    static String createAlbum(final String name) {
        JsonObject r = call(new Request() {
            @Override
            public void send(Callback.CommonCallback<String> cb) {
                AlbumApi.createAlbum(RuntimeEnvironment.getApplication(), name, 1, cb);
            }
        });
        return r.getAsJsonObject("data").get("album_id").getAsString();
    }

    private interface Request {
        void send(Callback.CommonCallback<String> cb);
    }

    private static JsonObject call(Request request) {
        final String[] answer = new String[1];
        request.send(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answer[0] = "{\"code\":-1,\"msg\":\"" + ex + "\"}";
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        Backend.await("answer", () -> answer[0] != null);
        JsonObject r = new JsonParser().parse(answer[0]).getAsJsonObject();
        if (r.get("code").getAsInt() != 1000) {
            throw new AssertionError(answer[0]);
        }
        return r;
    }
}
