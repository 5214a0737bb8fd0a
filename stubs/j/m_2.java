// Stand-in for AppCompat's AppCompatImageButton (machine name): a framework ImageButton.
package j;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class m_2 extends ImageButton {

    public m_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
