package app.viewtag

internal class TagCallbacks {
    private val callbacks = mutableListOf<TagDisposable>()

    /**
     * Executes all registered callbacks in reverse order.
     */
    fun runAll() {
        // The most recently registered callback is disposed first. An empty list does nothing.
        for (i in callbacks.lastIndex downTo 0) {
            callbacks[i].dispose()
        }
    }
}
