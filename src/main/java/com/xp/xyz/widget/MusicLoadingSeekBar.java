/*
 * Draws a loading indicator over this SeekBar while it is in the loading state: a filled circle
 * centred on the thumb, with a small dot bitmap orbiting that centre. setLoading sets the flag and
 * requests a redraw. Each onDraw in the loading state places the circle at the thumb's current
 * centre, draws the dot rotated by rotateAngle, and schedules rotateRunnable, which advances the
 * angle and invalidates again. The pending tick is removed on detach, so no tick runs after the
 * view leaves the window.
 */
package com.xp.xyz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

@SuppressLint("AppCompatCustomView")
public class MusicLoadingSeekBar extends AppCompatSeekBar {
    private Bitmap dotBitmap;
    private final Point circleTopLeft = new Point();
    private final Matrix rotateMatrix = new Matrix();
    private final Point rotateCenter = new Point();
    private float rotateAngle = 0f;
    private final Paint bgPaint = new Paint();
    private final Paint dotPaint = new Paint();
    private int thumbCenterX;
    private boolean loading = false; // 加载状态
    /**
     * Built with the constructing thread's looper, so ticks run on the thread that creates the
     * view.
     */
    private final Handler handler = new Handler();  // 用于定时更新旋转角度

    private final Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            // At 2 degrees per tick, wrapping to 0 at 360, a full turn takes 180 ticks, which is
            // 90 seconds at 500 ms per tick.
            rotateAngle += 2f;  // 增加旋转角度
            if (rotateAngle >= 360) {
                rotateAngle = 0;  // 完整旋转一圈后重置
            }
            invalidate();  // 刷新视图
            // Re-posts itself while loading, so one posted runnable keeps ticking every 500 ms.
            if (loading) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public MusicLoadingSeekBar(final Context context) {
        super(context);
        loadDotBitmap();
    }


    public MusicLoadingSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        loadDotBitmap();
    }

    public MusicLoadingSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadDotBitmap();
    }

    /**
     * Renders the rotate_point drawable at its intrinsic size, then scales the result down to 6 by
     * 6 pixels. The drawable needs a positive intrinsic width and height, or createBitmap throws.
     */
    private void loadDotBitmap() {
        Drawable dotDrawable = UiUtil.getDrawable(R.mipmap.rotate_point);
        dotBitmap = Bitmap.createBitmap(dotDrawable.getIntrinsicWidth(), dotDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dotBitmap);
        dotDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        dotDrawable.draw(canvas);
        dotBitmap = Bitmap.createScaledBitmap(dotBitmap, 6, 6, true);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            // The thumb drawable's bounds give its centre in view coordinates, so the indicator
            // follows the current progress.
            thumbCenterX = getThumb().getBounds().centerX();
            int height = getHeight();  // 获取 SeekBar 高度
            //画加载显示
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(UiUtil.getColor(R.color.white1));
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setStrokeWidth(15);

            dotPaint.setAntiAlias(true);
            dotPaint.setColor(UiUtil.getColor(R.color.xt5));
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setShadowLayer(3,3,3, UiUtil.getColor(R.color.black1));
            dotPaint.setStrokeWidth(15);
            // The top-left is the circle centre minus the 20 px radius. For example, a thumb
            // centre of 150 in a 60 px tall bar gives (130, 10).
            circleTopLeft.x = (int) ((float)thumbCenterX-20);
            circleTopLeft.y = (int) ((float)(height / 2)-20);
            rotateCenter.x = thumbCenterX;
            rotateCenter.y = height / 2;
            //画小圆点和旋转
            canvas.drawCircle(thumbCenterX, (float)(height/2), 20, dotPaint);
            // setRotate followed by preTranslate first moves the bitmap to circleTopLeft, then
            // rotates that position about the thumb centre. The dot therefore orbits the centre
            // instead of spinning in place.
            rotateMatrix.setRotate(rotateAngle, rotateCenter.x, rotateCenter.y);
            rotateMatrix.preTranslate(circleTopLeft.x, circleTopLeft.y);
            canvas.drawBitmap(dotBitmap, rotateMatrix, null);
            // 只保留一个待执行的旋转任务，避免每次绘制都叠加
            handler.removeCallbacks(rotateRunnable);
            handler.postDelayed(rotateRunnable, 500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued tick so it cannot invalidate a view that is no longer attached.
        handler.removeCallbacks(rotateRunnable);
        super.onDetachedFromWindow();
    }

    // 设置加载状态并开始旋转动画
    public void setLoading(final boolean loading) {
        // Setting false stops the next onDraw from posting. A tick that is already queued still
        // runs once and then stops re-posting.
        this.loading = loading;
        invalidate();
    }
}
