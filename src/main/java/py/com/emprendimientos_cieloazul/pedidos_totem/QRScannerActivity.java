/*
 * Hosts a single barcode scan. The layout's DecoratedBarcodeView is handed to a CaptureManager,
 * which reads the launching intent, starts decoding and is driven by the activity's lifecycle
 * callbacks. The app bar's navigation arrow and the cancel button both close the screen. The flash
 * button flips a local flag and switches the light to match.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import py.com.emprendimientos_cieloazul.pedidos_totem.databinding.ActivityQrScannerBinding;

/**
 * Scans one QR code. CaptureManager finishes the screen with RESULT_OK and the text in the
 * "SCAN_RESULT" extra; cancel finishes it with RESULT_CANCELED.
 */
public class QRScannerActivity extends AppCompatActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Starts false, so the first press of the flash button turns the light on. It is not put into
     * the saved state, so a re-created screen starts with it false again.
     */
    private boolean torchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQrScannerBinding binding = ActivityQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        barcodeScannerView = binding.barcodeScanner;
        binding.topAppBar.setNavigationOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnToggleFlash.setOnClickListener(v -> {
            torchOn = !torchOn;
            if (torchOn) {
                barcodeScannerView.setTorchOn();
            } else {
                barcodeScannerView.setTorchOff();
            }
        });

        // The manager is built only after the view is bound. initializeFromIntent runs before
        // decode, so the intent's options and any saved state are in place before scanning starts.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded so the manager can resume and pause the camera preview
        // together with the screen.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at each key press; the activity's default
        // handling runs only if the view returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
