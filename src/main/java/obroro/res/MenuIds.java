/*
 * Holds one menu resource id, assigned in a static initializer rather than inline.
 */
package obroro.res;

public final class MenuIds {

    public static final int obroro_menu_offers;

    static {
        obroro_menu_offers = 2131623937;
    }
}
