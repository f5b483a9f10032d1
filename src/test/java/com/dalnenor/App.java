package com.dalnenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendStub;

/** Drives the app as a user would: the backend stand-in, the main looper, the next screen. */
public final class App {

    static {
        BackendStub.start();
    }

    /** What reached an uncaught-exception handler since host(): on a device each ends the app. */
    public static final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    private App() {
    }

    /** Idles the main looper until the condition holds, as the app's network answers come in. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent of the next screen that the app started, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
    }

    /** Waits for the app to start a screen of the given class and brings it up. */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent intent = nextStarted();
            while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
                intent = nextStarted();
            }
            next[0] = intent;
            return intent != null;
        });
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /**
     * On a device each process has one application; here each test has its own while libraries'
     * statics live on: ARouter keeps the first test's application, and ButterKnife's click
     * debounce can be left off by an earlier test. Both are set as a new process has them, and
     * crashes start empty.
     */
    public static void host() {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher and follows it to MainActivity. */
    public static MainActivity launch() {
        host();
        Robolectric.buildActivity(com.dalnenor.view.activity.StartUpActivity.class).setup();
        return follow(MainActivity.class);
    }

    /**
     * Logs a user of the stand-in's data in as the app's log-in does: its tokens, uid and name in
     * the app's preferences. Test code only: no path of the app's is passed.
     */
    public static void login(String mobile, String password, String uid) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://api.app.example/v2d4/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"),
                        "{\"mobile\":\"" + mobile + "\",\"password\":\"" + md5(password) + "\"}"))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonObject("data");
            android.content.Context app = RuntimeEnvironment.getApplication();
            com.example.pigcoresupportlibrary.utils.SPUtils.putString(app, "access_token",
                    data.getAsJsonObject("access_token").get("value").getAsString());
            com.example.pigcoresupportlibrary.utils.SPUtils.putString(app, "uid", uid);
            com.example.pigcoresupportlibrary.utils.SPUtils.put(app, "has_login", true);
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Makes a user of the stand-in a member for a month, or not. The stand-in's data makes no one
     * paid; only tests do, here.
     */
    public static void setMember(String mobile, boolean member) throws Exception {
        java.lang.reflect.Field users = BackendStub.class.getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((java.util.Map<?, ?>) users.get(BackendStub.start())).get(mobile);
        java.lang.reflect.Field expiry = user.getClass().getDeclaredField("member");
        expiry.setAccessible(true);
        expiry.setInt(user, member ? (int) (System.currentTimeMillis() / 1000) + 30 * 86400 : 0);
    }

    /** The stand-in's data, which a test may change for its case and put back (test code only). */
    public static com.google.gson.JsonObject stubData() throws Exception {
        java.lang.reflect.Field data = BackendStub.class.getDeclaredField("data");
        data.setAccessible(true);
        return (com.google.gson.JsonObject) data.get(BackendStub.start());
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
