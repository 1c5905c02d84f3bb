/*
 * Robolectric tests that start ProductsActivity directly and feed it rows, bind the two name/value
 * adapters to a bare RecyclerView outside any screen, and call the static Validation checks on
 * plain views. Each check is tried with a failing and a passing value. The failing ones are read
 * back through the error they set, which pins down both the bounds and the messages.
 */
package com.brirovik.eslam.brirovik;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.activity.ItemDetailsActivity;
import com.brirovik.eslam.brirovik.activity.ProductsActivity;
import com.brirovik.eslam.brirovik.adapter.ComponentAdapter;
import com.brirovik.eslam.brirovik.adapter.UseRateAdapter;
import com.brirovik.eslam.brirovik.helper.Validation;
import com.brirovik.eslam.brirovik.model.Component;
import com.brirovik.eslam.brirovik.model.ItemInfoResponse;
import com.brirovik.eslam.brirovik.model.ProductResponse;
import com.brirovik.eslam.brirovik.model.UseRates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 to 10: ProductsActivity, the name/value adapters and the field checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsAndPartsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    private static ItemInfoResponse.ItemInfo item(int id, String name) {
        // ItemInfo is an inner class, so an ItemInfoResponse instance is needed to create it.
        ItemInfoResponse.ItemInfo item = new ItemInfoResponse().new ItemInfo();
        item.setProductID(id);
        item.setProductName(name);
        return item;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private EditText field(String text) {
        EditText field = new EditText(app);
        field.setText(text);
        return field;
    }

    @Test
    public void productsScreenListsItsRowsAndOpensTheTappedOne() throws Exception {
        // The category reaches this screen as a Product extra, and its name becomes the screen
        // title.
        Intent intent = new Intent(app, ProductsActivity.class)
                .putExtra("product", new ProductResponse.Product(5, "Fertilizers", ""));
        ProductsActivity products = (ProductsActivity) Phone.start(intent);
        assertEquals("Fertilizers", text(products.getWindow().getDecorView(), R.id.tv_category_name));

        // Rows are set directly instead of fetched. Phone.settle lets the RecyclerView lay them
        // out before the children are counted.
        products.setAdapter(Arrays.asList(item(11, "Nitro Plus"), item(12, "Potash Gold")));
        Phone.settle();
        assertEquals(2, products.recyclerView.getChildCount());
        assertEquals("Potash Gold", text(products.recyclerView.getChildAt(1), R.id.tv_item_category));

        // Tapping row 1 sends that row's id, 12, and the category name on to ItemDetailsActivity.
        products.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(products).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(12, ((ProductResponse.Product) details.getSerializableExtra("product")).getProductID());
        assertEquals("Fertilizers", details.getStringExtra("categoryName"));
    }

    @Test
    public void nameValueAdaptersShowOneNameAndOneValuePerRow() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));

        // Both adapters bind the name to tv_item_name and the value to tv_item_value. Row 1 is
        // checked, so an adapter that repeated its first row would fail.
        list.setAdapter(new ComponentAdapter(Arrays.asList(new Component("Nitrogen", "46%"), new Component("Sulphur", "6%")), app, 0));
        assertEquals("Sulphur", text(Phone.row(list, 1), R.id.tv_item_name));
        assertEquals("6%", text(Phone.row(list, 1), R.id.tv_item_value));

        list.setAdapter(new UseRateAdapter(Arrays.asList(new UseRates("Wheat", "50 kg"), new UseRates("Maize", "60 kg")), app, 0));
        assertEquals("Maize", text(Phone.row(list, 1), R.id.tv_item_name));
        assertEquals("60 kg", text(Phone.row(list, 1), R.id.tv_item_value));
    }

    @Test
    public void aRequiredTextFailsOnlyWhenEmpty() {
        EditText empty = field("");
        assertFalse(Validation.is_Valid_String(empty, "Required field"));
        assertEquals("Required field", empty.getError().toString());

        // Two spaces count as text, because the check does not trim.
        EditText spaces = field("  ");
        assertTrue(Validation.is_Valid_String(spaces, "Required field"));
        assertNull(spaces.getError());

        // The three-argument form fails on empty input in the same way and sets the same error.
        EditText emptyToo = field("");
        assertFalse(Validation.is_Valid_String(emptyToo, "", "Required field"));
        assertEquals("Required field", emptyToo.getError().toString());
    }

    @Test
    public void numberChecksRejectALengthOutsideTheirRange() {
        // Ten digits pass with bounds 9 and 13, while thirteen fail with a message naming 12, so
        // the upper bound itself is not allowed.
        assertTrue(Validation.is_Valid_Sign_Number_Validation(9, 13, field("0123456789")));
        EditText tooLong = field("0123456789012");
        assertFalse(Validation.is_Valid_Sign_Number_Validation(9, 13, tooLong));
        assertEquals("mobile number max value 12", tooLong.getError().toString());

        // TextInputLayout needs a themed context, hence the wrapper. validNumber puts its message
        // on the layout, not on the field, and five digits fall below the lower bound of 10.
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        assertFalse(Validation.validNumber(field("12345"), layout, 10, 12, "Ten to twelve digits"));
        assertEquals("Ten to twelve digits", layout.getError().toString());
    }

    @Test
    public void emailPasswordMobileAndCheckboxChecksMarkABadField() {
        // A domain without a dot fails; the same address with .com passes.
        EditText email = field("ali@example");
        assertFalse(Validation.is_Valid_Email(email));
        assertEquals("Invalid Email Address", email.getError().toString());
        assertTrue(Validation.is_Valid_Email(field("ali@example.com")));

        EditText password = field("123456");
        // Six characters fail with a length argument of 6 and seven pass, so a password must be
        // longer than the argument.
        assertFalse(Validation.is_Valid_Password(6, password));
        assertEquals("invalid password", password.getError().toString());
        assertTrue(Validation.is_Valid_Password(6, field("1234567")));

        EditText mobile = field("012345678");
        assertFalse(Validation.isValidMobileNumber(mobile, 10, "Ten digits"));
        assertEquals("Ten digits", mobile.getError().toString());
        // Ten digits padded with spaces pass, so the input is trimmed before its length is
        // compared with 10; nine digits fail.
        assertTrue(Validation.isValidMobileNumber(field(" 0123456789 "), 10, "Ten digits"));

        CheckBox terms = new CheckBox(app);
        // An unchecked box fails and gets the terms message; once checked, it passes.
        assertFalse(Validation.isChecked(terms));
        assertEquals("You must agree at this terms", terms.getError().toString());
        terms.setChecked(true);
        assertTrue(Validation.isChecked(terms));
    }
}
