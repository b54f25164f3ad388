// Replacement for zine's interface injected into EntityRenderState (class_10017, so PlayerEntityRenderState class_10055 too): extra values stored by key.
package com.welnoza.zine.client.state;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public interface RenderStateDataHolder {
    Map<RenderStateDataHolder, Map<RenderStateDataKey<?>, Object>> DATA = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    default <T> T zine$getData(RenderStateDataKey<T> key) {
        Map<RenderStateDataKey<?>, Object> values = DATA.get(this);
        return values == null ? null : (T) values.get(key);
    }

    default <T> void zine$setData(RenderStateDataKey<T> key, T value) {
        DATA.computeIfAbsent(this, holder -> new HashMap<>()).put(key, value);
    }
}
