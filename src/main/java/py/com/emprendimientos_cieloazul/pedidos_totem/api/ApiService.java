/*
 * Declares the Retrofit endpoints the app calls on the ordering server. They cover a connectivity
 * check and login, then reads of products, tables, table status, categories, cash registers and
 * stocked products filtered by company, branch and register codes. They also post orders, password
 * changes and crash reports. Each method returns an unexecuted Call that the caller runs with
 * execute or enqueue. Paths are relative, so the base URL chosen where Retrofit is built decides
 * which server answers.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.api;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.ApiTestResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.CrashReportRequest;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.CrashReportResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.SystemResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.UpdatePasswordRequest;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.UpdatePasswordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /** login.php GET — test de conexión (sin credenciales) */
    @GET("pedidos/login.php")
    Call<ApiTestResponse> testLogin();

    /**
     * Sends the Mozo as the request body, serialized by the converter configured on Retrofit, and
     * reads the reply into a Mozo as well, so the same type carries both the credentials sent and
     * the result returned.
     */
    @POST("pedidos/login.php")
    Call<Mozo> loginUser(@Body Mozo mozo);

    @GET("pedidos/productos.php")
    Call<List<Producto>> getProductos(
            @Query("codigo_empresa") int codigoEmpresa
    );

    /**
     * Both codes travel as query parameters, for example codigo_empresa=1&codigo_sucursal=2
     * appended to pedidos/mesas.php.
     */
    @GET("pedidos/mesas.php")
    Call<List<Mesa>> getMesas(
            @Query("codigo_empresa") int codigoEmpresa,
            @Query("codigo_sucursal") int codigoSucursal
    );

    /** Estado actual de las mesas */
    @GET("pedidos/mesas_estado.php")
    Call<List<MesaEstado>> getMesasEstado(
            @Query("codigo_empresa") int codigoEmpresa,
            @Query("codigo_sucursal") int codigoSucursal
    );

    @GET("pedidos/categorias.php")
    Call<List<Categoria>> getCategorias(
            @Query("codigo_empresa") int codigoEmpresa
    );

    @GET("pedidos/cajas.php")
    Call<List<Caja>> getCajas(
            @Query("codigo_empresa") int codigoEmpresa,
            @Query("codigo_sucursal") int codigoSucursal
    );

    /** productos_stock.php — productos con stock por empresa, sucursal y caja */
    @GET("pedidos/productos_stock.php")
    Call<List<Producto>> getProductosStock(
            @Query("codigo_empresa") int codigoEmpresa,
            @Query("codigo_sucursal") int codigoSucursal,
            @Query("codigo_caja") int codigoCaja
    );

    /**
     * Posts a whole PedidoEnvio as the body; the server's outcome comes back as a SystemResponse.
     */
    @POST("pedidos/pedidos.php")
    Call<SystemResponse> postPedido(@Body PedidoEnvio pedido);

    @POST("pedidos/update_login.php")
    Call<UpdatePasswordResponse> updatePassword(@Body UpdatePasswordRequest request);

    /**
     * Lives under sistema instead of pedidos, so it shares only the base URL with the other
     * endpoints.
     */
    @POST("sistema/monitoreo.php")
    Call<CrashReportResponse> sendCrashReport(@Body CrashReportRequest request);
}
