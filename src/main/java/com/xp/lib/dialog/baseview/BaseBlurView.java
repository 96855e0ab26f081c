/*
 * An image view that shows a blurred snapshot of its hosting activity's window and fades in and
 * out. blur draws the decor view into a bitmap and blurs it at a 0.2 scale with radius 8 through
 * BlurUtils. It then sets the result as the background. tag counts nested show calls, so only the
 * first show fades in and only the matching last hide fades out.
 */
package com.xp.lib.dialog.baseview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.dialog.util.BlurUtils;

public class BaseBlurView extends AppCompatImageView {
    private int tag = 0;

    public BaseBlurView(Context context) {
        super(context);
    }

    public void blur() {
        // The context must be an AppCompatActivity; the cast runs before any other check and fails
        // otherwise.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        // A snapshot is taken only while no show is outstanding, and blur leaves tag at zero
        // afterwards.
        if (tag > 0) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap;
        // Before layout the decor width is zero, so a screen-sized bitmap is used instead.
        if (decorView.getWidth() <= 0) {
            bitmap = Bitmap.createBitmap(UiUtil.getScreenWidth(), UiUtil.getScreenHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        decorView.draw(canvas);
        // A 1080x1920 capture is scaled to 216x384 before the radius-8 blur.
        setBackground(new BitmapDrawable(getResources(), BlurUtils.blur(activity, bitmap, 8, 0.2f)));
        tag = 0;
    }


    public void hide() {
        // With tag at 2 this only drops to 1; from 1 it reaches 0 and fades out. Extra hides push
        // it negative.
        tag--;
        if (tag > 0) {
            return;
        }
        ViewPropertyAnimator animate = animate();
        animate.alpha(0f);
        animate.setDuration(300);
        animate.start();
    }

    public void show() {
        // The post-increment compares the old value: at 0 it fades in and tag becomes 1, and later
        // calls only count.
        if (tag++ > 0) {
            return;
        }
        ViewPropertyAnimator animate = animate();
        animate.alpha(1f);
        animate.setDuration(300);
        animate.start();
    }


}
