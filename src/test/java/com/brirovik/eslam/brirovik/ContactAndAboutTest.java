/*
 * Robolectric tests for the screens reached from the toolbar that CustomToolBar wires on every
 * screen. The contact form must check the network and its fields before handing a message to an
 * email app. About Us links to Contact Details, to the web page and to the social profiles, and
 * WebViewActivity loads what it is given. Started screens are read from the intents that clicks
 * record, as tap does.
 */
package com.brirovik.eslam.brirovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.activity.AboutUsActvity;
import com.brirovik.eslam.brirovik.activity.ContactDetails;
import com.brirovik.eslam.brirovik.activity.ContactUsActivity;
import com.brirovik.eslam.brirovik.activity.MainActivity;
import com.brirovik.eslam.brirovik.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4 to 7: Contact Us and About Us from the toolbar, Contact Details and the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactAndAboutTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    /**
     * Taps a view of the screen and starts the screen of the app that the tap opens.
     */
    private static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return Phone.start(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Starts MainActivity by an explicit intent and follows its toolbar contact link, so
     * CustomToolBar's link wiring is exercised too.
     */
    private ContactUsActivity contactUs() throws Exception {
        return (ContactUsActivity) tap(Phone.start(new Intent(app, MainActivity.class)), R.id.tv_toolbar_contact_us);
    }

    /**
     * Sets all five form fields on every call, so a later call overwrites an earlier one instead
     * of adding to it.
     */
    private static void fill(Activity screen, String name, String phone, String address, String area, String desc) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_address)).setText(address);
        ((EditText) screen.findViewById(R.id.et_area)).setText(area);
        ((EditText) screen.findViewById(R.id.et_desc)).setText(desc);
    }

    @Test
    public void contactUsNeedsTheRequiredFieldsThenHandsTheMessageToAnEmailApp() throws Exception {
        ContactUsActivity contact = contactUs();

        // Address, area and description are left empty. Only the address gets the required error
        // and nothing is started, so the form does not mark every empty field at once.
        fill(contact, "Ali", "0100", "", "", "");
        contact.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.requireFild), contact.etAddress.getError().toString());
        assertNull(contact.etDesc.getError());
        assertNull(shadowOf(contact).getNextStartedActivity());

        // The area is still empty here and the message goes out anyway, so the area is not
        // required.
        fill(contact, "Ali", "0100", "1 Nile St", "", "Prices please");
        contact.findViewById(R.id.btn_send).performClick();
        // The chooser wraps the send intent under EXTRA_INTENT and carries its title under
        // EXTRA_TITLE, as Intent.createChooser does.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("info@company.example", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"info@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Example Company Mobile App Message", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body joins the fields with newlines in the order name, phone, area, address,
        // description. The empty area gives the blank third line.
        assertEquals("Ali\n0100\n\n1 Nile St\nPrices please", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactUsOfflineSaysTheNetworkIsMissingAndChecksNothing() throws Exception {
        ContactUsActivity contact = contactUs();
        // The network is turned off after the screen opens, so only the send click sees it
        // missing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        contact.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Every field is empty yet none has an error, so the network check comes before the field
        // checks.
        assertNull(contact.etName.getError());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void aboutUsLinksToContactDetailsTheCompanyPageAndTheSocialProfiles() throws Exception {
        Activity about = tap(Phone.start(new Intent(app, MainActivity.class)), R.id.tv_toolbar_about_us);
        assertTrue(about instanceof AboutUsActvity);
        // On the About Us screen, the toolbar view that opened it reads contact_details and leads
        // to ContactDetails instead.
        TextView link = about.findViewById(R.id.tv_toolbar_about_us);
        assertEquals(app.getString(R.string.contact_details), link.getText().toString());

        Activity details = tap(about, R.id.tv_toolbar_about_us);
        assertTrue(details instanceof ContactDetails);
        assertTrue(shadowOf(details.getWindow().getDecorView()).innerText().contains("info@company.example"));

        // The company page opens in the app's own WebViewActivity, with the address under the
        // "URL" extra.
        about.findViewById(R.id.tv_load_more).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://203.0.113.10/ar/agri-inputs/company/example-company", page.getStringExtra("URL"));

        // No Facebook package is installed here, so the intent goes out with no package: the
        // browser fallback of SocialLinksUtil.
        about.findViewById(R.id.imgbtn_face).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.facebook.com/ExampleCompany/", browser.getDataString());
        assertNull(browser.getPackage());

        // Installing the YouTube package in Robolectric's package manager makes the installed
        // check pass, so the next intent is pinned to that app.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(app.getPackageManager()).installPackage(youtube);
        about.findViewById(R.id.imgbtn_youtube).performClick();
        Intent inApp = shadowOf(about).getNextStartedActivity();
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", inApp.getDataString());
        assertEquals("com.google.android.youtube", inApp.getPackage());
    }

    @Test
    public void theWebPageScreenLoadsTheAddressGivenUnderUrl() throws Exception {
        Activity web = Phone.start(new Intent(app, WebViewActivity.class).putExtra("URL", "http://127.0.0.1/page"));
        // Robolectric's WebView records the last address loaded, so nothing is actually fetched.
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
