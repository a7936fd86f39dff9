package py.com.emprendimientos_cieloazul.pedidos_totem;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "py.com.emprendimientos_cieloazul.pedidos_totem";
  public static final String BUILD_TYPE = "debug";
  public static final String APP_NAME = "Pedidos Totem";
  public static final int VERSION_CODE = 3010105;
  public static final String VERSION_NAME = "3.1.0.105";
  public static final String API_BASE_URL = "https://server.example/api/";
  public static final boolean IS_DEBUG = true;
}
