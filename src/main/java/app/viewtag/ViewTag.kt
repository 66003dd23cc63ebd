/*
 * Runs the TagCallbacks stored in view tags, over a whole view tree or over direct children only,
 * and stores a boolean flag under a separate tag key.
 */
package app.viewtag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val TAG_CALLBACK_KEY: Int = TagIds.CALLBACK_KEY

private val TAG_FLAG_KEY: Int = TagIds.FLAG_KEY

fun View.disposeTree() {
    // allViews includes this view itself as well as every descendant, so its own callbacks run
    // too.
    allViews.forEach { child ->
        getOrCreateCallbacks(child).runAll()
    }
}

/**
 * Only disposes the *direct children*.
 */
fun ViewGroup.disposeChildren() {
    children.forEach { child ->
        getOrCreateCallbacks(child).runAll()
    }
}

/**
 * Get existing TagCallbacks or create a new one.
 */
private fun getOrCreateCallbacks(view: View): TagCallbacks {
    val existing = view.getTag(TAG_CALLBACK_KEY) as TagCallbacks?
    if (existing != null) return existing

    // A view with no holder gets an empty one attached, so running it does nothing.
    val created = TagCallbacks()
    view.setTag(TAG_CALLBACK_KEY, created)
    return created
}

fun View.setFlagTag(value:Boolean){
    setTag(TAG_FLAG_KEY, value)
}
