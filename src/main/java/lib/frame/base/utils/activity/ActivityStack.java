/*
 * A single shared list: register appends an activity and unregister removes it, so the order is
 * the order of registration.
 */
package lib.frame.base.utils.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities of the older screens, oldest first.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Registering one activity twice keeps two entries, and each unregister removes only the first
     * equal one.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        activities.add(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }
}
