package py.com.emprendimientos_cieloazul.pedidos_totem.interfaces;

import android.os.Bundle;

/**
 * The docs below describe the pre, main and post hooks running in that order over the same bundle.
 */
public interface IAppParams {
  /**
   * Método que intercepta antes que se inicializen los componentes en el método initParams
   *
   * @param bundle
   */
  public void initPreParams(Bundle bundle);

  /**
   * Método que intercepta los parámetros para inicializar
   * los controles y la información
   *
   * @param bundle
   */
  public void initParams(Bundle bundle);

  /**
   * Método que intercepta después que se inicializen los componentes de los parámetros en el método initParams
   *
   * @param bundle
   */
  public void initPostParams(Bundle bundle);
}
