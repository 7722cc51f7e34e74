package com.torderel.app

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A desktop's tasks from the signed-in start: a prompt typed on the new task screen starts a task
// there, which opens as its conversation; a follow-up typed in a conversation reaches the server
// and shows as the task's next turn; an empty prompt is not sent.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DesktopTasksFromStartTest : FromStart() {
    private val commands = CopyOnWriteArrayList<JsonObject>()
    private val tasks = CopyOnWriteArrayList(listOf(task("t1", "Fix the build", listOf("Please fix it"))))

    private fun task(id: String, title: String, prompts: List<String>) = buildJsonObject {
        put("id", id); put("workspaceId", "w1"); put("title", title); put("status", "running"); put("updatedAt", 1)
        put("turnId", "turn-${prompts.size}")
        put("messages", JsonArray(prompts.mapIndexed { i, text ->
            buildJsonObject { put("id", "$id-m$i"); put("role", "user"); put("text", text); put("turnId", "turn-${i + 1}"); put("createdAt", i) }
        }))
    }

    // The server's desktop: a prompt without a task starts one, with a task it is that task's next turn.
    private fun command(body: JsonObject): String {
        commands.add(body)
        val prompt = body["prompt"]!!.jsonPrimitive.content
        val threadId = body["threadId"]!!.jsonPrimitive.content
        val taskId = threadId.ifEmpty { "t${tasks.size + 1}" }
        val index = tasks.indexOfFirst { it["id"]!!.jsonPrimitive.content == taskId }
        val prompts = if (index < 0) emptyList() else (tasks[index]["messages"] as JsonArray).map { it.jsonObject["text"]!!.jsonPrimitive.content }
        val updated = task(taskId, if (index < 0) prompt else tasks[index]["title"]!!.jsonPrimitive.content, prompts + prompt)
        if (index < 0) tasks.add(updated) else tasks[index] = updated
        return buildJsonObject {
            put("id", body["requestId"]!!.jsonPrimitive.content); put("deviceId", "d1"); put("action", body["action"]!!.jsonPrimitive.content)
            put("workspaceId", body["workspaceId"]!!.jsonPrimitive.content); put("threadId", threadId); put("prompt", prompt)
            put("state", "applied"); put("createdAt", 1); put("expiresAt", 2)
            put("result", buildJsonObject { put("taskId", taskId); put("turnId", updated["turnId"]!!.jsonPrimitive.content) })
        }.toString()
    }

    @Before
    fun serve() {
        serve { _, path, sent ->
            when (path) {
                "/api/client/me" -> """{"user":{"id":"u1","display_name":"Ann","email":"ann@example.org"},"device_id":"dev1"}"""
                "/api/client/desktops/devices" -> """{"devices":[{"id":"d1","name":"Studio","online":true,"enabled":true,""" +
                    """"workspaces":[{"id":"w1","name":"Docs"}],"tasks":${JsonArray(tasks)}}]}"""
                "/api/client/desktops/devices/d1/commands" -> command(Json.parseToJsonElement(sent).jsonObject)
                else -> null
            }
        }
        startSignedIn()
        awaitText("Studio")
        tap("assistant.desktop.open")
        awaitText("Docs")
    }

    private fun type(text: String) = type("composer.field", text)

    @Test
    fun newTaskStartsOnTheDesktopAndOpensItsConversation() {
        tap("desktop.newtask")
        awaitText("Studio · Docs")
        type("Write the docs")
        tap("composer.send")
        tap("newtask.open")
        awaitText("Ask a follow-up")
        assertNotNull(owner.findByTag("conversation.screen"))
        assertEquals(listOf("w1", "", "Write the docs"), commands.single().let { c -> listOf("workspaceId", "threadId", "prompt").map { c[it]!!.jsonPrimitive.content } })
    }

    @Test
    fun followUpReachesTheServerAndShowsAsTheNextTurn() {
        tap("desktop.conversation")
        awaitText("Please fix it")
        type("And add a test")
        tap("composer.send")
        // The turn shows as the task's second message, the request's row (Waiting, then Done) has gone
        // once the desktop is read again, and the composer is empty again.
        val turns = listOf("You", "Please fix it", "You", "And add a test", "Ask a follow-up", "")
        await("two turns") { owner.allText().takeLast(6) == turns }
        assertEquals("t1", commands.single()["threadId"]!!.jsonPrimitive.content)
    }

    @Test
    fun conversationHeaderShowsTheTaskAndOpensItsDetails() {
        tasks.add(task("t2", "Plan the week", emptyList()))
        tap("desktop.refresh")
        tap("Plan the week")
        awaitText("No messages yet")
        assertEquals(listOf("Plan the week"), owner.findByTag("conversation.title").semantics.text)
        assertEquals(null, owner.findByText("Project"))
        tap("conversation.header.pill")
        awaitText("Project")
    }

    @Test
    fun emptyPromptIsNotSent() {
        tap("desktop.newtask")
        type("   ")
        tap("composer.send")
        Thread.sleep(500)
        settle()
        assertEquals(emptyList<JsonObject>(), commands)
    }
}
