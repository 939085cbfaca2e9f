package com.mirovio.xdt.goods;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.xdt.Backend;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.utils.PrefsUtils;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** Test helper: a new seller signed in through the app's UserApi, and products made through its CommApi. */
public final class Seller {

    private Seller() {
    }

    /** Registers a new WeChat user on the server and keeps its uid where the app looks for it. */
    public static String login(Context context) {
        JsonObject answer = call(cb -> UserApi.thirdLogin(context, "wx-" + UUID.randomUUID(), 1, "", "测试卖家", "杭州", cb));
        String uid = answer.getAsJsonObject("data").get("uid").getAsString();
        PrefsUtils.putValue(context, "uid", uid);
        return uid;
    }

    /** A product with one spec, made as the publish screen makes it (QR code first); status "1" on sale, "0" pending. */
    public static String createProduct(Context context, String uid, String name, String specName, String status) {
        JsonObject qr = call(cb -> CommApi.createQrcode(context, uid, cb)).getAsJsonObject("data");
        String commId = qr.get("comm_id").getAsString();
        String qrUrl = qr.get("qrcode_url").getAsString();
        CommFormat spec = new CommFormat();
        spec.setSpec_name(specName);
        spec.setPrice("99.00");
        spec.setNum("5");
        JsonObject created = call(cb -> CommApi.createComm(context, uid, commId, name, "", status, qrUrl, qrUrl, qrUrl,
                "好物推荐", "10", Arrays.asList(qrUrl, qrUrl, qrUrl), Arrays.asList(spec), cb));
        if (created.get("code").getAsInt() != 1000) {
            throw new AssertionError(created.toString());
        }
        return commId;
    }

    /** One request made through the app's api2 classes. */
    public interface Request {
        void send(Callback.CommonCallback<String> callback);
    }

    /** Sends the request and waits for the server's answer. */
    public static JsonObject call(Request request) {
        List<String> answer = new ArrayList<>();
        request.send(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer.add(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answer.add("{\"code\":-1,\"msg\":\"" + ex + "\"}");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        Backend.await("server answer", () -> !answer.isEmpty());
        return new JsonParser().parse(answer.get(0)).getAsJsonObject();
    }
}
