package common.frame.base.util.recycler;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the layout of a list: a grid of the given span count, or a linear list (optionally with
 * a divider between items).
 */
public final class CourseSearchHelper {

    private CourseSearchHelper() {
    }

    public static class RecyclerSetupBuilder {
        private final Context context;
        private final RecyclerView recyclerView;
        private int spanCount = 1;
        private int orientation = RecyclerView.VERTICAL;
        private int dividerType;
        private boolean grid;

        public RecyclerSetupBuilder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /** More than one column makes a grid. */
        public RecyclerSetupBuilder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public RecyclerSetupBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** 1 draws a divider between the items of a linear list. */
        public RecyclerSetupBuilder setDividerType(int dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        /** 2 is a grid, any other value a linear list. */
        public RecyclerSetupBuilder setLayoutType(int layoutType) {
            this.grid = layoutType == 2;
            return this;
        }

        public RecyclerSetupBuilder asGrid() {
            this.grid = true;
            return this;
        }

        /** Applies the layout to the list and returns it for applying again. */
        public Setup build() {
            Setup setup = new Setup();
            setup.apply();
            return setup;
        }

        public class Setup {
            public void apply() {
                if (grid || spanCount > 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
                    if (dividerType == 1 && recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new DividerItemDecoration(context, orientation));
                    }
                }
            }
        }
    }
}
