/*
 * Declares one constant, _all, with the value zero, and nothing else.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

public class BR {
  public static final int _all = 0;
}
