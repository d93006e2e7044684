/*
 * An empty final subclass of AppCompatActivity with no members of its own.
 */
package app.nativeads;

import androidx.appcompat.app.AppCompatActivity;

public final class BaseActivity extends AppCompatActivity {
}
