package com.mirovio.xdt.money;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.xdt.Backend;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.UserApi;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/** Test helper: a new seller registered through the app's UserApi, its phone bound and its withdrawals made as the app makes them. */
public final class Payee {

    public static final String NICK = "测试卖家";

    private static final Random RANDOM = new Random();

    private Payee() {
    }

    /** A new WeChat user on the server (the seed gives every new seller its buyers' orders); returns its uid. */
    public static String register(Context context) {
        JsonObject answer = call(cb -> UserApi.thirdLogin(context, "wx-" + UUID.randomUUID(), 1, "", NICK, "杭州", cb));
        return answer.getAsJsonObject("data").get("uid").getAsString();
    }

    /** A mobile number no user holds yet. */
    public static String newPhone() {
        return "13" + String.format("%09d", RANDOM.nextInt(1000000000));
    }

    /** Binds the phone as the bind screen does: code sent, code checked, number saved to the profile. */
    public static void bindPhone(Context context, String uid, String phone) {
        ok(call(cb -> UserApi.sendMessage(context, phone, cb)));
        String code = Backend.server().lastSmsCode(phone);
        ok(call(cb -> UserApi.validateMessage(context, phone, code, cb)));
        ok(call(cb -> UserApi.editUserInfo(context, uid, phone, cb)));
    }

    /** A withdrawal to the WeChat wallet of the logged-in user, with the code the server sent; returns its id. */
    public static String withdraw(Context context, String phone, String openId, String sum) {
        ok(call(cb -> UserApi.sendMessage(context, phone, cb)));
        String code = Backend.server().lastSmsCode(phone);
        return ok(call(cb -> IncomeApi.applyWithdraw(context, "1", code, openId, "", sum, cb)))
                .getAsJsonObject("data").get("withdraw_id").getAsString();
    }

    private static JsonObject ok(JsonObject answer) {
        if (answer.get("code").getAsInt() != 1000) {
            throw new AssertionError(answer.toString());
        }
        return answer;
    }

    interface Request {
        void send(Callback.CommonCallback<String> callback);
    }

    private static JsonObject call(Request request) {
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
