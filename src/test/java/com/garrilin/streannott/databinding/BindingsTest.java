/*
 * Robolectric tests of the generated view-binding classes, run through one themed inflater. Each
 * layout is inflated, then checked for its root type and for a non-null value in every public
 * field. The tests also cover when inflate attaches to a parent, and the NullPointerException that
 * bind throws for a missing required view. An optional view may be absent and bind to null, but a
 * view inside an included layout may not.
 */
package com.garrilin.streannott.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wrapping the application in R.style.AppTheme lets theme attributes used by the layouts
        // resolve during inflation.
        inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /**
     * getFields returns only public fields, which here are the binding's view and nested-binding
     * fields. Each field's name is the failure message, so a failure names the unbound view. A
     * nested binding is only checked for non-null; its own views need a separate call, as for
     * partTerms below.
     */
    private static void assertBound(ViewBinding binding, Class<?> rootType)
            throws IllegalAccessException {
        assertTrue(rootType.isInstance(binding.getRoot()));
        for (Field field : binding.getClass().getFields()) {
            assertNotNull(field.getName(), field.get(binding));
        }
    }

    @Test
    public void everyLayoutInflatesAndBindsEveryView() throws Exception {
        ActivityRegisterBinding register = ActivityRegisterBinding.inflate(inflater);
        assertBound(register, FrameLayout.class);
        assertBound(register.partTerms, RelativeLayout.class);
        // The include's id maps to the nested binding's root, so looking up part_terms in the
        // outer root returns that same view.
        assertSame(register.getRoot().findViewById(R.id.part_terms), register.partTerms.getRoot());

        assertBound(PartTermsAndConditionsBinding.inflate(inflater), RelativeLayout.class);
        assertBound(ActivitySelfieAdCreateBinding.inflate(inflater), RelativeLayout.class);
        assertBound(DialogFragmentRegisterBinding.inflate(inflater), LinearLayout.class);
        assertBound(ItemAppLayoutMixedContentBinding.inflate(inflater), FrameLayout.class);
        assertBound(ItemCategoryContentBinding.inflate(inflater), FrameLayout.class);

        ItemShopBinding shop = ItemShopBinding.inflate(inflater);
        assertBound(shop, ConstraintLayout.class);
        // The item_shop root carries its own id, so the binding exposes the root a second time as
        // itemShop.
        assertSame(shop.getRoot(), shop.itemShop);
    }

    @Test
    public void inflateAttachesToTheParentOnlyWhenAsked() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        ItemCategoryContentBinding detached = ItemCategoryContentBinding.inflate(inflater, parent, false);
        // With attachToParent false the parent only supplies layout params and is never set as the
        // parent.
        assertNull(detached.getRoot().getParent());

        ItemCategoryContentBinding attached = ItemCategoryContentBinding.inflate(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
        // Only the second, attached inflate adds a child, so the count is 1 rather than 2.
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void missingRequiredViewIsReportedByItsId() {
        // An empty LinearLayout holds none of the dialog's views. The error names
        // dialog_register_btn by its full resource name, in the form package:id/name.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> DialogFragmentRegisterBinding.bind(new LinearLayout(inflater.getContext())));
        assertEquals("Missing required view with ID: com.garrilin.streannott:id/dialog_register_btn",
                error.getMessage());
    }

    @Test
    public void optionalViewMayBeMissingButIncludedLayoutViewsMayNot() {
        View root = ActivityRegisterBinding.inflate(inflater).getRoot();
        // prefer_not_to_say is an optional view, so bind still succeeds after it is removed and
        // leaves the field null.
        View preferNotToSay = root.findViewById(R.id.prefer_not_to_say);
        ((ViewGroup) preferNotToSay.getParent()).removeView(preferNotToSay);
        assertNull(ActivityRegisterBinding.bind(root).preferNotToSay);

        // terms_webview sits in the included terms layout, where it is required, so removing it
        // from the same root makes bind throw.
        View webView = root.findViewById(R.id.terms_webview);
        ((ViewGroup) webView.getParent()).removeView(webView);
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> ActivityRegisterBinding.bind(root));
        assertEquals("Missing required view with ID: com.garrilin.streannott:id/terms_webview",
                error.getMessage());
    }
}
