/*
 * Gives a button a rounded background coloured from the reseller settings, which it reads fresh on
 * every call.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

public class ViewBackgroundHelper {

    private static final float CORNER_RADIUS_DP = 8;

    /**
     * A rounded background in the reseller's button colour (the action bar colour when it has none),
     * grey while the button is disabled.
     */
    public static void setDefaultRoundedButtonView(Button button, Context context) {
        // The default colour when there are no settings or no button colour.
        int color = ContextCompat.getColor(context, R.color.actionbar_color);
        BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (reseller != null && !TextUtils.isEmpty(reseller.getAppButtonsColor())) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and a few colour names;
            // any other string throws IllegalArgumentException.
            color = Color.parseColor(reseller.getAppButtonsColor());
        }

        GradientDrawable background = new GradientDrawable();
        // 8dp converted to pixels, so at density 3.0 the radius is 24px.
        background.setCornerRadius(CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        // States are matched in order, so the disabled entry (negative state_enabled) must come
        // before the empty catch-all. If they were swapped, every state would get the reseller
        // colour.
        background.setColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{Color.GRAY, color}));
        button.setBackground(background);
    }
}
