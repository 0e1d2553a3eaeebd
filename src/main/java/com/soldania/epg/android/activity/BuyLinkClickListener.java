/*
 * When the x3b7_is_yes view of TemporaryActivity is clicked, opens a purchase web page in
 * whichever app handles ACTION_VIEW for it. Clicks on other view ids do nothing.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.logging.Logger;

class BuyLinkClickListener implements View.OnClickListener {
    final TemporaryActivity activity;

    BuyLinkClickListener(TemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.x3b7_is_yes:
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.tvshop.example/buy"));
            // startActivity throws when no installed app can handle the link. The error is logged
            // instead of letting it escape the click handler.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.error(e);
            }
            break;
        }
    }
}
