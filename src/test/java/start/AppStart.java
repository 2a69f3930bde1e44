/*
 * Runs the app once without assertions, to look at it. It starts the local BackendServer and the
 * home activity, then visits each pager page in turn: it selects the page, settles and runs 500 ms
 * of looper time. It then prints every shown text under that page's fragment view and saves a PNG
 * of the whole window. Native graphics mode makes the drawing produce real pixels.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnora.pack.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import testsupport.Http;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): starts the backend stand-in and the
 * app, shows each home tab, prints its texts and writes target/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = Http.startBackend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) home.binding.viewPager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            home.binding.viewPager.setCurrentItem(i, false);
            Http.settle();
            // The extra 500 ms runs tasks the page posted with a delay before its texts and pixels
            // are taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StringBuilder texts = new StringBuilder();
            collect(pages.getItem(i).getView(), texts);
            // A page with no shown text prints (empty) instead of nothing.
            System.out.println("Tab " + i + ":" + (texts.length() == 0 ? " (empty)" : texts));
            View screen = home.getWindow().getDecorView();
            // Bitmap.createBitmap throws on a zero width or height, so this relies on the window
            // having been laid out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Paths are relative to the working directory; mkdirs creates target if needed and an
            // existing file is overwritten.
            File png = new File("target", "tab-" + i + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks every ancestor, so a hidden view is skipped together with its whole
        // subtree.
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text is prefixed with | and its newlines become spaces, so a page prints on one
            // line.
            texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth first in index order, so texts come out in view-tree
                // order.
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
