/*
 * Robolectric tests of UserSession and OssConfigUtil settings: a login is saved, read back and
 * cleared, and a boolean setting keeps its default until SettingsStore writes it.
 */
package com.zenmevan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenmevan.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void aSavedLoginCountsUntilItIsCleared() {
        AppContext app = AppContext.getInstance();
        assertFalse(UserSession.isLoggedIn());
        // With no login saved, the two-argument getString reads as an empty string.
        assertEquals("", OssConfigUtil.getString(app, "phone_num"));
        UserSession.saveLogin("13812345678", "secret", "t1");
        assertTrue(UserSession.isLoggedIn());
        // The third saveLogin argument is stored as account_id.
        assertEquals("t1", OssConfigUtil.getString(app, "account_id", "none"));
        UserSession.clearLogin();
        assertFalse(UserSession.isLoggedIn());
        // Phone number and id alone are not enough; an empty password leaves the user logged out.
        UserSession.saveLogin("13812345678", "", "t1");
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void booleansKeepTheirDefaultUntilSaved() {
        AppContext app = AppContext.getInstance();
        assertTrue(OssConfigUtil.getBoolean(app, "setting_is_load_picture", true));
        com.ixleto.teacher.api.SettingsStore.setLoadPicture(false);
        assertFalse(ImageLoaderHelper.isLoadPicture());
    }
}
