/*
 * Robolectric tests for the diet-plan list activity. Each test gets a fresh activity from
 * launch(), reads the list's row count through shown(), and drives the navigation drawer through
 * choose(), which opens the drawer at once and fires a menu item by id. drawerOpen() moves the
 * main looper and the drawer's scroll forward so a closing slide has ended before the drawer's
 * state is read. Started intents are read back from the activity's shadow, and toasts are counted
 * through ShadowToast.
 */
package com.melreno.calories;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Listview_foods_systemTest {

    /**
     * Both are set by launch(), and the drawer-screen test calls it again to replace them.
     */
    private Listview_foods_system activity;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        // setupActivity runs create through resume, so the list and the drawer exist before any
        // test step.
        activity = Robolectric.setupActivity(Listview_foods_system.class);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private int shown() {
        // Counts the rows the adapter gives now, so the count follows the search filter.
        return activity.lv.getAdapter().getCount();
    }

    /** Lets the drawer's slide run to its end, as the frames on a device would. */
    private boolean drawerOpen() {
        // Moves the paused looper's clock ahead so that delayed work from a closing drawer is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Steps the drawer's settling scroll, and the idle after it runs whatever that step
        // queued.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private boolean choose(int id) {
        // Passing false skips the slide, so the drawer counts as open at once and no looper work
        // is needed.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Returns whether the drawer's item listener reported the item as handled.
        return nav.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void startShowsTitleAllPlansAndThisScreenChecked() {
        assertEquals("أنظمة غذائية", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        // There are 13 rows, and index 12 is the last of them.
        assertEquals(13, shown());
        assertTrue(activity.lv.getAdapter().getItem(12).toString().startsWith("النظام الثالث عشر"));
        // Index 5 of the drawer menu is this screen's own item, which must start checked.
        MenuItem item = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(5);
        assertEquals(R.id.foods_system, item.getItemId());
        assertTrue(item.isChecked());
    }

    @Test
    public void searchKeepsMatchingPlansAndClearingShowsAll() {
        TextView search = activity.findViewById(R.id.searchView);
        // Each shorter query is contained in the longer one, so matches can only grow: one plan,
        // then two, then none for a Latin word, then all 13 on empty text.
        search.setText("الثالث عشر");
        assertEquals(1, shown());
        search.setText("الثالث");
        assertEquals(2, shown());
        search.setText("Steak");
        assertEquals(0, shown());
        search.setText("");
        assertEquals(13, shown());
    }

    @Test
    public void drawerScreensStartTheirActivityAndFinishThisOne() {
        // ids[i] pairs with screens[i]; choosing this screen's own item still starts a new copy
        // and finishes the old one.
        int[] ids = {R.id.food, R.id.sport, R.id.calro, R.id.info, R.id.foods_system};
        Class<?>[] screens = {Listview_food.class, Listview_sport.class, Calrio_calc.class, Info.class,
                Listview_foods_system.class};
        for (int i = 0; i < ids.length; i++) {
            // A fresh activity is needed each round, because the one before is finishing.
            launch();
            assertTrue(choose(ids[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertFalse(drawerOpen());
        }
    }

    @Test
    public void drawerLinksOpenStorePagesAndKeepThisScreen() {
        // With no resolution check, the first intent tried, a market link, is recorded as started.
        choose(R.id.rate_us);
        assertEquals(Uri.parse("market://details?id=com.melreno.calories"),
                shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.melreno.calories");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link is made resolvable, and checkActivities makes starting an unresolvable
        // intent throw, so the app must fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        choose(R.id.rate_us);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
        // The check is turned off again so the later developer link is not checked.
        shadowOf(activity.getApplication()).checkActivities(false);

        choose(R.id.who);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"),
                shadowOf(activity).getNextStartedActivity().getData());
        // Links leave this screen running, unlike the drawer's screen items.
        assertFalse(activity.isFinishing());
        assertFalse(drawerOpen());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer; the second, with the drawer closed, finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsItemIsConsumedWithNoAction() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_settings));
        // The item is reported handled, yet no activity is started.
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adButtonShowsAReadyAdElseOnlyStartsALoad() {
        ArrayList<View> found = new ArrayList<View>();
        // The ad button is found by its label text.
        drawer.findViewsWithText(found, "إعلان", View.FIND_VIEWS_WITH_TEXT);
        View button = found.get(0);
        // An ad is already ready after setup, so this click shows it as a toast and uses it up.
        button.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // No ad is ready yet, because loads finish only when the main looper runs, so the count
        // stays at 1.
        button.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // Running the queued load makes an ad ready for the third click.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
