/*
 * Drives the launcher activity under Robolectric through GameTry, started either plain or already
 * at the home screen, and checks its Android side by reading what the framework shadows recorded:
 * log lines, toasts, started intents, shared preferences, system UI flags and requested
 * orientation. The ad, consent and analytics classes used here expose static records, such as
 * calls lists, a last request and a consent value, and the tests read these directly. Purchases
 * and ad fill are set through static calls, so the After hook resets both before the next test
 * runs.
 */
package com.badlogic.gdx.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.GameTry;
import com.badlogic.gdx.billing.ActivityList;
import com.badlogic.gdx.billing.CurrentActivity;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.helper.DeviceInfo;
import com.badlogic.gdx.helper.Lifecycle;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.t.HttpUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.game.UMGameAgent;
import com.vungle.warren.Vungle;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The launcher activity's Android side: purchases, store links, ads, consent and device helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameTry.QUALIFIERS)
public class LauncherTest {
	/**
	 * Runs after every test. Without it, a product marked as bought or the no-fill switch would
	 * carry over into later tests, because both are set through static calls.
	 */
	@After
	public void forgetPurchasesAndAds() {
		com.badlogic.gdx.m.f.clearBoughtForTest();
		RewardedVideoAd.setNoFill(false);
	}

	/**
	 * Counts captured log entries whose message equals the text exactly, so repeating the same
	 * line raises the count. Returns 0 when nothing matches.
	 */
	private static int logged(String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.equals(message)) count++;
		}
		return count;
	}

	@Test
	public void withNothingOwnedTheGameServerIsAskedAndAnUpdateQueriesAgain() {
		// Startup logs the no-order line once. The PURCHASES_UPDATED broadcast must query again,
		// and half a second of frames lets that run before counting, so the count goes from 1 to
		// 2.
		GameTry game = GameTry.startAtHome();
		assertEquals(1, logged("No undelivered order to restore."));
		game.activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
		game.frames(0.5f);
		assertEquals(2, logged("No undelivered order to restore."));
	}

	@Test
	public void anOwnedPurchaseIsCheckedWithTheServerWhoseNetworkErrorKeepsItForLater() throws Exception {
		// The owned product is set before the activity starts, so the startup restore already sees
		// it.
		com.badlogic.gdx.m.f.setBoughtForTest("gem_pack_1");
		GameTry game = GameTry.startAtHome();
		// Polls at most 100 times, sleeping 100 ms and running 0.05 s of frames each time, which
		// waits up to about 10 s for the failed server check to post its toast. The loop stops as
		// soon as any toast exists.
		for (int k = 0; k < 100 && ShadowToast.getLatestToast() == null; k++) {
			Thread.sleep(100);
			game.frames(0.05f);
		}
		assertEquals("Network error,the payment will be processed by next time when you open this game!",
				ShadowToast.getTextOfLatestToast());
		// A failed check must leave the diamonds at 0 and must not take the no-order path either.
		assertEquals(0, SaveData.getItem(ItemType.Diamond).getIntValue());
		assertEquals(0, logged("No undelivered order to restore."));
	}

	@Test
	public void activityResultsGoToTheBillingHelper() {
		GameTry game = GameTry.startAtHome();
		game.activity.d("gem_pack_1", "Shop");
		// Feeds back a cancelled result with request code 10001. The assertion counts the helper's
		// log line to show the result was routed to it.
		game.activity.onActivityResult(10001, android.app.Activity.RESULT_CANCELED, new Intent());
		assertEquals(1, logged("onActivityResult handled by IABUtil."));
	}

	@Test
	public void aSecondLaunchFromTheHomeScreenOnlyFinishes() {
		// A launcher intent on an activity that is not its task root models tapping the icon while
		// the app already runs. The activity must finish and add no view, so the content frame
		// stays empty.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class, launch);
		// Set before create(), because the task-root check happens during onCreate.
		shadowOf(controller.get()).setIsTaskRoot(false);
		controller.create();
		assertTrue(controller.get().isFinishing());
		assertEquals(0, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void storeLinksRatingImmersionAndOrientation() {
		GameTry game = GameTry.startAtHome();
		AndroidLauncher launcher = game.activity;
		// rate() must both store isRate in the activity's preferences and open this package's
		// store page. getNextStartedActivity pops intents in order, so each assertion reads the
		// intent just started.
		launcher.rate();
		assertTrue(launcher.getSharedPreferences(launcher.prefsName, 0).getBoolean("isRate", false));
		assertEquals("market://details?id=" + launcher.getPackageName(), shadowOf(launcher).getNextStartedActivity().getDataString());
		launcher.openMarketPage("com.example.other");
		assertEquals("market://details?id=com.example.other", shadowOf(launcher).getNextStartedActivity().getDataString());

		// Immersive sticky is expected to be on after startup. The mask isolates that bit from the
		// other visibility flags.
		int flags = launcher.getWindow().getDecorView().getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		// Even a blank Configuration must leave the activity requesting landscape.
		launcher.onConfigurationChanged(new Configuration());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launcher.getRequestedOrientation());
	}

	@Test
	public void networkInstalledAppsAndToasts() {
		GameTry game = GameTry.startAtHome();
		AndroidLauncher launcher = game.activity;
		// Robolectric reports an active network by default. Clearing the active network info to
		// null must make the check return false.
		assertTrue(launcher.isNetworkAvailable());
		ConnectivityManager connectivity = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(launcher.isNetworkAvailable());

		// Builds a minimal PackageInfo whose ApplicationInfo names the same package, then installs
		// it in the shadow package manager so getUserPackages can find it by name.
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		other.applicationInfo = new android.content.pm.ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		shadowOf(launcher.getPackageManager()).installPackage(other);
		assertTrue(launcher.getUserPackages().containsKey("com.example.other"));

		launcher.e("Hello");
		game.frames(0.1f);
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void consentIsAskedAndGivenToTheAdNetworksAndAnalyticsFollowTheActivity() {
		GameTry game = GameTry.startAtHome();
		// Startup must run the consent check, pass opted-out consent to Vungle and put npa=1
		// (non-personalised ads) in the AdMob extras of the rewarded request.
		assertTrue(com.badlogic.gdx.gdpr.GDPR.calls.contains("check"));
		assertEquals(Vungle.Consent.OPTED_OUT, com.vungle.mediation.VungleConsent.consent);
		assertEquals("1", RewardedVideoAd.lastRequest.networkExtras.get(AdMobAdapter.class).getString("npa"));
		assertTrue(UMGameAgent.calls.contains("init"));
		// The list is cleared so that only the controller's pause and resume are recorded, and in
		// that order.
		UMGameAgent.calls.clear();
		game.controller.pause().resume();
		assertEquals(java.util.Arrays.asList("onPause", "onResume"), UMGameAgent.calls);
	}

	@Test
	public void aBuyerSeesNoAdsAndAnEmptyVideoListenerHearsNoFill() {
		// No-fill is switched on before startup, so the first rewarded load finds nothing and no
		// reward entry is offered.
		RewardedVideoAd.setNoFill(true);
		GameTry game = GameTry.startAtHome();
		assertFalse(PlatformBridge.hasRewardEntry());
		// isBuyer is written with apply(). The second start then reads the same preferences, and
		// the bridge must report ad-free.
		game.activity.getSharedPreferences(game.activity.prefsName, 0).edit().putBoolean("isBuyer", true).apply();
		GameTry.startAtHome();
		assertTrue(PlatformBridge.isAdFree());
	}

	@Test
	public void aVideoThatOpensAfterTheTwoSecondCheckReportsOnce() {
		GameTry game = GameTry.startAtHome();
		java.util.List<Boolean> reports = new java.util.ArrayList<Boolean>();
		com.badlogic.gdx.banner.RewardedAdController ad = new com.badlogic.gdx.banner.RewardedAdController(game.activity, reports::add);
		// the check found the ad neither opened nor closed, then it opens and is watched
		ad.onRewardedVideoAdClosed();
		ad.onRewardedVideoAdOpened();
		ad.onRewardedVideoAdClosed();
		game.frames(0.1f);
		// Exactly one report, false, is expected: the early close stands for the failed check, and
		// the later open and close must not add a second report.
		assertEquals(java.util.Arrays.asList(false), reports);
	}

	@Test
	public void deviceInfoActivitiesAndThePlatformService() {
		GameTry game = GameTry.startAtHome();
		// The version tag must be the package name and an underscore, then anything, then _google.
		assertEquals("google", DeviceInfo.getChannel(game.activity));
		assertTrue(DeviceInfo.getAppVersionTag(game.activity).startsWith(game.activity.getPackageName() + "_"));
		assertTrue(DeviceInfo.getAppVersionTag(game.activity).endsWith("_google"));
		assertTrue(ActivityList.activities.contains(game.activity));
		assertEquals(game.activity, CurrentActivity.activity);
		assertTrue(PlatformBridge.getInstance().isInitialized());
		// Shutting the platform down and starting it again must flip isInitialized both ways, so
		// the bridge can be restarted in place.
		Lifecycle.shutdownPlatform();
		assertFalse(PlatformBridge.getInstance().isInitialized());
		Lifecycle.initPlatform();
		assertTrue(PlatformBridge.getInstance().isInitialized());
	}

	@Test
	public void httpUtilFetchesTextFromAServerOnThisMachine() throws Exception {
		GameTry.start();
		// Port 0 lets the system pick a free loopback port, and the real port is read back from
		// getAddress below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/news", exchange -> {
			// In UTF-8 the euro sign takes three bytes. "prix: 5 " is 8 bytes, so the first write
			// of 9 bytes ends after the euro's first byte.
			byte[] body = "prix: 5 €, café".getBytes(StandardCharsets.UTF_8);
			// The full byte count is declared up front, so the client reads both writes as one
			// body.
			exchange.sendResponseHeaders(200, body.length);
			// Two parts, split inside the euro sign.
			exchange.getResponseBody().write(body, 0, 9);
			exchange.getResponseBody().flush();
			try {
				// The 200 ms pause makes the client receive two separate reads. Decoding each
				// chunk on its own would break the euro sign, so the text must only match if the
				// bytes are joined before decoding.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			exchange.getResponseBody().write(body, 9, body.length - 9);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			assertEquals("prix: 5 €, café", HttpUtil.fetchText(base + "/news", "UTF-8"));
			// No context handles /missing, so the server answers 404, and fetchText is expected to
			// return an empty string.
			assertEquals("", HttpUtil.fetchText(base + "/missing", "UTF-8"));
		} finally {
			// Stopping with no delay inside finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
