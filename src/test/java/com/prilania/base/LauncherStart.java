package com.prilania.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prilania.base.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInTv;

/**
 * The README's start command (not part of the test run): switches on the stand-in TV, starts the launcher as the
 * host does, draws its screen to target/launcher.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class LauncherStart {
    @Test
    public void start() throws Exception {
        StandInTv tv = new StandInTv("客厅电视");
        System.out.println("Stand-in TV 客厅电视 is on the loopback network.");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An always-true condition idles the main looper once, so posted work runs before drawing.
        Wait.until(() -> true);
        View screen = activity.getWindow().getDecorView();
        // The size follows the w360dp-h800dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream cannot open.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/launcher.png; texts on it:");
        Wait.texts(screen).forEach(text -> System.out.println("  " + text));
        tv.stop();
    }
}
