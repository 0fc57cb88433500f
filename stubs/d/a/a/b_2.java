// Stand-in for the theme library's base activity (outside code, not served by any registry):
// applies the activity's theme, hands on the fragment manager and makes a toolbar the action bar.
package d.a.a;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import b.j.a.i;

public class b_2 extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        if (this instanceof d.a.a.p.a_2) {
            setTheme(((d.a.a.p.a_2) this).r());
        }
        super.onCreate(bundle);
    }

    /** The key of the theme in use. */
    public String P() {
        return "light";
    }

    public i w() {
        return new i(getFragmentManager());
    }

    public void M(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar G() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
