// Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: a number badge bound to a view.
package q.rorbin.badgeview;

public interface Badge {
    Badge bindTarget(android.view.View targetView);
    Badge setBadgeText(String badgeText);
    Badge setBadgeGravity(int gravity);
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
    Badge setBadgeBackgroundColor(int color);
    Badge setShowShadow(boolean showShadow);
    void hide(boolean animate);
}
