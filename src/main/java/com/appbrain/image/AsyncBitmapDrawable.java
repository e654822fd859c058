/*
 * Shows a transparent placeholder until ImageLoader delivers a bitmap, then switches to the bitmap
 * by level. LevelListDrawable draws the child whose range holds the current level, and the stored
 * level field decides which child that is.
 */
package com.appbrain.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;

import cmn.ImageLoader;

/**
 * Drawable that supports loading an image in the background.
 */
public final class AsyncBitmapDrawable extends LevelListDrawable {
    private Context context;
    private Runnable onLoaded;
    private int placeholderLevel;
    private int level;

    public AsyncBitmapDrawable(Context context, String url) {
        this.context = context;
        placeholderLevel = 0;
        // The placeholder covers levels 0 to 2, so the starting level 1 selects it.
        addLevel(placeholderLevel, placeholderLevel + 2, new ColorDrawable(0));
        level = placeholderLevel + 1;
        setLevel(level);
        // Once the bitmap arrives it gets its own level range and becomes the shown level
        ImageLoader.loadImage(null, url, new cmn.Callback() {
            @Override
            public void onResult(Object result) {
                Bitmap bitmap = (Bitmap) result;
                // The bitmap's range of 9 to 11 does not overlap the placeholder's 0 to 2, so
                // level 10 selects the bitmap.
                int newLevel = placeholderLevel + 9;
                addLevel(newLevel, newLevel + 2,
                        new BitmapDrawable(context.getResources(), bitmap));
                level = newLevel + 1;
                setLevel(level);
                // A listener set after the bitmap arrives is not called for it.
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }
        });
    }

    public final void setOnLoaded(Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    protected final boolean onLevelChange(int newLevel) {
        // Any outside level change is reverted to the stored level, so callers cannot switch which
        // child is shown.
        if (newLevel != level) {
            setLevel(level);
        }
        return super.onLevelChange(level);
    }
}
