package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsOnLoginWithVersion() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.versionTextView);
        assertEquals("Versión 3.1.0.105", version.getText().toString());
    }
}
