/*
 * Checks two library helpers under Robolectric: the collection-to-array functions, fed collections
 * whose size() disagrees with their iterator, and the tracing registrar that wraps named component
 * factories in a trace section. The array tests show that results follow what the iterator yields
 * rather than size(). The tracing test reads Robolectric's trace stack to see when a section is
 * open.
 */
package util.collections;

import static org.junit.Assert.*;

import app.tracing.TraceSectionComponent;
import app.tracing.TracingComponentRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** A collection whose size() reports {@code size} while its iterator yields {@code elements}. */
    private static Collection<Object> reporting(int size, Object... elements) {
        // size() and the iterator are set separately, so size() may claim more or fewer elements
        // than are yielded.
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayHoldsExactlyTheYieldedElements() {
        // A reported size of 2 with 4 elements yielded gives all 4, and a reported 5 with 2
        // yielded gives only 2. An empty collection gives the shared EMPTY_ARRAY instance rather
        // than a new array.
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, CollectionToArrayKtKt.toArray(reporting(2, "a", "b", "c", "d")));
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArrayKtKt.toArray(reporting(5, "a", "b")));
        assertSame(CollectionToArrayKtKt.EMPTY_ARRAY, CollectionToArrayKtKt.toArray(reporting(0)));
    }

    @Test
    public void toTypedArrayFillsALargeEnoughArrayElseMakesOneOfItsType() {
        String[] large = {"x", "x", "x", "x"};
        // Two elements fit the four-slot array, so it is filled in place and returned; the slot
        // right after the last element is set to null, and the one after that keeps its x.
        assertSame(large, CollectionToArrayKtKt.toTypedArray(List.of("a", "b"), large));
        assertArrayEquals(new String[] {"a", "b", null, "x"}, large);

        String[] small = new String[1];
        // The one-slot array is too small for the 3 yielded elements, so a new array of the same
        // runtime type, String[], is made with all three, although size() said 2; the array passed
        // in is left untouched.
        Object[] result = CollectionToArrayKtKt.toTypedArray(reporting(2, "a", "b", "c"), small);
        assertEquals(String[].class, result.getClass());
        assertArrayEquals(new String[] {"a", "b", "c"}, result);
        assertNull(small[0]);
    }

    private static Component<?> component(String name, ComponentFactory factory) {
        return new Component<>(name, Set.of(), Set.of(), 1, 0, factory, Set.of());
    }

    @Test
    public void namedFactoriesRunInsideATraceSectionThatAlwaysCloses() {
        // This factory returns whatever section is on top of the trace stack when it runs, so its
        // result shows which section it ran in.
        Component<?> named = component("storage", container -> ShadowTrace.getCurrentSections().peekFirst());
        Component<?> unnamed = component(null, container -> "plain");
        Component<?> failing = component("broken", container -> {
            throw new IllegalStateException();
        });
        // Named components come back wrapped in the same positions, while the unnamed one is
        // returned as the same instance.
        List<Component<?>> components = new TracingComponentRegistrar().processRegistrar(() -> List.of(named, unnamed, failing));

        assertEquals(3, components.size());
        assertSame(unnamed, components.get(1));
        Component<?> wrapped = components.get(0);
        assertEquals("storage", wrapped.name);
        assertSame(named.providedInterfaces, wrapped.providedInterfaces);
        assertTrue(wrapped.factory instanceof TraceSectionComponent);
        // Calling the wrapped factory yields storage, so it ran inside a section of that name, and
        // the stack is empty again afterwards.
        assertEquals("storage", wrapped.factory.create(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        // A throwing factory's exception passes through unchanged, yet its broken section is still
        // closed and recorded among the previous sections.
        assertThrows(IllegalStateException.class, () -> components.get(2).factory.create(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("broken"));
    }
}
