/*
 * A container view whose content is a bare LinearLayout subclass. createContent returns a new one
 * built on this view's context, and the base class is built from its builder.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import t8.ContainerBase

class ContainerView(builder: ContainerBase.Builder) : ContainerBase(builder) {

    override fun createContent() = ContextLayout(context)

    class ContextLayout : LinearLayout {
        constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
                super(context, attrs, defStyle)
    }

    companion object
}
