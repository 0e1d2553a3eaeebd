/*
 * Provides static, lazily built image loaders for banners, icons and thumbnails. Each loader wraps
 * the one class-wide disk cache in its own MemoryCacheWrapper. Bulk pause, caching and release
 * calls reach only the loaders built so far. It also decodes drawable resources and scales them
 * from a design size to the current display. The static initializer reads
 * EpgApplication.getAppContext(), so the class must first be touched after the application's
 * onCreate has run.
 */
package com.soldania.epg.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.widget.Button;
import android.widget.ImageView;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.imageworker.ImageDiskCache;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.imageworker.MemoryCacheWrapper;

public class ImageHelper {
    
    private static final String IMAGE_DIR = "images";
    private static ImageLoader bannerLoader;
    private static ImageLoader thumbLoader;
    private static ImageLoader iconLoader;
    /**
     * The design height and width that loadScaledDrawable divides by; the design is 720 wide and
     * 1280 high.
     */
    private static float DESIGN_HEIGHT = 1280.0F;
    private static float DESIGN_WIDTH = 720.0F;
    
    private static ImageDiskCache diskCache = null;

    static {
        // Runs once, on first use of the class, and the disk cache it builds is shared by all
        // three loaders.
        diskCache = new ImageDiskCache(EpgApplication.getAppContext(), IMAGE_DIR);
        diskCache.setMemoryCachePercent(EpgApplication.getAppContext(), 0.5f);
    }
    
    public static ImageLoader getBannerLoader() {
        // Built on the first call and reused afterwards; the same check pattern is used for the
        // icon and thumb loaders.
        if (bannerLoader == null) {
            bannerLoader = new ImageLoader(EpgApplication.getAppContext(), 350);
            bannerLoader.setImageCache(new MemoryCacheWrapper(diskCache));
            bannerLoader.setFadeIn(false);
        }
        return bannerLoader;
    }
    
    public static ImageLoader getIconLoader() {
        if (iconLoader == null) {
            iconLoader = new ImageLoader(EpgApplication.getAppContext(), 150);
            iconLoader.setLoadingImage(AppConstants.LOADING_ICON);
            iconLoader.setImageCache(new MemoryCacheWrapper(diskCache));
            iconLoader.setFadeIn(false);
        }
        return iconLoader;
    }
    
    public static ImageLoader getThumbLoader() {
        if (thumbLoader == null) {
            thumbLoader = new ImageLoader(EpgApplication.getAppContext(), 100);
            thumbLoader.setLoadingImage(AppConstants.LOADING_IMAGE);
            thumbLoader.setImageCache(new MemoryCacheWrapper(diskCache));
            thumbLoader.setFadeIn(false);
        }
        return thumbLoader;
    }
    
    /**
     * The fields are not cleared, so later get calls return these same released loaders rather
     * than new ones.
     */
    public static void releaseLoaders() {
        if (bannerLoader != null) {
            bannerLoader.release();
        }
        if (thumbLoader != null) {
            thumbLoader.release();
        }
        if (iconLoader != null) {
            iconLoader.release();
        }
    }

    public static void setLoadersPaused(boolean paused) {
        if (bannerLoader != null) {
            bannerLoader.setPaused(paused);
        }
        if (thumbLoader != null) {
            thumbLoader.setPaused(paused);
        }
        if (iconLoader != null) {
            iconLoader.setPaused(paused);
        }
    }

    public static void setLoadersCaching(boolean enableCaching) {
        if (bannerLoader != null) {
            bannerLoader.setCachingEnabled(enableCaching);
        }
        if (thumbLoader != null) {
            thumbLoader.setCachingEnabled(enableCaching);
        }
        if (iconLoader != null) {
            iconLoader.setCachingEnabled(enableCaching);
        }
    }
    
    public static void setBackground(Activity activity, ImageView view, int resourcesId) {
        BitmapDrawable bd = loadScaledDrawable(activity, resourcesId);
        view.setBackgroundDrawable(bd);
    }
    
    /**
     * The resource must decode to a bitmap, because decodeResource returns null otherwise and
     * getWidth then fails.
     */
    public static BitmapDrawable loadScaledDrawable(Activity activity, int resourcesId) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourcesId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Display display = activity.getWindowManager().getDefaultDisplay();

        // Each scale works out to display size over design size, truncated to int, then doubled.
        // For example, a 360x640 bitmap on a 720x1280 display gives targets 360 and 640, scale 1,
        // and a 720x1280 result.
        int targetHeight = (int) (height / DESIGN_HEIGHT * display.getHeight());
        int targetWidth = (int) (width / DESIGN_WIDTH * display.getWidth());

        float scaleX = targetWidth / (float) width;
        float scaleY = targetHeight / (float) height;

        Matrix m = new Matrix();// All needed transformation are in this Matrix
        m.postScale(scaleX * 2, scaleY * 2);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        return new BitmapDrawable(scaledBitmap);
    }
    
    /**
     * Uses the same scaling as setBackground and replaces the button's whole background.
     */
    public static void setButtonBackground(Activity activity, Button button, int resourcesId) {
        BitmapDrawable bd = loadScaledDrawable(activity, resourcesId);
        button.setBackgroundDrawable(bd);
    }
}
