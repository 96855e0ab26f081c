package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.animation.RenderNodeAnimator;
import android.view.Choreographer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.ForType;

/**
 * The phone's render thread runs a view's RenderNodeAnimator (a circular reveal) frame by frame and tells the
 * app when it ends; the host has no such thread, so under native graphics the animator never ended (the search
 * screen's result panel stayed over the history once hidden). Here, once started, it ends on the main looper's
 * frames when its duration has passed on the app's clock; ended early, it ends at once. The view-side class is
 * told of both (invalidateParent, as the animator starts and as it is ended). Registered by AppHostSession, whose
 * graphics are native (the tests' legacy graphics end it with Robolectric's own shadow).
 */
@Implements(className = "android.view.RenderNodeAnimator", isInAndroidSdk = false)
public class ShadowRenderNodeAnimator {
    private static final int STATE_FINISHED = 3;
    @RealObject private RenderNodeAnimator real;
    private boolean started;
    private long startNanos = -1;

    @Implementation
    public void invalidateParent(boolean forceRedraw) {
        reflector(ViewSide.class, real).invalidateParent(forceRedraw);
        if (!started) {
            started = true;
            Choreographer.getInstance().postFrameCallback(this::frame);
        } else if (reflector(Animator.class, real).getState() != STATE_FINISHED) {
            reflector(Animator.class, real).onFinished();
        }
    }

    private void frame(long frameNanos) {
        if (reflector(Animator.class, real).getState() == STATE_FINISHED) return;
        if (startNanos < 0) startNanos = frameNanos;
        if (frameNanos - startNanos >= real.getDuration() * 1_000_000L) reflector(Animator.class, real).onFinished();
        else Choreographer.getInstance().postFrameCallback(this::frame);
    }

    @ForType(className = "android.view.RenderNodeAnimator", direct = true)
    interface ViewSide {
        void invalidateParent(boolean forceRedraw);
    }

    @ForType(RenderNodeAnimator.class)
    interface Animator {
        @Accessor("mState")
        int getState();

        void onFinished();
    }
}
