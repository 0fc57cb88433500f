// Stand-in for one of the theme library's colour hook interfaces.
package d.a.a.p;

public interface e_2 {
    int j();

    int m();
}
