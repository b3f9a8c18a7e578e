package com.misarel.collabtic.view.activity;

import android.os.StrictMode;
import android.util.Log;

import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;

public class TranslationActivity {

    Translate translate;
    private boolean connected;
    private String originalText;
    private String translatedText;

    public void getTranslateService() {
        // permitAll lifts every StrictMode thread check, so network calls made on this thread,
        // including the main thread, are no longer flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Sends the given text, kept in originalText, to the translation service with Tamil ("ta") as
     * the target and the "base" model, and keeps the result in translatedText.
     */
    public void translate(String text) {
        // The text to translate
        originalText = text;

        Log.d("AppLog", "getTranslateService originalText " + originalText);

        // Translates the text into Tamil
        Translation translation =
                translate.translate(
                        originalText,
                        Translate.TranslateOption.targetLanguage("ta"),
                        Translate.TranslateOption.model("base"));
        translatedText = translation.getTranslatedText();

        Log.d("AppLog", "getTranslateService translatedText " + translatedText);
    }

}
