// Stand-in for the theme library's interface of an activity that picks its own theme.
package d.a.a.p;

public interface a_2 {
    int r();
}
