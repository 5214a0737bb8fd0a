/*
 * Drives the main menu under Robolectric from launch through its dialogs, checking coin balance,
 * quiz progress, rating, the other-apps list and clearing progress in settings. Each test builds
 * the menu with menu(), which grants INTERNET before setup, and moves time forward with idle() so
 * delayed work such as the daily bonus runs. By 700 ms that bonus dialog is up, so clicks made
 * after that see their own dialog as the latest one. Progress is changed directly in the riddles
 * database through sql(). The other-apps tests start a local HTTPS server with serve(), which can
 * hold its list reply on the release latch until the test or stopServer() counts it down.
 */
package net.prirenia.riddleswordquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.riddles.DatabaseHelper;
import com.google.android.gms.internal.ads.c0_2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Prefix of the store links the menu opens, with a package name appended, so the link for
     * com.second is this prefix followed by com.second.
     */
    private static final String STORE = "market://details?id=";
    /**
     * Started only by serve(), so it stays null in tests that never call it, and stopServer()
     * allows for that.
     */
    private HttpsServer server;
    /**
     * One-shot gate for a held list reply: once counted down it stays open, and JUnit makes a new
     * test instance, and so a new latch, for every test.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Set on the test thread and read on the server's handler thread, hence volatile; when true,
     * the list reply waits on release.
     */
    private volatile boolean holdApps;

    /**
     * Builds the menu with the given intent, which is null in most tests, after granting INTERNET,
     * and takes it through setup() so it is created, started and resumed before the test looks at
     * it.
     */
    private ActivityController<MainMenuActivity> menu(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        return Robolectric.buildActivity(MainMenuActivity.class, intent).setup();
    }

    /**
     * Advances the main looper's clock by millis and runs every task that comes due, which is how
     * the delayed daily bonus is reached without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs an update, or a count query when {@code update} is false, on the app's riddles database. */
    private static int sql(String statement, boolean update) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "riddles2.db");
        SQLiteDatabase database = helper.openDatabase();
        try {
            if (update) {
                database.execSQL(statement);
                return 0;
            }
            // Reads only the first column of the first row and does not check moveToFirst, so it
            // relies on the query returning a row, as count(*) always does.
            try (Cursor cursor = database.rawQuery(statement, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } finally {
            // Closed in finally so that a failing statement still releases the helper; the 0
            // returned by the update branch is ignored by callers.
            helper.close();
        }
    }

    /**
     * Reads the coin counter as shown text, so callers compare strings such as 100 rather than
     * numbers.
     */
    private static String balance(Activity activity) {
        return ((TextView) activity.findViewById(R.id.currentCoinsBalanceTextView)).getText().toString();
    }

    @Test
    public void splashOpensMenuWhichConfiguresClientsAndShowsProgress() {
        // Clears the shared purchases client and fields d, e and g of the c0_2 instance before
        // launch, so values left by an earlier test in the same JVM do not carry into the checks
        // below.
        purchases.PurchasesClient.sharedInstance = null;
        c0_2 ads = c0_2.a();
        ads.d = ads.e = false;
        ads.g = null;
        // The splash must start the menu and finish at once, and the intent it starts is reused to
        // build the menu, as on a phone.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainMenuActivity> controller = menu(next);
        MainMenuActivity activity = controller.get();
        assertNotNull(purchases.PurchasesClient.p());
        assertTrue(c0_2.a().e);
        assertNotNull(c0_2.a().c());
        // A fresh start shows 100 coins and none of the 8 riddles guessed; the bonus is not yet
        // due because no time has been idled.
        assertEquals("100", balance(activity));
        assertEquals("0/8", activity.guessedCountTextView.getText().toString());

        // Marks riddles 3 and 7 solved directly in the database; the pause/resume cycle makes the
        // menu reread progress, so 2 of 8 gives 25 percent on both the label and the bar.
        sql("update Riddle set r_is_guessed = 1 where r_number_in_quiz in (3, 7)", true);
        controller.pause().resume();
        assertEquals("25%", activity.percentageTextView.getText().toString());
        assertEquals("2/8", activity.guessedCountTextView.getText().toString());
        assertEquals(25, activity.progressBar.getProgress());
    }

    @Test
    public void dailyBonusPaysOncePerDayAndItsExtraButtonDoublesIt() {
        ActivityController<MainMenuActivity> controller = menu(null);
        MainMenuActivity activity = controller.get();
        // At 500 ms the bonus has not been paid. By 700 ms it has added 50 coins, taking 100 to
        // 150, and a dialog announces it.
        idle(500);
        assertEquals("100", balance(activity));
        idle(200);
        assertEquals("150", balance(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.you_have_received_the_daily_coin_bonus, 50), message(dialog));
        // Double, then watch again: the chain's dialog counts both ads.
        dialog.findViewById(R.id.informationDialogExtraButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogExtraButton).performClick();
        // After both clicks the dialog reports 110 coins gained beyond the bonus, so 150 plus 110
        // gives the 260 balance.
        assertEquals(activity.getString(R.string.you_got_additional_coins, 110), message(ShadowDialog.getLatestDialog()));
        assertEquals("260", balance(activity));

        // A resume on the same day pays nothing, so 700 ms later the balance is still 260.
        controller.pause().resume();
        idle(700);
        assertEquals("260", balance(activity));

        SharedPreferences prefs = activity.getSharedPreferences("riddleswordquizsharedpreferences", 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Moves the stored day of the last start away from today: today % 365 + 1 is today plus
        // one for days 1 to 364, 1 for day 365 and 2 for day 366. It never equals today, so the
        // next resume counts as a new day and pays 50 again, taking 260 to 310.
        prefs.edit().putInt("riddleswordquizuserdateoflastgamestart", today % 365 + 1).commit();
        controller.pause().resume();
        idle(700);
        assertEquals("310", balance(activity));

        // The next day's bonus starts a new chain at 0.
        Dialog bonus = ShadowDialog.getLatestDialog();
        TextView extra = bonus.findViewById(R.id.informationDialogExtraButton);
        assertEquals(activity.getString(R.string.double_the_bonus), extra.getText().toString());
        // Doubling pays another 50, taking 310 to 360, and closes the bonus dialog; idle(0) runs
        // the posted work without moving the clock, and the same 360 must also be saved in the
        // shared preferences.
        extra.performClick();
        idle(0);
        assertEquals("360", balance(activity));
        assertFalse(bonus.isShowing());
        assertEquals(activity.getString(R.string.you_got_additional_coins, 50), message(ShadowDialog.getLatestDialog()));
        assertEquals(360, prefs.getInt("riddleswordquizusercurrentcoinsbalance", 0));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.informationDialogMessageTextView)).getText().toString();
    }

    @Test
    public void rateButtonAsksForStarsOnceThenOpensStore() {
        // The 700 ms idle lets the bonus dialog appear first, so the next latest dialog is the one
        // the rate button opens.
        MainMenuActivity activity = menu(null).get();
        idle(700);
        String store = STORE + activity.getPackageName();

        activity.rateButton.performClick();
        Dialog stars = ShadowDialog.getLatestDialog();
        assertNotNull(stars.findViewById(R.id.dialogRatingBar));
        // Submitting with the rating bar at its default sends the player to the store with
        // ACTION_VIEW and dismisses the stars dialog.
        stars.findViewById(R.id.rankDialogButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(store, intent.getDataString());
        assertFalse(stars.isShowing());

        // A second press creates no new dialog, since the latest one is still the first, and goes
        // straight to the store, so the first rating is remembered.
        activity.rateButton.performClick();
        assertSame(stars, ShadowDialog.getLatestDialog());
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing the coins manager's preferences forgets that rating; with 3 stars the app only
        // thanks the player with a toast and starts no activity.
        activity.coinsManager.prefs.edit().clear().commit();
        activity.rateButton.performClick();
        Dialog lowStars = ShadowDialog.getLatestDialog();
        ((RatingBar) lowStars.findViewById(R.id.dialogRatingBar)).setRating(3);
        lowStars.findViewById(R.id.rankDialogButton).performClick();
        assertEquals(activity.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void serve(int status) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("src/test/resources/test-server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/ourapps/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".json")) {
                // When holdApps is set, the list reply blocks this handler thread until release is
                // counted down, which keeps the request in flight.
                if (holdApps) await();
                respond(exchange, status, ("[{\"name\":\"First Quiz\",\"packageName\":\"com.first\",\"logoFileName\":\"first.png\"},"
                        + "{\"name\":\"Second Quiz\",\"packageName\":\"com.second\",\"logoFileName\":\"second.png\"}]").getBytes());
            } else {
                BufferedImage image = new BufferedImage(path.contains("first") ? 3 : 4, 2, BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                respond(exchange, 200, png.toByteArray());
            }
        });
        server.start();
    }

    /**
     * Returns once release opens; an interrupt also returns, and the reply is then sent anyway.
     */
    private void await() {
        try {
            release.await();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Sends headers with the exact body length, then the body, and closes the exchange, which ends
     * the response.
     */
    private static void respond(HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @After
    public void stopServer() {
        // Opens the latch before stopping so that a handler parked in await() can finish; stop(0)
        // then closes the server without waiting.
        release.countDown();
        if (server != null) server.stop(0);
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about 10 seconds, idling the main looper each
     * round so that replies posted back from network threads are delivered. On timeout it returns
     * quietly and leaves the caller's assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits out the bonus dialog first so the latest dialog after the click is the other-apps one.
     * It then waits until the request queue holds no requests, which is when the list reply has
     * been handled.
     */
    private static Dialog openOtherApps(MainMenuActivity activity) throws InterruptedException {
        idle(700);
        activity.findViewById(R.id.otherAppsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> activity.requestQueue.mCurrentRequests.isEmpty());
        return dialog;
    }

    @Test
    public void otherAppsListsNamesAndLogosAndRowsOpenTheStore() throws Exception {
        serve(200);
        MainMenuActivity activity = menu(null).get();
        Dialog dialog = openOtherApps(activity);
        // A successful reply hides the need-internet hint and fills a two-row adapter in the order
        // the server sent.
        assertEquals(View.GONE, dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView).getVisibility());
        ListView list = dialog.findViewById(R.id.otherOurAppsListListView);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("First Quiz", ((TextView) first.findViewById(R.id.otherOurAppNameTextView)).getText().toString());
        assertEquals("Second Quiz", ((TextView) second.findViewById(R.id.otherOurAppNameTextView)).getText().toString());

        // Each row opens the store for its own package.
        second.findViewById(R.id.otherOurAppConstraintLayout).performClick();
        assertEquals(STORE + "com.second", shadowOf(activity).getNextStartedActivity().getDataString());

        ImageView logo = first.findViewById(R.id.otherOurAppLogoImageView);
        // Logos load separately once getView asks for them, so the test waits until the first
        // row's image is a bitmap 3 pixels wide, the width served for first.png.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 3);
        assertEquals(3, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void otherAppsKeepsTheInternetHintWhenTheServerFails() throws Exception {
        serve(500);
        Dialog dialog = openOtherApps(menu(null).get());
        // A 500 reply leaves the dialog as it was first shown: hint visible and no adapter set.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView).getVisibility());
        assertNull(((ListView) dialog.findViewById(R.id.otherOurAppsListListView)).getAdapter());
    }

    @Test
    public void leavingTheMenuCancelsTheOtherAppsRequest() throws Exception {
        // Set before serve() so the list reply is held and the request is still queued when the
        // menu stops.
        holdApps = true;
        serve(200);
        ActivityController<MainMenuActivity> controller = menu(null);
        MainMenuActivity activity = controller.get();
        idle(700);
        activity.findViewById(R.id.otherAppsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the single in-flight request before stopping, because the queue drops it
        // afterwards.
        network.HttpRequest request = new ArrayList<>(activity.requestQueue.mCurrentRequests).get(0);
        // Stopping the menu must cancel the request. The latch is released only afterwards, so the
        // reply arrives for a request that is already cancelled.
        controller.pause().stop();
        release.countDown();
        waitFor(() -> activity.requestQueue.mCurrentRequests.isEmpty());

        // cancelled is private, so it is read by reflection; it must be set, and the dialog must
        // not have been filled from the late reply.
        java.lang.reflect.Field cancelled = network.HttpRequest.class.getDeclaredField("cancelled");
        cancelled.setAccessible(true);
        assertTrue(cancelled.getBoolean(request));
        assertTrue(activity.requestQueue.mCurrentRequests.isEmpty());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView).getVisibility());
        assertNull(((ListView) dialog.findViewById(R.id.otherOurAppsListListView)).getAdapter());
    }

    @Test
    public void settingsClearAllProgressAsksAndClearsOnYesOnly() {
        MainMenuActivity activity = menu(null).get();
        idle(700);
        // The settings button starts SettingsActivity, which the test then builds from that
        // intent; its fragment sits in the content container.
        activity.findViewById(R.id.settingsImageButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // One riddle gets both a solved flag and a saved game state. The count query matches a row
        // with either one, so it reads 1 here and must read 0 once progress is cleared.
        sql("update Riddle set r_is_guessed = 1, r_current_game_state = 'P,I' where r_number_in_quiz = 2", true);
        String solved = "select count(*) from Riddle where r_is_guessed = 1 or r_current_game_state <> ''";
        Preference clear = fragment.findPreference("pref_clearAllProgressInMainGameMode");

        clear.getOnPreferenceClickListener().onPreferenceClick(clear);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.all_progress_in_the_main_game_mode_will_be_cleared_are_you_sure),
                shadowOf(dialog).getMessage().toString());
        // Answering no leaves the row untouched; idle(0) first runs anything the button posted.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(1, sql(solved, false));

        clear.getOnPreferenceClickListener().onPreferenceClick(clear);
        // Answering yes clears both columns and confirms with a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, sql(solved, false));
        assertEquals(settings.getString(R.string.cleared), ShadowToast.getTextOfLatestToast());
    }
}
