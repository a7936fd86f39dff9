/*
 * Records a view's padding once, then on every insets dispatch sets the padding to that base plus
 * the current system bar insets, mapping left and right onto start and end.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Ajusta los paddings para respetar las barras del sistema en activities edge-to-edge.
 */
public final class WindowInsetsHelper {

    private WindowInsetsHelper() {
    }

    public static void applySystemBarsPadding(View target) {
        if (target == null) {
            return;
        }
        // The base is captured before the listener exists, so repeated insets passes replace the
        // extra padding instead of stacking it.
        final int originalStart = target.getPaddingStart();
        final int originalTop = target.getPaddingTop();
        final int originalEnd = target.getPaddingEnd();
        final int originalBottom = target.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(target, (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Insets are left/right; in a right-to-left layout the start edge is the right one.
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            view.setPaddingRelative(
                originalStart + (rtl ? systemBars.right : systemBars.left),
                originalTop + systemBars.top,
                originalEnd + (rtl ? systemBars.left : systemBars.right),
                originalBottom + systemBars.bottom
            );
            // The insets are returned unconsumed, so child views still receive them.
            return windowInsets;
        });
        // Asks for a pass now, so an already attached view gets padded without waiting for the
        // next insets change.
        ViewCompat.requestApplyInsets(target);
    }
}
