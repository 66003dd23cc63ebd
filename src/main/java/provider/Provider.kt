/*
 * Declares a provider of a Container; its resolver queries ProviderPlatform.current() but always
 * returns null.
 */
package provider

import providerplatform.ProviderPlatform

interface Provider {
    fun provide(): Container

    class ProviderResolver {
        companion object {
            @JvmStatic
            fun resolve(provideResolver: Provider): Container? {
                ProviderPlatform.current()
                return null
            }
        }
    }
}
