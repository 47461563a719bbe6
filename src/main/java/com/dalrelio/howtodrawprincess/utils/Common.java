/*
 * Helpers for loading images. Two of them read a PNG from the app's assets, taking a path without
 * its extension, and fall back to the launcher background drawable when the file can't be opened;
 * one looks up a drawable resource id by name.
 */
package com.dalrelio.howtodrawprincess.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.dalrelio.howtodrawprincess.R;

import java.io.IOException;
import java.io.InputStream;

public class Common {

    public static Drawable loadDrawableImageFromAsset(Context context, String path){
        InputStream inputStream;
        Drawable drawable = null;
        try {
            // ".png" is appended here, so callers pass paths such as "3/menu".
            inputStream = context.getAssets().open(path + ".png");
            drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
        } catch (IOException e) {
            drawable = context.getResources().getDrawable(R.drawable.ic_launcher_background);
        }

        return drawable;
    }

    /**
     * getIdentifier returns 0 when the package has no drawable with this name.
     */
    public static int loadResourceImageFromDrawable(Context context, String id){
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }


    public static Bitmap loadBitmapImageFromAsset(Context context, String path){
        InputStream inputStream;
        Bitmap bitmap;
        try {
            inputStream = context.getAssets().open(path + ".png");
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            // BitmapFactory.decodeStream returns null rather than throwing on undecodable data, so
            // only a failed open or close reaches this fallback.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);
        }

        return bitmap;
    }

}
