/*
 * Callback that lets a component switch its loading indicator on or off.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.interfaces;

public interface ILoadingStructure {
  void showLoading(boolean loading);
}
