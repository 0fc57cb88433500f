// Stand-in for the fragment library's transaction: hands on to android.app.FragmentTransaction.
package b.j.a;

import android.app.FragmentTransaction;

public class p {
    private final FragmentTransaction transaction;

    p(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in the container. */
    public p m(int containerId, d_2 fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int g() {
        return transaction.commit();
    }
}
