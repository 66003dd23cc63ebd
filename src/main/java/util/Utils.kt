/*
 * Toggles views and the soft keyboard for the search screen.
 */
package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** View helpers of the search screen. */
object Utils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // GONE frees the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    fun showKeyboard(view: View?, context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Closes the keyboard of the window holding the view, found through its window token.
     */
    fun hideKeyboard(view: View, context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
