// Stand-in for androidx.appcompat's ActionBar, by the short names the app calls: hands on to
// android.app.ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows Up. */
    public void s(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the title. */
    public void w(int resId) {
        actionBar.setTitle(resId);
    }
}
