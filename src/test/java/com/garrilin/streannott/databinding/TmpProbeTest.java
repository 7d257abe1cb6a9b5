package com.garrilin.streannott.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.garrilin.streannott.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpProbeTest {
    @Test
    public void probe() {
        LayoutInflater i = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] ls = {R.layout.activity_register, R.layout.part_terms_and_conditions, R.layout.activity_selfie_ad_create,
            R.layout.dialog_fragment_register, R.layout.item_app_layout_mixed_content, R.layout.item_category_content, R.layout.item_shop};
        for (int l : ls) { System.err.println("== " + l); i.inflate(l, null, false); }
        System.err.println("== end");
    }
}
