package com.torderel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import app.core.AccountKey;
import app.core.IntPacking;
import app.core.ComposeView;
import app.core.LayoutNode;
import app.core.MemoryKeyStore;
import app.core.ViewConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.AccountServer;
import server.GatewayServer;

// The start (README, Start): the account server stand-in on the port of the torderel.server
// setting and the gateway stand-in on a port of its own, then the app as the manifest starts it
// (TorderelApplication, then MainActivity) in its host, Robolectric, which this class plays: it
// reads the host's events a line each from the file that -Devents names and prints, after each,
// the screen's texts, any notification shown and any intent sent to another app. Not a test:
// surefire's default includes do not match its name.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Notification> shown = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private ViewConfig owner;

    @Test
    public void run() throws Exception {
        AccountServer server = AccountServer.start(AccountKey.DEFAULT.baseUri.getPort());
        // The gateway, another program, on the port that torderel.gateway.port names (or a free one).
        GatewayServer gateway = GatewayServer.start(Integer.getInteger("torderel.gateway.port", 0), AccountKey.DEFAULT.baseUri);
        System.out.println("gateway stand-in at " + gateway.getAddress());
        MemoryKeyStore.install();
        // The user has let the app notify, so a push shows.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        owner = ((ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).owner;
        try {
            report("start");
            for (String line : Files.readAllLines(Paths.get(System.getProperty("events")))) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    play(line.split(" ", 2)[0], line.contains(" ") ? line.split(" ", 2)[1] : "");
                    report(line);
                }
            }
        } finally {
            controller.pause().stop().destroy();
            gateway.stop();
            server.stop();
        }
    }

    private void play(String event, String x) throws Exception {
        switch (event) {
            case "tap":
                owner.tap(reachable(x));
                break;
            case "scroll":
                // A finger drags the content up, again until x shows in the window.
                for (int i = 0; i < 30 && (node(x) == null || !inWindow(node(x))); i++) {
                    drag(owner.getWidth() / 2f, owner.getHeight() * 0.7f, owner.getHeight() * 0.3f);
                    settle();
                }
                reachable(x);
                break;
            case "type":
                // As a keyboard does: the field's text goes, then the new text is committed.
                if (owner.focusedText == null) {
                    throw new IllegalStateException("no field has the focus: " + owner.allText());
                }
                InputConnection input = owner.onCreateInputConnection(new EditorInfo());
                input.deleteSurroundingText(owner.focusedText.getText().length(), 0);
                settle();
                input.commitText(x, 1);
                break;
            case "back":
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                for (int i = 0; i < 600 && node(x) == null; i++) {
                    settle();
                }
                find(x);
                break;
            case "share":
                controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, x));
                break;
            case "push":
                Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("kind", x);
                Robolectric.buildService(SocialPushService.class, message).create().startCommand(0, 1);
                break;
            case "open-notification":
                // As the system does on a tap: the last notification's content intent is sent, and
                // the activity it names, on top already, gets it as a new intent.
                if (shown.isEmpty()) {
                    throw new IllegalStateException("no notification was shown: " + owner.allText());
                }
                shown.get(shown.size() - 1).contentIntent.send();
                Intent opened = shadowOf(app).getNextStartedActivity();
                controller.newIntent(opened);
                System.out.println("  MainActivity got: " + opened.toUri(0));
                break;
            case "shot":
                View window = controller.get().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(x)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            case "pick":
                // The platform's date (YYYY-MM-DD) or time (HH:MM) picker that the app shows gets
                // the value, then OK.
                Dialog dialog = ShadowDialog.getLatestDialog();
                String[] parts = x.split("[-:]");
                if (dialog instanceof DatePickerDialog && dialog.isShowing()) {
                    ((DatePickerDialog) dialog).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                } else if (dialog instanceof TimePickerDialog && dialog.isShowing()) {
                    ((TimePickerDialog) dialog).updateTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                } else {
                    throw new IllegalStateException("no picker is shown: " + owner.allText());
                }
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            default:
                throw new IllegalArgumentException("no such event: " + event);
        }
    }

    // The node whose test tag or text is x, or else whose text holds x.
    private LayoutNode node(String x) {
        if (owner.findByTag(x) != null || owner.findByText(x) != null) {
            return owner.findByTag(x) != null ? owner.findByTag(x) : owner.findByText(x);
        }
        for (Object n : owner.allNodes()) {
            for (Object text : ((LayoutNode) n).getSemantics().getText()) {
                if (String.valueOf(text).contains(x)) {
                    return (LayoutNode) n;
                }
            }
        }
        return null;
    }

    // The node whose tag or text is x, which must lie in the window, where a finger reaches it.
    private LayoutNode reachable(String x) {
        if (!inWindow(find(x))) {
            throw new IllegalStateException("'" + x + "' lies outside the window: " + owner.allText());
        }
        return find(x);
    }

    // Whether the node's centre lies in the window, where a finger can reach it.
    private boolean inWindow(LayoutNode n) {
        long pos = n.positionInRoot();
        float cx = IntPacking.high(pos) + n.getWidth() / 2f;
        float cy = IntPacking.low(pos) + n.getHeight() / 2f;
        return cx >= 0 && cx < owner.getWidth() && cy >= 0 && cy < owner.getHeight();
    }

    // A finger's drag through the view: down, moves a frame apart, up.
    private void drag(float x, float fromY, float toY) throws InterruptedException {
        long start = SystemClock.uptimeMillis();
        owner.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            owner.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        owner.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private LayoutNode find(String x) {
        if (node(x) == null) {
            throw new IllegalStateException("'" + x + "' is not on the screen: " + owner.allText());
        }
        return node(x);
    }

    // The host's clock runs with the time that passes, as a device's does (animations and delays go on).
    private void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        owner.layoutNow();
    }

    private void report(String line) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            settle();
        }
        System.out.println("> " + line + "\n  screen: " + owner.allText());
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!shown.contains(n) && shown.add(n)) {
                System.out.println("  notification: " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
            }
        }
        for (Intent sent; (sent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (sent.getComponent() == null || !sent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("  intent to another app: " + sent.getAction() + " " + sent.getDataString());
            }
        }
        System.out.flush();
    }
}
