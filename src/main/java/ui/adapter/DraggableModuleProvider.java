/*
 * Mix-in giving an implementer a new BaseDraggableModule bound to the given adapter; a null
 * adapter fails Kotlin's parameter check first.
 */
package ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;

public interface DraggableModuleProvider {
    default BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter)  {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
