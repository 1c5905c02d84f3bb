/*
 * Each network method only names its app package. openInApp chooses between that app and openURL
 * by asking the PackageManager whether the package is installed.
 */
package com.brirovik.eslam.brirovik.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens a profile address in its network's app when that app is installed, else in a browser.
 */
public class SocialLinksUtil {

    public static void openURL(Context context, String url) {
        // No package is set, so the system picks any activity that can view the address, usually a
        // browser.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openFacebookURL(Context context, String url) {
        openInApp(context, url, "com.facebook.katana");
    }

    public static void openTwitterURL(Context context, String url) {
        openInApp(context, url, "com.twitter.android");
    }

    public static void openInstagramURL(Context context, String url) {
        openInApp(context, url, "com.instagram.android");
    }

    public static void openYouTubeURL(Context context, String url) {
        openInApp(context, url, "com.google.android.youtube");
    }

    private static void openInApp(Context context, String url, String appPackage) {
        try {
            // This call serves only as an installed check: getPackageInfo throws
            // NameNotFoundException when the package is absent. Example: with the YouTube package
            // installed the intent is pinned to it; without it the intent goes out with no
            // package.
            context.getPackageManager().getPackageInfo(appPackage, 0);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            openURL(context, url);
            // Without this return, the app-specific intent below would also be started.
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(appPackage));
    }
}
