/*
 * Supplies the shared behaviour for the app's screens. onCreate gathers the ad service, analytics,
 * calendar, settings repository and stored user data that the other methods read, and
 * configureDrawer wires the navigation drawer. Purchase events arrive through onPurchaseEvent,
 * which stores the premium flag through the subclass's saveSharedPreferences and then shows or
 * hides the banner and the remove-ads menu item on the UI thread. The wallpaper and share actions
 * hide the overlay controls, capture the root view's drawing cache below the status bar, and then
 * restore the controls. Subclasses must supply saveSharedPreferences and updateViewFonts, which
 * the premium and font flows call.
 */
package com.telvavex.dayswithbeloved.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavex.dayswithbeloved.DWBApplication;
import com.telvavex.dayswithbeloved.ExtendedActionBarDrawerListener;
import com.telvavex.dayswithbeloved.NotifiationReceiver;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.listener.PurchaseListener;
import com.telvavex.dayswithbeloved.listener.PurchaseState;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.service.AdService;
import com.telvavex.dayswithbeloved.service.PurchaseService;
import com.telvavex.dayswithbeloved.util.FileUtils;
import com.telvavex.dayswithbeloved.widget.Widget2x1;
import com.telvavex.dayswithbeloved.widget.Widget3x2;
import com.telvavex.dayswithbeloved.widget.Widget3x3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Listens both for drawer item selections and for purchase state changes; onDestroy removes the
 * purchase listener, so subclasses that override onDestroy must still call super.
 */
public abstract class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchaseListener {

    protected AdView mAdView;
    protected AdService adService;
    protected UserData userData;
    protected Calendar calendar;

    protected Resources resources;
    protected FirebaseAnalytics mFirebaseAnalytics;
    protected Random random = new Random(System.currentTimeMillis());
    /**
     * Broadcast targets for notifyReceivers: the three widget providers and the notification
     * receiver, each sent an explicit intent with no action.
     */
    private final Class[] reciverClasses = new Class[]{Widget3x2.class,Widget2x1.class,Widget3x3.class, NotifiationReceiver.class};
    protected SettingRepository settingRepository;
    /**
     * Static, so the last value written by any activity instance through setAddVisibility is
     * shared by all instances.
     */
    public static Boolean showAdd = true;

    /**
     * Treats missing user data as premium, so ad paths stay hidden until onCreate has loaded the
     * settings; after that it reflects the stored flag.
     */
    public boolean isPremium(){
        if(userData==null) return true;
        return userData.getPremium();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled only after super.onCreate returns, so code run inside
        // super.onCreate sees them as null and isPremium answers true.
        super.onCreate(savedInstanceState);
        this.adService = AdService.getInstance(getApplicationContext());
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.calendar = Calendar.getInstance();
        settingRepository = SettingRepository.getInstance(this);
        resources = getResources();
        userData = this.settingRepository.getUserData();
    }

    /**
     * Must run after the subclass has set a layout that contains drawer_layout, nav_view and
     * menu_ic, because the calls below throw if findViewById returns null. The drawer listener
     * receives whatever mAdView holds at call time, which is null if it has not been assigned yet.
     */
    protected void configureDrawer(){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ExtendedActionBarDrawerListener toggle = new ExtendedActionBarDrawerListener(
                this, drawer,null, R.string.accept, R.string.accept, this.mAdView);
        drawer.setDrawerListener(toggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        final ImageView toggleMenu = findViewById(R.id.menu_ic);

        //handle change background & theme only for main activity
        boolean visible = this instanceof MainActivity;
        navigationView.getMenu().findItem(R.id.change_background).setVisible(visible);
        navigationView.getMenu().findItem(R.id.change_theme).setVisible(visible);

        // The toggle is built with no toolbar, so the custom menu icon is what opens the drawer
        // from the start edge.
        toggleMenu.setOnClickListener(v -> drawer.openDrawer(Gravity.START));
        navigationView.setNavigationItemSelectedListener(this);
    }

    protected DWBApplication getDWB(){
        return (DWBApplication)this.getApplication();
    }

    /**
     * Builds a unique name from System.nanoTime and the caller's suffix, creating the public
     * Pictures directory if it is absent. For path "bg" and a nanoTime of 123, the result is
     * aJPEG_123bg_.jpg. Only the File object is returned; nothing is written to disk.
     */
    protected File createImageFile(String path) throws IOException {
        // Create an image file name
        String timeStamp ="" + System.nanoTime();
        String imageFileName = "aJPEG_" + timeStamp + path + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if(!storageDir.exists()){
            storageDir.mkdirs();
        }
        return new File(storageDir, imageFileName+".jpg");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * AdService decides whether an interstitial is actually shown.
     */
    protected void displayInterstitial(){
        this.adService.tryInterstitial(this);
    }

    //purchase service call back
    //******
    //PURCHASE SERVICE HOOK UP
    //******
    private void loadBannerAndModifyView(){
        Log.d("PurchaseService","loading loadBannerAndModifyView");
        this.runOnUiThread(()->{
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().findItem(R.id.remove_adds).setVisible(true);
            Log.d("PurchaseService","loading banner");
            AdView adView = findViewById(R.id.adView);
            // Layouts without an adView skip the banner but still show the remove-ads item.
            if(adView!=null){
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.resume();
                adView.setVisibility(View.VISIBLE);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("PurchaseService", "Ad failed: " + error);
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.d("PurchaseService", "Ad loaded");
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                });
                adView.loadAd(adRequest);
            }
        });
    }

