// Stand-in for one of the theme library's colour hook interfaces.
package d.a.a.p;

public interface c_2 {
    int c();

    int b();
}
