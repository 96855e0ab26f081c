// Stand-in for the Pgyer SDK (com.pgyersdk: crash reports, feedback, app updates), which no registry serves
// and whose service this build does not use: the feedback screen is not offered, so registering does nothing.
package com.pgyersdk.feedback;

public class PgyerFeedbackManager {
    public enum TYPE { ACTIVITY_TYPE, DIALOG_TYPE }

    public void register() {}

    public static class PgyerFeedbackBuilder {
        public PgyerFeedbackBuilder setDisplayType(TYPE type) { return this; }
        public PgyerFeedbackBuilder setBarBackgroundColor(String color) { return this; }
        public PgyerFeedbackBuilder setBarButtonPressedColor(String color) { return this; }
        public PgyerFeedbackBuilder setColorPickerBackgroundColor(String color) { return this; }
        public PgyerFeedbackBuilder setBarImmersive(boolean immersive) { return this; }

        public PgyerFeedbackManager builder() {
            return new PgyerFeedbackManager();
        }
    }
}
