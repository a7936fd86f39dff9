/*
 * Shows one product chosen by the int extra "extra_product_id" and lets the user pick a quantity
 * and a half portion before returning the choice to the caller. onCreate loads the product on the
 * I/O executor, then on the UI thread binds the views, attaches the listeners and shows the
 * starting quantity. The activity finishes if the extra is missing or no product can be loaded.
 * The fields cantidad and mediaPorcion are shared state: the half-portion toggle and the +/-
 * buttons write them, and updateQuantity recomputes the price from cantidad. Adding returns the
 * product code, quantity and half-portion flag through the launching intent with RESULT_OK.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

public class ProductDetailActivity extends AppCompatActivity {

    /**
     * These views are assigned only after the product loads. The methods that use them run from
     * that same UI block or from listeners set there.
     */
    private TextView tvQuantity;
    private TextView tvPrice;
    private Button btnHalfPortion;

    private Producto producto;
    /**
     * Starts at 1. It moves in steps of 0.5 when getProp_fraccionable() is 1 and in steps of 1
     * otherwise.
     */
    private float cantidad = 1;
    /**
     * Forced to false for products whose getProp_fraccionable() is not 1.
     */
    private boolean mediaPorcion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        // Get product ID from intent
        int productoId = getIntent().getIntExtra("extra_product_id", -1);
        // -1 is the default returned when the extra is absent.
        if (productoId == -1) {
            finish();
            return;
        }

        // Load product from the database
        ExecutorProvider.io()
                .execute(
                        () -> {
                            Producto p = null;
                            // A database exception is swallowed and leaves p null, which finishes
                            // the activity below without showing a message.
                            try {
                                AppDatabase db =
                                        AppDatabase.getInstance(getApplicationContext());
                                p = db.productoDao().getById(productoId);
                            } catch (Exception ignored) {
                            }
                            final Producto finalP = p;
                            runOnUiThread(
                                    () -> {
                                        // Assigned on the UI thread before any listener can read
                                        // it. Everything after the null check assumes a loaded
                                        // product.
                                        producto = finalP;
                                        if (producto == null) {
                                            finish();
                                            return;
                                        }

                                        // Initialize views
                                        ImageView ivProduct = findViewById(R.id.ivProductImage);
                                        TextView tvName = findViewById(R.id.tvProductName);
                                        TextView tvMeta = findViewById(R.id.tvProductMeta);
                                        TextView tvDescription = findViewById(R.id.tvProductDescription);
                                        btnHalfPortion = findViewById(R.id.btnHalfPortion);
                                        Button btnDecrease = findViewById(R.id.btnDecrease);
                                        Button btnIncrease = findViewById(R.id.btnIncrease);
                                        tvQuantity = findViewById(R.id.tvQuantity);
                                        tvPrice = findViewById(R.id.tvPrice);
                                        Button btnAdd = findViewById(R.id.btnAddToCart);

                                        // Set product data
                                        tvName.setText(producto.getProducto());
                                        tvMeta.setText("Código " + producto.getCodigo());
                                        // Uses getUbicacion() as the description text and falls
                                        // back to a string resource when it is null.
                                        tvDescription.setText(
                                                producto.getUbicacion() != null
                                                        ? producto.getUbicacion()
                                                        : getString(
                                                                R.string.product_detail_description_placeholder));
                                        // The same drawable is shown for every product.
                                        ivProduct.setImageResource(R.drawable.menu);

                                        // Setup listeners
                                        setupHalfPortionToggle();
                                        btnDecrease.setOnClickListener(
                                                v -> {
                                                    // Worked cases: a fractionable product at 1.0 steps
                                                    // to 0.5 (0.5 ≥ 0.5), and at 0.5 the step is
                                                    // refused. A non-fractionable product at 1 would
                                                    // reach 0, which is below 0.5, so 1 is its minimum.
                                                    float step =
                                                            producto.getProp_fraccionable() != 1
                                                                    ? 1
                                                                    : 0.5f;
                                                    // Never go below the smallest portion
                                                    if (cantidad - step >= 0.5f) {
                                                        cantidad -= step;
                                                        updateQuantity();
                                                    }
                                                });
                                        btnIncrease.setOnClickListener(
                                                v -> {
                                                    // There is no upper bound on the quantity.
                                                    cantidad +=
                                                            producto.getProp_fraccionable() == 1
                                                                    ? 0.5f
                                                                    : 1;
                                                    updateQuantity();
                                                });
                                        btnAdd.setOnClickListener(
                                                v -> {
                                                    // Set result and finish
                                                    getIntent()
                                                            .putExtra(
                                                                    "extra_result_product_id",
                                                                    producto.getCodigo());
                                                    getIntent()
                                                            .putExtra(
                                                                    "extra_result_quantity",
                                                                    cantidad);
                                                    getIntent()
                                                            .putExtra(
                                                                    "extra_result_half_portion",
                                                                    mediaPorcion);
                                                    setResult(RESULT_OK, getIntent());
                                                    finish();
                                                });

                                        // Initial state
                                        updateQuantity();
                                    });
                        });
    }

    private void setupHalfPortionToggle() {
        // Only a value of exactly 1 enables half portions. Any other value disables and dims the
        // button with no listener attached.
        if (producto.getProp_fraccionable() != 1) {
            // Product doesn't support half portions
            mediaPorcion = false;
            btnHalfPortion.setEnabled(false);
            btnHalfPortion.setAlpha(0.5f);
            return;
        }

        btnHalfPortion.setEnabled(true);
        btnHalfPortion.setAlpha(1f);
        btnHalfPortion.setOnClickListener(
                v -> {
                    // Turning the toggle on sets the quantity to exactly 0.5. Turning it off lifts
                    // anything below 1 up to 1, so 0.5 becomes 1 while 2.5 stays.
                    mediaPorcion = !mediaPorcion;
                    if (mediaPorcion) {
                        cantidad = 0.5f;
                    } else if (cantidad < 1) {
                        cantidad = 1;
                    }
                    updateHalfPortionState();
                    updateQuantity();
                });
        // Sets the starting label and activated state before the first click.
        updateHalfPortionState();
    }

    private void updateHalfPortionState() {
        // Returns early when called before the button has been looked up.
        if (btnHalfPortion == null) {
            return;
        }
        btnHalfPortion.setText(
                getString(R.string.product_detail_half_portion)
                        + (mediaPorcion ? " ✓" : ""));
        // setActivated lets a state-list background show the selected state along with the ✓
        // suffix.
        btnHalfPortion.setActivated(mediaPorcion);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateQuantity() {
        // String.valueOf on a float always shows a decimal, such as "1.0" or "0.5".
        tvQuantity.setText(String.valueOf(cantidad));
        // The price is multiplied by the possibly fractional quantity; for example, a price of
        // 20000 at quantity 1.5 gives 30000.0 before formatting.
        double total = producto.getPrecio_venta() * cantidad;
        tvPrice.setText(Formatters.formatNumberInt(total));
    }
}
