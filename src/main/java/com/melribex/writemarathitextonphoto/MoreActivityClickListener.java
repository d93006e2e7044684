/*
 * Click handler where action 0 opens the more-apps screen from the main activity through a helper
 * that logs and then starts the activity. Any other code forwards the clicked view to the keyboard
 * view.
 */
package com.melribex.writemarathitextonphoto;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;
import com.safedk.android.utils.Logger;

public final class MoreActivityClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MoreActivityClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                MarathiTxtEdtrMainActivity activity = (MarathiTxtEdtrMainActivity)this.target;
                // The intent is an explicit one built from the main activity as context, so it
                // always names the more-apps activity class directly.
                startActivityWithLogging(activity, new Intent(activity, MarathiTxtEdtrMoreActivity.class));
                return;
            default:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView)this.target, view);
        }
    }

    /**
     * Writes a fixed debug line through the imported Logger, then starts the activity only when
     * the intent is not null. A null intent still logs but starts nothing.
     */
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
