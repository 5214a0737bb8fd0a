// Stand-in for AppCompat's AppCompatActivity under another name (MainMenuActivity's base).
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
