/*
 * Walks through a minimal two-user chat under Robolectric: two instances log in, one renames
 * itself, a user lookup prints names, and a peer message is sent while the receiver's event
 * handler prints it. Callbacks and events are posted to the main looper, so nothing prints until
 * ShadowLooper.idleMainLooper runs them at the end.
 */
package example;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatExample {

    @Test
    public void chat() {
        ZIMAppConfig appConfig = new ZIMAppConfig();
        appConfig.appID = 1;
        appConfig.appSign = "sign";
        ZIM alice = ZIM.create(appConfig, RuntimeEnvironment.getApplication());
        ZIM bob = ZIM.create(appConfig, RuntimeEnvironment.getApplication());
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = "alice";
        alice.login(user, null);
        user.userID = "bob";
        bob.login(user, null);
        bob.updateUserName("Bob", null);
        alice.queryUsersInfo(List.of("alice", "bob"), null, (users, error) -> users.forEach(info -> System.out.println(info.userID + ": " + info.userName)));
        // The handler is set before the send, because ZIMBridge.onEvent delivers nothing to an
        // instance whose eventHandler is null.
        bob.setEventHandler(new ZIMEventHandler() {
            public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
                System.out.println("bob got from " + fromUserID + ": " + messageList.get(0).message);
            }
        });
        ZIMMessage message = new ZIMMessage();
        message.message = "Hi Bob";
        alice.sendPeerMessage(message, "bob", null, (sent, error) -> System.out.println("alice sent message " + sent.messageID));
        // Runs every posted callback and event; without it none of the lambdas above would execute
        // within this test.
        ShadowLooper.idleMainLooper();
    }
}
