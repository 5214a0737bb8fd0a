/*
 * Builds the main menu. onCreate assembles a purchases client from its backend, cache, billing and
 * attribute parts, tears down any previously shared client before publishing the new one, runs the
 * one-time mobile ads setup, opens the riddle database and attaches listeners to the menu buttons.
 * onResume reads the guessed and total riddle counts into the progress views, reloads the coin
 * balance and schedules the daily bonus check 600 ms later. onStop cancels queued other-apps
 * requests, and onDestroy closes the database helper. The companion grants the bonus once per day
 * of year and opens the store page for rating.
 */
package net.prirenia.riddleswordquiz

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.preference.PreferenceManager
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import adsinternal.AdapterCreator
import adsinternal.AdsClientConfig
import adsinternal.AdsFlag
import adsinternal.AdsFlags
import adsinternal.AdsMainThread
import adsinternal.InitStatusListener
import adsinternal.UnavailableInitStatus

import attributes.AttributesCache

import attribution.AttributionIdFetcher

import billing.PlayBilling

import cache.PurchasesCache

import com.google.android.gms.internal.ads.c0_2
import com.google.android.gms.internal.ads.f2_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Store

import common.PurchasesBackend
import common.PurchasesFlags
import common.StoreAppSettings
import common.TaskDispatcher

import etag.ETagStore

import http.PurchasesHttpClient

import identity.UserIdentity

import initialization.InitCompleteListener
import initialization.InitStatus

import java.util.Calendar
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import logging.AdsLog

import network.HttpRequest
import network.HttpRequestQueue

import notify.InitCompleteNotifier

import poster.AttributesMigrator
import poster.AttributesPoster

import purchases.CloseTask
import purchases.PurchasesClient

import app.riddles.AppUtils
import app.riddles.CoinsManager
import app.riddles.DatabaseHelper
import app.riddles.DatabaseNames
import app.riddles.OpenGameClickListener
import app.riddles.OpenOurAppsDialogListener
import app.riddles.OpenSettingsClickListener
import app.riddles.OpenShopClickListener
import app.riddles.RateAppClickListener

import sync.AttributesSync

import wrapper.ObjectHolder

class MainMenuActivity : AppCompatActivity(), DatabaseNames {

