package py.com.emprendimientos_cieloazul.pedidos_totem.interfaces;

/**
 * Only onResult is abstract, so a lambda fits, and errors default to a printed stack trace.
 */
@FunctionalInterface
public interface IResult<T> {
  public void onResult(T result);

  /**
   * En caso que se produzca un error, se puede manejar la excepción.
   *
   * @param e
   */
  default void onError(Exception e) {
    e.printStackTrace();
  }
}
