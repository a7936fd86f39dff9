/*
 * Contract for components that set up their data and their controls.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.interfaces;

public interface IApp {
  public void initData();
  public void initControls();
}
