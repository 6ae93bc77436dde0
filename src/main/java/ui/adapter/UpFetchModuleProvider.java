/*
 * Mix-in giving an implementer a new BaseUpFetchModule bound to the given adapter; a null adapter
 * fails Kotlin's parameter check first.
 */
package ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;

public interface UpFetchModuleProvider {
    default BaseUpFetchModule addUpFetchModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseUpFetchModule(baseQuickAdapter);
    }
}
