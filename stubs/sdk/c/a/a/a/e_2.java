// Stand-in for the obfuscated HTTP library's header class (c.a.a.a.e_2): one response header.
package c.a.a.a;

public class e_2 {
    public final String name;
    public final String value;

    public e_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
