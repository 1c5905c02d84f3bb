/*
 * Robolectric tests that walk the catalogue the way a user would. Each test launches MainActivity,
 * taps a row, takes the intent the tap recorded and starts it with Phone.start, then reads texts,
 * images and tabs off the new screen. A click starts nothing by itself; each screen exists only
 * after its recorded intent is replayed. Two tests cut the network or ask for ids the data lacks,
 * and check that the screens stay empty with the matching toast or with none.
 */
package com.brirovik.eslam.brirovik;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.activity.ItemDetailsActivity;
import com.brirovik.eslam.brirovik.activity.MainActivity;
import com.brirovik.eslam.brirovik.activity.SectionActivity;
import com.brirovik.eslam.brirovik.helper.Constant;
import com.brirovik.eslam.brirovik.model.CategoryInfoResponse;
import com.brirovik.eslam.brirovik.model.ProductResponse;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 3: the category list, a category's products, a product's details, against the
 * stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Robolectric's application, used to build intents and to read the expected strings from
     * resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    /**
     * Builds the MAIN/LAUNCHER intent the home screen would send, aimed at MainActivity by class
     * name, so the app is entered the way it is opened.
     */
    private MainActivity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MainActivity.class.getName());
        return (MainActivity) Phone.start(launcher);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records the resource a drawable was loaded from, which tells the bundled mipmaps
     * of a row apart without comparing pixels.
     */
    private static int imageRes(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_item_category)).getDrawable()).getCreatedFromResId();
    }

    private SectionActivity openFirstCategory() throws Exception {
        MainActivity main = launch();
        // The click only records the intent. getNextStartedActivity takes it off Robolectric's
        // queue, so a later call sees the next one.
        Phone.row((RecyclerView) main.findViewById(R.id.rv_main_list), 0).performClick();
        return (SectionActivity) Phone.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void launcherListsEveryCategoryWithItsBundledImageWhenItHasNone() throws Exception {
        RecyclerView list = launch().findViewById(R.id.rv_main_list);
        // The latest dialog is the loading one. It must carry the loading text and already be
        // dismissed once launch returns, which means the list is filled by then.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.loading), shadowOf(loading).getMessage().toString());
        assertFalse(loading.isShowing());

        // Six categories are in the data. The image checks fix which bundled mipmap each row ends
        // up with: a1 for row 0, a4 for row 3 and empty for row 5.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Fertilizers", text(Phone.row(list, 0), R.id.tv_item_category));
        assertEquals("Tools", text(Phone.row(list, 5), R.id.tv_item_category));
        assertEquals(R.mipmap.a1, imageRes(Phone.row(list, 0)));
        assertEquals(R.mipmap.a4, imageRes(Phone.row(list, 3)));
        assertEquals(R.mipmap.empty, imageRes(Phone.row(list, 5)));
    }

    @Test
    public void tappingACategoryShowsItsProductsInATwoColumnGrid() throws Exception {
        SectionActivity section = openFirstCategory();
        RecyclerView grid = section.findViewById(R.id.rv_section_list);

        // The tapped category's name heads the screen.
        assertEquals("Fertilizers", text(section.getWindow().getDecorView(), R.id.tv_section_name));
        // A span count of 2 means two columns, so the two products of the first category fill a
        // single row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Nitro Plus", text(Phone.row(grid, 0), R.id.tv_item_category));
        assertEquals("Potash Gold", text(Phone.row(grid, 1), R.id.tv_item_category));
    }

    @Test
    public void tappingAProductShowsItsDetailsInFourTabs() throws Exception {
        SectionActivity section = openFirstCategory();
        Phone.row((RecyclerView) section.findViewById(R.id.rv_section_list), 0).performClick();
        ItemDetailsActivity details = (ItemDetailsActivity) Phone.start(shadowOf(section).getNextStartedActivity());
        View screen = details.getWindow().getDecorView();

        // The title is the category name, and the name is that of the tapped product.
        assertEquals("Fertilizers", text(screen, R.id.tv_item_details_title));
        assertEquals("Nitro Plus", text(screen, R.id.tv_item_details_name));
        TabLayout tabs = details.findViewById(R.id.tab_details);
        // Tab titles are compared in order, so the screen's tab order is part of what is tested.
        String[] titles = {app.getString(R.string.about_product), app.getString(R.string.benefits_of_use),
                app.getString(R.string.utilization_rates), app.getString(R.string.packaging)};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        // The description and the three benefits are read without selecting any tab, so their
        // pages must be laid out at start. The packaging text is read only after tab 3 is selected
        // and Phone.settle has run.
        assertEquals("A granular nitrogen fertilizer for field crops.", text(screen, R.id.tv_four_desc));
        RecyclerView benefits = details.findViewById(R.id.rv_second_list);
        assertEquals(3, benefits.getAdapter().getItemCount());
        assertEquals("Greener leaves", text(Phone.row(benefits, 1), R.id.tv_item_benefits));
        tabs.getTabAt(3).select();
        Phone.settle();
        assertEquals("Bags of 25 kg and 50 kg", text(screen, R.id.tv_packaging));
    }

    @Test
    public void offlineTheProductScreensAskNothingAndSayTheNetworkIsMissing() throws Exception {
        MainActivity main = launch();
        Phone.row((RecyclerView) main.findViewById(R.id.rv_main_list), 0).performClick();
        // The category intent is captured while still online, so the main list has already loaded.
        Intent category = shadowOf(main).getNextStartedActivity();
        // A null active network makes Helper.isOnline false for everything started after this
        // line.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SectionActivity section = (SectionActivity) Phone.start(category);
        // No adapter means that no list was ever set, not that an empty one was.
        assertNull(((RecyclerView) section.findViewById(R.id.rv_section_list)).getAdapter());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        // Clears the section screen's toast, so the next check sees only what the details screen
        // shows.
        ShadowToast.reset();
        // A hand-built product with an empty image address; the details screen needs only this
        // extra and the category name.
        Intent product = new Intent(app, ItemDetailsActivity.class)
                .putExtra("product", new ProductResponse.Product(11, "Nitro Plus", ""))
                .putExtra("categoryName", "Fertilizers");
        ItemDetailsActivity details = (ItemDetailsActivity) Phone.start(product);
        // The name view stays empty although the extra carries "Nitro Plus", so the screen fills
        // it only from the fetched details.
        assertEquals("", text(details.getWindow().getDecorView(), R.id.tv_item_details_name));
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryOrProductThatTheServerLacksLeavesItsScreenUnfilled() throws Exception {
        // Built through Gson from a JSON fragment, so the category has no image and an id that the
        // data lacks.
        Intent category = new Intent(app, SectionActivity.class).putExtra(Constant.CATEGORY_ID,
                new Gson().fromJson("{\"id\": 99, \"category_name\": \"Gone\"}", CategoryInfoResponse.CategoryInfo.class));
        SectionActivity section = (SectionActivity) Phone.start(category);
        assertNull(((RecyclerView) section.findViewById(R.id.rv_section_list)).getAdapter());
        // The loading dialog is closed even when the request finds nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent product = new Intent(app, ItemDetailsActivity.class)
                .putExtra("product", new ProductResponse.Product(999, "Gone", ""))
                .putExtra("categoryName", "Fertilizers");
        ItemDetailsActivity details = (ItemDetailsActivity) Phone.start(product);

        // A not-found reply leaves the title empty and builds no tabs, and unlike the offline case
        // it shows no toast.
        assertEquals("", text(details.getWindow().getDecorView(), R.id.tv_item_details_title));
        assertEquals(0, ((TabLayout) details.findViewById(R.id.tab_details)).getTabCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
