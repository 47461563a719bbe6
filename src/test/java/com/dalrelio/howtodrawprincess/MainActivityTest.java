/*
 * Runs the real menu under Robolectric against the bundled assets. Each test builds MainActivity
 * and reaches rows through row(), then compares shown images with decoded asset files in
 * assertShows. The tests check the row count and each row's picture. They check that tapping the
 * second row plays the click and opens tutorial 2 with three pages showing 2/1.png to 2/3.png.
 * They also check that share and rate send intents whose links are built from the package name.
 */
package com.dalrelio.howtodrawprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrelio.howtodrawprincess.utils.Sound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView menu;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        menu.scrollToPosition(position);
        // Scrolling only queues layout. Idling the main looper lets the RecyclerView bind the
        // holder, which would otherwise be null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertShows(String asset, View view) throws IOException {
        Bitmap expected = BitmapFactory.decodeStream(view.getContext().getAssets().open(asset));
        // The view must be an ImageView holding a BitmapDrawable; sameAs compares size, config and
        // every pixel.
        assertTrue(asset, expected.sameAs(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()));
    }

    @Test
    public void menuListsEachTutorialWithItsPictureThenTheShareRateRow() throws IOException {
        // The three placeholder tutorials, then the share/rate row.
        assertEquals(4, menu.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Row i shows tutorial i + 1, so row 0 must show 1/menu.png.
            assertShows((i + 1) + "/menu.png", row(i).findViewById(R.id.rvDrawView));
        }
        assertTrue(row(3).findViewById(R.id.shareButton).isShown());
    }

    @Test
    public void tappingATutorialPlaysTheClickAndOpensItsPages() throws IOException {
        // Row 1 is the second row, so its tag and the extra checked below are 2.
        row(1).findViewById(R.id.bgItemMenu).performClick();

        // Sound keeps its pool in the static field mSoundPool. The Robolectric shadow of that pool
        // records which resources were played.
        SoundPool pool = ReflectionHelpers.getStaticField(Sound.class, "mSoundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, started.getIntExtra(TutorialActivity.TUTORIAL, 0));

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            View shown = tutorial.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
            assertShows("2/" + (page + 1) + ".png", shown);
        }
    }

    @Test
    public void shareAndRateButtonsOpenTheStoreLinks() {
        View last = row(3);
        last.findViewById(R.id.shareButton).performClick();
        // getNextStartedActivity hands back started intents in order. The chooser carries the real
        // send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected id is the app's package name, which shareApp appends.
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrelio.howtodrawprincess",
                send.getStringExtra(Intent.EXTRA_TEXT));

        last.findViewById(R.id.rateButton).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.dalrelio.howtodrawprincess"), rate.getData());
    }
}
