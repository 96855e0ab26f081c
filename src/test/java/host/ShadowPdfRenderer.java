/*
 * Loads the whole PDF into memory with PDFBox when a PdfRenderer is built, then answers the page
 * count, page sizes and page drawing from that one PDDocument and its PDFRenderer. Each Page
 * shadow finds them through the renderer shadow it extracts when it is constructed. Drawing copies
 * the Android bitmap's pixels into an AWT image, lets PDFBox paint the page over them through
 * Graphics2D, and writes the result back into the bitmap. Closing the renderer closes the document
 * that every page draws from.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * The phone's PdfRenderer, whose native part (pdfium) Robolectric lacks: the document is read and its
 * pages drawn by Apache PDFBox. Registered in robolectric.properties, for the tests and the start command.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * Passed to each new Page so that the page's shadow can reach this shadow.
     */
    @RealObject private PdfRenderer real;
    private PDDocument document;
    /**
     * Built once per document and reused by every page render.
     */
    private PDFRenderer renderer;

    /**
     * A file PDFBox cannot parse makes Loader.loadPDF throw IOException out of the constructor.
     * The bytes are read from the descriptor's current position to its end.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // the descriptor stays open: its owner closes it
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
        renderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Valid indexes run from 0 to count minus 1; for a 3-page file, 0, 1 and 2 pass and 3
        // throws.
        if (index < 0 || index >= getPageCount()) throw new IllegalArgumentException("Invalid page index");
        // Robolectric routes this (PdfRenderer, int) construction of a real Page to
        // ShadowPage.__constructor__.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {real, index});
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer owner;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shadow.extract gives this renderer's shadow, whose document and renderer the page
            // uses.
            owner = Shadow.extract(renderer);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        /** In points (1/72 inch), as on the phone. */
        @Implementation
        protected int getWidth() {
            // The crop box size is truncated to int; a box of 595.28 by 841.89 points gives 595 by
            // 841.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /** The page onto the bitmap: by the transform given, else stretched over the clip (or the whole bitmap). */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // The bitmap's current pixels are copied in first, so what lies outside the clip
            // survives the write-back.
            int w = destination.getWidth(), h = destination.getHeight();
            int[] pixels = new int[w * h];
            destination.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            Graphics2D g = image.createGraphics();
            // A null clip means the whole bitmap.
            Rect clip = destClip != null ? destClip : new Rect(0, 0, w, h);
            g.clipRect(clip.left, clip.top, clip.width(), clip.height());
            g.setBackground(java.awt.Color.WHITE);      // PDFBox clears the page with it first: white paper, not black
            if (transform != null) {
                float[] v = new float[9];
                transform.getValues(v);
                // Matrix.getValues is row-major (scaleX, skewX, transX, skewY, scaleY, transY,
                // then the perspective row), while AffineTransform takes m00, m10, m01, m11, m02,
                // m12, hence this order. The perspective row v[6..8] is dropped.
                g.transform(new AffineTransform(v[0], v[3], v[1], v[4], v[2], v[5]));
            } else {
                // Maps page points onto the clip, each axis on its own, so the aspect ratio is not
                // kept. A 100 by 200 clip over a 50 by 100 page box scales by 2 both ways.
                g.translate(clip.left, clip.top);
                g.scale(clip.width() / box().getWidth(), clip.height() / box().getHeight());
            }
            // PDFBox draws the page in points through g's transform and clip.
            owner.renderer.renderPageToGraphics(index, g);
            g.dispose();
            // Reads the drawn image back into the same array and writes it over the whole bitmap.
            image.getRGB(0, 0, w, h, pixels, 0, w);
            destination.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        /**
         * Nothing is held per page, so there is nothing to release.
         */
        @Implementation
        protected void close() {
        }

        private PDRectangle box() {
            // Looked up again on every call from the shared document, by this page's index.
            return owner.document.getPage(index).getCropBox();
        }
    }
}
