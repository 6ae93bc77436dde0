package config;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.create.generration.ChoiceModel;
import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.detail.de.DetailInfoModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory globals shared between screens. Nothing here is persisted: a new process starts with
 * nulls and an empty selection.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /** Settings from register/getAppParameter: categories, styles, prompts, prices, links. */
    public static AppParameter parameter;

    /** The generation being viewed or re-made (set by the detail screen, null otherwise). */
    public static DetailInfoModel detailInfo;

    /**
     * The chosen painter parameters, keyed by String.valueOf(Item.id). Insertion-ordered, so the
     * chips and the values sent follow the order of choice.
     */
    public static final Map<String, ChoiceModel> selectedChoices = new LinkedHashMap<>();

    /** Styles and parameter groups from getStyles. */
    public static CreatorStyleAndParameterModel parameterModel;

    /** Install channel; CQApplication sets it, "undefine" when unknown. */
    public static String channel;

    private AppConfig() {
    }
}
