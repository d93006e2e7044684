/*
 * Handles a back-button click by picking the action from clickType, which is fixed at
 * construction. Type 0 forwards to the add-text activity's back handling, and any other value
 * finishes the more-apps activity.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class BackClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int clickType;

    public BackClickListener(AppCompatActivity activity, int type) {
        this.clickType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0: {
                // With type 0 the activity passed in must be the add-text activity, or this cast
                // throws ClassCastException.
                MarathiTxtEdtrAddTextActivity addTextActivity = (MarathiTxtEdtrAddTextActivity) this.activity;
                addTextActivity.onBackPressed();
                break;
            }
            default: {
                // MarathiTxtEdtrMoreActivity passes type 1 and ends up here.
                MarathiTxtEdtrMoreActivity moreActivity = (MarathiTxtEdtrMoreActivity) this.activity;
                moreActivity.finish();
                break;
            }
        }
    }
}
