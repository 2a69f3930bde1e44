/*
 * Wraps Glide requests tied to the view's host. The overloads differ only in which of size,
 * placeholder and corner rounding they apply before into.
 */
package common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;

/**
 * Loads images through Glide; util.ImageLoader and utils.ImageLoader callers use it too.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void load(ImageView view, String url, int width, int height, int placeholder, int radius) {
        // Always sets size and placeholder here; radius 0 or less skips rounding, and radius 8
        // rounds the corners by 8 pixels.
        RequestBuilder<Drawable> request = Glide.with(view).load(url).override(width, height).placeholder(placeholder);
        if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(view);
    }

    public static void loadRounded(ImageView view, String url, int width, int height, int placeholder, int radius) {
        load(view, url, width, height, placeholder, radius);
    }

    public static void loadImage(ImageView view, String url, int radius, int placeholder) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        // Here a placeholder of 0 means none, and the size is left to Glide.
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(view);
    }
}
