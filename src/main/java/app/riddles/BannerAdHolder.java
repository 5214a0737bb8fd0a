package app.riddles;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import net.prirenia.riddleswordquiz.R;

/**
 * Creates and loads a banner only while ads are not removed; otherwise it shrinks the container
 * instead.
 */
public class BannerAdHolder {

    public r3.h_2 bannerView = null;
    public LinearLayout container;
    public CoinsManager coinsManager;

    public BannerAdHolder(Activity activity, CoinsManager coinsManager, LinearLayout container, String adUnitId) {
        this.coinsManager = coinsManager;
        this.container = container;

        if (!coinsManager.isAdsRemoved()) {
            bannerView = new r3.h_2(activity);

            //Get the width of the view
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Width in dp is pixels divided by density, e.g. 1080 px at density 3.0 gives a 360 dp
            // banner.
            float adWidth = displayMetrics.widthPixels / displayMetrics.density;
            int adHeight = activity.getResources().getInteger(R.integer.banner_bottom_ads_height);
            r3.f_2 bannerAdSize = new r3.f_2((int) adWidth, adHeight);
            bannerView.setAdSize(bannerAdSize);

            bannerView.setAdUnitId(adUnitId);

            container.addView(bannerView);

            r3.e_2.a_2 adRequestBuilder = new r3.e_2.a_2();
            r3.e_2 adRequest = new r3.e_2(adRequestBuilder);

            bannerView.a(adRequest);
        } else {
            // Height drops to 70 percent, e.g. 100 px becomes 70, and the int cast truncates.
            container.getLayoutParams().height = (int) (0.7 * container.getLayoutParams().height);
        }
    }

    public void hideBanner() {
        if (bannerView != null) {
            if (coinsManager.isAdsRemoved()) {
                bannerView.setVisibility(View.GONE);
                // This runs at most once, because bannerView becomes null and the outer check then
                // fails.
                container.getLayoutParams().height = (int) (0.7 * container.getLayoutParams().height);
                bannerView = null;
            }
        }
    }
}
