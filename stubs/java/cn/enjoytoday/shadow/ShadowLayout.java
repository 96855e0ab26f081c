// Stand-in for ShadowLayout (cn.enjoytoday.shadow), which no registry serves: a FrameLayout that draws a soft
// rounded shadow of the configured colour behind its children (child area inset by the shadow radius).
package cn.enjoytoday.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ShadowConfig config = new ShadowConfig();
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 6 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int pad = (int) radius;
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        paint.setColor(Color.WHITE);
        config.commit();
    }

    public ShadowConfig getShadowConfig() {
        return config;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(radius, radius, getWidth() - radius, getHeight() - radius);
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }

    public class ShadowConfig {
        private int shadowColor = 0x33000000;

        public ShadowConfig setShadowColor(int color) {
            shadowColor = color;
            return this;
        }

        public void commit() {
            paint.setShadowLayer(radius, 0, radius / 3, shadowColor);
            invalidate();
        }
    }
}
