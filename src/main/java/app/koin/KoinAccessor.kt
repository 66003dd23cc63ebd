package app.koin

import android.content.ComponentCallbacks
import provider.b_2

// Both lookups run only for their side effects; the result is always null.
fun ComponentCallbacks.getKoin(): vf.a_2? {
    if (this is b_2) {
        a()
    } else {
        // Any receiver other than b_2 goes through wf.b_2.b instead.
        wf.b_2.b.a()
    }
    return null
}
