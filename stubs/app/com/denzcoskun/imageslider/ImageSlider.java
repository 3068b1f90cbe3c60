// Stand-in for the image slider library (not served here): keeps the slides it is given and
// shows one at a time, moving to the next every few seconds; each image is loaded from its URL
// off the main thread.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.denzcoskun.imageslider.models.SlideModel;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private static final long PERIOD_MS = 3000L;

    private final ImageView imageView;
    private final List<SlideModel> slides = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % slides.size());
            postDelayed(this, PERIOD_MS);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // Every slide is drawn FIT_CENTER here. The slide's scaleType, which the library applies
        // per image, is never read.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> list) {
        removeCallbacks(next);
        slides.clear();
        slides.addAll(list);
        imageView.setImageDrawable(null);
        if (slides.isEmpty()) return;
        show(0);
        if (slides.size() > 1) postDelayed(next, PERIOD_MS);
    }

    private void show(int index) {
        current = index;
        String url = slides.get(index).imageUrl;
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // An image that can't be loaded leaves the slide empty.
            }
            Bitmap loaded = bitmap;
            post(() -> {
                if (current == index) imageView.setImageBitmap(loaded);
            });
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
