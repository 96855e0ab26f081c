package host;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A plain stand-in for the phone's web renderer, which Robolectric lacks (its WebView draws nothing): the text of
 * the page loaded (tags dropped, paragraphs and line breaks kept, entities decoded by android.text.Html) is drawn
 * wrapped in the view's bounds, which it takes as a plain View would (its text's height where asked to wrap).
 * Pages are fetched off the main thread, from the stand-in server (127.0.0.1) only: the host has no other network. No script, style or image. Robolectric's WebView shadow does the rest.
 * Registered in robolectric.properties, for the tests and the start command.
 */
@Implements(WebView.class)
public class ShadowPageTextWebView extends ShadowWebView {
    @RealObject private WebView view;
    private CharSequence text;
    private int loads;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        int load = ++loads;
        if (!url.matches("https?://(127\\.0\\.0\\.1|localhost)[:/].*")) return;
        Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                try (InputStream in = c.getInputStream()) {
                    String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    main.post(() -> {
                        if (load == loads) show(html);
                    });
                }
            } catch (java.io.IOException e) {
                // the page stays blank
            }
        });
        fetch.setDaemon(true);
        fetch.start();
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        loads++;
        show(data);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loads++;
        show(data);
    }

    private void show(String html) {
        String body = html == null ? "" : html.replaceAll("(?is)<(head|style|script)\\b.*?</\\1\\s*>|<img[^>]*>", "");
        text = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        view.setWillNotDraw(false);
        view.requestLayout();
        view.invalidate();
    }

    /** The width offered; the height offered, or the text's height where the parent asks for the content's. */
    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = View.getDefaultSize(0, widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY) {
            int content = text == null ? 0 : layout(width).getHeight() + 2 * margin();
            height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST ? Math.min(content, height) : content;
        }
        reflector(ViewFrame.class, view).setMeasuredDimension(width, height);
    }

    /** Where the phone's renderer hands the frame back to View. */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, view).setFrame(left, top, right, bottom);
    }

    @Implementation
    protected void onDraw(Canvas canvas) {
        if (text == null) return;
        canvas.save();
        canvas.translate(margin(), margin());
        layout(view.getWidth()).draw(canvas);
        canvas.restore();
    }

    private int margin() {
        return Math.round(8 * view.getResources().getDisplayMetrics().density);
    }

    private StaticLayout layout(int width) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16 * view.getResources().getDisplayMetrics().density);
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width - 2 * margin())).build();
    }

    @ForType(View.class)
    interface ViewFrame {
        void setMeasuredDimension(int width, int height);

        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
