/*
 * Speaks text through the Android TextToSpeech engine and publishes the id of the message being
 * spoken in utteranceFlow, which utteranceState wraps for readers. speak may switch the engine's
 * locale, works out the engine's input limit, splits the trimmed text into pieces no longer than
 * that limit, and queues the pieces in order. stop clears pendingRequest and the published message
 * and then halts the engine. speak does nothing until tts is set, ready is true and released is
 * false.
 */
package app.core;

import kotlin.text.Regex;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.StateFlow;

public final class TextSpeaker {
    public static final Regex CODE_FENCE_PATTERN = new Regex("```[a-zA-Z0-9_-]*\\n?");
    public static final Regex LINK_PATTERN = new Regex("\\[([^\\]]+)]\\([^)]+\\)");
    public static final Regex HEADING_PATTERN = new Regex("(?m)^#{1,6}\\s+");
    public static final Regex EMPHASIS_PATTERN = new Regex("[*_~`]+");
    public static final Regex WHITESPACE_PATTERN = new Regex("\\s+");
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MutableStateFlow utteranceFlow = ComposeUi.stateFlowOf(null);
    public final StateFlow utteranceState = kotlinx.coroutines.flow.FlowKt.asStateFlow(utteranceFlow);
    public TextToSpeech tts;
    public boolean ready;
    public boolean released;
    public PendingRequest pendingRequest;

    public TextSpeaker(Context context) {
        Objects.requireNonNull(context);
        this.context = context.getApplicationContext();
    }

    public final void speak(String message, String text, String tag) {
        TextToSpeech voiceEngine = this.tts;
        if (voiceEngine == null || !this.ready || this.released) {
            return;
        }

        Locale locale = Locale.forLanguageTag(tag);
        // A blank tag leaves the engine's language alone. Otherwise the locale is applied only
        // when isLanguageAvailable returns a non-negative code. If the query throws, it is mapped
        // to -2, which counts as unavailable.
        if (!EncodingUtil.isBlank(tag)) {
            Object langResult;
            try {
                langResult = voiceEngine.isLanguageAvailable(locale);
            } catch (Throwable e) {
                langResult = new Failure(e);
            }
            Integer langCode = langResult instanceof Failure ? -2 : (Integer) langResult;

            if (langCode.intValue() >= 0) {
                try {
                    voiceEngine.setLanguage(locale);
                } catch (Throwable e2) {
                    // the engine keeps its current language
                }
            }
        }

        Object limitResult;
        try {
            limitResult = TextToSpeech.getMaxSpeechInputLength();
        } catch (Throwable e3) {
            limitResult = new Failure(e3);
        }
        // If the limit query throws, 3500 is used instead. The result is then clamped to
        // 500..3500: an engine reporting 4000 gives 3500, and one reporting 200 gives 500.
        Integer limitCode = limitResult instanceof Failure ? 3500 : (Integer) limitResult;
        int maxInputLength = JsonParser.clamp(limitCode.intValue(), 500, 3500);

        Objects.requireNonNull(text);
        String cleanText = EncodingUtil.trim(text).toString();

        List<String> chunks;
        if (cleanText.length() == 0) {
            chunks = EmptyList.INSTANCE;
        } else {
            // Keeps the chunk size at least 1, so the loop below always advances.
            int chunkSize = maxInputLength >= 1 ? maxInputLength : 1;
            if (cleanText.length() > chunkSize) {
                ArrayList<String> resultChunks = new ArrayList<>();
                int index = 0;
                while (index < cleanText.length()) {
                    int end = Math.min(index + chunkSize, cleanText.length());
                    if (end == cleanText.length()) {
                        resultChunks.add(EncodingUtil.trim(cleanText.substring(index)).toString());
                        break;
                    }
                    String chunkSlice = cleanText.substring(index, end);
                    // Break points are sentence punctuation, three further characters given by
                    // code, space and newline.
                    char[] breakChars = {'.', '!', '?', (char) 12290, (char) 65281, (char) 65311, ' ', '\n'};
                    int lastBreak = EncodingUtil.lastIndexOfAny(chunkSlice, breakChars, chunkSlice.length() - 1);
                    // The cut moves to just after the last break only when that break lies past
                    // the middle of the slice. With chunkSize 500, a break at 320 ends the chunk
                    // at index+321, while a break at 100 keeps the hard cut at index+500.
                    if (lastBreak > chunkSize / 2) {
                        end = index + lastBreak + 1;
                    }
                    String chunk = EncodingUtil.trim(cleanText.substring(index, end)).toString();
                    // Pieces that trim to nothing are dropped, so a cut landing in a run of
                    // whitespace adds no empty utterance.
                    if (chunk.length() > 0) {
                        resultChunks.add(chunk);
                    }
                    index = end;
                }
                chunks = resultChunks;
            } else {
                chunks = Objects2.listOf(cleanText);
            }
        }

        // Blank input clears the published message and queues nothing.
        if (chunks.isEmpty()) {
            this.utteranceFlow.setValue(null);
            return;
        }
        this.utteranceFlow.setValue(message);

        boolean stuck = false;
        int loopIndex = 0;
        for (String element : chunks) {
            int currentIdx = loopIndex + 1;
            if (loopIndex < 0) {
                Objects2.throwIndexOverflow();
                throw null;
            }
            // The first chunk uses mode 0, which flushes the engine queue, and later chunks use
            // mode 1, which appends. Ids are message plus the chunk index, but the final chunk
            // ends in ":last". Message m with three chunks gives m:0, m:1, m:last, and a single
            // chunk gives only m:last.
            int queueMode = loopIndex == 0 ? 0 : 1;
            String utId = (loopIndex == chunks.size() - 1) ? message + ":last" : message + ":" + loopIndex;

            Object speakResult;
            try {
                speakResult = voiceEngine.speak(element, queueMode, null, utId);
            } catch (Throwable e4) {
                speakResult = new Failure(e4);
            }
            // An exception is treated as -1. Any result other than 0 stops queueing, so the
            // remaining chunks are never sent.
            Integer speakCode = speakResult instanceof Failure ? -1 : (Integer) speakResult;

            if (speakCode != 0) {
                stuck = true;
                break;
            }
            loopIndex = currentIdx;
        }

        // After a failure the published message is cleared. After success it stays set.
        if (stuck) {
            this.utteranceFlow.setValue(null);
        }
    }

    /** Starts the engine; speak works once it reports itself ready. */
    public final void start() {
        if (this.tts == null && !this.released) {
            this.tts = new TextToSpeech(this.context, status -> mainHandler.post(() -> this.ready = status == TextToSpeech.SUCCESS));
        }
    }

    /** Stops and shuts the engine down; speak does nothing after. */
    public final void release() {
        stop();
        this.released = true;
        this.ready = false;
        if (this.tts != null) {
            this.tts.shutdown();
            this.tts = null;
        }
    }

    public final void stop() {
        // The pending request and the published message are cleared before the engine call, so
        // they reset even if stop throws.
        this.pendingRequest = null;
        this.utteranceFlow.setValue(null);
        try {
            TextToSpeech voiceEngine = this.tts;
            if (voiceEngine != null) {
                voiceEngine.stop();
            }
        } catch (Throwable e) {
            // stopping is best effort
        }
    }

}