    /**
     * Records the request in the static showAdd, but the banner is shown only when it is requested
     * and the user is not premium. Every other case pauses the banner and removes it from the
     * layout with GONE. Callers must be on the UI thread because this touches views directly.
     */
    public void setAddVisibility(boolean visible){
        this.showAdd = visible;
        Log.d("PurchaseService","setAddVisibility show: " + visible + ", ispremium: " + isPremium());
        AdView adView = findViewById(R.id.adView);
        if(visible && !isPremium()) {
            if(adView!=null){
                adView.resume();
                adView.setVisibility(View.VISIBLE);
            }
        }else{
            if(adView!=null){
                adView.pause();
                adView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPurchaseEvent(PurchaseState purchaseState) {
        Log.d("PurchaseService",getClass().getName() + "  purchase state updated : " + purchaseState.name());

        // The result is true for PURCHASED and for every other state except PURCHASE_CANCELLED and
        // PURCHASE_NOTFOUND. For example, PURCHASE_CANCELLED gives false, so a stored premium user
        // is switched to non-premium and the banner is loaded.
        boolean premium = purchaseState == PurchaseState.PURCHASED || (purchaseState!=PurchaseState.PURCHASE_CANCELLED
                && purchaseState!=PurchaseState.PURCHASE_NOTFOUND);
        // Only a change is acted on, so repeated events with the same outcome neither rewrite
        // preferences nor reload the banner. This relies on onCreate having loaded userData.
        if(premium != isPremium()){
            userData.setPremium(premium);
            // The new flag is persisted through the subclass before the UI changes.
            this.saveSharedPreferences();
            Log.d("PurchaseService", "new state: " + premium);
            setWithPremiumStatus(premium);
        }

    }

    /**
     * Both branches end in setAddVisibility, which reads isPremium; the value agrees with the
     * premium argument because onPurchaseEvent updates userData before calling this.
     */
    protected void setWithPremiumStatus(boolean premium){
        this.runOnUiThread(()->{
            if(!premium){
                Log.d("PurchaseService","ready for loading banner");
                // This block already runs on the UI thread, so the runOnUiThread call inside
                // loadBannerAndModifyView runs immediately, before setAddVisibility.
                loadBannerAndModifyView();
                setAddVisibility(true);
            }else{
                NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
                navigationView.getMenu().findItem(R.id.remove_adds).setVisible(false);
                setAddVisibility(false);
            }
        });
    }
    /*******
     * END PURCHASE SERVICE CALL BACK
     */

    public void getScreenShot(View view) {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START, false);
        hideForShareAndSS(false);
        RelativeLayout mainWrapper = findViewById(R.id.main_wrapper);
        final View rootView = mainWrapper.getRootView();
        rootView.setDrawingCacheEnabled(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager=getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        View scrollWrapper = findViewById(R.id.scroll_wrapper);
        // Scrolls the content back to its top so the capture starts at the beginning.
        scrollWrapper.scrollTo(0,0);
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame equals the status bar height, which is used to crop the
        // status bar out of the capture.
        final int statusBarHeight = rectangle.top;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(resources.getString(R.string.set_wp))
                .setMessage(resources.getString(R.string.set_wp_sure))
                .setPositiveButton(resources.getString(R.string.set_wp_yes), (di,i)-> {
                    try{
                        // Keeps the rows below the status bar. With a 1920-pixel-high display and
                        // a 63-pixel status bar, the bitmap is width by 1857 pixels starting at
                        // y=63. The drawing cache is read only when the user confirms.
                        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
                        // When the wallpaper manager reports a desired size, the capture is
                        // centred on a new bitmap of that size through FileUtils; otherwise it is
                        // set as it is.
                        if(wallpaperManager.getDesiredMinimumWidth()>0 && wallpaperManager.getDesiredMinimumHeight() > 0 )
                            wallpaperManager.setBitmap(FileUtils.overlayIntoCentre(FileUtils.createNewBitmap(wallpaperManager.getDesiredMinimumWidth(),wallpaperManager.getDesiredMinimumHeight()),bitmap));
                        else wallpaperManager.setBitmap(bitmap);
                        displayInterstitial();
                    }catch(Exception e){
                        e.printStackTrace();
                        Toast.makeText(this, "ERROR OCCURED PLEASE TRY AGAIN", Toast.LENGTH_LONG).show();
                    }
                    hideForShareAndSS(true);
                })
                .setNegativeButton(resources.getString(R.string.set_wp_cancel), (di,i)-> {
                    hideForShareAndSS(true);
                    displayInterstitial();
                })
                .setOnCancelListener(di -> hideForShareAndSS(true))
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }


    /**
     * Sends one explicit broadcast for each class in reciverClasses, so every widget provider and
     * the notification receiver is triggered.
     */
    protected void notifyReceivers(){
        for(Class w : reciverClasses){
            Intent intent = new Intent(getBaseContext(),w);
            getBaseContext().sendBroadcast(intent);
        }
    }

    /**
     * Passing false hides the controls and passing true restores them. The ad fragment and the
     * buy-now wrapper come back only for non-premium users and stay GONE for premium ones. The
     * null checks let layouts that lack some of these views call this method.
     */
    private void hideForShareAndSS(boolean visible){
        int status = visible ? View.VISIBLE : View.GONE;
        View adFragment = findViewById(R.id.adFragment);
        TextView extrainfo = findViewById(R.id.extrainfo);
        ImageView toggleMenu = findViewById(R.id.menu_ic);
        ImageView settings = findViewById(R.id.settings_imageview);
        LinearLayout buy_now_wrapper = findViewById(R.id.buy_now_wrapper);

        if (adFragment != null) { adFragment.setVisibility(!isPremium() ? status : View.GONE); }
        if (buy_now_wrapper != null) { buy_now_wrapper.setVisibility(!isPremium() ? status : View.GONE); }
        if(extrainfo!=null){ extrainfo.setVisibility(status); }
        if(toggleMenu!=null){ toggleMenu.setVisibility(status); }
        if(settings!=null){ settings.setVisibility(status); }
    }

    /**
     * Hides the controls, then waits one second on the ad fragment's handler so the hidden state
     * is drawn before the capture. This requires an adFragment view attached to a window, since
     * getHandler returns null otherwise.
     */
    protected void shareIt() {
        hideForShareAndSS(false);
        View adFragment = findViewById(R.id.adFragment);
        adFragment.getHandler().postDelayed(() -> {
            RelativeLayout mainWrapper = findViewById(R.id.main_wrapper);
            final View rootView = mainWrapper.getRootView();
            rootView.setDrawingCacheEnabled(true);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            final int height = displayMetrics.heightPixels;
            final int width = displayMetrics.widthPixels;
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            View scrollWrapper = findViewById(R.id.scroll_wrapper);
            scrollWrapper.scrollTo(0, 0);
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            final int statusBarHeight = rectangle.top;
            // Uses the same status-bar crop as getScreenShot, but takes it directly with no
            // confirmation dialog.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
            try{
                // Each share writes the JPEG to the file FileUtils gives for Images.SS and sends
                // the matching URI; opening the file with FileOutputStream truncates any earlier
                // content.
                File file = FileUtils.getPhotoFile(getApplicationContext(),Images.SS);
                Uri imageUri = FileUtils.getImageUri(getApplicationContext(),Images.SS);

                try (FileOutputStream ostream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                    ostream.flush();
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.putExtra(Intent.EXTRA_TEXT, "Shared via https://play.google.com/store/apps/details?id=com.telvavex.dayswithbeloved");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent chooser = Intent.createChooser(share,"Share via");
                // Besides the intent flags, read and write access to the URI is granted to every
                // package that resolves the chooser.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                startActivity(chooser);
            }catch(IOException e){
                e.printStackTrace();
            }
            hideForShareAndSS(true);
        }, 1000);
    }

    /**
     * Shows a font picker while the banner is hidden. items and filesArray are parallel arrays, so
     * display name i pairs with the asset fonts/ followed by filesArray[i] and .ttf. Both arrays
     * must keep the same length and order.
     */
    protected void changeFont(View view){
        this.setAddVisibility(false);
        final CharSequence [] items = {"Audiowide","ABeeZee",
                "Architects Daughter","Comfortaa","Courgette","Dancing Script",
                "Didact Gothic","FontdinerSwanky","Fredericka the Great","GloriaHallelujah",
                "GreatVibes","Hammersmith One","HennyPenny","Josefin Sans","Josefin Slab",
                "MontserratAlternates","PinyonScript","Playball","PoiretOne","SpecialElite"};
        final String [] filesArray = {"Audiowide-Regular","ABeeZee-Regular",
                "ArchitectsDaughter","Comfortaa-Regular","Courgette-Regular","DancingScript-Bold",
                "DidactGothic","FontdinerSwanky","FrederickatheGreat-Regular","GloriaHallelujah",
                "GreatVibes-Regular","HammersmithOne-Regular","HennyPenny-Regular","JosefinSans-Regular","JosefinSlab-Regular",
                "MontserratAlternates-Regular","PinyonScript-Regular","Playball-Regular","PoiretOne-Regular","SpecialElite"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change text font");
        // A layout id of 0 is passed because getView inflates font_item itself. Each row is drawn
        // in its own font, which is loaded from assets on every getView call.
        ListAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), 0, filesArray)
        {
            ViewHolder holder;

            class ViewHolder{ TextView fontText; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = convertView;
                if (view == null) {
                    LayoutInflater vi = LayoutInflater.from(getContext());
                    view = vi.inflate(R.layout.font_item, parent, false);
                }

                TextView textView =  view.findViewById(R.id.font_item_text);
                textView.setText(items[position]);
                textView.setTypeface(Typeface.createFromAsset(BaseActivity.this.getAssets(),
                        "fonts/" + filesArray[position] + ".ttf"));

                return view;
            }
        };

        // Choosing a font stores its file name and applies it through the subclass's
        // updateViewFonts. It then persists the choice, restores the banner and may show an
        // interstitial.
        builder.setAdapter(adapter,(dialog, item) -> {
            userData.setFontName(filesArray[item]);
            updateViewFonts(Typeface.createFromAsset(BaseActivity.this.getAssets(), "fonts/" + userData.getFontName() + ".ttf"));
            saveSharedPreferences();
            setAddVisibility(true);
            displayInterstitial();
        });
        // Cancelling restores the banner without changing the font.
        builder.setOnCancelListener(dialog -> {
            setAddVisibility(true);
        });
        builder.show();
    }

    /**
     * Tries the store app's market URI first; if no activity handles it, the web store page is
     * opened instead.
     */
    protected void goToPlayStore(){
        Uri uri = Uri.parse("market://details?id=com.telvavex.superspades.android");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.telvavex.superspades.android")));
        }
    }

    /**
     * Opens the policy page in whatever app handles ACTION_VIEW for the web address.
     */
    protected void goToPrivacyPolicy(View view){
        startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse("http://privacy.example/files/privacypolicy.htm")));
    }

    /**
     * Called after a premium status change or a font change so that userData is persisted.
     */
    protected abstract void saveSharedPreferences();

    /**
     * Receives the typeface loaded for the chosen font; each subclass applies it to its own views.
     */
    protected abstract void updateViewFonts(Typeface face);


    /**
     * Returns true only when an active network exists and is both available and connected; with no
     * active network it returns false.
     */
    protected boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo currentNetworkInfo = cm.getActiveNetworkInfo();
        return currentNetworkInfo != null && (currentNetworkInfo.isAvailable() && currentNetworkInfo.isConnected());
    }

    //detach purchase service
    @Override
    protected void onDestroy() {
        // Removes this activity from the PurchaseService singleton's listeners so that service
        // stops delivering events to a destroyed screen.
        PurchaseService.getInstance(getApplicationContext()).removeListener(this);

        super.onDestroy();
    }

    /**
     * Hands this activity to PurchaseService to start the purchase flow; results come back through
     * onPurchaseEvent.
     */
    protected void openRemoveAdsDialog(){
        PurchaseService.getInstance(getApplicationContext()).processPurchase(this);
    }
}
