// Stand-in for the fragment library's Fragment (outside code, not served by any registry).
package b.j.a;

public class d_2 extends android.app.Fragment {
}
