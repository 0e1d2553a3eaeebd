/*
 * Default ActionListener of MainTabController, which maps a clicked tab id to an action. The
 * channel and category tabs open their pagers, the remote tab opens the remote screen, the menu
 * tab toggles the settings popup, and the speech button starts recognition through SpeechBusiness
 * with the shared BluetoothHelper.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.remote.NewRemoteBtnActivity;
import com.soldania.epg.android.business.SpeechBusiness;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.callback.ActionListener;

class MainTabClickListener implements ActionListener
{
    final MainTabController owner;

    MainTabClickListener(MainTabController controller)
    {
        owner = controller;
    }

    public void onAction(View v, int id)
    {
        // Any other id matches no case and does nothing, and that includes the settings tab, which
        // MainTabController also routes here.
        switch(id)
        {
        case R.id.pindao:
            Intent intent = new Intent(owner.activity, MainChannelPagerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            owner.activity.startActivity(intent);
            break;

        case R.id.fenlei:
            intent = new Intent(owner.activity, MainTagPagerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            owner.activity.startActivity(intent);
            break;

        case R.id.remote:
            // addFlags keeps any flags already on the intent, while setFlags above replaces them.
            // Both bring an existing instance to the front.
            owner.activity.startActivity(new Intent(owner.activity, NewRemoteBtnActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            break;

        case R.id.menu:
            owner.togglePopup();
            break;

        case R.id.btn_speech:
            SpeechBusiness.sppechDistinguish(owner.activity, BluetoothHelper.getInstance(owner.activity));
            break;
        }
    }
}
