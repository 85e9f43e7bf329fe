package com.vungle.ads.internal.protos

/** Stand-in for the Vungle SDK's protocol types (Vungle is not served): only the error reasons. */
class Sdk {
    class SDKError {
        enum class Reason {
            UNKNOWN_ERROR,
            ASSET_DOWNLOAD_ERROR,
            AD_LOAD_FAIL
        }
    }
}
