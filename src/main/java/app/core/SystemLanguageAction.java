/*
 * The language picker's system-default row (kind 2): drops the chosen language, so the app
 * follows the system's again, forgets the stored one and hides the picker.
 */
package app.core;

public final class SystemLanguageAction implements Supplier2 {
    public final int kind;
    public final ConversationController controller;
    public final ja2 picker;

    public SystemLanguageAction(int kind, ConversationController controller, ja2 picker) {
        this.kind = kind;
        this.controller = controller;
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        controller.isLoaded = true;
        controller.isRunning = false;
        controller.flow.setValue(LocaleUtils.firstSupportedLocale((java.util.List) controller.source.run()));
        Coroutines.launch(controller.dispatcher, controller.repository, null, new ActionContinuation(controller, null, null, 13), 2);
        picker.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
