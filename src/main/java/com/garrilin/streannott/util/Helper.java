/*
 * Static UI helpers: alerts and dialogs, reading dates and poll answers from views, e-mail
 * validation, hiding the keyboard, and turning HTML terms into in-app links. showAlert is the base
 * that showOnlyAlert and getUserAnswers build on. The class has no fields, so nothing carries over
 * between calls.
 */
package com.garrilin.streannott.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.garrilin.streannott.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Helper {

    /**
     * Returns a bare title TextView for the action bar: white 18sp text, centred or start-aligned,
     * with no layout parameters of its own.
     */
    public static View createActionBarCustomView(Context context, boolean centerTitle, boolean boldTitle) {
        TextView title = new TextView(context);
        title.setText(R.string.app_name);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(centerTitle ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        if (boldTitle) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return title;
    }

    /**
     * Shows an alert whose button closes it. Returns null, showing nothing, when the activity is finishing.
     */
    public static AlertDialog showAlert(Context context, String title, String message, String ok) {
        // A non-Activity context skips this check and the alert is shown directly.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        // The button dismisses the dialog explicitly. Back and outside taps also close it, because
        // cancelable stays at the builder's default of true.
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> dialog.dismiss())
                .create();
        alert.show();
        return alert;
    }

    /**
     * An alert that only its button closes.
     */
    public static AlertDialog showOnlyAlert(Context context, String title, String message, String ok) {
        AlertDialog alert = showAlert(context, title, message, ok);
        if (alert != null) {
            // Applied after show(), and only when a dialog was actually shown; back and outside
            // taps then no longer close it.
            alert.setCancelable(false);
        }
        return alert;
    }

    /**
     * The title argument becomes the centred body text; there is no dialog title. The null
     * listener still lets the button close the dialog.
     */
    public static AlertDialog showDialogWithCenteredMessage(Context context, String title, String ok) {
        TextView message = new TextView(context);
        message.setText(title);
        message.setGravity(Gravity.CENTER);
        // 24dp converted to pixels, for example 48px at density 2.0. The bottom padding is 0.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);

        AlertDialog alert = new AlertDialog.Builder(context)
                .setView(message)
                .setPositiveButton(ok, null)
                .create();
        alert.show();
        return alert;
    }

    public static AlertDialog showDateOfBirthDialog(Context context) {
        // Inflated with a null parent, so root layout attributes that need a parent are ignored.
        // The OK button has no listener and only closes the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_of_birth, null);
        AlertDialog alert = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(LocaleHelper.getStringWithLocaleById(R.string.ok,
                        SharedPreferencesHelper.getSelectedLanguage(), context), null)
                .create();
        alert.show();
        return alert;
    }

    /**
     * The picked day at midnight, local time.
     */
    public static long getDateFromDatePicker(DatePicker datePicker) {
        // Starts from the current time, then overwrites the date and the time fields. DatePicker
        // months are zero-based like Calendar's (0 is January for both), so they pass straight
        // through.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        // set(year, month, day, hour, minute, second) leaves milliseconds untouched, so this
        // clears what getInstance() left there.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped silently when the input service isn't available.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input fails before the pattern runs. The pattern must match the whole
        // string, so surrounding spaces fail; RegisterNewFragment trims first.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Turns the HTML terms into text whose links open in the given web view, which they show.
     */
    public static CharSequence setTermsTextWithLinks(String termsHtml, WebView webView) {
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Copied into a mutable builder so the URL spans can be swapped out.
        SpannableStringBuilder terms = new SpannableStringBuilder(
                HtmlCompat.fromHtml(termsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // getSpans returns an array snapshot, so spans can be removed and added while looping over
        // it.
        for (URLSpan link : terms.getSpans(0, terms.length(), URLSpan.class)) {
            final String url = link.getURL();
            int start = terms.getSpanStart(link);
            int end = terms.getSpanEnd(link);
            // Reusing each link's range and flags makes the new span cover the same text and
            // behave the same way when the text is edited.
            int flags = terms.getSpanFlags(link);
            terms.removeSpan(link);
            terms.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // url is captured per link. A click loads it and then makes the web view
                    // visible, in case it was hidden.
                    webView.loadUrl(url);
                    webView.setVisibility(View.VISIBLE);
                }
            }, start, end, flags);
        }
        return terms;
    }

    /**
     * Collects the poll answers by the question id each view carries as its tag; a spinner's first
     * item is its prompt. Returns null, after an alert, when a required question has no answer.
     */
    public static Map<String, String> getUserAnswers(Context context, List<Spinner> spinners,
                                                     List<EditText> editTexts, List<String> requiredIds) {
        // A HashMap, so a repeated tag keeps the last answer written; edit texts are read after
        // spinners and win.
        Map<String, String> answers = new HashMap<>();
        if (spinners != null) {
            for (Spinner spinner : spinners) {
                // Position 0 is the prompt and -1 means nothing is selected, so only a real choice
                // is recorded. For example, a spinner left on its first item adds nothing.
                if (spinner.getSelectedItemPosition() > 0) {
                    // Tags must be String question ids; any other tag type throws
                    // ClassCastException here.
                    answers.put((String) spinner.getTag(), spinner.getSelectedItem().toString());
                }
            }
        }
        if (editTexts != null) {
            for (EditText editText : editTexts) {
                String answer = editText.getText().toString().trim();
                // Blank or whitespace-only text is left out, so spaces alone never satisfy a
                // required text question.
                if (!answer.isEmpty()) {
                    answers.put((String) editText.getTag(), answer);
                }
            }
        }
        if (requiredIds != null) {
            for (String requiredId : requiredIds) {
                // Stops at the first missing required id with a single alert, and the answers
                // gathered so far are dropped.
                if (!answers.containsKey(requiredId)) {
                    String language = SharedPreferencesHelper.getSelectedLanguage();
                    showAlert(context, LocaleHelper.getStringWithLocaleById(R.string.invalid_value, language, context),
                            LocaleHelper.getStringWithLocaleById(R.string.answer_required, language, context),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, language, context));
                    return null;
                }
            }
        }
        return answers;
    }

    public static String getCountryCode() {
        // The default locale's country code, which is an empty string when the locale has no
        // country.
        return Locale.getDefault().getCountry();
    }
}
