/*
 * A lazily created singleton that holds one TextToSpeech engine. init builds the engine once, and
 * the engine's language is set to Chinese in its callback once it reports success.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Owns the app's TextToSpeech engine, set to Chinese once the engine is ready.
 */
public class TTSUtils {
    private static TTSUtils instance;
    private TextToSpeech textToSpeech;

    private TTSUtils() {
    }

    public static synchronized TTSUtils getInstance() {
        if (instance == null) instance = new TTSUtils();
        return instance;
    }

    public void init(Context context) {
        // Repeated init calls are ignored once an engine exists.
        if (textToSpeech != null) return;
        // The application context is used so the engine does not hold on to the Activity that
        // called init.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language is set only after SUCCESS; if init fails, the engine stays
                    // assigned and init never retries.
                    textToSpeech.setLanguage(Locale.CHINA);
                }
            }
        });
    }
}
