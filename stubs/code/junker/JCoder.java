// Stand-in for the app's string-hiding helper; it decodes nothing and hands back its argument.
package code.junker;

public class JCoder {

    public static String decode(String value) {
        return value;
    }
}
