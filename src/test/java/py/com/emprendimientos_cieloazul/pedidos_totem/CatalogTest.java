/*
 * Tests the catalog opened from the drawer and the product detail screen it launches. The first
 * test runs from a category chip through the grid to the detail screen, adds a half portion there,
 * and feeds the detail's result back to the catalog. It then checks that the catalog forwards
 * product, quantity and half-portion flag to its own caller and finishes. The second test checks
 * the quantity stepper: half steps and a 0.5 floor for a product that can be split, whole steps
 * and a 1.0 floor otherwise. storeCatalogue seeds the products both tests look up by code.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CatalogTest extends AppHarness {

    /**
     * Opens the detail screen for one product code through the catalog's own extra, and returns
     * once the quantity text is filled, the sign that the product has loaded.
     */
    private static ProductDetailActivity detail(int codigo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(CatalogActivity.EXTRA_PRODUCT_ID, codigo);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitUntil(() -> quantity(activity).length() > 0);
        return activity;
    }

    private static String quantity(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvQuantity)).getText().toString();
    }

    @Test
    public void chipsNarrowTheGridAndAProductAddedInItsDetailGoesBackToTheCaller() throws Exception {
        storeCatalogue();
        loggedIn();
        CatalogActivity catalog = openFromDrawer(R.id.nav_gallery, CatalogActivity.class);
        RecyclerView categories = catalog.findViewById(R.id.rvCatalogCategories);
        RecyclerView products = catalog.findViewById(R.id.rvCatalogProducts);
        // The grid fills after setup, so the chip count is read only once all five products are
        // in.
        waitUntil(() -> products.getAdapter().getItemCount() == 5);
        assertEquals(4, categories.getAdapter().getItemCount());

        // The chip at position 2 narrows the grid to two products, with the muzzarella pizza
        // first.
        row(categories, 2).performClick();
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("Pizza muzzarella", ((TextView) row(products, 0).findViewById(R.id.tvCatalogProductName)).getText().toString());

        row(products, 0).performClick();
        // The click only records the intent in Robolectric, so the detail activity is built by
        // hand from that same intent.
        Intent open = shadowOf(catalog).getNextStartedActivity();
        assertEquals(201, open.getIntExtra(CatalogActivity.EXTRA_PRODUCT_ID, 0));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        waitUntil(() -> quantity(detail).length() > 0);
        // The quantity starts at 1; half portion makes it 0.5, the value the catalog's result must
        // carry.
        detail.findViewById(R.id.btnHalfPortion).performClick();
        detail.findViewById(R.id.btnAddToCart).performClick();

        // Robolectric does not pass results between activities by itself, so the detail's result
        // code and intent are handed to the catalog here.
        shadowOf(catalog).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(catalog.isFinishing());
        Intent result = shadowOf(catalog).getResultIntent();
        assertEquals(201, result.getIntExtra(CatalogActivity.EXTRA_RESULT_PRODUCT_ID, 0));
        assertEquals(0.5f, result.getFloatExtra(CatalogActivity.EXTRA_RESULT_QUANTITY, 0), 0);
        assertTrue(result.getBooleanExtra(CatalogActivity.EXTRA_RESULT_HALF_PORTION, false));
    }

    @Test
    public void quantityMovesByHalvesOnlyForFractionableProductsAndNeverBelowOnePortion() throws Exception {
        storeCatalogue();
        ProductDetailActivity pizza = detail(201);
        // From 1.0, one increase gives 1.5; three decreases go 1.0, 0.5 and then stay at 0.5, the
        // floor for a product that can be split.
        pizza.findViewById(R.id.btnIncrease).performClick();
        assertEquals("1.5", quantity(pizza));
        for (int i = 0; i < 3; i++) {
            pizza.findViewById(R.id.btnDecrease).performClick();
        }
        assertEquals("0.5", quantity(pizza));
        assertTrue(pizza.findViewById(R.id.btnHalfPortion).isEnabled());

        ProductDetailActivity agua = detail(101);
        // For a product that can't be split, the floor is 1.0 and steps are whole: decrease stays
        // at 1.0, increase gives 2.0, and half portion is disabled.
        agua.findViewById(R.id.btnDecrease).performClick();
        assertEquals("1.0", quantity(agua));
        agua.findViewById(R.id.btnIncrease).performClick();
        assertEquals("2.0", quantity(agua));
        assertFalse(agua.findViewById(R.id.btnHalfPortion).isEnabled());
    }
}
