/*
 * A self-render ad API that, once loaded, hands out its render data in an empty-safe holder.
 */
package com.obvavo.ads.api;

import com.obvavo.ads.SelfRenderBase;
import com.obvavo.core.tool.ObjEmptySafety;

public interface SelfRenderAdApi extends AdApi<SelfRenderBase.SelfRenderAdConfBuilder> {
    ObjEmptySafety<SelfRenderBase.SelfRenderData> getSelfRenderData();
}
