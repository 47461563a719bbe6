/*
 * Checks Common's image loaders against the bundled assets. A path without an extension such as
 * "3/2" loads 3/2.png. A path under the absent folder 9 makes both the drawable and the bitmap
 * loaders return ic_launcher_background. A drawable name maps to its resource id, and an unknown
 * name gives 0.
 */
package com.dalrelio.howtodrawprincess.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.dalrelio.howtodrawprincess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void picturesComeFromTheAssetOrFallBackToTheLauncherBackground() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap asset = BitmapFactory.decodeStream(context.getAssets().open("3/2.png"));
        Bitmap fallback = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);

        assertTrue(asset.sameAs(((BitmapDrawable) Common.loadDrawableImageFromAsset(context, "3/2")).getBitmap()));
        // No folder 9 exists among the assets, so the fallback picture is expected from both
        // loaders.
        assertTrue(fallback.sameAs(((BitmapDrawable) Common.loadDrawableImageFromAsset(context, "9/1")).getBitmap()));
        assertTrue(fallback.sameAs(Common.loadBitmapImageFromAsset(context, "9/menu")));

        assertEquals(R.drawable.ic_launcher_background, Common.loadResourceImageFromDrawable(context, "ic_launcher_background"));
        // 0 is the result for a name with no matching drawable.
        assertEquals(0, Common.loadResourceImageFromDrawable(context, "no_such_picture"));
    }
}