    /**
     * These are assigned in onCreate and read by onResume and the companion helpers; reading any
     * of them before onCreate has set it throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var percentageTextView: TextView
    lateinit var guessedCountTextView: TextView
    lateinit var rateButton: ImageButton
    lateinit var database: SQLiteDatabase
    lateinit var databaseHelper: DatabaseHelper
    lateinit var coinsManager: CoinsManager
    lateinit var analytics: FirebaseAnalytics

    @JvmField
    var requestQueue: HttpRequestQueue? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up the purchases client
        PurchasesFlags.debugLogs = true
        val apiKey: String = getString(R.string.revenuecat_public_sdk_key)
        // This single thread becomes the dispatcher's executor; a later onCreate shuts it down
        // with shutdownNow when it replaces this client.
        val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        val store: Store = Store.PLAY_STORE
        // Each require throws IllegalArgumentException with its message, so a missing INTERNET
        // permission or a blank key stops onCreate before any client part is built.
        require(checkCallingOrSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            "Purchases requires INTERNET permission."
        }
        require(apiKey.isNotBlank()) { "API key must be set. Get this from the RevenueCat web app" }
        require(applicationContext is Application) { "Needs an application context." }
        // The cast relies on the require just above.
        val application: Application = applicationContext as Application
        val appSettings = StoreAppSettings(this, false, PurchasesClient.platformDetails, null, store)
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        // ETags are kept in their own preferences file, named from the package name plus a suffix,
        // apart from the default preferences the cache uses.
        val etagPrefs: SharedPreferences =
            getSharedPreferences(packageName + "_preferences_etags", Context.MODE_PRIVATE)
        val eTagStore = ETagStore(etagPrefs)
        // One dispatcher is shared by the backend and the attribution fetcher, so shutting down
        // its executor stops work for both.
        val dispatcher = TaskDispatcher(service)
        val httpClient = PurchasesHttpClient(appSettings, eTagStore)
        val backend = PurchasesBackend(apiKey, dispatcher, httpClient)
        val attributesPoster = AttributesPoster(backend)
        // This cache is shared by billing, the attributes cache, user identity and the client
        // itself.
        val cache = PurchasesCache(prefs, apiKey)
        val clientProvider = PlayBilling.ClientProvider(application)
        val looper: Looper = application.mainLooper
        // The handler is bound to the main looper, so work that billing posts through it runs on
        // the main thread.
        val handler = Handler(looper)
        val billing = PlayBilling(clientProvider, handler, cache)
        val attributesCache = AttributesCache(cache)
        val attributionFetcher = AttributionIdFetcher(dispatcher)
        val attributesMigrator = AttributesMigrator()
        val userIdentity = UserIdentity(cache, attributesCache, backend)
        val attributesSync = AttributesSync(attributesCache, attributesPoster, attributionFetcher, attributesMigrator)
        val purchases = PurchasesClient(
            application, null, backend, billing, cache, dispatcher, userIdentity, attributesSync, appSettings
        )

        // close the previously configured client
        val previous: PurchasesClient? = PurchasesClient.sharedInstance
        // Teardown order: pending callbacks are dropped, the old executor is stopped, listeners
        // are detached from billing and from the client state, and only then is a close task
        // dispatched.
        if (previous != null) {
            synchronized(previous) {
                // State is replaced with a modified copy rather than changed in place, so the read
                // and the write happen together under the client's lock.
                previous.state = previous.state.copy(pendingCallbacks = Collections.emptyMap())
            }
            val previousDispatcher: TaskDispatcher = previous.backend.dispatcher
            synchronized(previousDispatcher.executor) {
                // shutdownNow interrupts running tasks and discards queued ones.
                previousDispatcher.executor.shutdownNow()
            }
            previous.billing.updatesListener = null
            synchronized(previous) {
                previous.state = previous.state.copy(updatesListener = null)
            }
            previous.dispatch(CloseTask(previous))
        }
        // From here on, callers of sharedInstance get the new client.
        PurchasesClient.sharedInstance = purchases

        val postponed = PurchasesClient.postponedAttributions.iterator()
        if (postponed.hasNext()) {
            postponed.next()
            // postponed attribution data has no JSON payload
            throw NullPointerException("Parameter specified as non-null is null: parameter jsonObject")
        }

        // Window features have to be requested before setContentView, which is why these calls
        // come first; requesting one afterwards throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Action bar feature
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR)
        // Hide ActionBar
        try {
            // With no action bar, !! throws and the empty catch ignores it.
            supportActionBar!!.hide()
        } catch (e: Exception) {

        }
        setContentView(R.layout.activity_main_menu)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The handle opened here serves the count queries in onResume and is released by closing
        // the helper in onDestroy.
        databaseHelper = DatabaseHelper(this, "riddles2.db")
        database = databaseHelper.openDatabase()

        // initialize mobile ads
        val initListener = object : InitCompleteListener {
            override fun onInitComplete(status: InitStatus) {}
        }
        val settingManager: c0_2 = c0_2.a()
        // Under this lock exactly one branch runs: with d set, the listener is only queued on a;
        // with e set, c() is called and the listener is not queued; otherwise d is set first and
        // the setup runs once.
        synchronized(settingManager.b) {
            if (settingManager.d) {
                c0_2.a().a.add(initListener)
            } else if (settingManager.e) {
                settingManager.c()
            } else {
                settingManager.d = true
                c0_2.a().a.add(initListener)
                try {
                    if (f2_2.r == null) {
                        // This object is created only on the first pass, when r is still null.
                        f2_2.r = f2_2(8, null)
                    }
                    f2_2.r.i(this, null)
                    settingManager.d(this)
                    settingManager.c.h2(InitStatusListener(settingManager))
                    settingManager.c.s1(AdapterCreator())
                    settingManager.c.b()
                    settingManager.c.O0(null, ObjectHolder(null))
                    AdsFlags.initialize(this)
                    val initFlag: AdsFlag<Boolean> = AdsFlags.initializationEnabled
                    // The unavailable status is set and the notifier posted only when the flag
                    // reads false and b() does not end in "0"; otherwise nothing is posted here.
                    if (!AdsClientConfig.instance.flagStore.read(initFlag) && !settingManager.b().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.g = UnavailableInitStatus(settingManager)
                        AdsMainThread.handler.post(InitCompleteNotifier(settingManager, initListener))
                    }
                } catch (e: RemoteException) {
                    // d is already true at this point, so later calls take the queueing branch
                    // instead of retrying the setup.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // Analytics has to exist before CoinsManager, which receives it.
        analytics = FirebaseAnalytics.getInstance(this)
        coinsManager = CoinsManager(
            this, findViewById(
                R.id.currentCoinsBalanceTextView
            ), getString(R.string.mobile_ads_rewarded_video_for_double_daily_coins_bonus), analytics
        )
        progressBar = findViewById(R.id.numberOfGuessedQuestionsInGameProgressBar)
        percentageTextView = findViewById(R.id.percentageOfGuessedQuestionsInGameTextView)
        guessedCountTextView = findViewById(R.id.currentNumberOfGuessedQuestionsInGameTextView)
        (findViewById(R.id.playButton) as Button).setOnClickListener(OpenGameClickListener(this))
        rateButton = findViewById(R.id.rateImageButton)
        rateButton.setOnClickListener(RateAppClickListener(this))
        // The rotate animation restarts on each onCreate.
        rateButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate360_often))
        (findViewById(R.id.otherAppsButton) as ImageButton).setOnClickListener(
            OpenOurAppsDialogListener(
                this
            )
        )
        (findViewById(R.id.shopButton) as ImageButton).setOnClickListener(OpenShopClickListener(this))
        (findViewById(R.id.settingsImageButton) as ImageButton).setOnClickListener(
            OpenSettingsClickListener(
                this
            )
        )
    }

    /**
     * Progress is recomputed every time the screen returns to the foreground, so counts changed
     * elsewhere show up here.
     */
    override fun onResume() {
        super.onResume()
        val cursor: Cursor = database.rawQuery(
            "select count(*) from Riddle where r_is_guessed = 1",
            null
        )
        // count(*) always yields one row, so moveToFirst finds it even when no riddle is guessed.
        cursor.moveToFirst()
        val numguessed: Int = cursor.getInt(0)
        cursor.close()
        val total: Int = AppUtils.countRows(database, "Riddle")
        // Integer division truncates: 7 guessed of 30 gives 700 / 30 = 23, shown as "23%" and
        // "7/30".
        val percentage: Int = numguessed * 100 / total
        progressBar.setProgress(percentage)
        percentageTextView.text = percentage.toString() + "%"
        guessedCountTextView.text = "$numguessed/$total"
        coinsManager.loadBalance()
        try {
            // Handler() binds to the current thread's looper, which is the main one in onResume;
            // the bonus check runs 600 ms later, and any exception it throws is swallowed.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    try {
                        grantDailyBonus(this@MainMenuActivity)
                    } catch (e: Exception) {

                    }
                }
            }, 600)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        if (requestQueue != null) {
            val requestQueue: HttpRequestQueue = requestQueue!!
            // The loop holds the lock on currentRequests so the collection is not changed while it
            // is walked; tags are matched by reference with ===.
            synchronized(requestQueue.currentRequests) {
                for (request: HttpRequest in requestQueue.currentRequests) {
                    if (request.tag === "TagForOurAppsRequest") {
                        request.cancel()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception from closing is ignored.
            databaseHelper.close()
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * The bonus is granted at most once per day of year. With 44 stored and today on day 45,
         * it stores 45, adds 50 coins and shows the dialog; a second call that day reads 45 and
         * does nothing. With no stored value, the -1 default never matches, so the first call
         * grants.
         */
        @JvmStatic
        fun grantDailyBonus(context: MainMenuActivity) {
            //если день получения ежедневного бонуса не равен сегодняшнему - выдаём ежедневный бонус
            val todayDayOfYear: Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            if (todayDayOfYear != context.coinsManager.prefs.getInt(
                    "riddleswordquizuserdateoflastgamestart",
                    -1
                )
            ) {
                val editor: SharedPreferences.Editor = context.coinsManager.prefs.edit()
                editor.putInt("riddleswordquizuserdateoflastgamestart", todayDayOfYear)
                // apply writes to disk in the background but updates the in-memory value at once,
                // so a check right after this already sees today.
                editor.apply()

                // The same amount, 50, is added here and formatted into the dialog message.
                context.coinsManager.addCoins(50)
                context.coinsManager.purchaseHelper.showDialog(
                    context,
                    context.getString(R.string.congratulations),
                    context.getString(
                        R.string.you_have_received_the_daily_coin_bonus,
                        50
                    ),
                    context.getResources().getDrawable(R.drawable.ic_coins),
                    2,
                    context.coinsManager.adsManager,
                    false,
                    4
                )
            }
        }

        @JvmStatic
        fun rateApp(context: MainMenuActivity) {
            val uri: Uri = Uri.parse("market://details?id=" + context.baseContext.packageName)
            val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of this app's back stack; MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as its own task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse(
                                "http://play.google.com/store/apps/details?id="
                                        + context.baseContext.packageName
                            )
                    )
                )
            }
        }
    }
}
