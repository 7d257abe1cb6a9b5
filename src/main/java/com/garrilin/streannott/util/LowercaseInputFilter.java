/*
 * Input filter that RegisterNewFragment installs on its e-mail box.
 */
package com.garrilin.streannott.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

/**
 * Turns every typed character into lower case.
 */
public class LowercaseInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String lowercase = typed.toLowerCase(Locale.ROOT);
        // Returning null tells the framework to keep the typed text as it is, spans included;
        // otherwise the lower-cased copy replaces it. Locale.ROOT keeps the mapping independent of
        // the device language.
        return typed.equals(lowercase) ? null : lowercase;
    }
}
