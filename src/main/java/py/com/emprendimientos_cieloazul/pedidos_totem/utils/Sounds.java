package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class Sounds {

    /**
     * Plays a 200 ms beep on the notification stream at maximum tone volume.
     */
    public static void playBeep() {
        ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        toneGen.startTone(ToneGenerator.TONE_PROP_BEEP2, 200);
    }

}
