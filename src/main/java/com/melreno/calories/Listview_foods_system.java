/*
 * Shows a searchable list of thirteen fixed text entries inside a screen with a navigation drawer
 * and an interstitial ad. onCreate loads the ad, fills the static prgmNameList and the mutable
 * list through setdata, then binds list to the ListView. Each keystroke in the search box rebuilds
 * list from the full array, and serchitem prunes the entries that do not contain the typed text.
 * Drawer items open other screens and finish this one, or open store pages.
 */
package com.melreno.calories;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

public class Listview_foods_system extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created and set loading in onCreate, so by the time ads() runs it may already hold a loaded
     * ad.
     */
    public InterstitialAd mInterstitialAd;
    Context c = this;
    Typeface myTypeface2;
    TextView title, tv;
    /**
     * Static, so it is shared by every instance of this screen; setdata replaces the placeholder
     * one-element array with the real entries.
     */
    public static String[] prgmNameList = {""};
    ListView lv;
    EditText searchView;
    /**
     * The entries currently shown; it is rebuilt from prgmNameList on every text change and then
     * pruned in place by serchitem.
     */
    ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_foods_system);

        tv = findViewById(R.id.searchView);
        title = findViewById(R.id.textView2);
        // The ad must be assigned before loadInterstitial runs, because that method loads into the
        // field.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        title.setText("أنظمة غذائية");

        myTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/2.otf");
        tv.setTypeface(myTypeface2);
        title.setTypeface(myTypeface2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Marks the item at index 5 as checked; getItem throws if the drawer menu has fewer than
        // six items.
        navigationView.getMenu().getItem(5).setChecked(true);
        navigationView.setItemIconTintList(null);

        setdata();

        searchView = findViewById(R.id.searchView);

        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starting from the full array on each change means that deleting characters
                // brings pruned entries back; for example, clearing the box to an empty string
                // leaves all thirteen entries shown.
                list = new ArrayList<String>(Arrays.asList(prgmNameList));
                lv.setAdapter(new CustomerAdapterForfoods_system(Listview_foods_system.this, list));
                // An empty query skips filtering, since every string contains the empty string and
                // nothing would be removed.
                if (!s.toString().equals("")) {
                    serchitem(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // lv is assigned after the listener is attached; this works because the listener only
        // dereferences lv when the text changes later.
        lv = findViewById(R.id.listView);
        CustomerAdapterForfoods_system customerAdapter =
                new CustomerAdapterForfoods_system(Listview_foods_system.this, list);
        lv.setAdapter(customerAdapter);

    }

    public void showInterstitial() {

        // A load is asynchronous, so show() is reached only when a load has already finished;
        // otherwise the call does nothing.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public InterstitialAd newInterstitialAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        return interstitialAd;
    }

    public void loadInterstitial() {
        // Builds a new request and starts loading it into the existing mInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void serchitem(String text) {
        // Iterating the static array rather than list lets entries be removed from list without
        // disturbing the loop. Each entry that lacks the query is removed with remove(Object),
        // which drops its first matching occurrence.
        for (String s : prgmNameList) {
            if (s.contains(text))
                continue;
            else
                list.remove(s);
        }
        // The pruned list is shown through a fresh adapter instead of notifying the adapter set in
        // onTextChanged.
        CustomerAdapterForfoods_system customerAdapter =
                new CustomerAdapterForfoods_system(Listview_foods_system.this, list);
        lv.setAdapter(customerAdapter);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each screen item starts its target and then finishes this screen, so Back does not
        // return here. Choosing this screen's own item restarts it with fresh state.
        if (id == R.id.food) {
            Intent i = new Intent(this, Listview_food.class);
            startActivity(i);
            finish();
        } else if (id == R.id.sport) {
            Intent i = new Intent(this, Listview_sport.class);
            startActivity(i);
            finish();
        } else if (id == R.id.calro) {
            Intent i = new Intent(this, Calrio_calc.class);
            startActivity(i);
            finish();
        } else if (id == R.id.info) {
            Intent i = new Intent(this, Info.class);
            startActivity(i);
            finish();
        } else if (id == R.id.foods_system) {
            Intent i = new Intent(this, Listview_foods_system.class);
            startActivity(i);
            finish();
        } else if (id == R.id.rate_us) {
            // The market: URI is handled by an installed store app. These flags open it in its own
            // document task and keep it out of history.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.who) {
            // This URL is started without a try block, so a device with no browser would throw
            // ActivityNotFoundException here.
            String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        // The drawer is closed for every choice, including ids that match no branch. Returning
        // true shows the tapped item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void setdata() {
        prgmNameList = new String[]{

                "النظام الاول \n " +
                        "وجبة الإفطار : 1 كوب صغير من القهوة / الشاي محلي ب1 مكعب سكر .\n" +
                        "وجبة الغذاء : 2 بيضة مسلوقة + 400 جرام من السبانخ المطبوخة + 1 طماطم .\n" +
                        "وجبة العشاء : 200 جرام لحم ستيك + 1 طبق سلطة خضراء وإضافة عصير الليمون وزيت الزيتون .",
                "النظام الثانى \n " +
                        "وجبة الإفطار :1 كوب من القهوة محلي بمكعب سكر .\n" +
                        "وجبة الغذاء : 250 جرام  لحم أحمر خالي من الدهون + كوب زبادي خالي من الدسم .\n" +
                        "وجبة العشاء :200 جرام لحم إستيك + طبق سلطة خضراء .",

                "النظام الثالث \n " +
                        "وجبة الإفطار : 1 كوب قهوة محلي بمكعب سكر + شريحة توست .\n" +
                        "وجبة الغذاء : 2 بيضة مسلوقة + 1 شريحة لحم أحمر + 1 طبق سلطة خضراء .\n" +
                        "وجبة العشاء :  كرفس مسلوق + 1 طماطم + 1 ثمرة فاكهة طازجة ( تفاح، كمثري، برتقال ) .",

                "النظام الرابع  \n " +
                        "وجبة الإفطار :  1 كوب شاي محلي بمكعب سكر + 1 شريحة توست .\n" +
                        "وجبة الغذاء : 200 مل من عصير البرتقال + 1 عبوة زبادي خالي من الدسم .\n" +
                        "وجبة العشاء : 200 جرام ستيك + شرائح الكرفس .",

                "النظام الخامس   \n " +
                        "وجبة الإفطار : 1 ثمرة جزر كبيرة .\n" +
                        "وجبة الغذاء : 200 جرام سمك مشوي مع عصير الليمون + 1 معلقة صغيرة زبدة .\n" +
                        "وجبة العشاء : 200 جرام ستيك + شرائح الكرفس .",

                "النظام السادس   \n " +
                        "وجبة الإفطار : 1 كوب من القهوة محلي بمكعب سكر + 1 شريحة توست .\n" +
                        "وجبة الغذاء : 2 بيضة مسلوقة +  1 جزرة كبيرة .\n" +
                        "وجبة العشاء : 1/2 دجاجة مشوية في الفرن +  1 طبق سلطة خضروات مع عصير الليمون .",

                "النظام السابع    \n " +
                        "وجبة الإفطار :1 كوب شاي بدون سكر .\n" +
                        "وجبة الغذاء : 3 ثمرات فاكهة ( تفاح، موز، جوافة، كمثري ) .\n" +
                        "وجبة العشاء : 200 جرام من لحم الغنم + 1 ثمرة تفاح .",

                "النظام الثامن     \n " +
                        "وجبة الإفطار : 1 كوب من القهوة محلي بمكعب سكر .\n" +
                        "وجبة الغذاء : 2 بيضة مسلوقة + 400 جرام سبانخ + 1 طماطم .\n" +
                        "وجبة العشاء : 200 جرام لحم استيك + 1 طبق سلطة خضروات .",

                "النظام التاسع      \n " +
                        "وجبة الإفطار : 1 كوب قهوة محلي بمكعب سكر .\n" +
                        "وجبة الغذاء : 250 جرام لحم أحمر خالي من الدهون + 1 كوب زبادي .\n" +
                        "وجبة العشاء : 250 جرام لحم بقري مشوي + 1 طبق سلطة خضروات .",

                "النظام العاشر      \n " +
                        "وجبة الإفطار : 1 كوب من الشاي محلي + 1 شريحة توست .\n" +
                        "وجبة الغذاء : 2 بيضة مسلوقة + 1 شريحة من اللحم الأحمر + 1 طبق سلطة خضروات .\n" +
                        "وجبة العشاء : 1 طبق كرفس مسلوق + 1 طماطم + 1 ثمرة فاكهة طازجة .",

                "النظام الحادى عشر      \n " +
                        "وجبة الإفطار : 1 كوب من القهوة محلي +1 شريحة توست .\n" +
                        "وجبة الغذاء : 200 مل جرام عصير البرتقال +1 كوب زبادي .\n" +
                        "وجبة العشاء : 1 بيضة مسلوقة + 1 جزر + 250 جرام من الجبن الخالي من الدسم .",

                "النظام الثانى عشر      \n " +
                        "وجبة الإفطار : 1 جزر مقطع إلي شرائح + 1 تفاح .\n" +
                        "وجبة الغذاء : 200 جرام سمك مشوي مضاف إليه عصير الليمون + 1 معلقة صغيرة زبدة .\n" +
                        "وجبة العشاء : 250 جرام لحم بقري مشوي+ 1 شرائح الكرفس .",

                "النظام الثالث عشر      \n " +
                        "وجبة الإفطار : 1 كوب شاي محلي + 1 شريحة توست .\n" +
                        "وجبة الغذاء : 2 بيضة مسلوقة + 1 ثمرة جزر كبيرة .\n" +
                        "وجبة العشاء : 250 جرام صدور دجاج + 1 طبق سلطة خضروات ."
        };
        // The copy is wrapped in an ArrayList because the list from Arrays.asList has a fixed
        // size, and the later remove calls in serchitem would throw UnsupportedOperationException
        // on it.
        list = new ArrayList<String>(Arrays.asList(prgmNameList));
    }

    /**
     * The View parameter lets this method be wired directly as a click handler.
     */
    public void ads(View v) {
        // If no ad is loaded yet, a load is started. Because loading is asynchronous, the
        // showInterstitial call below will usually find it not ready, so the ad appears only on a
        // later call after the load completes.
        if (!mInterstitialAd.isLoaded()) {
            loadInterstitial();
        }
        showInterstitial();
    }
}
