// Stand-in for the fragment library's fragment manager: hands on to android.app.FragmentManager.
package b.j.a;

import android.app.FragmentManager;

public class i {
    private final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public p b() {
        return new p(manager.beginTransaction());
    }
}
