// Stand-in for the theme library's menu helper (outside code, not served by any registry).
package d.a.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;

public final class a_2 {

    /** Tints the menu's icons: light for the dark and black theme keys, dark otherwise. */
    public static void h(Activity activity, String key, Menu menu) {
        int color = "dark".equals(key) || "black".equals(key) ? Color.WHITE : Color.DKGRAY;
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }
}
