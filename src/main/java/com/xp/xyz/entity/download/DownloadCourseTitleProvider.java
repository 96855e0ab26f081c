/*
 * Binds the group header rows of the download list: the title of a DownloadCourseTitle node and an
 * arrow whose image reflects whether the group is expanded. A click asks the adapter to toggle the
 * group and then animates the arrow. Because setArrowSpin reads isExpanded after the toggle, the
 * animation follows the new state. Every path leaves the arrow at rotation 0 with either the up or
 * the plain icon, so the icon, not the rotation, carries the state.
 */
package com.xp.xyz.entity.download;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

public class DownloadCourseTitleProvider extends BaseNodeProvider {
    // Payload passed to the adapter when a title node is expanded or collapsed
    private static final int PAYLOAD = 17;

    @Override
    public int getItemViewType() {
        // Title rows use type 1, separate from the 2 used by the child providers.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ltm_viewmodel_downloading_titlebar;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast assumes only DownloadCourseTitle nodes are routed to this provider.
        baseViewHolder.setText(R.id.title, ((DownloadCourseTitle) baseNode).getTitle());
        // No animation on bind, so a recycled row shows the right icon at once.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, BaseNode data, int position) {
        // Any exception from toggling or animating is printed and not rethrown.
        try {
            BaseNodeAdapter adapter = getAdapter();
            // Without an attached adapter nothing toggles, but the arrow is still animated from
            // the unchanged state.
            if (adapter != null)
                adapter.expandOrCollapse(position, true, true, PAYLOAD);
            setArrowSpin(holder, data, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isAnimate false the icon snaps into place for binding, and with true it animates after
     * a click.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        DownloadCourseTitle entity = (DownloadCourseTitle) data;
        ImageView iv = helper.getView(R.id.arrow);
        if (entity.isExpanded()) {
            if (isAnimate) {
                // Rotates the arrow to 90 degrees over 200 ms with deceleration. onAnimationEnd
                // then resets the rotation to 0 and swaps in the up icon, so the turned arrow is
                // replaced by the up icon at rest.
                ViewCompat.animate(iv).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90f).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        iv.setRotation(0f);
                        iv.setImageResource(R.mipmap.ic_course_arrow_up);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }

                }).start();
            } else {
                iv.setRotation(0f);
                iv.setImageResource(R.mipmap.ic_course_arrow_up);
            }
        } else {
            if (isAnimate) {
                // Mirror case: rotates to -90 degrees, then resets the rotation and shows the
                // plain arrow icon.
                ViewCompat.animate(iv).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-90f).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        iv.setRotation(0f);
                        iv.setImageResource(R.mipmap.ic_course_arrow);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }

                }).start();
            } else {
                iv.setRotation(0f);
                iv.setImageResource(R.mipmap.ic_course_arrow);
            }
        }
    }
}
