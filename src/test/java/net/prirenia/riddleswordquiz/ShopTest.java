/*
 * Drives the shop screen under Robolectric against Catalogue data, checking the row list, pack
 * prices and savings, buying, the free video, restoring purchases and Google sign-in. Every test
 * first goes through openShop(), which builds the main menu so the shared purchases client exists,
 * then builds the shop and idles once. Rows are read by position in productsLayout, in the order
 * given by the javadoc on the first test, and text() reads a child text view inside a row or the
 * screen.
 */
package net.prirenia.riddleswordquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import purchases.Catalogue;

import com.revenuecat.purchases.Package;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static final String EMAIL = "player@example.com";
    /**
     * Coins in packs 1 to 4, in row order; the price checks index the packages with the same i.
     */
    private static final int[] PACK_COINS = {800, 3000, 6000, 20000};

    /**
     * Kept so that signIn() can pause and resume the shop around the sign-in screen.
     */
    private ActivityController<ShopActivity> controller;
    private ShopActivity shop;

    /** Rows: 0 coins header, 1-4 packs, 5 free video, 6 ads header, 7 ads-off card, 8 footer, 9 sign-in panel. */
    @Test
    public void listsPacksWithDiscountsThenFreeVideoAndAdsOffCards() {
        openShop();
        List<Package> packs = Catalogue.offerings().get("coins").availablePackages;
        // The base rate is b() of the first package divided by its 800 coins. Each larger pack's
        // saving is 1 minus its own b() per coin divided by that rate, times 100, cut to an int,
        // so 19.7 would show as 19; row 2 must show 19.
        double pricePerCoin = packs.get(0).product.b() / 800.0;
        for (int i = 0; i < 4; i++) {
            View pack = row(i + 1);
            assertEquals(String.valueOf(PACK_COINS[i]), text(pack, R.id.titleTextView));
            assertEquals(packs.get(i).product.a(), text(pack, R.id.priceTextView));
            // Without ads removed, no pack shows an old price.
            assertEquals(View.GONE, pack.findViewById(R.id.oldPriceTextView).getVisibility());
            if (i > 0) {
                int percent = (int) ((1d - packs.get(i).product.b() / PACK_COINS[i] / pricePerCoin) * 100.0);
                assertEquals("You save\n" + percent + "%", text(pack, R.id.bookmarkTextView));
            }
        }
        assertEquals("You save\n19%", text(row(2), R.id.bookmarkTextView));
        assertEquals("+ No ads", text(row(4), R.id.descriptionTextView));
        assertEquals("Free", text(row(5), R.id.bookmarkTextView));
        assertEquals("50", text(row(5), R.id.titleTextView));
        View adsOff = row(7);
        assertEquals("$2.49", text(adsOff, R.id.priceTextView));
        assertEquals(View.GONE, adsOff.findViewById(R.id.purchasedFrameLayout).getVisibility());
        // Ten rows in all, with the sign-in panel last at index 9.
        assertEquals(10, shop.productsLayout.getChildCount());
    }

    @Test
    public void buyingEndsUnpaidAndCanStartAgainFreeVideoPaysAndBackCloses() {
        openShop();
        int coins = shop.coinsManager.coins;
        View buy = row(1).findViewById(R.id.productConstraintLayout);
        // A click records a pending purchase under the pack's product id. Once the looper idles,
        // the purchase ends unpaid, the pending map empties and the coins stay the same, and a
        // second click must be able to start it again.
        buy.performClick();
        assertTrue(pendingPurchases().containsKey("coins_pack_800"));
        idle();
        assertTrue(pendingPurchases().isEmpty());
        assertEquals(coins, shop.coinsManager.coins);
        buy.performClick();
        assertTrue(pendingPurchases().containsKey("coins_pack_800"));
        idle();

        // The free video row pays 50 coins at once, and the header counter follows.
        row(5).findViewById(R.id.productConstraintLayout).performClick();
        assertEquals(coins + 50, shop.coinsManager.coins);
        assertEquals(String.valueOf(coins + 50), text(shop.findViewById(android.R.id.content), R.id.currentNumberOfCoinsTextView));

        shop.findViewById(R.id.backToPrevActivityImageButton).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void restoreUnlocksAdsOffAndReloadsWithCheaperPacksAndBoughtCard() {
        openShop();
        shop.findViewById(R.id.restorePurchasesButton).performClick();
        idle();
        assertEquals("Nothing to restore", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.coinsManager.isAdsRemoved());

        // The entitlement map is static and shared, so it is cleared in finally whatever happens
        // during the restore.
        Catalogue.entitlements.put("off_ads", true);
        try {
            shop.findViewById(R.id.restorePurchasesButton).performClick();
            idle();
        } finally {
            Catalogue.entitlements.clear();
        }
        assertEquals("Purchases restored", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.coinsManager.isAdsRemoved());
        List<Package> regular = Catalogue.offerings().get("coins").availablePackages;
        List<Package> cheaper = Catalogue.offerings().get("coins_when_ads_off").availablePackages;
        // Only packs 3 and 4 are checked: each shows the coins_when_ads_off price, the regular
        // price struck through beside it, and no description.
        for (int i = 2; i < 4; i++) {
            View pack = row(i + 1);
            assertEquals(String.valueOf(PACK_COINS[i]), text(pack, R.id.titleTextView));
            assertEquals(cheaper.get(i).product.a(), text(pack, R.id.priceTextView));
            TextView oldPrice = pack.findViewById(R.id.oldPriceTextView);
            assertEquals(regular.get(i).product.a(), oldPrice.getText().toString());
            assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            assertEquals(View.GONE, pack.findViewById(R.id.descriptionTextView).getVisibility());
        }
        View adsOff = row(7);
        // The ads-off card is marked as bought and no longer takes clicks.
        assertEquals(View.VISIBLE, adsOff.findViewById(R.id.purchasedFrameLayout).getVisibility());
        assertFalse(adsOff.findViewById(R.id.productConstraintLayout).isClickable());
    }

    @Test
    public void signInHashesEmailIntoPurchaserIdAndSignOutGivesNewAnonymousId() throws Exception {
        // Adds a Google account to the shadow account manager so sign-in can succeed; the test
        // without one expects failure.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(EMAIL, "com.google"));
        openShop();
        String anonymousId = purchases.PurchasesClient.p().m();
        signIn();
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shop.findViewById(R.id.userNotEnteredInGooglePlayGamesLinearLayout).getVisibility());
        assertEquals(EMAIL, text(row(9), R.id.googlePlayGamesEmailAddressTextView));
        assertEquals(10, shop.productsLayout.getChildCount());
        // The signed-in id is the SHA-256 of the email's UTF-8 bytes in lowercase hex. %064x keeps
        // the leading zeros that BigInteger would drop, so the id is always 64 characters.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(EMAIL.getBytes(StandardCharsets.UTF_8));
        String hash = String.format("%064x", new BigInteger(1, digest));
        assertEquals(hash, purchases.PurchasesClient.p().m());

        shop.findViewById(R.id.showPurchaserIdButton).performClick();
        assertEquals(hash, text(row(9), R.id.purchaserIdTextView));
        shop.findViewById(R.id.copyPurchaserIdButton).performClick();
        ClipboardManager clipboard = shop.getSystemService(ClipboardManager.class);
        assertEquals(hash, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Signing out swaps the panels back and gives a new anonymous id of the $RCAnonymousID:
        // form with 32 hex digits, different from the one before sign-in.
        shop.findViewById(R.id.signOutGooglePlayGamesInShopButton).performClick();
        idle();
        assertEquals(View.GONE, shop.findViewById(R.id.userEnteredInGooglePlayGamesLinearLayout).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.signInGooglePlayGamesInShopButton).getVisibility());
        String newId = purchases.PurchasesClient.p().m();
        assertTrue(newId.matches("\\$RCAnonymousID:[0-9a-f]{32}"));
        assertNotEquals(anonymousId, newId);
    }

    @Test
    public void signInWithoutGoogleAccountFails() {
        openShop();
        signIn();
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shop.findViewById(R.id.userEnteredInGooglePlayGamesLinearLayout).getVisibility());
    }

    /** The main menu installs the purchases client, as when the shop is opened from it. */
    private void openShop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Built but never kept, because its setup is what installs the purchases client the shop
        // uses.
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        controller = Robolectric.buildActivity(ShopActivity.class).setup();
        shop = controller.get();
        idle();
    }

    /** As on a phone: the shop pauses for the sign-in screen, gets its result, then resumes. */
    private void signIn() {
        shop.findViewById(R.id.signInGooglePlayGamesInShopButton).performClick();
        // The sign-in activity runs on that exact intent, and its result code and data are handed
        // back to the shop unchanged.
        Intent intent = shadowOf(shop).getNextStartedActivityForResult().intent;
        controller.pause();
        ShadowActivity hub = shadowOf(Robolectric.buildActivity(SignInHubActivity.class, intent).setup().get());
        shadowOf(shop).receiveResult(intent, hub.getResultCode(), hub.getResultIntent());
        controller.resume();
        idle();
    }

    /**
     * The map reached through the shared client whose keys the tests check for product ids such as
     * coins_pack_800; when it is empty, nothing is pending.
     */
    private Map<String, w7.e_2> pendingPurchases() {
        return purchases.PurchasesClient.p().q().c_4;
    }

    /**
     * Children of productsLayout by position, in the row order listed above the first test.
     */
    private View row(int index) {
        return shop.productsLayout.getChildAt(index);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
