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

    /** Starts the app from its launcher and follows it to MainActivity. */
    public static MainActivity launch() {
        Robolectric.buildActivity(com.dalnenor.view.activity.StartUpActivity.class).setup();
        return follow(MainActivity.class);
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
