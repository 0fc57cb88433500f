// Stand-in for the Play services availability check: there are no Play services here, so it
// answers 1 (missing); 0 would mean available.
package d.b.b.b.b;

import android.content.Context;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 m() {
        return INSTANCE;
    }

    public int g(Context context) {
        return 1;
    }
}
