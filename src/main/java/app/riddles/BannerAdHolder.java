/*
 * Shows a full-width banner ad in a container unless the stored ads-removed flag is set, in which
 * case the container is shrunk instead. The constructor decides once. hideBanner lets a later
 * purchase remove a banner already shown, with the same 70 percent cut, so the container ends the
 * same size on either path.
 */
package app.riddles;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.prirenia.riddleswordquiz.R;

public class BannerAdHolder {

    public AdView bannerView = null;
    public LinearLayout container;
    public CoinsManager coinsManager;

    public BannerAdHolder(Activity activity, CoinsManager coinsManager, LinearLayout container, String adUnitId) {
        this.coinsManager = coinsManager;
        this.container = container;

        if (!coinsManager.isAdsRemoved()) {
            bannerView = new AdView(activity);

            //Get the width of the view
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Converts the screen width from pixels to density-independent units, which AdSize
            // takes; 1080 px at density 2.75 gives about 392.
            float adWidth = displayMetrics.widthPixels / displayMetrics.density;
            int adHeight = activity.getResources().getInteger(R.integer.banner_bottom_ads_height);
            AdSize bannerAdSize = new AdSize((int) adWidth, adHeight);
            bannerView.setAdSize(bannerAdSize);

            bannerView.setAdUnitId(adUnitId);

            container.addView(bannerView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            bannerView.loadAd(adRequest);
        } else {
            // Requires the container to already have layout params; a height of 100 px becomes 70.
            container.getLayoutParams().height = (int) (0.7 * container.getLayoutParams().height);
        }
    }

    public void hideBanner() {
        if (bannerView != null) {
            if (coinsManager.isAdsRemoved()) {
                bannerView.setVisibility(View.GONE);
                container.getLayoutParams().height = (int) (0.7 * container.getLayoutParams().height);
                // Clearing the reference makes later calls do nothing, so the height is cut only
                // once.
                bannerView = null;
            }
        }
    }
}
