/*
 * List adapter that turns OurApp entries into rows with a name and a logo, each row opening that
 * app's store page. Rows are recycled through a view holder kept in the view's tag. Every getView
 * call refreshes the name, replaces the row's click listener and starts a Glide load of the logo
 * from a fixed base URL plus the entry's logo file name.
 */
package app.riddles;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import events.EventParam;

import net.prirenia.riddleswordquiz.R;

public class OurAppsAdapter extends ArrayAdapter<OurApp> implements View.OnClickListener {

    public FirebaseAnalytics analytics;

    // View lookup cache
    public static class OurAppViewHolder {
        public ConstraintLayout rowLayout;
        public ImageView logoView;
        public TextView nameView;
    }

    public OurAppsAdapter(ArrayList<OurApp> data, Context context, FirebaseAnalytics analytics) {
        super(context, R.layout.listrow_details_our_app, data);
        this.analytics = analytics;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OurApp app = getItem(position);

        OurAppViewHolder viewHolder; // View lookup cache
        View result;

        // A null convertView means a new row is inflated. Otherwise the holder in its tag is
        // reused, which works because every new row gets one.
        if (convertView == null) {

            viewHolder = new OurAppViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details_our_app, parent, false);

            viewHolder.rowLayout = convertView.findViewById(R.id.otherOurAppConstraintLayout);
            viewHolder.logoView = convertView.findViewById(R.id.otherOurAppLogoImageView);
            viewHolder.nameView = convertView.findViewById(R.id.otherOurAppNameTextView);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OurAppViewHolder) convertView.getTag();
            result = convertView;
        }

        // Html.fromHtml renders markup and entities in the name, so &amp; shows as &.
        viewHolder.nameView.setText(Html.fromHtml(app.name));

        // The new listener replaces the one left by the row's previous item, so a recycled row
        // opens the app it now shows.
        viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSoundEffect(1, getContext());
                AppUtils.logEvent(analytics, "open_our_other_app_in_google_play",
                        new EventParam("id", app.packageName));


                // The market: scheme opens the store app; if no activity handles it, the catch
                // retries with the web address of the same page.
                Uri uri = Uri.parse("market://details?id=" + app.packageName);

                //opening our other app
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    getContext().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + app.packageName)));
                }
            }
        });

        try {
            // Load the app logo
            RequestManager requestManager = Glide.with(getContext());
            String imageLogoUrl = "https://developer.example/ourapps/" + app.logoFileName;
            // The builder is given the model directly, which makes the logo URL its load source;
            // the placeholder shows until the image arrives.
            RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
            requestBuilder.model = imageLogoUrl;
            requestBuilder.isModelSet = true;
            requestBuilder.placeholder(R.drawable.ic_google_play).into(viewHolder.logoView);
        } catch (Exception e) {
        }


        // Return the completed view to render on screen
        return result;
    }
}
