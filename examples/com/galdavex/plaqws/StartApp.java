/*
 * Runs the app inside a Robolectric test against a local VideoService and records what it reaches.
 * start() publishes the service address through system properties, builds LoadingActivity, and
 * uses drive() to pump the main looper until each expected state appears. The intent
 * LoadingActivity fires is taken from its shadow and used to build MainActivity, then
 * HomeFragment's list is polled until it has rows. render() paints the decor view into an AWT
 * image by recursing through paint(), which hands each background or image drawable to fill() for
 * a flat approximation.
 */
package com.galdavex.plaqws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.ui.activity.LoadingActivity;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.activity.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import service.VideoService;

/**
 * Starts the app: the video service replacement on a free port, then LoadingActivity under Robolectric, driving the
 * main looper until MainActivity shows its home list. Prints the screens reached and writes target/main-screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Passing 0 lets the service pick the port; every URL below is built from the returned
        // value.
        int port = VideoService.start(0);
        System.setProperty("plaqws.url", "http://127.0.0.1:" + port);
        System.setProperty("plaqws.risk.url", "http://127.0.0.1:" + port + VideoService.RISK_PATH);
        System.out.println("video service on http://127.0.0.1:" + port);

        MainActivity.page = 1; // as in a fresh process, also when other tests ran in this JVM before
        // setup() drives the activity through create, start, resume and visible, so its startup
        // work has been queued before polling begins.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        System.out.println("screen: " + loading.getClass().getSimpleName());
        // peek leaves the started intent in place; the get on the next line consumes it.
        drive("MainActivity started", () -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading).getNextStartedActivity();
        // Strips everything up to the last dot, e.g. com.galdavex.plaqws.ui.activity.MainActivity
        // prints as MainActivity.
        System.out.println("screen: " + next.getComponent().getClassName().replaceAll(".*\\.", ""));

        // Building from the captured intent gives MainActivity the extras LoadingActivity put on
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A one-element array lets the lambda store the list it finds, since a lambda can't assign
        // a local variable.
        RecyclerView[] home = new RecyclerView[1];
        drive("home list", () -> {
            // The fragment list is rescanned on each poll because the fragment or its view may
            // only exist after later looper runs; if several match, the last one wins.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment && fragment.getView() != null) {
                    home[0] = fragment.getView().findViewById(R.id.recyclerView);
                }
            }
            // The list alone isn't enough: the condition also waits until the adapter holds at
            // least one item.
            return home[0] != null && home[0].getAdapter().getItemCount() > 0;
        });
        System.out.println("screen: " + main.getClass().getSimpleName() + ", home tab with " + home[0].getAdapter().getItemCount() + " titles");

        // The path is relative to the working directory.
        File png = new File("target/main-screen.png");
        ImageIO.write(render(main), "png", png);
        System.out.println("main screen: " + png.getAbsolutePath());
    }

    /** Runs the main looper until the condition holds (the service answers on OkHttp's threads). */
    private static void drive(String what, BooleanSupplier condition) {
        // Wall-clock deadline of 20 seconds per condition, checked only between looper runs.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not reached: " + what);
            }
            // idle() runs every task queued on the paused main looper, including results other
            // threads posted since the last pass; yield gives those threads a chance to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** A plain picture of the window: backgrounds, images and texts where the views are laid out. */
    private static BufferedImage render(Activity activity) {
        // With the configured w360dp-h640dp-xhdpi qualifiers (density 2) the screen is 720 by 1280
        // pixels.
        View root = activity.getWindow().getDecorView();
        BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Areas with no recognised drawable stay white instead of transparent.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint(root, g, 0, 0);
        g.dispose();
        return image;
    }

    /**
     * x and y are the parent's origin in image coordinates; each view adds its own left and top.
     * Views that aren't VISIBLE are skipped with their whole subtree.
     */
    private static void paint(View view, Graphics2D g, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        x += view.getLeft();
        y += view.getTop();
        fill(view.getBackground(), g, x, y, view.getWidth(), view.getHeight());
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            ImageView image = (ImageView) view;
            // The drawable's bounds are mapped through the image matrix to find where the scaled
            // picture lands, then clipped to the padded content box. Example: a 100x100 view with
            // padding 10, bounds 0,0,50,50 and scale 2 maps to 0,0,100,100, is clipped to
            // 0,0,80,80, and fills 80x80 at x+10, y+10.
            RectF area = new RectF(image.getDrawable().getBounds());
            image.getImageMatrix().mapRect(area);
            area.intersect(0, 0, image.getWidth() - image.getPaddingLeft() - image.getPaddingRight(),
                    image.getHeight() - image.getPaddingTop() - image.getPaddingBottom());
            fill(image.getDrawable(), g, x + image.getPaddingLeft() + Math.round(area.left), y + image.getPaddingTop() + Math.round(area.top),
                    Math.round(area.width()), Math.round(area.height()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // The true flag keeps the alpha byte of the Android ARGB int.
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // The text size in pixels is used directly as the font size.
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(text.getTextSize())));
            // Drawn as one unwrapped line. The baseline is used when it is at least the text size;
            // otherwise, e.g. a baseline of -1, the text size keeps the glyphs inside the view.
            g.drawString(text.getText().toString(), x + text.getPaddingLeft(), y + Math.max(text.getBaseline(), Math.round(text.getTextSize())));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are shifted by the parent's scroll offset, e.g. a ScrollView scrolled
                // 200 pixels down draws its content 200 pixels higher.
                paint(group.getChildAt(i), g, x - group.getScrollX(), y - group.getScrollY());
            }
        }
    }

    /**
     * Flattens a drawable to one colour: a ColorDrawable's colour, a bitmap's centre pixel, or a
     * GradientDrawable's solid colour drawn as an oval or rounded rectangle. Any other drawable,
     * or null, draws nothing.
     */
    private static void fill(Drawable drawable, Graphics2D g, int x, int y, int width, int height) {
        int color;
        if (drawable instanceof ColorDrawable) {
            color = ((ColorDrawable) drawable).getColor();
        } else if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Samples a single pixel, e.g. (100, 50) of a 200x100 bitmap.
            color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        } else if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            GradientDrawable shape = (GradientDrawable) drawable;
            g.setColor(new Color(shape.getColor().getDefaultColor(), true));
            if (shape.getShape() == GradientDrawable.OVAL) {
                g.fillOval(x, y, width, height);
            } else {
                // fillRoundRect takes the arc diameter, so a corner radius of 8 becomes 16.
                int arc = Math.round(shape.getCornerRadius() * 2);
                g.fillRoundRect(x, y, width, height, arc, arc);
            }
            return;
        } else {
            return;
        }
        g.setColor(new Color(color, true));
        g.fillRect(x, y, width, height);
    }
}
