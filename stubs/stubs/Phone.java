/*
 * Stand-in for the phone: starts the app under Robolectric as the launcher does, against the
 * stand-in API server (ApiServer), and does what Robolectric leaves out on a phone: it creates
 * Picasso's provider and has Retrofit answer on the main thread. It then reads commands, one a
 * line, from the file named by the system property "commands" or from standard input (a line
 * that starts with # is passed over), and after each prints what the current screen shows.
 *
 *   tap ID [POSITION]   taps a view by its id name; a list row or a tab by its position
 *   type ID TEXT        types the text into a field
 *   back                presses back
 *   network off|on      takes the network away, or gives it back
 *
 * It is not a test and asserts nothing. Its helpers boot() and settle() serve the tests too.
 */
package stubs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.service.ApiClient;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a scripted phone. run() boots and opens the launcher screen,
 * then handles each command line in two steps. command() acts on the top of the screens stack and
 * settles the looper. show() then pushes any screen of the app that was started, pops finished
 * ones and prints the current screen's view tree. The toasts counter and the saved network carry
 * over from one command to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    private final Deque<Activity> screens = new ArrayDeque<>();
    private int toasts;
    private NetworkInfo network;

    /**
     * Points the app at the stand-in API server, started once for the whole run, and does what a
     * phone does before the first screen.
     */
    public static void boot() throws Exception {
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) == null) {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start());
        }
        // Retrofit answers on the main thread only where it finds itself on Dalvik.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs the main looper until the screen's loading dialog has closed, for five seconds at most.
     */
    public static void settle() throws InterruptedException {
        // Unlike a phone, waiting is capped. After 250 rounds of 20 ms (about five seconds) it
        // returns even if the dialog is still showing. It always idles at least four rounds, since
        // i must pass 2 before it can return.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (i > 2 && (dialog == null || !dialog.isShowing())) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * The row at the position, as the list's own adapter builds and binds it.
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Unlike a phone's list, which clicks a row it has laid out, this builds and binds a fresh
        // holder that is never attached to the list. A tap therefore reaches only what the
        // adapter's bind sets on that view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void run() throws Exception {
        boot();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        open(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        String file = System.getProperty("commands");
        BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null && !screens.isEmpty(); ) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line.trim());
                command(line.trim().split("\\s+", 3));
                show();
            }
        }
    }

    private void command(String[] words) throws Exception {
        Activity screen = screens.peek();
        switch (words[0]) {
            case "tap":
                View view = find(screen, words[1]);
                if (view instanceof RecyclerView) {
                    row((RecyclerView) view, Integer.parseInt(words[2])).performClick();
                } else if (view instanceof TabLayout) {
                    ((TabLayout) view).getTabAt(Integer.parseInt(words[2])).select();
                } else {
                    view.performClick();
                }
                break;
            case "type":
                ((EditText) find(screen, words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                // Calls onBackPressed on the screen directly, where a phone would reach it through
                // a dispatched back key event.
                screen.onBackPressed();
                break;
            case "network":
                ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager.getActiveNetworkInfo() != null) {
                    network = manager.getActiveNetworkInfo();
                }
                shadowOf(manager).setActiveNetworkInfo(words[1].equals("off") ? null : network);
                break;
            default:
                System.out.println("unknown command: " + words[0]);
        }
        settle();
    }

    private static View find(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    /**
     * Starts the app's screen that the Intent names, and waits for its first answer.
     */
    public static Activity start(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return screen;
    }

    private void open(Intent intent) throws Exception {
        screens.push(start(intent));
        show();
    }

    /**
     * Follows what the last command did: a screen of the app that was started becomes the current
     * one, an Intent that left the app is printed, and a finished screen is left.
     */
    private void show() throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(next);
                return;
            }
            System.out.println("intent left the app: " + describe(next));
        }
        while (!screens.isEmpty() && screens.peek().isFinishing()) {
            screens.pop();
        }
        if (screens.isEmpty()) {
            System.out.println("== the app is closed");
            return;
        }
        Activity screen = screens.peek();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content), "  ");
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object value = extras.get(key);
            text.append("\n    ").append(key).append(" = ").append(value instanceof Intent ? describe((Intent) value)
                    : value instanceof String[] ? Arrays.toString((String[]) value) : String.valueOf(value).replace("\n", "\\n"));
        }
        return text.toString();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof Toolbar) {
            System.out.println(indent + "toolbar: " + texts(view));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            System.out.println(indent + "list " + id + ": " + rows + " rows");
            for (int i = 0; i < rows; i++) {
                System.out.println(indent + "  " + i + ": " + texts(row(list, i)));
            }
        } else if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println(indent + "tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getTabAt(i).isSelected() ? " (current)" : ""));
            }
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            if (pager.getAdapter() != null) {
                print(((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView(), indent + "  ");
            }
        } else if (view instanceof WebView) {
            System.out.println(indent + "web page " + id + ": " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageButton) {
            System.out.println(indent + "image button " + id + ": " + view.getContentDescription());
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + "field " + id + " (" + field.getHint() + "): " + field.getText()
                    + (field.getError() == null ? "" : "   error: " + field.getError()));
        } else if (view instanceof TextView) {
            System.out.println(indent + (id.isEmpty() ? "text" : id) + ": " + ((TextView) view).getText().toString().replace("\n", "\\n"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = texts(((ViewGroup) view).getChildAt(i));
                if (!inner.isEmpty()) {
                    texts.add(inner);
                }
            }
        }
        return String.join(" | ", texts);
    }
}
