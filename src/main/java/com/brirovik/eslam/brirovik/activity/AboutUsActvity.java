/*
 * Builds an about screen whose toolbar label opens the contact-details screen and whose other
 * controls open external pages. A "load more" label passes a fixed address to the in-app web view.
 * Five social buttons each pass a fixed profile address to a SocialLinksUtil helper. All wiring
 * happens once in onCreate, after the base class has run, because every view lookup depends on the
 * layout being in place.
 */
package com.brirovik.eslam.brirovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.helper.SocialLinksUtil;

public class AboutUsActvity extends CustomToolBar {

    private Toolbar toolbar;
    TextView tvAboutUs,tvLoadMore;
    ImageButton imgbtnFace,imgbtnTwitter,imgbtnLinked,imgbtnInsta,imgbtnYoutube;

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        toolbar= findViewById(R.id.toolbar);
        // setSupportActionBar must come before getSupportActionBar, which reads back the bar just
        // installed; the default title is hidden so the custom label shows in its place.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


         // The label is looked up inside the toolbar view, not across the whole layout.
         tvAboutUs=toolbar.findViewById(R.id.tv_toolbar_about_us);
         tvAboutUs.setText(getResources().getString(R.string.contact_details));

        tvAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AboutUsActvity.this,ContactDetails.class);
                // CLEAR_TOP means that if a ContactDetails screen is already in the task, the
                // screens above it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        imgbtnFace=findViewById(R.id.imgbtn_face);

        imgbtnTwitter=findViewById(R.id.imgbtn_twitter);

        imgbtnInsta=findViewById(R.id.imgbtn_insta);

        imgbtnLinked=findViewById(R.id.imgbtn_linkedin);

        imgbtnYoutube=findViewById(R.id.imgbtn_youtube);

        tvLoadMore=findViewById(R.id.tv_load_more);
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AboutUsActvity.this,WebViewActivity.class);
                // The address travels under the literal key "URL", so the receiving screen has to
                // read it under that same string.
                intent.putExtra("URL","http://203.0.113.10/ar/agri-inputs/company/example-company");
                startActivity(intent);
            }
        });

        // Each network has its own helper method, except LinkedIn below, which goes through the
        // generic openURL.
        imgbtnFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLinksUtil.openFacebookURL(AboutUsActvity.this,"https://www.facebook.com/ExampleCompany/");
            }
        });


        imgbtnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLinksUtil.openTwitterURL(AboutUsActvity.this,"https://twitter.com/ExampleCompany/");
            }
        });

        imgbtnLinked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLinksUtil.openURL(AboutUsActvity.this,"https://www.linkedin.com/in/example-company/");
            }
        });

        imgbtnInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLinksUtil.openInstagramURL(AboutUsActvity.this,"https://www.instagram.com/examplecompany/");
            }
        });

        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialLinksUtil.openYouTubeURL(AboutUsActvity.this,"https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");

            }
        });



    }

    /**
     * Layout this screen reports to the CustomToolBar base through the overridden hook; the
     * findViewById calls after super.onCreate rely on views from this layout.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_about_us_actvity;
    }

}
