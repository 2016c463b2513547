/*
 * Robolectric tests that drive the public ZIM API end to end and compare ordered results with
 * expectations. Callbacks pass the error code and chosen values to got(), which appends them to
 * the shared got list; expect() then drains the main looper, asserts the list equals its arguments
 * and clears it for the next step. Because results are posted to the UI handler, outcomes exist
 * only after expect runs. Each test uses user, room and group IDs of its own.
 */
package im.zego.zim;

import static org.junit.Assert.*;

import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.*;
import im.zego.zim.enums.*;
import im.zego.zim.internal.ZIMImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ZIMTest {

    static final ZIMConversationType PEER = ZIMConversationType.PEER;
    /**
     * Ordered record of callback output; emptied by each expect call.
     */
    final ArrayList<Object> got = new ArrayList<>();

    /**
     * Fixed sign with the given appID; appID 0 makes create return null, as instanceFailures
     * checks.
     */
    static ZIM create(long appID) {
        ZIMAppConfig appConfig = new ZIMAppConfig();
        appConfig.appID = appID;
        appConfig.appSign = "sign";
        return ZIM.create(appConfig, RuntimeEnvironment.getApplication());
    }

    /**
     * Creates an instance with appID 1 and logs in with userName equal to userID, discarding the
     * login result.
     */
    static ZIM user(String userID) {
        ZIM zim = create(1);
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = userID;
        user.userName = userID;
        zim.login(user, null);
        return zim;
    }

    static ZIMRoomInfo room(String roomID) {
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = roomID;
        return roomInfo;
    }

    static ZIMGroupInfo group(String groupID) {
        ZIMGroupInfo groupInfo = new ZIMGroupInfo();
        groupInfo.groupID = groupID;
        groupInfo.groupName = groupID;
        return groupInfo;
    }

    static ZIMMessage text(String text) {
        ZIMMessage message = new ZIMMessage();
        message.message = text;
        return message;
    }

    /**
     * Appends error.code first, then the values; for example got(e, token) with code 0 adds 0 and
     * then the token string.
     */
    void got(ZIMError error, Object... values) {
        got.add(error.code);
        got.addAll(Arrays.asList(values));
    }

    /**
     * Idles the main looper before asserting, since callbacks only run once posted tasks execute;
     * clearing afterwards lets the next expect start from an empty list.
     */
    void expect(Object... values) {
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(values), got);
        got.clear();
    }

    @Test
    public void createLookUpAndDestroy() {
        // Checks that create registers the instance that getZIMInstance returns and that destroy
        // clears it.
        ZIM zim = create(1);
        assertSame(zim, ZIMImpl.getZIMInstance());
        zim.destroy();
        assertNull(ZIMImpl.getZIMInstance());
    }

    @Test
    public void globalSettings() throws Exception {
        ZIMLogConfig logConfig = new ZIMLogConfig();
        logConfig.logPath = Files.createTempDirectory("logs").toString();
        ZIMImpl.setLogConfig(logConfig);
        user("set").uploadLog(this::got);
        expect(0);
        // An empty area list with INCLUDE is expected to make setGeofencingConfig return false.
        assertFalse(ZIMImpl.setGeofencingConfig(new ArrayList<>(), ZIMGeofencingType.INCLUDE));
    }

    @Test
    public void signIn() {
        ZIM zim = user("in");
        zim.renewToken("token", (token, e) -> got(e, token));
        zim.logout();
        zim.renewToken("token", (token, e) -> got(e));
        // The renewal before logout succeeds with 0 and the token; the one after logout reports
        // code 1 and no value.
        expect(0, "token", 1);
    }

    @Test
    public void profileAndUserLookUp() {
        user("pA").updateUserName("Ann", null);
        // The unknown ID nobody is left out, so one user comes back, already renamed Ann.
        user("pB").queryUsersInfo(List.of("pA", "nobody"), null, (users, e) -> got(e, users.size(), users.get(0).userName));
        expect(0, 1, "Ann");
    }

    @Test
    public void instanceFailures() {
        // A null config throws, and appID 0 returns null instead of an instance.
        assertThrows(RuntimeException.class, () -> ZIM.create(null, null));
        assertNull(create(0));
        ZIM zim = create(1);
        zim.updateUserName("name", (name, e) -> got(e));
        zim.login(new ZIMUserInfo(), this::got);
        // Updating a name without logging in gives code 1; logging in with no userID gives code 2.
        expect(1, 2);
    }

    @Test
    public void rooms() {
        ZIM a = user("roomA");
        a.createRoom(room("room"), null);
        user("roomB").joinRoom("room", null);
        a.leaveRoom("room", null);
        a.queryRoomMemberList("room", null, (id, members, e) -> got(e, members.get(0).userID, members.size()));
        // Once roomA leaves, roomB is the one remaining member, so the list size is 1.
        expect(0, "roomB", 1);
    }

    @Test
    public void roomAttributes() {
        ZIM a = user("atA");
        a.createRoom(room("attrs"), null);
        a.setRoomAttributes(new HashMap<>(Map.of("k1", "v1", "k2", "v2")), "attrs", null, null);
        a.deleteRoomAttributes(List.of("k1", "absent"), "attrs", null, (id, keys, e) -> got(e, keys));
        a.queryRoomAllAttributes("attrs", (id, attributes, e) -> got(e, attributes));
        a.setRoomMembersAttributes(new HashMap<>(Map.of("k", "v")), List.of("atA"), "attrs", null, null);
        a.queryRoomMemberAttributesList("attrs", null, (id, infos, e) -> got(e, infos.get(0).attributes));
        // Deleting k1 and absent reports only absent in the callback's key list, leaves {k2=v2},
        // and the member attributes for atA read back as {k=v}.
        expect(0, List.of("absent"), 0, Map.of("k2", "v2"), 0, Map.of("k", "v"));
    }

    @Test
    public void calls() {
        ZIM a = user("callA"), b = user("callB");
        a.callInvite(List.of("callB"), null, (id, e) -> b.callAccept(id, null, null));
        // The accept is issued from inside the invite callback, so this expect both runs it and
        // confirms nothing was recorded.
        expect();
        b.queryCallInvitationList(null, (calls, e) -> got(e, calls.get(0).callUserList.get(1).state));
        // After the accept, the entry at index 1 of callUserList reads ACCEPTED.
        expect(0, ZIMCallUserState.ACCEPTED);
    }

    @Test
    public void roomAndCallFailures() {
        ZIM a = user("rfA");
        a.joinRoom("none", (info, e) -> got(e));
        a.createRoom(room("rfRoom"), null);
        a.endRoomAttributesBatchOperation("rfRoom", (id, e) -> got(e));
        a.callInvite(List.of("rfC"), null, (id, e) -> user("rfB").callReject(id, null, (rejected, error) -> got(error)));
        // Joining a missing room, ending a batch never begun, and rejecting a call by a user who
        // was not invited each give code 3.
        expect(3, 3, 3);
    }

    @Test
    public void groupMembership() {
        ZIM a = user("mA");
        a.createGroup(group("mGroup"), List.of("mB"), null);
        user("mC").joinGroup("mGroup", (info, e) -> got(e));
        a.kickGroupMembers(List.of("mC"), "mGroup", (id, kicked, e) -> got(e, kicked));
        a.transferGroupOwner("mB", "mGroup", null);
        a.queryGroupMemberList("mGroup", null, (id, members, e) -> got(e, members.size(), members.get(1).memberRole));
        // joinGroup gives 0, the kick gives 0 and [mC], and after the owner transfer two members
        // remain with role 1 at index 1.
        expect(0, 0, List.of("mC"), 0, 2, 1);
    }

    @Test
    public void groupProfile() {
        ZIM a = user("gpA");
        a.createGroup(group("gpGroup"), List.of(), null);
        a.updateGroupName("Club", "gpGroup", null);
        a.setGroupAttributes(new HashMap<>(Map.of("k", "v")), "gpGroup", null);
        a.queryGroupInfo("gpGroup", (info, e) -> got(e, info.groupName));
        a.queryGroupAllAttributes("gpGroup", (id, attributes, e) -> got(e, attributes));
        // The new name and the set attributes both read back with code 0.
        expect(0, "Club", 0, Map.of("k", "v"));
    }

    @Test
    public void groupMembers() {
        ZIM a = user("gmA");
        a.createGroup(group("gmGroup"), List.of("gmB"), null);
        a.setGroupMemberNickname("Bee", "gmB", "gmGroup", null);
        a.queryGroupMemberInfo("gmB", "gmGroup", (id, member, e) -> got(e, member.memberNickname, member.memberRole));
        // gmB, added as an ordinary member, reads the nickname the owner set and role 3.
        expect(0, "Bee", 3);
    }

    @Test
    public void searchGroupsAndMembers() {
        ZIM a = user("sA");
        user("sB");
        a.createGroup(group("chess"), List.of("sB"), null);
        ZIMGroupSearchConfig config = new ZIMGroupSearchConfig();
        // The partial keyword ches still finds the group chess.
        config.keywords.add("ches");
        a.searchLocalGroups(config, (groups, e) -> got(e, groups.get(0).groupID));
        ZIMGroupMemberSearchConfig memberConfig = new ZIMGroupMemberSearchConfig();
        memberConfig.keywords.add("sB");
        a.searchLocalGroupMembers("chess", memberConfig, (id, members, e) -> got(e, members.size()));
        expect(0, "chess", 0, 1);
    }

    @Test
    public void groupFailures() {
        ZIM a = user("gfA");
        a.createGroup(group("gfGroup"), List.of(), (info, members, e) -> got(e));
        a.createGroup(group("gfGroup"), List.of(), (info, members, e) -> got(e));
        a.queryGroupMemberInfo("stranger", "gfGroup", (id, member, e) -> got(e));
        // Creating the same group ID twice gives 0 then 5; querying a non-member gives 3.
        expect(0, 5, 3);
    }

    @Test
    public void sendAndReceive() {
        ZIM a = user("sA2"), b = user("sB2");
        b.setEventHandler(new ZIMEventHandler() {
            public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> list, String from) {
                got.add(list.get(0).message + " in " + from);
            }
        });
        a.createGroup(group("sGroup"), List.of("sB2"), null);
        ZIMMessage hi = text("hi");
        a.sendMessage(hi, "sGroup", ZIMConversationType.GROUP, null, (message, e) -> got(e, message == hi, message.messageID > 0));
        // The event handler's entry lands first, then the send result; message == hi holds because
        // ZIMBridge.onMessageResult fills in and returns the caller's own object.
        expect("hi in sGroup", 0, true, true);
    }

    @Test
    public void media() throws Exception {
        ZIMCacheConfig cacheConfig = new ZIMCacheConfig();
        cacheConfig.cachePath = Files.createTempDirectory("cache").toString();
        // The cache path is set before media is sent; the receiver's download then reports a file
        // that exists at fileLocalPath.
        ZIMImpl.setCacheConfig(cacheConfig);
        ZIMMediaMessage media = new ZIMMediaMessage();
        media.fileLocalPath = Files.createTempFile("photo", ".png").toString();
        user("mdA").sendMediaMessage(media, "mdB", PEER, null, null);
        user("mdB").downloadMediaFile(media, ZIMMediaFileType.ORIGINAL_FILE, (message, e) -> got(e, new File(message.fileLocalPath).exists()));
        expect(0, true);
    }

    @Test
    public void receipts() {
        ZIM a = user("rA");
        a.createGroup(group("rGroup"), List.of("rB", "rC"), null);
        ZIMMessage message = text("read me");
        a.sendGroupMessage(message, "rGroup", null, null);
        user("rB").sendConversationMessageReceiptRead("rGroup", ZIMConversationType.GROUP, null);
        a.queryGroupMessageReceiptUnreadMemberList(message, "rGroup", null, (id, members, e) -> got(e, members.get(0).userID));
        // After rB marks the group conversation read, rC is the first unread member listed.
        expect(0, "rC");
    }

    @Test
    public void reactions() {
        ZIM a = user("xA"), b = user("xB");
        ZIMMessage message = text("nice");
        a.sendPeerMessage(message, "xB", null, null);
        b.addMessageReaction("like", message, null);
        a.addMessageReaction("like", message, (reaction, e) -> got(e, reaction.totalCount));
        b.deleteMessageReaction("like", message, (reaction, e) -> got(e, reaction.totalCount));
        // Both users reacting brings the total to 2; one removal leaves 1.
        expect(0, 2, 0, 1);
    }

    @Test
    public void historyAndLocalStore() {
        ZIM a = user("hA");
        ZIMMessage second = text("second");
        a.insertMessageToLocalDB(text("first"), "hB", PEER, "hB", null);
        a.sendPeerMessage(second, "hB", null, null);
        a.revokeMessage(second, null, null);
        user("hB").queryHistoryMessage("hA", PEER, null, (id, type, list, e) -> got(e, list.get(0).isRevoked));
        a.deleteMessages(List.of(second), "hB", PEER, null, null);
        a.queryHistoryMessage("hB", PEER, null, (id, type, list, e) -> got(e, list.get(0).message, list.size()));
        // hB sees the message at index 0 as revoked; after hA deletes second, hA's history holds
        // one message, the locally inserted first.
        expect(0, true, 0, "first", 1);
    }

    @Test
    public void conversations() {
        ZIM a = user("cA");
        user("cB").sendPeerMessage(text("from b"), "cA", null, null);
        user("cC").sendPeerMessage(text("from c"), "cA", null, null);
        a.updateConversationPinnedState(true, "cB", PEER, null);
        a.clearConversationUnreadMessageCount("cB", PEER, null);
        a.queryConversationPinnedList(null, (list, e) -> got(e, list.get(0).unreadMessageCount, list.size()));
        a.deleteConversation("cC", PEER, null, (id, type, e) -> got(e));
        // Clearing cB's unread count leaves the single pinned conversation at 0 unread; deleting
        // cC succeeds with 0.
        expect(0, 0, 1, 0);
    }

    @Test
    public void searchMessagesAndConversations() {
        ZIM a = user("fA");
        a.sendPeerMessage(text("lunch at noon"), "fB", null, null);
        ZIMMessageSearchConfig config = new ZIMMessageSearchConfig();
        config.keywords.add("lunch");
        a.searchGlobalLocalMessages(config, (list, e) -> got(e, list.get(0).message));
        // The keyword lunch finds the sent text in a global local search.
        expect(0, "lunch at noon");
    }

    @Test
    public void messageFailures() {
        ZIM a = user("mfA"), b = user("mfB");
        b.createRoom(room("mfRoom"), null);
        a.sendRoomMessage(text("hi"), "mfRoom", null, (message, e) -> got(e));
        a.sendMediaMessage(new ZIMMediaMessage(), "mfB", PEER, null, (message, e) -> got(e));
        ZIMMessage message = text("not yours");
        b.sendPeerMessage(message, "mfC", null, null);
        a.sendMessageReceiptsRead(List.of(message), "mfB", PEER, (id, type, errorIDs, e) -> got(e, errorIDs.size()));
        // Sending to a room not joined gives 3, media with no file path gives 6, and marking
        // another pair's message read succeeds with one failed ID.
        expect(3, 6, 0, 1);
    }
}
