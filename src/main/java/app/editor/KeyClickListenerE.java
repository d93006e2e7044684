/*
 * Click listener where modes 0 and 1 forward the click to the keyboard view's onKeyClick. Any
 * other mode ends the add-text activity and returns the edited text to the activity that started
 * it.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrAddTextActivity;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class KeyClickListenerE implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public KeyClickListenerE(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView) target, view);
                return;
            case 1:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView) target, view);
                return;
            default:
                MarathiTxtEdtrAddTextActivity marathiAddTextActivity = (MarathiTxtEdtrAddTextActivity) target;
                // The Intent carries three extras under the keys "fontRes", "color" and "text",
                // taken from the activity's fields at the moment of the click.
                Intent intent = new Intent();
                intent.putExtra("fontRes", marathiAddTextActivity.fontRes);
                intent.putExtra("color", marathiAddTextActivity.textColor);
                intent.putExtra("text", marathiAddTextActivity.textInput.getText().toString());
                // The result has to be set before finish() for the calling activity to receive
                // RESULT_OK and this intent.
                marathiAddTextActivity.setResult(Activity.RESULT_OK, intent);
                marathiAddTextActivity.finish();
                return;
        }
    }
}
