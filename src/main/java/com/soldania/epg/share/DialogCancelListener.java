/*
 * Cancels the dialog it is attached to, whatever button was pressed.
 */
package com.soldania.epg.share;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
