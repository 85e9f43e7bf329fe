// Stand-in for Pangle SDK PAGAppOpenAdInteractionListener.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGAppOpenAdInteractionListener extends PAGAdInteractionListener {
}
