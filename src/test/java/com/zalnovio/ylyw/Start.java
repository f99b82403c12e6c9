/*
 * Opens MainActivity, then for each name selects the tab at that index and waits for it to settle.
 * It then prints the tab's visible view tree and saves a screenshot of the whole window,
 * overwriting the files on each run.
 */
package com.zalnovio.ylyw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -q test -Dtest=Start): the backend stand-in, then MainActivity; each tab in turn is
 * printed (texts, list and page counts) and saved as target/start/&lt;tab&gt;.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class Start extends AppTest {
    /**
     * Index i is the i-th child of the tab bar, so this order must match the layout.
     */
    private static final String[] NAMES = {"home", "kind", "local", "order", "my", "my2"};

    @Test
    public void start() throws Exception {
        MainActivity main = launchMain();
        new File("target/start").mkdirs();
        for (int i = 0; i < NAMES.length; i++) {
            View view = tab(main, i).getView();
            // Selecting a tab can start requests and image loads; settling lets them finish before
            // printing and drawing.
            settle();
            System.out.println("== " + NAMES[i]);
            print(view, "  ");
            View screen = main.getWindow().getDecorView();
            // The @Config qualifiers make the window 360 dp wide, and NATIVE graphics mode makes
            // draw produce real pixels.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/start/" + NAMES[i] + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views print nothing; a list prints its adapter's item count.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount());
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(indent + "pages: " + ((ViewPager) view).getAdapter().getCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a list are indented two more spaces, so rows sit under their count.
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof RecyclerView ? "  " : ""));
            }
        }
    }
}
