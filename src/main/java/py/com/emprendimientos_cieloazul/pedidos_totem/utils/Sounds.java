package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class Sounds {

    private static ToneGenerator toneGen;

    /**
     * Plays a 200 ms beep on the notification stream at maximum tone volume. Every beep reuses
     * one generator, so repeated beeps hold no more native audio resources than the first.
     */
    public static void playBeep() {
        if (toneGen == null) toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        toneGen.startTone(ToneGenerator.TONE_PROP_BEEP2, 200);
    }

}
