package network

enum class Status {
    LOADING,
    SUCCESS,
    FAILED
}

/** Where a network load stands; a failed one carries its message. */
data class NetworkState(val status: Status, val msg: String? = null) {
    companion object {
        @JvmField
        val LOADING = NetworkState(Status.LOADING)

        @JvmField
        val LOADED = NetworkState(Status.SUCCESS)

        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
