// Stand-in for the ads service's listener: f() is called when an ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void f() {
    }
}
