package a5

import uj.RemoteConfigProvider

/** Holds the remote-config provider that the modules read. */
class ProviderHolder {
    companion object {
        @JvmStatic
        var provider: RemoteConfigProvider? = null
    }
}
