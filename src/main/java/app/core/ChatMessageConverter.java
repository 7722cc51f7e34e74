/*
 * Converts one ChatMessage into JSON in one of two shapes, chosen by kind. Kind 0 fills a message
 * object with role, content, tool calls and tool metadata. Any other kind appends typed content
 * parts (text, image, audio) to a ListBuilder. Both paths first merge the text excerpts of the
 * attachments into the message content. The transform returns UnitValue on success and null when a
 * requirement fails.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ChatMessageConverter implements Transform {
    /**
     * 0 selects the message-object shape; any other value selects the content-parts list.
     */
    public final int kind;
    public final ChatMessage message;

    public ChatMessageConverter(ChatMessage chatMessage, int kind) {
        this.kind = kind;
        this.message = chatMessage;
    }

    @Override
    public final Object transform(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        ChatMessage chatMessage = this.message;
        switch (this.kind) {
            case 0:
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
                // Only these five roles produce output; any other role writes nothing to the
                // builder.
                Set roles = ArrayUtil.toSet(new String[]{"system", "developer", "user", "assistant", "tool"});
                String role = chatMessage.role;
                List toolCalls = chatMessage.toolCalls;
                Iterable attachments = chatMessage.attachments;
                if (roles.contains(role)) {
                    JsonBuilders.putString(jsonObjectBuilder, "role", role);
                    ArrayList images = new ArrayList();
                    for (Object item : attachments) {
                        String mimeType = ((AiAttachment) item).mimeType;
                        String dataUrl = ((AiAttachment) item).dataUrl;
                        // An attachment counts as an inline image only when its MIME type starts
                        // with image/ and it has a data URL starting with data:image/.
                        if (StringUtils.startsWith(mimeType, "image/", true) && dataUrl != null && StringUtils.startsWith(dataUrl, "data:image/", true)) {
                            images.add(item);
                        }
                    }
                    ArrayList excerpts = new ArrayList();
                    for (AiAttachment aiAttachment : (Iterable<AiAttachment>) attachments) {
                        String excerpt = aiAttachment.textExcerpt;
                        String section = null;
                        if (excerpt != null) {
                            // Blank excerpts are dropped, so an attachment adds a section only
                            // when its excerpt has visible text.
                            if (EncodingUtil.isBlank(excerpt)) {
                                excerpt = null;
                            }
                            if (excerpt != null) {
                                // Example: an attachment named notes.txt with excerpt hello gives
                                // the line [Attachment: notes.txt] followed by hello on the next
                                // line.
                                section = "[Attachment: " + aiAttachment.name + "]\n" + excerpt;
                            }
                        }
                        if (section != null) {
                            excerpts.add(section);
                        }
                    }
                    String content = chatMessage.content;
                    if (!excerpts.isEmpty()) {
                        // Content and the joined excerpts are combined with a blank line between
                        // them, after blank parts are dropped, so empty content yields only the
                        // excerpts. Example: content Hi with two sections gives Hi, a blank line,
                        // section one, a blank line, section two.
                        Iterable parts = Equality.listOf(new String[]{content, CollectionUtils.joinToString(excerpts, "\n\n", null, null, null, 62)});
                        ArrayList nonBlankParts = new ArrayList();
                        Iterator it = parts.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (!EncodingUtil.isBlank((String) next)) {
                                nonBlankParts.add(next);
                            }
                        }
                        content = CollectionUtils.joinToString(nonBlankParts, "\n\n", null, null, null, 62);
                    }
                    // Images are sent only for user messages, as a structured content value built
                    // by ActionHandler2. Images on other roles are not sent, though their excerpts
                    // still count toward the content.
                    if (!images.isEmpty() && role.equals("user")) {
                        JsonBuilders.putObject(jsonObjectBuilder, "content", new ActionHandler2(0, content, images));
                    } else if (role.equals("assistant") && !toolCalls.isEmpty()) {
                        // An assistant message with tool calls and empty content sends JSON null
                        // as content, not an empty string.
                        if (content.length() > 0) {
                            JsonBuilders.putString(jsonObjectBuilder, "content", content);
                        } else {
                            jsonObjectBuilder.put("content", JsonNull.INSTANCE);
                        }
                        ArrayList toolCallObjects = new ArrayList();
                        // Each tool call is written through ToolCallJson into its own object, and
                        // the objects go into tool_calls in their original order.
                        for (ToolCall toolCall : (List<ToolCall>) toolCalls) {
                            ToolCallJson toolCallJson = new ToolCallJson(toolCall, 0);
                            JsonObjectBuilder toolCallBuilder = new JsonObjectBuilder();
                            toolCallJson.transform(toolCallBuilder);
                            toolCallObjects.add(toolCallBuilder.build());
                        }
                        jsonObjectBuilder.put("tool_calls", new JsonArray(toolCallObjects));
                    } else {
                        JsonBuilders.putString(jsonObjectBuilder, "content", content);
                    }
                    // tool_call_id and name are added only for tool messages, and each only when
                    // it is present.
                    if (role.equals("tool")) {
                        String toolCallId = chatMessage.toolCallId;
                        if (toolCallId != null) {
                            JsonBuilders.putString(jsonObjectBuilder, "tool_call_id", toolCallId);
                        }
                        String name = chatMessage.name;
                        if (name != null) {
                            JsonBuilders.putString(jsonObjectBuilder, "name", name);
                        }
                    }
                } else {
                    // An unknown role reaches Require.check, and the transform returns null.
                    Require.check("Failed requirement.");
                    unitValue = null;
                }
                return unitValue;
            default:
                // Parts are appended to the builder's own list, so they follow any items already
                // in it.
                ListBuilder listBuilder = (ListBuilder) obj;
                ArrayList items = listBuilder.items;
                Iterable attachmentList = chatMessage.attachments;
                ArrayList excerptList = new ArrayList();
                for (Object item : attachmentList) {
                    AiAttachment attachment = (AiAttachment) item;
                    String excerptText = attachment.textExcerpt;
                    String excerptSection = null;
                    if (excerptText != null) {
                        if (EncodingUtil.isBlank(excerptText)) {
                            excerptText = null;
                        }
                        if (excerptText != null) {
                            excerptSection = "[Attachment: " + attachment.name + "]\n" + excerptText;
                        }
                    }
                    if (excerptSection != null) {
                        excerptList.add(excerptSection);
                    }
                }
                String text = chatMessage.content;
                if (!excerptList.isEmpty()) {
                    Iterable textParts = Equality.listOf(new String[]{text, CollectionUtils.joinToString(excerptList, "\n\n", null, null, null, 62)});
                    ArrayList nonBlankTextParts = new ArrayList();
                    Iterator partIterator = textParts.iterator();
                    while (partIterator.hasNext()) {
                        Object part = partIterator.next();
                        if (!EncodingUtil.isBlank((String) part)) {
                            nonBlankTextParts.add(part);
                        }
                    }
                    text = CollectionUtils.joinToString(nonBlankTextParts, "\n\n", null, null, null, 62);
                }
                // A text part is emitted only when the merged text is non-empty. Its type is
                // output_text for assistant messages and input_text for every other role.
                if (text.length() > 0) {
                    JsonObjectBuilder textBuilder = new JsonObjectBuilder();
                    JsonBuilders.putString(textBuilder, "type", Equality.equal(chatMessage.role, "assistant") ? "output_text" : "input_text");
                    JsonBuilders.putString(textBuilder, "text", text);
                    items.add(textBuilder.build());
                }
                // Attachments are then visited in order, and each adds at most one part after the
                // text part.
                Iterator attachmentIterator = attachmentList.iterator();
                while (attachmentIterator.hasNext()) {
                    AiAttachment attachment = (AiAttachment) attachmentIterator.next();
                    String mimeType = attachment.mimeType;
                    String dataUrl = attachment.dataUrl;
                    if (StringUtils.startsWith(mimeType, "image/", true) && dataUrl != null && StringUtils.startsWith(dataUrl, "data:image/", true)) {
                        if (dataUrl != null) {
                            JsonObjectBuilder imageBuilder = new JsonObjectBuilder();
                            JsonBuilders.putString(imageBuilder, "type", "input_image");
                            JsonBuilders.putString(imageBuilder, "image_url", dataUrl);
                            JsonBuilders.putString(imageBuilder, "detail", "auto");
                            items.add(imageBuilder.build());
                            continue;
                        }
                        Require.check("Required value was null.");
                    } else {
                        // A non-image attachment is kept only when isAudio reports true; all
                        // others are skipped.
                        if (!attachment.isAudio()) {
                            continue;
                        }
                        // An audio attachment without a data URL ends the loop through
                        // Require.check and makes the transform return null. Parts already added
                        // stay in the list.
                        if (dataUrl != null) {
                            JsonObjectBuilder audioBuilder = new JsonObjectBuilder();
                            JsonBuilders.putString(audioBuilder, "type", "input_audio");
                            JsonBuilders.putString(audioBuilder, "audio_url", dataUrl);
                            items.add(audioBuilder.build());
                            continue;
                        }
                        Require.check("Required value was null.");
                    }
                    unitValue = null;
                    break;
                }
                return unitValue;
        }
    }
}
