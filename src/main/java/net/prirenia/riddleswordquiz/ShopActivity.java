/*
 * Builds the in-app shop screen. On each resume it asks PurchasesClient for the offerings named
 * "coins", "coins_when_ads_off" and "ads", and populateProducts fills productsLayout with category
 * rows, product rows, a footer and, when all three offerings arrived, the account section from
 * buildLoginView. Tapping a product goes to CoinsManager, either to buy a package or to show a
 * rewarded video. The account section either starts Google sign-in with request code 9339, which
 * onActivityResult handles, or signs out. Both paths end in loadProducts, so the list is rebuilt
 * from scratch. While signed in, the purchaser id is switched to a SHA-256 hex digest of the shown
 * email, and onCreate must run first because it assigns the views and coinsManager that every
 * other method uses.
 */
package net.prirenia.riddleswordquiz;

import android.accounts.Account;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cache.PurchasesCache;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.d_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogUtilsKt;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import common.PurchasesBackend;

import etag.ETagStore;

import identity.UserIdentity;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import k4.h_2;

import kotlin.Pair;
import kotlin.text.StringsKt;

import o4.j_2;

import app.riddles.AppUtils;
import app.riddles.CloseShopClickListener;
import app.riddles.CoinsManager;
import app.riddles.RestorePurchasesClickListener;

import p4.k_2;
import p4.x_2;
import p4.y_2;
import p4.z_2;

import p5.i_2;
import p5.o_2;
import p5.v_2;
import p5.w_2;

import p7.a1_2;
import p7.k0_2;
import p7.m0_2;
import p7.o0_2;
import p7.q0_2;

import purchases.PurchasesClient;

import y3.h0_2;

public class ShopActivity extends AppCompatActivity
{

	public static final int DEFAULT_VALUE = 0;
	/**
	 * Container that loadProducts empties and populateProducts refills. Rows are appended one by
	 * one, so the order of the addView calls is the order on screen.
	 */
	public LinearLayout productsLayout;
	/**
	 * Made visible by loadProducts before the offerings request and hidden again at the start of
	 * populateProducts.
	 */
	public ProgressBar loadingProgressBar;
	public CoinsManager coinsManager;

