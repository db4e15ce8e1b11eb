package com.brabevio.huolhw.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.driver.AppHost;
import com.brabevio.huolhw.party.feature.AboutUsFragment;
import com.brabevio.huolhw.party.feature.AgreementFragment;
import com.brabevio.huolhw.party.feature.CustomCarSizeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The small party pages, opened through PartyRouter's page names as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PartyPagesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh caller with no earlier
     * starts recorded.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private FragmentContainerActivity open(String page, int requestCode, Class<?> fragment) throws Exception {
        // Goes through the "party" service by page name, as the app does, with the request code
        // and an empty bundle.
        ServiceRegistry.getService("party").navigate("party", page, new ActivityHolder(caller), requestCode, new Bundle());
        // The peek leaves the start in place for followPage to take.
        assertEquals(requestCode, shadowOf(caller).peekNextStartedActivityForResult().requestCode);
        return PartyAccountTest.followPage(fragment);
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        FragmentContainerActivity page = open("about_us", -1, AboutUsFragment.class);
        assertEquals("关于我们", title(page));
        assertEquals("版本号:1.1.0", ((TextView) page.findViewById(R.id.tv_version_info)).getText().toString());
    }

    @Test
    public void agreementShowsTheAgreement() throws Exception {
        FragmentContainerActivity page = open("user_agreement", -1, AgreementFragment.class);
        assertEquals("用户协议", title(page));
        assertNotNull(AppHost.findByText(page.getWindow().getDecorView(), page.getString(R.string.party_agreement)));
    }

    @Test
    public void customCarSizeReturnsTheValuesAndRefusesOutOfRange() throws Exception {
        FragmentContainerActivity page = open("custom_car_size", 16, CustomCarSizeFragment.class);
        // A length of 51 is refused. 4 and 13 (in ProfileScreensTest) are accepted.
        PartyAccountTest.type(page, R.id.edit_car_length, "51");
        PartyAccountTest.type(page, R.id.edit_car_width, "2");
        PartyAccountTest.type(page, R.id.edit_car_height, "2");
        PartyAccountTest.tap(page, R.id.button_custom_size_save);
        assertEquals("请输入合理的大小!", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // Only the length changes; width and height keep the 2 typed before.
        PartyAccountTest.type(page, R.id.edit_car_length, "4");
        PartyAccountTest.tap(page, R.id.button_custom_size_save);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // The values come back as strings, exactly as typed.
        assertEquals("4", result.getStringExtra("length"));
        assertEquals("2", result.getStringExtra("width"));
        assertEquals("2", result.getStringExtra("height"));
    }
}
