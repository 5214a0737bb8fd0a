// Stand-in for the purchases SDK's client state: updates listener, pending purchase callbacks by product id, app in background.
package p7

class a1_2(@JvmField val u: Any?, @JvmField val c_4: Map<String, w7.e_2>, @JvmField val f: Boolean) {
    fun copy(updatesListener: Any? = u, pendingCallbacks: Map<String, w7.e_2> = c_4) = a1_2(updatesListener, pendingCallbacks, f)

    companion object {
        // Java's copy: bit i of mask keeps the old value of parameter i; this state holds parameters 0, 2 and 5.
        @JvmStatic
        fun a(s: a1_2, u: Any?, b: Any?, c: Map<String, w7.e_2>, d: Any?, e: Any?, f: Boolean, g: Boolean, mask: Int): a1_2 =
            a1_2(if ((mask and 1) != 0) s.u else u, if ((mask and 4) != 0) s.c_4 else c, if ((mask and 32) != 0) s.f else f)
    }
}