	public final View buildLoginView()
	{
		final View loginView = View.inflate(ShopActivity.this, R.layout.login_in_shop, null);
		loginView.setBackgroundColor(getResources().getColor(R.color.transparent));
		// The lookup is repeated for each check below. If it returns null, the first operand
		// short-circuits before .s is read.
		final boolean userEnteredInGooglePlayGames = j4.a_2.a(getApplicationContext()) != null;
		if (!userEnteredInGooglePlayGames || j4.a_2.a(getApplicationContext()).s == null || j4.a_2.a(getApplicationContext()).s.length() <= 0)
		{
			// Not-signed-in branch: the signed-in block is hidden and the remaining button starts
			// sign-in.
			loginView.findViewById(R.id.userEnteredInGooglePlayGamesLinearLayout).setVisibility(View.GONE);
			loginView.findViewById(R.id.signInGooglePlayGamesInShopButton).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AppUtils.playSoundEffect(1, ShopActivity.this);
					GoogleSignInOptions defaultOptions = GoogleSignInOptions.A;
					Objects.requireNonNull(defaultOptions, "null reference");
					// Copying into a new HashSet lets scopes be added or removed without changing
					// defaultOptions.q.
					HashSet<Scope> scopes = new HashSet<>(defaultOptions.q);
					boolean serverAuthCodeRequested = defaultOptions.t;
					boolean forceCodeForRefreshToken = defaultOptions.u;
					boolean idTokenRequested = defaultOptions.s;
					String serverClientId = defaultOptions.v;
					Account account = defaultOptions.r;
					String hostedDomain = defaultOptions.w;
					Map<Integer, k4.a_2> extensions = GoogleSignInOptions.I(defaultOptions.x);
					String logSessionId = defaultOptions.y;
					// Scope C is always added. E is dropped only when F is present.
					scopes.add(GoogleSignInOptions.C);
					if (scopes.contains(GoogleSignInOptions.F))
					{
						Scope replacedScope = GoogleSignInOptions.E;
						if (scopes.contains(replacedScope))
						{
							scopes.remove(replacedScope);
						}
					}
					// D is added only when idTokenRequested is true and either no account is set
					// or the scope set is non-empty.
					if (idTokenRequested && (account == null || !scopes.isEmpty()))
					{
						scopes.add(GoogleSignInOptions.D);
					}
					// New options with leading argument 3 and the rebuilt scope list. Every other
					// field is carried over from the defaults.
					GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
					com.google.android.gms.auth.api.signin.a_2 signInClient = new com.google.android.gms.auth.api.signin.a_2(ShopActivity.this.getApplicationContext(), signInOptions);
					Context clientContext = signInClient.a;
					Intent signInIntent;
					// signInClient.d() minus one indexes the b_2.a table. All three branches build
					// the intent with k4.g_2.a and differ only in the action they set; case 2 sets
					// none.
					switch (com.google.android.gms.auth.api.signin.b_2.a[signInClient.d() - 1])
					{
						case 1:
						{
							GoogleSignInOptions clientOptions = signInClient.d;
							k4.g_2.a.a("getFallbackSignInIntent()");
							signInIntent = k4.g_2.a(clientContext, clientOptions);
							signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
							break;
						}
						case 2:
						{
							signInIntent = k4.g_2.a(clientContext, signInClient.d);
							break;
						}
						default:
						{
							GoogleSignInOptions clientOptions = signInClient.d;
							k4.g_2.a.a("getNoImplementationSignInIntent()");
							signInIntent = k4.g_2.a(clientContext, clientOptions);
							signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
							break;
						}
					}
					// Request code 9339 is matched in onActivityResult, which checks the outcome
					// and reloads the shop.
					ShopActivity.this.startActivityForResult(signInIntent, 9339);
				}
			});
		}
		else
		{
			// Signed-in branch: the sign-in block is hidden and the remaining button signs out.
			loginView.findViewById(R.id.userNotEnteredInGooglePlayGamesLinearLayout).setVisibility(View.GONE);
			loginView.findViewById(R.id.signOutGooglePlayGamesInShopButton).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AppUtils.playSoundEffect(1, ShopActivity.this);
					GoogleSignInOptions defaultOptions = GoogleSignInOptions.A;
					Objects.requireNonNull(defaultOptions, "null reference");
					com.google.android.gms.auth.api.signin.a_2 signInClient = new com.google.android.gms.auth.api.signin.a_2(ShopActivity.this, defaultOptions);
					c_2 apiClient = signInClient.h;
					Context clientContext = signInClient.a;
					// When d() returns 3, the sign-out result is completed at once with Status.u
					// instead of going through apiClient.
					boolean signOutLocally = signInClient.d() == 3;
					k4.g_2.a.a("Signing out");
					k4.g_2.b(clientContext);
					BasePendingResult signOutResult;
					if (signOutLocally)
					{
						Status successStatus = Status.u;
						d_2.j(successStatus, "Result must not be null");
						signOutResult = new j_2(apiClient);
						signOutResult.f(successStatus);
					}
					else
					{
						signOutResult = apiClient.f(new h_2(apiClient));
					}
					// The pending result is bridged into a task. y_2, attached to signOutResult,
					// completes completionSource through the two converters, and signOutTask is
					// that source's task.
					z_2 resultConverter = new z_2();
					x_2 statusConverter = k_2.a;
					p5.j_2 completionSource = new p5.j_2<>();
					signOutResult.a(new y_2(signOutResult, completionSource, resultConverter, statusConverter));
					w_2 signOutTask = completionSource.a;
					// Runs on the main-thread executor when the sign-out task completes.
					// completedTask is never read, so the purchases log-out and the reload happen
					// whatever the task's outcome.
					p5.d_2 onSignOutComplete = new p5.d_2<Void>()
					{
						@Override
						public void e(i_2<Void> completedTask)
						{
							PurchasesClient purchases = PurchasesClient.p();
							UserIdentity identityManager = purchases.i;
							PurchasesError logOutError;
							synchronized (identityManager)
							{
								// When a() is true, the log-out is refused with
								// LogOutWithAnonymousUserError and nothing is cleared.
								if (identityManager.a())
								{
									LogUtilsKt.log(LogIntent.RC_ERROR, "Called logOut but the current user is anonymous");
									logOutError = new PurchasesError(PurchasesErrorCode.LogOutWithAnonymousUserError, null);
								}
								else
								{
									PurchasesCache deviceCache = identityManager.a;
									String appUserId = identityManager.c();
									synchronized (deviceCache)
									{
										SharedPreferences.Editor editor = deviceCache.f.edit();
										// One key per r7.b_2 value, built by deviceCache.g from
										// the current id, is removed. apply() writes the removals
										// in one batch.
										for (r7.b_2 attributeType : r7.b_2.values())
										{
											editor.remove(deviceCache.g(appUserId, attributeType));
										}
										editor.apply();
									}
									// Java monitors are reentrant, so re-locking identityManager
									// here does not block. c() and b() are read again for each of
									// the three calls.
									synchronized (identityManager)
									{
										identityManager.a.d(identityManager.c());
										identityManager.b.b(identityManager.c());
										identityManager.a.b(identityManager.b());
									}
									LogUtilsKt.log(LogIntent.USER, "Logged out successfully");
									logOutError = null;
								}
							}
							// Only a successful log-out clears the ETag store and resets
							// state. The new id is read after the switch, and data for that id is
							// then fetched.
							if (logOutError == null)
							{
								ETagStore eTagStore = purchases.e.g.q;
								synchronized (eTagStore)
								{
									// Clears every entry in eTagStore.a, not only those tied to
									// the old id.
									eTagStore.a.edit().clear().apply();
								}
								synchronized (purchases)
								{
									a1_2 state = purchases.q();
									// Replaces the held state with a copy made by a1_2.a from the
									// old state, an empty map and two false flags.
									purchases.v(a1_2.a(state, null, null, Collections.emptyMap(), null, null, false, false, 123));
								}
								String newAppUserId = purchases.i.c();
								boolean appInBackground = purchases.q().f;
								// k and i receive the same new id and background flag, both read
								// after the state reset.
								purchases.k(newAppUserId, appInBackground, null);
								purchases.i(newAppUserId, appInBackground, null);
							}
							// Runs after either outcome, so the account section is rebuilt to
							// match the current sign-in state.
							ShopActivity.this.loadProducts();
						}
					};
					// completeListener is queued on the task. It is also kept as a weak reference
					// in the "TaskOnStopCallback" object tied to this activity, which is created
					// if none exists yet.
					Executor mainThreadExecutor = p5.k_2.a;
					o_2 completeListener = new o_2<>(mainThreadExecutor, onSignOutComplete);
					signOutTask.b.a(completeListener);
					o4.e_2 lifecycleFragment = LifecycleCallback.c(new o4.d_2(ShopActivity.this));
					v_2 stopCallback = lifecycleFragment.b("TaskOnStopCallback", v_2.class);
					if (stopCallback == null)
					{
						stopCallback = new v_2(lifecycleFragment);
					}
					synchronized (stopCallback.q)
					{
						stopCallback.q.add(new WeakReference(completeListener));
					}
					signOutTask.s();
				}
			});
			// The same s value that chose this branch is shown as the email and hashed below.
			final String userEmail = j4.a_2.a(getApplicationContext()).s;
			((TextView) loginView.findViewById(R.id.googlePlayGamesEmailAddressTextView)).setText(userEmail);
			String emailHash = null;
			try
			{
				MessageDigest digest = MessageDigest.getInstance("SHA-256");

				digest.reset();
				// getBytes uses the platform default charset, so for non-ASCII emails the digest
				// depends on it. SHA-256 always yields 32 bytes.
				byte[] hash = digest.digest(userEmail.getBytes());
				StringBuilder hexString = new StringBuilder(2 * hash.length);
				for (int i = 0; i < hash.length; i++)
				{
					// Masking with 0xff turns negative bytes into 0–255. Byte -1 gives "ff" and
					// byte 10 gives "a", which is padded below to "0a", so the result is 64
					// lowercase hex characters.
					String hex = Integer.toHexString(0xff & hash[i]);
					if (hex.length() == 1)
					{
						hexString.append('0');
					}
					hexString.append(hex);
				}

				emailHash = hexString.toString();
			}
			catch (Exception ignore)
			{
			}
			// If hashing threw, emailHash stays null and nothing changes. Otherwise the code acts
			// only when the hash differs from PurchasesClient.p().m(), so reopening the shop under
			// the same hash makes no call.
			if (emailHash != null && emailHash.length() > 0 && !PurchasesClient.p().m().equals(emailHash))
			{
				final PurchasesClient purchases = PurchasesClient.p();
				final String oldPurchaserId = purchases.i.c();
				// The ternary yields null when the current id equals the hash. This branch
				// therefore runs only for a non-null current id that differs from the hash.
				if ((Objects.equals(oldPurchaserId, emailHash) ? null : oldPurchaserId) != null)
				{
					final UserIdentity identityManager = purchases.i;
					k0_2 callback = new k0_2(purchases, emailHash, null);
					m0_2 onError = new m0_2(purchases, emailHash, null);
					// A blank id is reported through onError without contacting the backend.
					if (StringsKt.isBlank(emailHash))
					{
						PurchasesError error = new PurchasesError(PurchasesErrorCode.InvalidAppUserIdError, "Error logging in: appUserID can't be null, empty or blank");
						LogUtilsKt.errorLog(error);
						onError.d(error);
					}
					else
					{
						String message = String.format("Logging in from %s -> %s", identityManager.c(), emailHash);
						LogUtilsKt.log(LogIntent.USER, message);
						final String currentAppUserID = identityManager.c();
						final PurchasesBackend backend = identityManager.c_4;
						v7.a_2 logInCallback = new v7.a_2(identityManager, emailHash, currentAppUserID, callback);
						// The request carries both the current and the new id. logInCallback
						// receives both together with callback, and onError is paired with it for
						// failures.
						List identifiersToQuery = Arrays.asList(currentAppUserID, emailHash);
						q7.d_2 logInOperation = new q7.d_2(backend, emailHash, currentAppUserID, identifiersToQuery);
						synchronized (backend)
						{
							PurchasesBackend.c(backend, backend.e, logInOperation, identifiersToQuery, new Pair<>(logInCallback, onError), false, 8);
						}
					}
				}
				else
				{
					// Reached when Objects.equals(oldPurchaserId, emailHash) holds or the current id is
					// null. purchases.t is then called with the current id.
					final String oldAnonymousUserId = purchases.i.c();
					o0_2 callback = new o0_2(purchases, null);
					q0_2 onError = new q0_2(purchases, null);
					purchases.t(oldAnonymousUserId, new p7.e_2(callback, onError));
				}
			}
		}
		// Wired in both branches. The id from m() appears only on request, and the reveal button
		// hides itself after one tap.
		loginView.findViewById(R.id.showPurchaserIdButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AppUtils.playSoundEffect(1, ShopActivity.this);
				((TextView) loginView.findViewById(R.id.purchaserIdTextView)).setText(PurchasesClient.p().m());
				loginView.findViewById(R.id.purchaserIdLinearLayout).setVisibility(View.VISIBLE);
				v.setVisibility(View.GONE);
			}
		});
		// Copies whatever purchaserIdTextView holds at tap time. Only the reveal button above
		// fills that view.
		loginView.findViewById(R.id.copyPurchaserIdButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AppUtils.playSoundEffect(1, ShopActivity.this);
				((ClipboardManager) ShopActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, ((TextView) loginView.findViewById(R.id.purchaserIdTextView)).getText()));
				Toast.makeText(ShopActivity.this, R.string.copied, Toast.LENGTH_SHORT).show();
			}
		});
		return loginView;
	}

	/**
	 * Fills productsLayout from three package lists, where a null list means that offering was not
	 * received. Everything runs in one try block, so an exception (for example get(0) on an empty
	 * coin list) stops adding rows silently and leaves the list partly built with the progress bar
	 * hidden.
	 */
	public final void populateProducts(List<Package> coinProducts, List<Package> coinWhenAdsOffProducts, List<Package> adProducts)
	{
		try
		{
			loadingProgressBar.setVisibility(View.GONE);
			productsLayout.addView(createCategoryView(getString(R.string.coins)));
			boolean userBoughtOffAds = coinsManager.isAdsRemoved();
			if (coinProducts != null && coinWhenAdsOffProducts != null)
			{
				// With ads removed, the coins_when_ads_off packages are listed instead of the
				// coins packages.
				List<Package> coinProductsToBuy = (userBoughtOffAds) ? coinWhenAdsOffProducts : coinProducts;
				// The baseline per-coin value is the first package's b() divided by 800, so the
				// first entry is treated as the 800-coin pack.
				double priceOfCoinDollars = coinProductsToBuy.get(0).product.b() / 800.0;
				for (Package iProduct : coinProductsToBuy)
				{
					String productID = iProduct.product.c();
					if (productID.equals(getString(R.string.product_id_buying_coins1)))
					{
						productsLayout.addView(createProductView(iProduct, null, getDrawable(R.drawable.ic_dollar), null, null, getDrawable(R.drawable.ic_coins), String.valueOf(800), null, iProduct.product.a(), null, false));
					}
					else if (productID.equals(getString(R.string.product_id_buying_coins2)))
					{
						double priceOfCoinDollarsInAttendance = iProduct.product.b() / 3000.0;
						// With b() of 0.99 for the first pack and 2.99 here: 2.99/3000 ≈ 0.000997
						// and 0.99/800 = 0.0012375. Their ratio is about 0.805, so (1 − 0.805) ×
						// 100 ≈ 19.46, which the int cast truncates to 19.
						int percent = (int) ((1d - priceOfCoinDollarsInAttendance / priceOfCoinDollars) * 100.0);
						productsLayout.addView(createProductView(iProduct, null, getDrawable(R.drawable.ic_dollar), getString(R.string.advantage) + "\n" + percent + "%", null, getDrawable(R.drawable.ic_coins), String.valueOf(3000), null, iProduct.product.a(), null, false));
					}
					else if (productID.equals(getString(R.string.product_id_buying_coins3)) || productID.equals(getString(R.string.product_id_buying_coins3_cheaper)))
					{
						double priceOfCoinDollarsInAttendance = iProduct.product.b() / 6000.0;
						int percent = (int) ((1d - priceOfCoinDollarsInAttendance / priceOfCoinDollars) * 100.0);
						// Without ad removal, the row adds an ad-removal line. With it, the a() of
						// the third entry of coinProducts (the other list) is shown struck through
						// as the old price.
						productsLayout.addView(createProductView(iProduct, null, getDrawable(R.drawable.ic_dollar), getString(R.string.advantage) + "\n" + percent + "%", null, getDrawable(R.drawable.ic_coins), String.valueOf(6000), (userBoughtOffAds) ? null : "+ " + getString(R.string.off_advertising), iProduct.product.a(), (userBoughtOffAds) ? coinProducts.get(2).product.a() : null, false));
					}
					else if (productID.equals(getString(R.string.product_id_buying_coins4)) || productID.equals(getString(R.string.product_id_buying_coins4_cheaper)))
					{
						double priceOfCoinDollarsInAttendance = iProduct.product.b() / 20000.0;
						int percent = (int) ((1d - priceOfCoinDollarsInAttendance / priceOfCoinDollars) * 100.0);
						// Same scheme at 20000 coins, using the fourth coinProducts entry for the
						// struck-through price.
						productsLayout.addView(createProductView(iProduct, null, getDrawable(R.drawable.ic_dollar), getString(R.string.advantage) + "\n" + percent + "%", null, getDrawable(R.drawable.ic_coins), String.valueOf(20000), (userBoughtOffAds) ? null : "+ " + getString(R.string.off_advertising), iProduct.product.a(), (userBoughtOffAds) ? coinProducts.get(3).product.a() : null, false));
					}
				}
			}
			// Row with a null package, so tapping it shows a rewarded video. It is added even when
			// no offerings were received.
			productsLayout.addView(createProductView(null, null, getDrawable(R.drawable.ic_video_player), getString(R.string.free), getResources().getColor(R.color.green), getDrawable(R.drawable.ic_coins), String.valueOf(50), null, getString(R.string.watch_video), null, false));
			if (adProducts != null && adProducts.size() > 0)
			{
				productsLayout.addView(createCategoryView(getString(R.string.advertising)));
				for (Package iProduct : adProducts)
				{
					String productID = iProduct.product.c();
					if (productID.equals(getString(R.string.product_id_off_ads)))
					{
						// userBoughtOffAds is passed as the purchased flag, which keeps the
						// purchased overlay and disables the tap.
						productsLayout.addView(createProductView(iProduct, null, getDrawable(R.drawable.ic_no_ads), null, null, null, getString(R.string.off_advertising), null, iProduct.product.a(), null, userBoughtOffAds));
					}
				}
			}
			// True only when all three offerings were received. It decides both the footer form
			// and whether the account section is added.
			boolean isInternetConnected = coinProducts != null && coinWhenAdsOffProducts != null && adProducts != null;
			productsLayout.addView(createFooterView(isInternetConnected));
			if (isInternetConnected)
			{
				productsLayout.addView(buildLoginView());
			}
		}
		catch (Exception ignore)
		{
		}
	}

	/**
	 * Reuses the product row layout but hides its product frame, leaving only the category title.
	 */
	public final View createCategoryView(String categoryName)
	{
		View productView = View.inflate(ShopActivity.this, R.layout.product_in_shop, null);
		productView.setBackgroundColor(getResources().getColor(R.color.transparent));
		((TextView) productView.findViewById(R.id.categoryNameTextView)).setText(categoryName);
		productView.findViewById(R.id.productFrameLayout).setVisibility(View.GONE);
		return productView;
	}

	/**
	 * Builds one product row. A null bookmark, image, description or oldPrice hides that element.
	 * A null product turns the tap into coinsManager.adsManager.showAd with the fixed arguments
	 * below instead of a purchase.
	 */
	public final View createProductView(final Package product, String label, Drawable leftImage, String bookmark, Integer bookmarkBackgroundColor, Drawable image, String title, String description, String price, String oldPrice, boolean isProductPurchased)
	{
		View productView = View.inflate(ShopActivity.this, R.layout.product_in_shop, null);
		productView.setBackgroundColor(getResources().getColor(R.color.transparent));
		productView.findViewById(R.id.categoryConstraintLayout).setVisibility(View.GONE);
		((ImageView) productView.findViewById(R.id.leftImageView)).setImageDrawable(leftImage);
		if (bookmark == null)
		{
			productView.findViewById(R.id.bookmarkLinearLayout).setVisibility(View.GONE);
		}
		else
		{
			((TextView) productView.findViewById(R.id.bookmarkTextView)).setText(bookmark);
			if (bookmarkBackgroundColor != null)
			{
				// The same color int fills the bookmark text background and tints the bookmark
				// image.
				productView.findViewById(R.id.bookmarkTextView).setBackgroundColor(bookmarkBackgroundColor);
				((ImageView) productView.findViewById(R.id.bookmarkImageView)).setColorFilter(bookmarkBackgroundColor);
			}
		}
		if (image == null)
		{
			productView.findViewById(R.id.titleImageView).setVisibility(View.GONE);
		}
		else
		{
			((ImageView) productView.findViewById(R.id.titleImageView)).setImageDrawable(image);
		}
		((TextView) productView.findViewById(R.id.titleTextView)).setText(title);
		if (description == null)
		{
			productView.findViewById(R.id.descriptionTextView).setVisibility(View.GONE);
		}
		else
		{
			((TextView) productView.findViewById(R.id.descriptionTextView)).setText(description);
		}
		((TextView) productView.findViewById(R.id.priceTextView)).setText(price);
		if (oldPrice == null)
		{
			productView.findViewById(R.id.oldPriceTextView).setVisibility(View.GONE);
		}
		else
		{
			((TextView) productView.findViewById(R.id.oldPriceTextView)).setText(oldPrice);
			((TextView) productView.findViewById(R.id.oldPriceTextView)).setPaintFlags(((TextView) productView.findViewById(R.id.oldPriceTextView)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		// Purchased rows keep the purchased overlay and ignore taps. All other rows hide the
		// overlay and get the click listener.
		if (isProductPurchased)
		{
			productView.findViewById(R.id.productConstraintLayout).setClickable(false);
		}
		else
		{
			productView.findViewById(R.id.purchasedFrameLayout).setVisibility(View.GONE);
			productView.findViewById(R.id.productConstraintLayout).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AppUtils.playSoundEffect(1, ShopActivity.this);
					if (product == null)
					{
						coinsManager.adsManager.showAd(50, 0, 1, "watch_video_ads");
					}
					else
					{
						coinsManager.purchasePackage(product);
					}
				}
			});
		}
		return productView;
	}

	/**
	 * Without connectivity, the restore button is hidden and the connect-to-internet text stays.
	 * With it, that text is hidden and restore is wired.
	 */
	private View createFooterView(boolean isInternetConnected)
	{
		View footerView = View.inflate(ShopActivity.this, R.layout.footer_in_shop, null);
		footerView.setBackgroundColor(getResources().getColor(R.color.transparent));
		if (isInternetConnected)
		{
			footerView.findViewById(R.id.connectToInternetRequestTextView).setVisibility(View.GONE);
			footerView.findViewById(R.id.restorePurchasesButton).setOnClickListener(new RestorePurchasesClickListener(this));
		}
		else
		{
			footerView.findViewById(R.id.restorePurchasesButton).setVisibility(View.GONE);
		}
		return footerView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 9339)
		{
			h0_2 signInLogger = k4.g_2.a;
			j4.c_2 signInResult;
			// A result is built only if the data carries one of the two extras. Otherwise it is
			// treated as a failed sign-in.
			if (data != null && (data.hasExtra("googleSignInStatus") || data.hasExtra("googleSignInAccount")))
			{
				GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
				Status extraStatus = data.getParcelableExtra("googleSignInStatus");
				// Whenever an account is present, Status.u is used and the status extra is
				// ignored.
				Status status = account != null ? Status.u : extraStatus;
				signInResult = new j4.c_2(account, status);
			}
			else
			{
				signInResult = null;
			}
			// Success needs E() on the result's status and a non-null lookup from j4.a_2.a. The
			// reload then makes buildLoginView take its signed-in branch.
			if (signInResult != null && signInResult.p.E() && j4.a_2.a(getApplicationContext()) != null)
			{
				loadProducts();
				Toast.makeText(getApplicationContext(), getString(R.string.successful_sign_in), Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(getApplicationContext(), getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls come first.
		// getSupportActionBar() can return null, hence the try around hide().
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		try
		{
			getSupportActionBar().hide();
		}
		catch (Exception ignore)
		{
		}
		setContentView(R.layout.activity_shop);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		findViewById(R.id.backToPrevActivityImageButton).setOnClickListener(new CloseShopClickListener(this));
		// These fields must be assigned here, before onResume calls loadProducts, which reads
		// them.
		productsLayout = findViewById(R.id.productsLinearLayout);
		loadingProgressBar = findViewById(R.id.processLoadingShopProgressBar);
		coinsManager = new CoinsManager(
				ShopActivity.this,
				findViewById(R.id.currentNumberOfCoinsTextView),
				getString(R.string.mobile_ads_rewarded_video_for_getting_coins_shop),
				FirebaseAnalytics.getInstance(ShopActivity.this)
		);
	}

	public void loadProducts()
	{
		// Clearing rows and showing the progress bar first means each reload starts empty. The
		// callback or the catch path then calls populateProducts, which appends every row again.
		productsLayout.removeAllViews();
		loadingProgressBar.setVisibility(View.VISIBLE);
		try
		{
			PurchasesClient.p().o(new ReceiveOfferingsCallback()
			{
				@Override
				public void onReceived(Offerings offerings)
				{
					// A missing offering gives a null list, which populateProducts treats as no
					// connectivity.
					List<Package> coinProducts = (offerings.get("coins") == null) ? null : offerings.get("coins").availablePackages;
					List<Package> coinWhenAdsOffProducts = (offerings.get("coins_when_ads_off") == null) ? null : offerings.get("coins_when_ads_off").availablePackages;
					List<Package> adProducts = (offerings.get("ads") == null) ? null : offerings.get("ads").availablePackages;
					ShopActivity.this.populateProducts(coinProducts, coinWhenAdsOffProducts, adProducts);
				}

				@Override
				public void onError(PurchasesError error)
				{
					// Goes through populateEmptyShop, which ignores its list arguments and always
					// passes three nulls.
					populateEmptyShop(ShopActivity.this, null, null, null);
				}
			});
		}
		catch (Exception e)
		{
			// If the request call itself throws, the shop is shown in its offline form.
			populateProducts(null, null, null);
		}
	}

	public static void populateEmptyShop(ShopActivity shopActivity, List<Package> coinProducts, List<Package> coinWhenAdsOffProducts, List<Package> adProducts)
	{
		shopActivity.populateProducts(null, null, null);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, including the return from the sign-in screen, where
		// onActivityResult may also call loadProducts.
		loadProducts();
	}

}
