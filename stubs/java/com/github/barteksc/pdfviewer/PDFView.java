// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry serves: shows a PDF one page
// at a time, rendered to the view's width by android.graphics.pdf.PdfRenderer; a swipe (fling) up or left goes
// to the next page, down or right to the previous one. Double-tap zoom and annotations are not drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends FrameLayout {
    private final ImageView pageView;
    private final GestureDetector gestures;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap bitmap;
    private OnPageChangeListener pageChangeListener;
    private boolean swipe = true;
    private int page;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!swipe || renderer == null) return false;
                float v = Math.abs(vx) > Math.abs(vy) ? vx : vy;
                jumpTo(v < 0 ? page + 1 : page - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The asset is copied to the cache folder first: PdfRenderer needs a seekable file. */
    public Configurator fromAsset(String assetName) {
        File file = new File(getContext().getCacheDir(), assetName);
        try (InputStream in = getContext().getAssets().open(assetName); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            file.delete();
        }
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return page;
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public void jumpTo(int target) {
        if (renderer == null || target < 0 || target >= renderer.getPageCount()) return;
        page = target;
        if (getWidth() > 0) render(); else post(this::render);
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, renderer.getPageCount());
    }

    public void recycle() {
        pageView.setImageDrawable(null);
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
        }
        renderer = null;
        descriptor = null;
        page = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void render() {
        if (renderer == null) return;
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            int width = Math.max(1, getWidth());
            int height = Math.max(1, width * p.getHeight() / Math.max(1, p.getWidth()));
            Bitmap next = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            next.eraseColor(Color.WHITE);
            p.render(next, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageView.setImageBitmap(next);
            if (bitmap != null) bitmap.recycle();
            bitmap = next;
        }
    }

    public class Configurator {
        private final File file;
        private OnPageChangeListener listener;
        private boolean enableSwipe = true;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        /**
         * The argument is ignored in this stub, so a double-tap never zooms; in AndroidPdfViewer
         * this call turns double-tap zoom on or off.
         */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /**
         * The argument is ignored here and annotations are never drawn; in AndroidPdfViewer,
         * passing true draws them.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public void load() {
            recycle();
            swipe = enableSwipe;
            pageChangeListener = listener;
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException e) {
                recycle();
                return;
            }
            jumpTo(Math.max(0, Math.min(defaultPage, renderer.getPageCount() - 1)));
        }
    }
}
