// Stand-in for Firebase's ComponentRegistrarProcessor (machine name).
package v6;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface g_2 {
    List<c_2<?>> a(ComponentRegistrar registrar);
}
