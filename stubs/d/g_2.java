// Stand-in for AppCompat's AppCompatActivity under its machine name (ShopActivity's base).
package d;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
}
