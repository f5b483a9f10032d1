package com.dalnenor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): runs the app from its launcher against the backend stand-in and reports
 * the screen it reaches. Not a test of its own: run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = App.launch();
        App.waitUntil(() -> main.findViewById(R.id.rvBar) != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rvBar)).getAdapter().getItemCount() > 0);
        App.waitUntil(() -> true);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + main.getClass().getName());
        System.out.println("Texts: " + App.texts(root));
        System.out.println("Picture: target/screen.png");
    }
}
