// Replacement for zine's RenderStateDataKey: names one extra value a mod stores on a render state.
package com.welnoza.zine.client.state;

public final class RenderStateDataKey<T> {
}
