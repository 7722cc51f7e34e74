/*
 * Runs the send action for the listening screen when it is invoked. It first releases the
 * attachment list and stops dictation if it is listening. In room mode it starts a stream only
 * when every prerequisite is present. Otherwise it sends through the current chat session. Every
 * input is captured at construction, so one instance acts on that snapshot.
 */
package app.core;

import java.util.List;

public final class ListeningSessionEffect implements db1 {

    public final fj1 attachmentList;

    public final RecognizerState recognizerState;

    public final boolean roomMode;

    public final RoomRequest roomRequest;

    public final DeviceInfo deviceInfo;

    public final Entry entry;

    public final InputError transcriptionBlocker;

    public final Boundary camBlockerState;

    public final String text;

    public final List attachments;

    public final CommandManager streamController;

    public final ja2 isVoiceConversation;

    public final ja2 conversationSession;

    public final ja2 settings;

    public ListeningSessionEffect(fj1 attachmentList, RecognizerState recognizerState, boolean z, RoomRequest roomRequest, DeviceInfo deviceInfo, Entry entry, InputError transcriptionBlocker, Boundary camBlockerState, String str, List list, CommandManager streamController, ja2 isVoiceConversation, ja2 conversationSession, ja2 settings) {
        this.attachmentList = attachmentList;
        this.recognizerState = recognizerState;
        this.roomMode = z;
        this.roomRequest = roomRequest;
        this.deviceInfo = deviceInfo;
        this.entry = entry;
        this.transcriptionBlocker = transcriptionBlocker;
        this.camBlockerState = camBlockerState;
        this.text = str;
        this.attachments = list;
        this.streamController = streamController;
        this.isVoiceConversation = isVoiceConversation;
        this.conversationSession = conversationSession;
        this.settings = settings;
    }

    @Override
    public final Object a() {
        Assertions.check(this.attachmentList);
        RecognizerState controller = this.recognizerState;
        // Dictation is stopped before sending, so a recording in progress does not keep running
        // once the message goes out.
        if (((DictationUiState) controller.uiState.getValue()).status == SpeechStatus.LISTENING) {
            controller.stopListening();
        }
        if (this.roomMode) {
            // A room stream needs device info, an entry and a request, and no transcription
            // blocker; if any is missing, nothing is sent.
            if (this.deviceInfo != null && this.entry != null && this.roomRequest != null && this.transcriptionBlocker == null) {
                Boundary boundary = this.camBlockerState;
                // The camera boundary must be absent or not blocked, and there must be either
                // non-blank text (per `zj3.Q0`) or at least one attachment.
                if ((boundary == null || !boundary.isBlocked()) && (!zj3.Q0(this.text) || !this.attachments.isEmpty())) {
                    CommandManager.startStream(this.streamController, this.roomRequest, new StateUpdate(this.isVoiceConversation, 1), 254);
                }
            }
        } else {
            // Outside room mode a null session means no message is sent; otherwise the reasoning
            // effort is read from the current settings at call time.
            ChatSession chatSessionK = (ChatSession) this.conversationSession.getValue();
            if (chatSessionK != null) {
                chatSessionK.sendMessage(false, ((UnifiedShellState) this.settings.getValue()).reasoningEffort);
            }
        }
        return g14.a;
    }
}
