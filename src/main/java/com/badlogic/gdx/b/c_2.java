/*
 * Abstract Android game activity that places the libGDX view in a RelativeLayout with banner,
 * top-banner, interstitial and rewarded ad controllers, sets up analytics and consent, and runs an
 * in-app purchase flow. onCreate opens preferences, then calls configure() before building any
 * view, so subclasses must set game, config, videoListener and the sku array k there;
 * onViewsReady() runs once all four controllers exist but before setContentView. Purchases start
 * from d(sku, from) through listener v, or from inventory listener u at startup. Either path leads
 * into a(purchase, boolean), which checks with a remote endpoint on a worker thread and then
 * delivers through a(purchase) or only consumes through b(purchase). The buyer flag i and the
 * rated flag are mirrored in SharedPreferences h, and i stops interstitial and banner V loading in
 * loadAds.
 */
package com.badlogic.gdx.b;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import runtime.guard.core.CallGuard;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.gdpr.GDPRSetup;
import com.badlogic.gdx.m.d_2;
import com.badlogic.gdx.m.f;
import com.badlogic.gdx.m.g;
import com.badlogic.gdx.m.h;
import com.badlogic.gdx.m.i;
import com.badlogic.gdx.BusyDialog;
import com.badlogic.gdx.utils.StreamUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class c_2 extends AndroidApplication implements com.badlogic.gdx.gdpr.GDPR.IGDPRCallback {
	static {
		CallGuard.report(CallGuard.check() ? 1 : 0);
	}

	public static String a_6="";
    /**
     * Public static so code outside this activity can assign or read them; nothing in this class
     * writes them.
     */
    public static String interstitialAdUnitId="";
    public static String rewardedAdUnitId="";
    public static String bannerAdUnitId="";
	public static String topBannerAdUnitId="";
    /**
     * Banner controller built in onCreate next to the top banner U; loadAds, the lifecycle
     * callbacks and show/hideBanner use it without null checks, so they need onCreate to have run.
     */
    private com.badlogic.gdx.d.BannerAdController V;
	private static String O = c_2.class.getName();

	/**
	 * Joined without URL encoding into the privacy policy path and sent as the dev parameter of
	 * the verification request.
	 */
	public static String q="";
	/**
	 * Passed as the only entry to withLoadAdMobNetworks in onCreate.
	 */
	public static String adMobPublisherId = "";
	/**
	 * Buyer flag, read from the isBuyer preference in onCreate and set true by a(purchase); once
	 * true, loadAds skips the interstitial and banner V.
	 */
	protected boolean i=false;
	/**
	 * Handed to the f constructor in onCreate as base64EncodedPublicKey.
	 */
	public static String f_3="";
	private boolean rated =false;
	/**
	 * Value of the uuid preference, sent as uuId to both remote endpoints; a(purchase, boolean)
	 * reloads it if it is still empty.
	 */
	private String Q="";
	private boolean started=false;
    /**
     * Both entries start empty, so the real skus must be assigned before the inventory query in u
     * or the check in b can match anything.
     */
    protected String[] k={"",""};
	/**
	 * 2 makes onConfigurationChanged request landscape (0); any other value requests portrait (1).
	 */
	protected int orientation=1;
    /**
     * Null until onCreate opens it, so rate() and purchase delivery must not run earlier.
     */
    protected SharedPreferences h;
    protected String storeUrl="";
	/**
	 * Handed to all four ad controllers when onCreate builds them, so it must be set by
	 * configure() at the latest.
	 */
	protected com.badlogic.gdx.banner.VideoClosedListener videoListener=null;
	/**
	 * onCreate opens h with this name before calling configure(), so changing it inside
	 * configure() has no effect; it must be set earlier.
	 */
	protected String prefsName="setting";
	/**
	 * Reset on each inventory result and set when an owned sku in k is sent to verification; while
	 * false, q() is called.
	 */
	protected boolean t =false;
	private GDPRSetup gdprSetup;
	/**
	 * Shown by d(sku, from); hidden when a purchase fails in v or when a verification started with
	 * dismissWhenDone finishes.
	 */
	BusyDialog X;
	/**
	 * Set in onCreate and cleared in onDestroy; every listener and onActivityResult return early
	 * once it is null.
	 */
	public f g_3;
	/**
	 * Must be assigned in configure(), because initializeForView uses game and config right after
	 * it.
	 */
	protected ApplicationListener game;
	protected AndroidApplicationConfiguration config;
	/**
	 * Last from value given to d(sku, from); sent as the from parameter of the verification
	 * request.
	 */
	protected String x="";

	public c_2() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
	}

	// Called when consumption is complete
	public f.a_2 w = new f.a_2() {
		{
			CallGuard.report(CallGuard.check() ? 1 : 0);
		}

		@Override
		public void a(i purchase, g result) {
			CallGuard.report(CallGuard.check() ? 1 : 0);
			// if we were disposed of in the meantime, quit.
			Log.d(O, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// Only logs the outcome; no flags or preferences change here, delivery being handled
			// in a(purchase).
			if (g_3 == null) return;
			if (result.b()) {
				Log.d(O, "Consumption successful. Provisioning.");
			}
			else {          	
				Log.d(O, "Error while consuming: " + result);
			}
			Log.d(O, "End consumption flow.");
		}
	};
	
	/**
	 * Needs onCreate to have built U; earlier calls dereference null.
	 */
	public void setTopBannerOffset(float value) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		U.setOffsetY(value);
	}
	
	/**
	 * Opens the consent dialog with the same gdprSetup that was passed to checkIfNeedsToBeShown.
	 */
	@Override
	public void onConsentNeedsToBeRequested(com.badlogic.gdx.gdpr.a.GDPRPreperationData data) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		com.badlogic.gdx.gdpr.GDPR.getInstance().showDialog(this, gdprSetup, data.getLocation());
	}
	
	/**
	 * Consent updates are ignored; no state is kept from them.
	 */
	@Override
	public void onConsentInfoUpdate(com.badlogic.gdx.gdpr.GDPRConsentState state, boolean isNew) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
	}
	/**
	 * Order matters here: preferences load before configure(), configure() before the view and
	 * controllers, and billing setup comes last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		super.onCreate(savedInstanceState);
		// Must come before setContentView below, as Android rejects window features requested
		// after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        com.badlogic.gdx.billing.ActivityList.add(this);
	    // If this instance is not the task root yet was started by a launcher MAIN intent, an
	    // instance already exists below it, so this duplicate finishes and returns.
	    if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction(); if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_MAIN))
            {finish();
            return;}}
		UMConfigure.init(this,1, null);
		UMGameAgent.init(this);
		UMGameAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
	    com.badlogic.gdx.gdpr.GDPR.getInstance().init(this);
	    com.badlogic.gdx.gdpr.GDPR.getInstance().initLogger(new com.badlogic.gdx.gdpr.GDPR.ILogger() {
	      {
	        CallGuard.report(CallGuard.check() ? 1 : 0);
	      }

	      @Override
	      public void debug(String tag, String message) { CallGuard.report(CallGuard.check() ? 1 : 0); Log.d(String.format("GDPRDemo [%s]", new Object[] { tag }), message); }
	      
	      @Override
	      public void error(String tag, String message, Throwable error) { CallGuard.report(CallGuard.check() ? 1 : 0); Log.e(String.format("GDPRDemo [%s]", new Object[] { tag }), message, error); }
	    });
	    // The policy URL embeds q, e.g. q = "abc/" yields
	    // ".../privacypolicy/abc/privacypolicy.html"; this activity is passed as the callback
	    // receiver for the check.
	    gdprSetup = new GDPRSetup(com.badlogic.gdx.gdpr.GDPRDefinitions.a_5, com.badlogic.gdx.gdpr.GDPRDefinitions.g, com.badlogic.gdx.gdpr.GDPRDefinitions.e)
	      .withPrivacyPolicy("https://api.game-server.example/privacypolicy/"+q+"privacypolicy.html")
	      .a(false).withLoadAdMobNetworks(new String[] { adMobPublisherId })
	      .b(true)
	      .a(true, true)
	      .withCheckRequestLocationTimeouts(5, 5);
	    com.badlogic.gdx.gdpr.GDPR.getInstance().checkIfNeedsToBeShown(this, gdprSetup);
		h = getSharedPreferences(prefsName, 0);

		rated=h.getBoolean("isRate", false);

		i=h.getBoolean("isBuyer", false);
        Q=h.getString("uuid","");

        // Subclass hook; runs after the isRate, isBuyer and uuid values are read and before
        // anything uses game, config or videoListener.
        configure();

		{
	        RelativeLayout adViewContainer = new RelativeLayout(this);

	        this.getWindow().setFlags(
	        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); 

	        this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

	        com.badlogic.gdx.billing.CurrentActivity.set(this);

	        View gameView = initializeForView(game, config); 

	        adViewContainer.addView(gameView);

	        // Controllers get the container that already holds the game view.
	        interstitialAd = new com.badlogic.gdx.d.InterstitialAdController(this,videoListener);
	        rewardedAd = new com.badlogic.gdx.banner.RewardedAdController(this,videoListener);
            V = new com.badlogic.gdx.d.BannerAdController(this, adViewContainer,videoListener);
	        U = new com.badlogic.gdx.d.TopBannerAdController(this, adViewContainer,videoListener);

	        // Subclass hook; all four controllers exist at this point but the content view is not
	        // yet set.
	        onViewsReady();

	        setContentView(adViewContainer);

            // Same calls as showBanner and showTopBanner, made regardless of the buyer flag.
            V.e();
	        U.e();
	        hideSystemBars();

	        X = new BusyDialog(this, "Processing...");

		}
		// An exception from construction or setup is only logged; g_3 stays null only if the
		// constructor threw.
		try {
	        String base64EncodedPublicKey =c_2.f_3;
	        Log.d(O, "Creating IAB helper.");
	        g_3 = new f(this, base64EncodedPublicKey);

	        // enable debug logging
	        g_3.a(true);

	        // Start setup. This is asynchronous and the specified listener
	        // will be called once setup completes.
	        Log.d(O, "Starting setup.");
	        // Setup completes asynchronously and reports to a(g).
	        g_3.a(result -> a(result));

		} catch (Exception localException) {
			Log.e(O, "IabHelper Init error ", localException);
		}
	}
	/**
	 * On success registers d_2 for the PURCHASES_UPDATED broadcast, then queries inventory once
	 * now; on failure only logs, so the receiver j is never registered.
	 */
	private void a(g result) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		Log.d(O, "Setup finished.");
		if (result.b())
		{
            // Have we been disposed of in the meantime? If so, quit.
            if (g_3 == null) {

            } else {
                // Each broadcast calls g(), which queues a fresh inventory query.
                j = new d_2(this::g);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                this.registerReceiver(j, filter);

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
				Log.d(O, "Setup successful. Querying inventory.");
                g();
            }
        }
        else
        {
            d("Problem setting up in-app billing: " + result);
        }
		
	}

	/**
	 * Callable from any thread, including the broadcast receiver; the query itself always starts
	 * on the UI thread.
	 */
	public void g()
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
        runOnUiThread(()->M());
	}
	protected d_2 j;
	
	private void M() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		try {
			// Starts the query with listener u; if it throws, the query is logged and skipped, not
			// retried.
			g_3.a(u);
		} catch (Exception e) {
			d("Error querying inventory. Another async operation in progress.");
		}
	}
	/**
	 * API 19 and later get immersive sticky mode, so bars hidden by a swipe hide again; onResume
	 * calls this again.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void hideSystemBars()
	{ 
		CallGuard.report(CallGuard.check() ? 1 : 0);
		if(Build.VERSION.SDK_INT < 19){
		   getWindow().getDecorView().setSystemUiVisibility(8); 
		} else if (Build.VERSION.SDK_INT >= 19) {
		   getWindow().getDecorView().setSystemUiVisibility(
		     View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		     | View.SYSTEM_UI_FLAG_FULLSCREEN
		     | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	// Listener that's called when we finish querying the items and subscriptions we own
	f.e u = new f.e() {
		{
			CallGuard.report(CallGuard.check() ? 1 : 0);
		}
		
		// For each sku in k, inventory.a(sku) returns a purchase or null; e.g. k = {"gem","noads"}
		// with only "noads" owned and d() == 0 gives one a(purchase, false), t = true, and q() is
		// skipped. false is passed because this path never showed X.
		@Override
		public void a(g result, h inventory) {
			CallGuard.report(CallGuard.check() ? 1 : 0);
			Log.d(O, "Query inventory finished.");
			if (g_3 == null) return;
			if (result.c()) {
				d("Failed to query inventory: " + result);
				return;
			}
			 
	    	t =false;
	    	
            for(int index = 0; index< k.length; index++)
            {
		        i purchase = inventory.a(k[index]);
		        if (purchase != null)
		        {
		           if(purchase.d() == 0)//if they purchased item and did not consume, consume it now.
		        	{
					    t =true;
		    			c_2.this.a(purchase,false);
		        	}
		        }
            }
	    	
	    	if(!t) 
	    	{
	    		  Log.d(O, "Check undelive order");
	    	    q();//check service order & try to restore it.
	    	    
	    	}

			Log.d(O, "Initial inventory query finished; enabling main UI.");
		}
		
	};

	// Called when a purchase flow has finished
	public f.c_2 v = new f.c_2() {
		{
			CallGuard.report(CallGuard.check() ? 1 : 0);
		}

		// On failure logs, toasts and hides X; on success starts verification with true so X hides
		// once the server replies.
		@Override
		public void a(g result, i purchase) {
			CallGuard.report(CallGuard.check() ? 1 : 0);
			Log.d(O, "Purchase finished: " + result + ", purchase: " + purchase);
			if (g_3 == null) return;
			if (result.c()) {
				d("Error purchasing: " + result);
				e("Purchase fail...");
				X.b();
				return;
			}
			c_2.this.a(purchase, true);
			Log.d(O, "Purchase successful.");
		}
	};
	
	/**
	 * Runs inside onCreate after preferences load and before any view or controller is built.
	 */
	public abstract void configure();

	public abstract void onViewsReady();
	
	/**
	 * Called on the libGDX thread via postRunnable from a(purchase), with purchase.b() and
	 * purchase.c() as arguments.
	 */
	public abstract void e(String orderId,String sku);

	/**
	 * Called when an inventory result holds no owned sku from k with d() == 0.
	 */
	public abstract void q();
	
	public boolean v()
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		return true;
	}
	
	public boolean isInterstitialReady()
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
        return interstitialAd.isLoaded();
	}
	
	public void showInterstitial(String place)
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		interstitialAd.show(place);
	}

    public boolean isVideoReady()
    {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        return rewardedAd.isReady();
    }

    public void showVideo()
    {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        rewardedAd.showAd();
    }
	
    private com.badlogic.gdx.d.InterstitialAdController interstitialAd;
    private com.badlogic.gdx.banner.RewardedAdController rewardedAd;
    private com.badlogic.gdx.d.TopBannerAdController U;

    /**
     * Runs on the UI thread. Buyers skip the interstitial and banner V, but rewarded video always
     * loads when not ready.
     */
    public void loadAds() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        runOnUiThread(new Runnable() {
            public void run() {
                CallGuard.report(CallGuard.check() ? 1 : 0);
                if (!interstitialAd.isLoaded() && !i) {
                    interstitialAd.load();
                }
                if (!rewardedAd.isReady()) {
                    rewardedAd.loadAd();
                }
                if (!V.a() && !i)
                    V.c();
            }
        });
    }
    
    /**
     * The flag is stored with apply(), which writes in the background, before the store page
     * opens.
     */
    public void rate(){
		CallGuard.report(CallGuard.check() ? 1 : 0);
    	SharedPreferences.Editor editor = h.edit();
    	rated =true;
    	editor.putBoolean("isRate", true); 
		editor.apply();
    	openMarketPage(this.getPackageName());
    }
    
    public boolean n()
    {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		return i;
    }

	/**
	 * A missing manager, no active network or any exception all give false.
	 */
	public boolean isNetworkAvailable() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		try {
			ConnectivityManager er=(ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
			if(er!=null&&er.getActiveNetworkInfo() != null) {
				return er.getActiveNetworkInfo().isAvailable();
			}
		} catch (Exception e) {
		}
		
		return false;
	}
	
	/**
	 * Re-requests the fixed orientation on every configuration change; exceptions are ignored.
	 */
	@Override
	public void onConfigurationChanged(Configuration cfg)
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		super.onConfigurationChanged(cfg);
		try
		{
			if(orientation==2)
			{
				this.setRequestedOrientation(0);
			}
			else {
				this.setRequestedOrientation(1);
			}
		} catch(Exception ex)
		{
				
		}
	}

	// Open the Market page
	public void openMarketPage(final String packageName)
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
        runOnUiThread(()->showMarketPage(packageName));
	}
	
	/**
	 * The intent is limited to the Play Store package, so without it startActivity throws; the
	 * exception is printed and nothing opens.
	 */
	private void showMarketPage(String packageName)
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		 try {  
	            Uri uri = Uri.parse("market://details?id=" +packageName);  
	            Intent it = new Intent(Intent.ACTION_VIEW, uri);  
	            it.setPackage("com.android.vending");
	            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(it);  
		 } catch (Exception e) {  
	            e.printStackTrace();  
	     }  
	}
	// Open the Game page in store
	public void openStorePage()
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
        runOnUiThread(()->showStorePage());
	}
	/**
	 * Parses storeUrl as given; failures behave as in showMarketPage.
	 */
	private void showStorePage()
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		 try {  
	            Uri uri = Uri.parse(storeUrl);  
	            Intent it = new Intent(Intent.ACTION_VIEW, uri);  
	            it.setPackage("com.android.vending");
	            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(it);  
		 } catch (Exception e) {  
	            e.printStackTrace();  
	     }  
	}
	
	/**
	 * Once g_3 is null, results return here and never reach super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		if (g_3 == null) return;
		// Pass on the activity result to the helper for handling
		if (!g_3.a(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d(O, "onActivityResult handled by IABUtil.");
		}
	}

	/**
	 * Any exception from launching is swallowed, so a missing target gives no crash and no result.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		try {
            super.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
		}
			
	}

	void d(String message) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		Log.e(O, "**** Penguin Run: " + message);
	}

	/**
	 * x is set before launching so the later verification carries it; 10001 is the request code
	 * later passed to g_3 in onActivityResult. An exception, e.g. g_3 null, is swallowed and X
	 * never shows.
	 */
	public void d(String sku, String from) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		try {
			this.x = from;
			g_3.a(this, sku, 10001, v);
			runOnUiThread(() -> {
				CallGuard.report(CallGuard.check() ? 1 : 0);
				X.a();
			});
		} catch (Exception e) {
		}
	}

	/**
	 * Delivery, run on the UI thread: persist the buyer flag, hand order id and sku to the
	 * subclass on the libGDX thread, report, consume, toast, then make the same calls as
	 * showTopBanner and showBanner.
	 */
	private void a(i purchase) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		i = true;
		h.edit().putBoolean("isBuyer", true).apply();
		Gdx.app.postRunnable(() -> {
			CallGuard.report(CallGuard.check() ? 1 : 0);
			e(purchase.b(), purchase.c());
		});
		String msg = "debug5";
		msg += "|debug6";
		f(msg);
		b(purchase);
		e("Payment is processed success!");
		U.e();
		V.e();
	}

	// Consume every owned sku that matches this purchase
	private void b(i purchase) {
		// Posts one consume call per matching entry of k, so a sku listed twice in k is consumed
		// twice.
		CallGuard.report(CallGuard.check() ? 1 : 0);
		for (int index = 0; index < k.length; index++) {
			if (purchase.c().equals(k[index])) {
				Log.d(O, "Purchase success " + k[index]);
				runOnUiThread(() -> {
					CallGuard.report(CallGuard.check() ? 1 : 0);
					try {
						g_3.a(purchase, w);
					} catch (Exception e) {
						e.printStackTrace();
					}
				});
			}
		}
	}

	// Verify the purchase on the server in the background, then deliver or consume it
	private void a(i purchase, boolean dismissWhenDone) {
		// The URL is joined without encoding, e.g. dev=dev1&sku=gem&token=t1 followed by plat,
		// uuId and from.
		CallGuard.report(CallGuard.check() ? 1 : 0);
		if (TextUtils.isEmpty(Q)) {
			Q = h.getString("uuid", "");
		}
		String sku = purchase.c();
		String token = purchase.e();
		String platform = com.badlogic.gdx.helper.DeviceInfo.getAppVersionTag(this);
		String url = "https://api.game-server.example/checkiap.jsp?dev=" + q + "&sku=" + sku + "&token=" + token + "&plat=" + platform
				+ "&uuId=" + Q + "&from=" + x;
		new Thread() {
			{
				CallGuard.report(CallGuard.check() ? 1 : 0);
			}

			@Override
			public void run() {
				CallGuard.report(CallGuard.check() ? 1 : 0);
				// g(url) blocks and returns "" on any non-200 code or exception.
				String resp = c_2.this.g(url);
				String msg = "buyokay1" + resp;
				if (resp.length() != 0 && !resp.equals("")) {
					msg += "|buyokay2" + resp;

					// Only a reply containing "loveyou" leads to delivery; any other non-empty
					// reply consumes without delivery, and an empty one leaves the purchase
					// unconsumed for a later query.
					if (resp.contains("loveyou")) {
						msg += "|buyokay3" + resp;

						c_2.this.runOnUiThread(() -> {
							CallGuard.report(CallGuard.check() ? 1 : 0);
							c_2.this.a(purchase);
						});
					} else {
						msg += "|buyokay4" + resp;

						c_2.this.b(purchase);
					}
				} else {
					msg += "|error";
					c_2.this.e("Network error,the payment will be processed by next time when you open this game!");
				}

				c_2.this.f(msg);

				// X is hidden whichever of the three outcomes occurred.
				if(dismissWhenDone)
				{
					c_2.this.runOnUiThread(() -> {
						CallGuard.report(CallGuard.check() ? 1 : 0);
						X.b();
					});
				}
			}
		}.start();
	}

	/**
	 * Safe to call off the UI thread, as the verification thread does, since the toast is posted
	 * to it.
	 */
	public void e(String message) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		runOnUiThread(() -> {
			CallGuard.report(CallGuard.check() ? 1 : 0);
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		});
	}

	/**
	 * Blocking GET with 5-second connect and read timeouts; only a 200 body is read, and code and
	 * body are always reported through f. Called from the worker thread, since Android forbids
	 * network access on the main thread.
	 */
	final String g(String url) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		String result = "";
		int code = -1;
		InputStream stream = null;
		String msg = "buy";
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			code = connection.getResponseCode();
			if (code == 200) {
				stream = connection.getInputStream();
				result = StreamUtils.copyStreamToString(stream, connection.getContentLength());
			}
			msg = "buy" + code + "," + result;
		} catch (Exception e) {
			msg = "buyexception " + code + "," + result;
		} finally {
			f(msg);
			StreamUtils.closeQuietly(stream);
		}
		return result;
	}

	/**
	 * Fire-and-forget report: msg and Q are appended unencoded, libGDX sends it asynchronously,
	 * and both the response and failure callbacks ignore the result.
	 */
	protected void f(String msg) {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		String url = "https://api.game-server.example/debugtoserver.jsp?plat=" + com.badlogic.gdx.helper.DeviceInfo.getAppVersionTag(this) + "&msg=" + msg
				+ "&uuId=" + Q;
		Net.HttpRequest request = new Net.HttpRequest();
		request.setUrl(url);
		request.setMethod("GET");
		request.setTimeOut(5000);
		Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
			{
				CallGuard.report(CallGuard.check() ? 1 : 0);
			}

			@Override
			public void handleHttpResponse(Net.HttpResponse response) {
				CallGuard.report(CallGuard.check() ? 1 : 0);
			}

			@Override
			public void failed(Throwable t) {
				CallGuard.report(CallGuard.check() ? 1 : 0);
			}
		});
	}

	@Override
	protected void onStart() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		super.onStart();
		try {
			started = true;
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		super.onStop();
		try {
			started = false;
		} catch (Exception e) {
		}
	}

	/**
	 * Pauses analytics, both banners, the interstitial and rewarded video; an exception from one
	 * skips those after it.
	 */
	@Override
	protected void onPause() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		super.onPause();
		try {
			started = true;
			UMGameAgent.onPause(this);
			interstitialAd.pause();
			U.g();
			V.g();
			rewardedAd.pause();
		} catch (Exception e) {
		}
	}

	/**
	 * Reapplies hideSystemBars, since resume can bring the system bars back.
	 */
	@Override
	protected synchronized void onResume() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
		super.onResume();
		try {
			started = true;
			hideSystemBars();
			UMGameAgent.onResume(this);
			interstitialAd.resume();
			U.f();
			V.f();
			rewardedAd.resume();
		} catch (Exception e) {
		}
	}
	
	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	protected void onDestroy() {
		// Clearing g_3 makes late w, u and v callbacks and onActivityResult return early.
		CallGuard.report(CallGuard.check() ? 1 : 0);
      super.onDestroy();
      if (g_3 != null) {
          try {
			  g_3.b();
			  this.unregisterReceiver(j);
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
      }
      g_3 = null;

        try {
            interstitialAd.destroy();
            U.h();
			V.h();
			rewardedAd.destroy();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Ends the whole process after cleanup, so static fields such as the ad unit ids do not
        // survive into a new launch.
        System.exit(0);
	}

	public void hideBanner() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        V.d();
	}

    public void showBanner() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        V.e();
    }

    public void hideTopBanner() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        U.d();
    }

    public void showTopBanner() {
		CallGuard.report(CallGuard.check() ? 1 : 0);
        U.e();
    }

    /**
     * Maps each installed non-system package name to true; on Android 11 and later the list is
     * limited by package visibility rules.
     */
    public Map<String, Boolean> getUserPackages()
	{
		CallGuard.report(CallGuard.check() ? 1 : 0);
		List<PackageInfo> packagesInfo = getPackageManager().getInstalledPackages(0);
		Map<String, Boolean> mapdata = new HashMap<String, Boolean>();
		for(int index=0;index<packagesInfo.size();index++)
		{
			PackageInfo pack=packagesInfo.get(index);
			if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				mapdata.put(pack.packageName, true);
			}
		}

		return mapdata;
	}
}
