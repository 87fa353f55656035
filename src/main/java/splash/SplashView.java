/*
 * Draws a full-screen splash of seven equal-sized images stacked at the centre of a dark
 * background, all starting invisible. The constructor only builds and hides the layers.
 * startAnimation, called once the view is attached, staggers fade, slide and scale animations over
 * about 900 ms. It then runs a squash-and-restore pulse on one image from 1000 ms to about 1320
 * ms.
 */
package splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Splash made of layered images animated in on a dark background.
 */
public class SplashView extends FrameLayout {

    private final ImageView titleImage;
    private final ImageView subtitleImage;
    /**
     * Always four rings, one per IconIds ring id, animated in array order.
     */
    private final ImageView[] ringImages;
    private final ImageView pulseImage;

    public SplashView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#020617"));

        titleImage = createIcon(IconIds.titleIcon);
        subtitleImage = createIcon(IconIds.subtitleIcon);
        pulseImage = createIcon(IconIds.pulseIcon);
        ringImages = new ImageView[]{
                createIcon(IconIds.ringIcon1),
                createIcon(IconIds.ringIcon2),
                createIcon(IconIds.ringIcon3),
                createIcon(IconIds.ringIcon4)
        };

        titleImage.setAlpha(0f);
        subtitleImage.setAlpha(0f);
        pulseImage.setAlpha(0f);
        for (ImageView ring : ringImages) {
            ring.setAlpha(0f);
        }
    }

    private ImageView createIcon(int resId) {
        ImageView image = new ImageView(getContext());
        // 210 dp in pixels, for example 420 px at density 2; every layer gets this same square.
        int size = (int) (210 * getResources().getDisplayMetrics().density);
        image.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        image.setImageResource(resId);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image);
        return image;
    }

    /**
     * Converts dp to pixels, so the slide offsets scale with screen density.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void startAnimation() {
        // Title slides down from 32 dp above centre while fading in.
        titleImage.setTranslationY(-dp(32));
        titleImage.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Subtitle rises from 24 dp below, starting 180 ms later.
        subtitleImage.setTranslationY(dp(24));
        subtitleImage.animate()
                .translationY(0f)
                .alpha(1f)
                .setStartDelay(180)
                .setDuration(500)
                .start();

        for (int i = 0; i < ringImages.length; i++) {
            ringImages[i].setScaleX(0.70f);
            ringImages[i].setScaleY(0.70f);
            ringImages[i].animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(280 + i * 100)
                    .setDuration(300)
                    .start();
        }

        // Pulse image fades in from 500 to 650 ms.
        pulseImage.animate()
                .alpha(1f)
                .setStartDelay(500)
                .setDuration(150)
                .start();

        pulseImage.postDelayed(() -> {
            // The pivot needs the measured size, which is known only after layout, hence the
            // delayed post.
            pulseImage.setPivotX(pulseImage.getWidth() * 0.353f);
            pulseImage.setPivotY(pulseImage.getHeight() * 0.585f);
            ObjectAnimator collapse = ObjectAnimator.ofFloat(pulseImage, "scaleY", 1f, 0.08f);
            ObjectAnimator expand = ObjectAnimator.ofFloat(pulseImage, "scaleY", 0.08f, 1f);
            collapse.setDuration(140);
            expand.setDuration(180);
            AnimatorSet pulse = new AnimatorSet();
            // Collapse to 8% height for 140 ms, then expand over 180 ms: 320 ms in all.
            pulse.playSequentially(collapse, expand);
            pulse.start();
        }, 1000);
    }

}
