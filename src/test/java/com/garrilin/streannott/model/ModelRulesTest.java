/*
 * Plain JUnit checks on model rules. LoginRequest derives its social, skip, social-register and
 * request-username flags from its Type and its last constructor argument. TabLayoutContent's
 * Boolean getters read unset values as false, and its menu bar position falls back to below.
 */
package com.garrilin.streannott.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.login.LoginRequest;

import org.junit.Test;

public class ModelRulesTest {

    @Test
    public void loginRequestFlagsFollowTheType() {
        // EMAIL is neither social nor skip, and it is the type among these that asks for a
        // username.
        LoginRequest email = new LoginRequest("a@b.com", "secret", LoginRequest.Type.EMAIL, false);
        assertFalse(email.isSocial() || email.isSkip() || email.isSocialOrSkipLogin());
        assertTrue(email.isRequestUsername());

        // INSTAGRAM counts as social, and the last argument, true, is what makes isSocialRegister
        // hold.
        LoginRequest social = new LoginRequest("a", null, LoginRequest.Type.INSTAGRAM, true);
        assertTrue(social.isSocial() && social.isSocialOrSkipLogin() && social.isSocialRegister());
        assertFalse(social.isSkip() || social.isRequestUsername());

        // AUTO is the skip login. Setting a username later does not turn the skip flag off.
        LoginRequest skip = new LoginRequest(null, null, LoginRequest.Type.AUTO, false);
        assertTrue(skip.isSkip() && skip.isSocialOrSkipLogin());
        assertFalse(skip.isSocial() || skip.isRequestUsername());

        skip.setUsername("someone");
        assertTrue(skip.isSkip());
    }

    @Test(expected = NullPointerException.class)
    public void loginRequestWithoutTypeThrows() {
        // The constructor dereferences the type, so a null Type fails at construction.
        new LoginRequest("a", "b", null, false);
    }

    @Test
    public void tabLayoutContentReadsNullAsFalseAndDefaultsTheMenuBar() {
        TabLayoutContent content = new TabLayoutContent();
        // A new instance has all of these Booleans unset, and every getter reports false.
        assertFalse(content.getAllowLandscapePhones() || content.getActive() || content.getAllowLandscapeTablets()
                || content.getDefault() || content.getFromPublic() || content.getHasSideFeaturedContent()
                || content.getHasLeftNavigationDrawer());
        assertEquals(TabLayoutContent.TAB_POSITION_BELOW, content.getMenuBarPosition());

        content.setActive(true);
        content.setHasLeftNavigationDrawer(true);
        content.setMenuBarPosition(TabLayoutContent.TAB_POSITION_ABOVE);
        assertTrue(content.getActive() && content.getHasLeftNavigationDrawer());
        assertEquals(TabLayoutContent.TAB_POSITION_ABOVE, content.getMenuBarPosition());

        // Setting null restores the below default. toString still prints isDefault=null, so the
        // field itself stays null and only the getter maps it to false.
        content.setMenuBarPosition(null);
        assertEquals(TabLayoutContent.TAB_POSITION_BELOW, content.getMenuBarPosition());
        assertTrue(content.toString().contains("isDefault=null"));
    }
}
