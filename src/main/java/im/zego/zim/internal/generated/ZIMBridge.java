/*
 * Routes results and events that arrive with an instance handle to the matching ZIMImpl and onto
 * its UI handler. Each method first resolves the handle through ZIMImpl.getInstance; when no
 * instance matches, nothing is delivered. Pending callbacks and outgoing messages sit in
 * per-instance maps keyed by a sequence number, and each entry is removed when it is first used.
 */
package im.zego.zim.internal.generated;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.internal.ZIMImpl;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public class ZIMBridge {

    /**
     * The callbacks function picks which of the instance's maps holds the pending callback; the
     * call then runs on the UI handler, not on the thread that delivered the result.
     */
    public static <T> void onResult(long handle, int seq, Function<ZIMImpl, HashMap<Integer, T>> callbacks, Consumer<T> call) {
        ZIMImpl zim = ZIMImpl.getInstance(handle);
        // remove rather than get, so a second result with the same seq finds nothing and runs no
        // callback.
        T callback = zim == null ? null : callbacks.apply(zim).remove(seq);
        if (callback != null) {
            ZIMImpl.uiHandler.post(() -> call.accept(callback));
        }
    }

    /**
     * Copies fields assigned on send from result onto the caller's own message object, so
     * callbacks receive the very object that was sent.
     */
    public static ZIMMessage onMessageResult(long handle, int seq, ZIMMessage result) {
        ZIMImpl zim = ZIMImpl.getInstance(handle);
        ZIMMessage message = zim == null ? null : zim.messageObjMap.remove(seq);
        // A missing result returns the stored message unchanged; a missing entry returns null.
        if (message == null || result == null) {
            return message;
        }
        message.messageID = result.messageID;
        message.timestamp = result.timestamp;
        message.senderUserID = result.senderUserID;
        message.conversationID = result.conversationID;
        message.conversationType = result.conversationType;
        // Media fields are copied only when both objects are media messages; fileLocalPath keeps
        // the caller's value.
        if (message instanceof ZIMMediaMessage && result instanceof ZIMMediaMessage) {
            ((ZIMMediaMessage) message).fileDownloadUrl = ((ZIMMediaMessage) result).fileDownloadUrl;
            ((ZIMMediaMessage) message).fileName = ((ZIMMediaMessage) result).fileName;
        }
        return message;
    }

    /**
     * Reads eventHandler once before posting, so the posted task uses the handler present at
     * dispatch even if it is replaced before the task runs.
     */
    public static void onEvent(long handle, BiConsumer<ZIMEventHandler, ZIM> event) {
        ZIMImpl zim = ZIMImpl.getInstance(handle);
        if (zim != null && zim.eventHandler != null) {
            ZIMEventHandler eventHandler = zim.eventHandler;
            ZIMImpl.uiHandler.post(() -> event.accept(eventHandler, zim));
        }
    }
}
