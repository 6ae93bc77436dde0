/*
 * Mix-in giving an implementer a new BaseLoadMoreModule bound to the given adapter; a null adapter
 * fails Kotlin's parameter check first.
 */
package ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public interface LoadMoreModuleProvider {
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
