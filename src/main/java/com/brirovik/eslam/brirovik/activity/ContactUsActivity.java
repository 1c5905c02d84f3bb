/*
 * Collects name, phone, area, address and description from a form and, on send, hands them to an
 * email app through a send intent. initView must run before handelEvent, because the click
 * listener reads the fields it looks up. Sending first checks connectivity and then requires four
 * of the five fields; area is optional.
 */
package com.brirovik.eslam.brirovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.helper.Helper;
import com.brirovik.eslam.brirovik.helper.Validation;

public class ContactUsActivity extends CustomToolBar {
    public EditText etName, etPhone, etAddress, etArea, etDesc;
    private Button btnSend;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        initView();
        handelEvent();
    }

    private void initView() {
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone_number);
        etAddress = findViewById(R.id.et_address);
        etArea = findViewById(R.id.et_area);
        etDesc = findViewById(R.id.et_desc);
        btnSend = findViewById(R.id.btn_send);
    }

    private void handelEvent() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked first, so when offline the user sees only the network
                // toast and no field is validated. The && chain stops at the first failing field,
                // in the order name, address, phone, description; area is never checked and may be
                // empty.
                if (!Helper.isOnline(ContactUsActivity.this)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
                } else if (Validation.is_Valid_String(etName, getResources().getString(R.string.requireFild)) &&
                        Validation.is_Valid_String(etAddress, getResources().getString(R.string.requireFild)) &&
                        Validation.is_Valid_String(etPhone, getResources().getString(R.string.requireFild))
                                && Validation.is_Valid_String(etDesc, getResources().getString(R.string.requireFild))) {
                    // The body joins the five fields with newlines in the order name, phone, area,
                    // address, description; with area left blank it reads "N\nP\n\nA\nD".
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@company.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "Example Company Mobile App Message");
                    email.putExtra(Intent.EXTRA_TEXT,
                                etName.getText().toString() + "\n" +
                                    etPhone.getText().toString() + "\n"
                                            + etArea.getText().toString() + "\n"
                                            + etAddress.getText().toString() + "\n"
                                           + etDesc.getText().toString());
                    //need this to prompts email client only
                    email.setType("message/rfc822");
                    // createChooser opens an app picker; its second argument is the picker's
                    // title, here set to the recipient address.
                    startActivity(Intent.createChooser(email, "info@company.example"));
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contact_us;
    }


}
