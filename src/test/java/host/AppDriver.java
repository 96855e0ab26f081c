package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonElement;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import standin.StandInServer;

/**
 * Drives the app under Robolectric as a person on a phone would: starts the launcher activity
 * from the manifest, follows the activities the app starts and finishes, taps views by id name
 * or text, types into fields, goes back, and reads or saves what the screen shows. Used by the
 * interactive host (AppHost) and by the job tests.
 */
public class AppDriver {

    private static final java.util.Set<String> STARTED_PROVIDERS = new java.util.HashSet<>();

    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started for other apps (a chooser, a mail app, a browser, another app's screen), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the manifest's content providers, as the system does before the app runs, and
     *  points the app's server switch (SharedPreferences serverIP, encoded) at the stand-in server. */
    public AppDriver(StandInServer server) {
        this.server = server;
        newProcess();
        // permissions of the "normal" level are the app's from its install on
        shadowOf(app()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // every folder of the phone has room (8 GB, 4 GB free), as the download screens and Aria check
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 2097152, 1048576, 1048576);
        // the app's external files are under a folder named storage, as on a phone (/storage/emulated/0/Android/...)
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(org.robolectric.RuntimeEnvironment.getTempDirectory().createIfNotExists("storage"));
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                if (!STARTED_PROVIDERS.add(provider.authority + "@" + System.identityHashCode(app()))) continue;
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String base = server.baseUrl().replaceAll("/$", "");
        app().getSharedPreferences("serverIP", Context.MODE_PRIVATE).edit()
                .putString("serverIP", Base64.encodeToString(base.getBytes(), Base64.NO_WRAP)).commit();
    }

    /** Each test is a new process: Robolectric keeps the app's statics between tests, so the screens,
     *  subscribers and flags a test before left behind are dropped as a process end would drop them. */
    private static void newProcess() {
        try {
            com.xp.lib.baseutil.LibLoader.getActivityStack().clear();
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field click = com.xp.lib.baseutil.FastClickUtil.class.getDeclaredField("lastClickTime");
            click.setAccessible(true);
            click.setLong(null, 0);
            com.xp.xyz.application.BXApplication.isTokenChecked = false;
            // the libraries started once per process (androidx.startup, MoudleStartup) start again
            dropStatics("androidx.startup.AppInitializer", "com.xp.xyz.util.download.AriaDownloadUtils", "com.xp.xyz.bean.login.UserData");
            Field started = Class.forName("com.xp.xyz.startup.MoudleStartup").getDeclaredField("isInitialized");
            started.setAccessible(true);
            started.setBoolean(null, false);
            for (String aria : ARIA_SINGLETONS.split(" ")) dropStatics("com.arialyy.aria." + aria);
            // FileProvider keeps the roots it read, under the folders of the test before
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Aria's singletons (manager, config, database, queues, schedulers, pools, factories). */
    private static final String ARIA_SINGLETONS = "core.AriaManager core.AriaConfig orm.SqlHelper orm.DelegateWrapper "
            + "orm.DelegateManager core.config.Configuration core.manager.ThreadTaskManager util.ComponentUtil "
            + "core.scheduler.TaskSchedulers core.scheduler.FailureTaskHandler core.queue.DTaskQueue core.queue.DGroupTaskQueue "
            + "core.queue.UTaskQueue core.queue.TaskFactory core.queue.pool.DLoadSharePool core.queue.pool.DGLoadSharePool "
            + "core.queue.pool.UploadSharePool core.manager.TaskWrapperManager core.manager.DTaskWrapperFactory "
            + "core.command.NormalCmdFactory core.download.target.DTargetFactory core.common.ProxyHelper";

    /** Clears a class's static (non-final) object fields, as a new process starts without them. */
    private static void dropStatics(String... classNames) throws ReflectiveOperationException {
        for (String name : classNames) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                int mod = f.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(mod) && !java.lang.reflect.Modifier.isFinal(mod) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** What a first start leaves behind: consent given, the guide seen, the tables at their version. */
    public AppDriver afterFirstStart() {
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
        return this;
    }

    /** A user of the server who signed in earlier: the app keeps the user with the server's token. */
    public AppDriver signedIn(String mobile) {
        UserInfo user = new UserInfo();
        for (JsonElement e : server.collection("users")) {
            if (mobile.equals(e.getAsJsonObject().get("phone").getAsString())) user.setUid(e.getAsJsonObject().get("uid").getAsLong());
        }
        user.setToken(server.tokenFor(mobile));
        DataBaseUtil.cacheUserInfo(user);
        return this;
    }

    private boolean deliverResults;

    /** From now on an activity that finishes hands its result to the one below it, as the system
     *  does for an activity started for a result. */
    public AppDriver deliveringResults() {
        deliverResults = true;
        return this;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity of the manifest, as the phone's launcher does. */
    public AppDriver launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public AppDriver start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            entering.add(top());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    /** Activities started whose enter animation has not ended: Robolectric's ActivityController never ends it. */
    private final List<Activity> entering = new ArrayList<>();

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the app is idle and replies from the server have arrived, then
     *  follows the activities the app started or finished meanwhile. */
    public void settle() {
        for (int round = 0; round < 40; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    outside.add(next);
                    continue;
                }
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    entering.add(top());
                    changed = true;
                } catch (ClassNotFoundException e) {
                    outside.add(next);      // a screen of another app
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    entering.remove(c.get());
                    c.pause().stop().destroy();
                    if (deliverResults && i == stack.size() && !stack.isEmpty()) {
                        org.robolectric.shadows.ShadowActivity done = shadowOf(c.get());
                        try {
                            shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(), done.getResultCode(), done.getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // it was not started for a result
                        }
                    }
                    if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    changed = true;
                }
            }
            if (!changed && entering.remove(top())) {
                // the new screen shows on top with the looper idle: its enter animation ends, and the phone says so
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(top(), "dispatchEnterAnimationComplete");
                changed = true;
            }
            if (!changed) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Window roots on screen, bottom to top, stacked as the phone's window manager stacks them: by
     *  activity, each one's own window under its dialogs under its popups, else in the order added
     *  (a dialog an activity shows while it starts is added before the activity's window, yet shows
     *  over it). The last is the top (focused) window. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        List<View> all;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field f = global.getDeclaredField("mViews");
            f.setAccessible(true);
            all = new ArrayList<>((List<View>) f.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<View> views = new ArrayList<>();
        for (View v : all) {
            if (v.isShown()) views.add(v);
        }
        views.sort(java.util.Comparator.comparingLong(v -> layer(v, all)));
        return views;
    }

    /** Where a window stacks: the place of its activity's window among all, then its kind, then its own place. */
    private static long layer(View root, List<View> all) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        int kind = lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : lp.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 1 : 2;
        android.os.IBinder token = lp.token;
        if (kind == 2) {     // a popup's token is its parent window's
            for (View parent : all) {
                if (parent != root && parent.getWindowToken() == token) token = ((WindowManager.LayoutParams) parent.getLayoutParams()).token;
            }
        }
        int owner = all.indexOf(root);
        for (View w : all) {
            WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (wlp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && token != null && wlp.token == token) owner = all.indexOf(w);
        }
        if (lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) owner = all.size();
        return (owner * 3L + kind) * all.size() + all.indexOf(root);
    }

    /** The view, in the topmost window that has one, whose id name or visible text is the given one. */
    public View find(String idOrText) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), idOrText);
            if (v != null) return v;
        }
        throw new AssertionError("no view '" + idOrText + "' on screen:\n" + screen());
    }

    /** The first such view on screen that shows (no other view drawn over its middle, as an opaque panel is), else the
     *  first on screen, else the first of any. */
    private static View find(View v, String idOrText) {
        View found = find(v, idOrText, 2);
        if (found == null) found = find(v, idOrText, 1);
        return found != null ? found : find(v, idOrText, 0);
    }

    /** want: 0 any shown view, 1 one on screen, 2 one on screen and not covered. */
    private static View find(View v, String idOrText, int want) {
        if (!v.isShown() || want > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        boolean named = v instanceof TextView && idOrText.contentEquals(((TextView) v).getText());
        if (v.getId() > 0) {
            try {
                named |= idOrText.equals(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (named && (want < 2 || cover(v, true) == null)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), idOrText, want);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the view is in the top window (the dialog or popup on top, else the top activity's), the only one
     *  a finger or the keyboard reaches; if not, the step says so. */
    private static boolean inTopWindow(View v, String step) {
        List<View> roots = roots();
        if (v.getRootView() == roots.get(roots.size() - 1)) return true;
        System.out.println("(" + step + ": not in the top window, nothing happens)");
        return false;
    }

    /** A finger's tap on the middle of the view (of its part on screen), in the top window only: down and up there,
     *  handed through its window as a phone does, so whatever takes touches there answers (a clickable view drawn
     *  over it, rating stars). On a view of no size (or inside one), off the screen or disabled it does nothing, and
     *  says so; gone or invisible views are not found. */
    public AppDriver tap(String idOrText) {
        View v = find(idOrText);
        if (!inTopWindow(v, "tap " + idOrText)) return this;
        endScrolls(v);
        String why = null;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getWidth() == 0 || p.getHeight() == 0) why = "no size";
        }
        android.graphics.Rect shown = new android.graphics.Rect();     // the part on screen, in its window
        if (why == null && !v.getGlobalVisibleRect(shown)) why = "off the screen";
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        View cover = cover(v, false);
        if (cover != null) v = cover;    // a clickable view drawn over it takes the finger
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (why == null && !v.isEnabled()) why = "disabled";
        if (why != null) {
            System.out.println("(tap " + idOrText + ": " + why + ", nothing happens)");
            return this;
        }
        long down = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        v.getRootView().dispatchTouchEvent(touch);
        ShadowLooper.idleMainLooper();      // what the press posts for now runs before the finger lifts
        touch.recycle();
        touch = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0);
        v.getRootView().dispatchTouchEvent(touch);
        touch.recycle();
        settle();
        return this;
    }

    /** A scroll animation of the view or its parents still under way (the app's clock stands between steps, and no frame
     *  draws it) has ended before a finger comes down, as on a phone: else the scroll view takes the touch for its own. */
    private static void endScrolls(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            for (Class<?> c = p.getClass(); c != View.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    try {
                        f.setAccessible(true);
                        if (f.getType() == android.widget.Scroller.class) {      // a ViewPager turning to the page picked
                            android.widget.Scroller scroller = (android.widget.Scroller) f.get(p);
                            if (scroller == null || scroller.isFinished()) continue;
                            p.scrollTo(scroller.getFinalX(), scroller.getFinalY());
                            scroller.abortAnimation();
                            p.computeScroll();
                        }
                        if (f.getType() != android.widget.OverScroller.class) continue;
                        android.widget.OverScroller scroller = (android.widget.OverScroller) f.get(p);
                        if (scroller == null || scroller.isFinished()) continue;
                        scroller.abortAnimation();
                        p.scrollTo(scroller.getFinalX(), scroller.getFinalY());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** The topmost clickable view under a finger at (x, y) of this view, as touches are handed down, or null;
     *  any: the topmost view drawn there, clickable or not. */
    private static View touched(View v, float x, float y, boolean any) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) children.add(g.getChildAt(i));
            children.sort(java.util.Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View c = children.get(i);
                View hit = touched(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY(), any);
                if (hit != null) return hit;
            }
        }
        return any || v.isClickable() ? v : null;
    }

    /** The clickable view (any: any view) drawn over the middle of the view's part on screen, neither inside it nor
     *  holding it, which a finger there reaches instead, or null. */
    private static View cover(View v, boolean any) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(shown)) return null;
        View hit = touched(v.getRootView(), shown.exactCenterX(), shown.exactCenterY(), any);
        return hit != null && !inside(hit, v) && !inside(v, hit) ? hit : null;
    }

    /** Whether the view is the other or lies inside it. */
    private static boolean inside(View v, View ancestor) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == ancestor) return true;
        return false;
    }

    /** Scrolls a list (RecyclerView) row by row, as a finger does, until a view of its rows with this id name
     *  or text is on screen; fails when the list's end comes first. A scroll view (ScrollView,
     *  NestedScrollView) scrolls until that view's top is at its top, or as far as it goes. */
    public AppDriver scrollTo(String listId, String idOrText) {
        View scroller = find(listId);
        if (!inTopWindow(scroller, "scroll " + listId)) return this;
        if (!(scroller instanceof androidx.recyclerview.widget.RecyclerView)) {
            View target = find(scroller, idOrText);
            if (target == null) throw new AssertionError("no '" + idOrText + "' in " + listId + ":\n" + screen());
            int top = 0;
            for (View v = target; v != scroller; v = (View) v.getParent()) top += v.getTop();
            scroller.scrollTo(0, top);
            settle();
            return this;
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) scroller;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View found = find(list, idOrText);     // in this list's rows only, not elsewhere in the window (another tab)
            if (found == null) continue;
            int[] row = new int[2], bounds = new int[2];
            found.getLocationInWindow(row);
            list.getLocationInWindow(bounds);
            int hidden = row[1] + found.getHeight() - bounds[1] - list.getHeight();
            if (hidden > 0) {   // a sliver shows: on until it all shows
                list.scrollBy(0, Math.min(hidden, row[1] - bounds[1]));
                ShadowLooper.idleMainLooper();
            }
            // a list inside a scroll view (the home screen's, the Mine tab's): that one scrolls on until the row shows
            found.requestRectangleOnScreen(new android.graphics.Rect(0, 0, found.getWidth(), found.getHeight()), true);
            ShadowLooper.idleMainLooper();
            return this;
        }
        throw new AssertionError("no '" + idOrText + "' in list " + listId + ":\n" + screen());
    }

    /** Turns a wheel picker (WheelView: a list whose middle row is the choice, blank rows before the first) until
     *  the row showing this text rests in the middle; the wheel reports it to the app, as after a finger's turn. */
    public AppDriver turnWheel(String wheelId, String item) {
        android.widget.ListView wheel = (android.widget.ListView) find(wheelId);
        if (!inTopWindow(wheel, "wheel " + wheelId)) return this;
        int blank = 0;
        for (int p = 0; p < wheel.getAdapter().getCount(); p++) {
            View row = wheel.getAdapter().getView(p, null, wheel);
            if (!(row instanceof ViewGroup) && !(row instanceof TextView)) blank++;
            else if (shows(row, item)) {
                wheel.setSelection(p - blank);
                settle();
                return this;
            }
        }
        throw new AssertionError("no '" + item + "' on wheel " + wheelId + ":\n" + screen());
    }

    private static boolean shows(View row, String text) {
        if (row instanceof TextView) return text.contentEquals(((TextView) row).getText());
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            if (shows(((ViewGroup) row).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Object answeredPrompt;

    /** The system's fingerprint prompt that shows, or null. */
    public static android.hardware.biometrics.BiometricPrompt fingerprintPrompt() {
        android.hardware.biometrics.BiometricPrompt prompt = org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt();
        return prompt == answeredPrompt ? null : prompt;
    }

    /** A finger on the fingerprint sensor while the system's fingerprint prompt shows (Robolectric's
     *  BiometricPrompt shadow is the phone's part): one enrolled on the phone, or a foreign one. */
    public AppDriver touchFingerprint(boolean enrolled) {
        if (fingerprintPrompt() == null) {
            System.out.println("(no fingerprint prompt shows, nothing happens)");
            return this;
        }
        if (enrolled) {
            org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            answeredPrompt = fingerprintPrompt();   // the system closes its prompt once the finger is taken
        } else {
            org.robolectric.shadows.ShadowBiometricPrompt.failCurrentSessionOnce();
        }
        settle();
        return this;
    }

    /** A swipe to the next page of a pager. */
    public AppDriver swipe(String id) {
        View v = find(id);
        if (!inTopWindow(v, "swipe " + id)) return this;
        if (v instanceof ViewPager2) {
            ((ViewPager2) v).setCurrentItem(((ViewPager2) v).getCurrentItem() + 1);
        } else {
            ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1);
        }
        settle();
        return this;
    }

    /** Types into a field of the top window named by its id name, or by the text or hint it shows (fields that share
     *  an id, as a form's rows do, are told apart so). */
    public AppDriver type(String id, String text) {
        List<View> roots = roots();
        EditText field = field(roots.get(roots.size() - 1), id);
        if (field == null && !inTopWindow(find(id), "type " + id)) return this;
        if (field == null) throw new AssertionError("no field '" + id + "' on screen:\n" + screen());
        field.requestFocus();
        field.setText(text);
        settle();
        return this;
    }

    /** The first shown field whose id name, text or shown hint is the given one, or null. */
    private static EditText field(View v, String key) {
        if (!v.isShown()) return null;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            if (key.contentEquals(e.getText()) || e.getText().length() == 0 && e.getHint() != null && key.contentEquals(e.getHint())) return e;
            try {
                if (v.getId() > 0 && key.equals(v.getResources().getResourceEntryName(v.getId()))) return e;
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i), key);
            if (found != null) return found;
        }
        return null;
    }

    /** A key pressed in a field, down and up, e.g. the keyboard's search/enter key (KeyEvent.KEYCODE_ENTER). */
    public AppDriver press(String id, int keyCode) {
        View v = find(id);
        if (!inTopWindow(v, "enter " + id)) return this;
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
        return this;
    }

    /** Lets the given time pass on the app's clock (what the app posted for later runs), then settles. */
    public AppDriver waitMillis(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        return this;
    }

    /** Taps that view of a popup shown over the screen (the study-mode offer, the day's clock-in) when one shows. */
    public AppDriver closePopup(String id) {
        return roots().size() > 1 ? tap(id) : this;
    }

    /** The back key, to the topmost window (a dialog closes, else the activity goes back). */
    public AppDriver back() {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            System.out.println("(back: the app is closed, nothing happens)");
            return this;
        }
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        return this;
    }

    /** The name of the top activity and the texts shown, window by window. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + (top() == null ? "(no activity: the app is closed)" : top().getClass().getSimpleName()) + "\n");
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            out.append("  [").append(root.getClass().getSimpleName()).append("] ").append(String.join(" | ", texts)).append('\n');
        }
        return out.toString();
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** A video's surface (SurfaceView, TextureView) gets no frame on the host and is left clear where it is
     *  drawn: it shows black, as a phone's does before its first frame. */
    private static void videoSurfaces(View v, Canvas canvas) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.view.SurfaceView || v instanceof android.view.TextureView) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            android.graphics.Paint black = new android.graphics.Paint();
            black.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OVER));
            canvas.drawRect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight(), black);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) videoSurfaces(((ViewGroup) v).getChildAt(i), canvas);
        }
    }

    /** Saves what the windows show, bottom to top, as one PNG. */
    public File screenshot(File file) throws Exception {
        List<View> roots = roots();
        int w = 1, h = 1;
        for (View r : roots) {
            w = Math.max(w, r.getWidth());
            h = Math.max(h, r.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View r : roots) {
            // placed by its gravity and offsets on the screen, over the dimming it asks for
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
            android.graphics.Rect at = new android.graphics.Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : lp.gravity, r.getWidth(), r.getHeight(),
                    new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, at, View.LAYOUT_DIRECTION_LTR);
            canvas.save();
            canvas.translate(at.left, at.top);
            r.draw(canvas);
            videoSurfaces(r, canvas);
            canvas.restore();
        }
        // on white, as a window shows over the phone's background
        Bitmap shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas onWhite = new Canvas(shown);
        onWhite.drawColor(0xFFFFFFFF);
        onWhite.drawBitmap(bitmap, 0, 0, null);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
