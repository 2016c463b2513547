// Stand-in for the native ZIM library and its servers: one in-memory server shared by all instances.
package im.zego.zim.internal.generated;

import android.content.Context;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.internal.ZIMImpl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ZIMGenMethod {

    /**
     * Errors here carry only one of these fixed short messages, chosen by the reply code.
     */
    static final String[] MESSAGES = {"", "not logged in", "invalid parameter", "not found", "", "already exists", "file error"};
    static final HashMap<Long, String> users = new HashMap<>();
    static final HashMap<String, ZIMUserInfo> profiles = new HashMap<>();
    static final HashMap<String, ArrayList<ZIMMessage>> stores = new HashMap<>();
    static final HashMap<String, HashMap<String, ZIMConversation>> conversations = new HashMap<>();
    static final HashMap<Long, HashMap<String, Boolean>> receipts = new HashMap<>();
    static final HashMap<String, LinkedHashSet<String>> reactions = new HashMap<>();
    static final HashMap<String, Space> rooms = new HashMap<>();
    static final LinkedHashMap<String, Space> groups = new LinkedHashMap<>();
    static final LinkedHashMap<String, ZIMCallInfo> calls = new LinkedHashMap<>();
    /**
     * A local temporary folder plays the role of the file server, so a media message's
     * fileDownloadUrl ends up as a local file path here rather than a network URL from ZIM's
     * servers.
     */
    static final File server = new File(System.getProperty("java.io.tmpdir"), "zim-server-" + System.nanoTime());
    static long current, lastHandle, lastMessageID, lastCallID;
    static String logPath, cachePath;
    static Context context;

    static class Space {
        ZIMRoomInfo room = new ZIMRoomInfo();
        ZIMGroupInfo group = new ZIMGroupInfo();
        LinkedHashMap<String, ZIMGroupMemberInfo> members = new LinkedHashMap<>();
        HashMap<String, String> attributes = new HashMap<>();
        LinkedHashMap<String, HashMap<String, String>> memberAttributes = new LinkedHashMap<>();
        boolean batch;
    }

    // Answers by name, as the native layer does: the callback kept under seq gets the values and the error.
    static void reply(long handle, int seq, int code, Object... values) {
        ZIMError error = new ZIMError();
        error.code = code;
        error.message = MESSAGES[code];
        Object[] arguments = Arrays.copyOf(values, values.length + 1);
        arguments[values.length] = error;
        ZIMBridge.onResult(handle, seq, zim -> {
            try {
                for (Field field : ZIMImpl.class.getFields()) {
                    Object map = field.get(zim);
                    if (map != zim.messageObjMap && map instanceof HashMap && ((HashMap<?, ?>) map).containsKey(seq)) {
                        return (HashMap<Integer, Object>) map;
                    }
                }
                return new HashMap<>();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, callback -> {
            try {
                Arrays.stream(callback.getClass().getInterfaces()).filter(type -> type.getPackageName().equals("im.zego.zim.callback"))
                        .findFirst().orElseThrow().getMethods()[0].invoke(callback, arguments);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static ZIMConversationType type(int value) {
        return ZIMConversationType.getZIMConversationType(value);
    }

    static String me(long handle) {
        return users.get(handle);
    }

    static int check(long handle) {
        return me(handle) == null ? 1 : 0;
    }

    static int check(long handle, Object thing) {
        return check(handle) != 0 ? 1 : thing == null ? 3 : 0;
    }

    static int checkList(long handle, List<String> values) {
        return check(handle) != 0 ? 1 : values.isEmpty() ? 2 : 0;
    }

    static <T> int apply(long handle, T thing, Consumer<T> change) {
        int code = check(handle, thing);
        if (code == 0) {
            change.accept(thing);
        }
        return code;
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    static boolean matches(String text, List<String> keywords) {
        return text != null && keywords.stream().anyMatch(text::contains);
    }

    static <T> ArrayList<T> limit(int code, Stream<T> items, int count) {
        return (code != 0 ? Stream.<T>empty() : count > 0 ? items.limit(count) : items).collect(Collectors.toCollection(ArrayList::new));
    }

    static String copy(File from, File folder, String name) {
        try {
            folder.mkdirs();
            return Files.copy(from.toPath(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING).toString();
        } catch (IOException e) {
            return null;
        }
    }

    static ZIMUserInfo profile(String userID) {
        ZIMUserInfo profile = profiles.computeIfAbsent(userID, id -> new ZIMUserInfo());
        profile.userID = userID;
        return profile;
    }

    static ArrayList<ZIMMessage> store(String userID) {
        return stores.computeIfAbsent(userID, id -> new ArrayList<>());
    }

    static HashMap<String, ZIMConversation> conversations(String userID) {
        return conversations.computeIfAbsent(userID, id -> new HashMap<>());
    }

    static ZIMConversation conversation(long handle, String conversationID, int type) {
        return conversations(me(handle)).get(type + ":" + conversationID);
    }

    static ArrayList<ZIMMessage> messages(long handle, Predicate<ZIMMessage> filter, int count) {
        return limit(check(handle), store(me(handle)).stream().filter(filter), count);
    }

    static ArrayList<ZIMConversation> conversations(long handle, Predicate<ZIMConversation> filter, int count) {
        return limit(check(handle), conversations(me(handle)).values().stream().filter(filter).sorted(Comparator.comparingLong(c -> -c.lastMessage.messageID)), count);
    }

    static boolean in(ZIMMessage message, String conversationID, int type) {
        return message.conversationID.equals(conversationID) && message.conversationType.value() == type;
    }

    static ZIMMessage find(long handle, long messageID) {
        return messages(handle, m -> m.messageID == messageID, 1).stream().findFirst().orElse(null);
    }

    static ZIMMessage keep(String userID, ZIMGenMessage gen, long messageID, String senderUserID, String conversationID, int type, String uploaded) {
        ZIMMessage message = gen.isMedia ? new ZIMMediaMessage() : new ZIMMessage();
        message.messageID = messageID;
        message.timestamp = System.currentTimeMillis();
        message.senderUserID = senderUserID;
        message.conversationID = conversationID;
        message.conversationType = type(type);
        message.message = gen.message;
        if (uploaded != null) {
            ((ZIMMediaMessage) message).fileDownloadUrl = uploaded;
            ((ZIMMediaMessage) message).fileName = new File(uploaded).getName();
        }
        store(userID).add(0, message);
        ZIMConversation conversation = conversations(userID).computeIfAbsent(type + ":" + conversationID, key -> new ZIMConversation());
        conversation.conversationID = conversationID;
        conversation.type = message.conversationType;
        conversation.lastMessage = message;
        conversation.unreadMessageCount += userID.equals(senderUserID) ? 0 : 1;
        return message;
    }

    static void read(long handle, long messageID) {
        receipts.getOrDefault(messageID, new HashMap<>()).replace(me(handle), true);
    }

    static void send(long handle, ZIMGenMessage gen, String to, int type, int seq) {
        String me = me(handle);
        Space space = type == 1 ? rooms.get(to) : type == 2 ? groups.get(to) : null;
        ArrayList<String> recipients = new ArrayList<>(type == 0 ? Collections.singletonList(to) : space != null ? space.members.keySet() : List.of());
        File file = new File(String.valueOf(gen.fileLocalPath));
        int code = me == null ? 1 : empty(to) ? 2 : type != 0 && !recipients.remove(me) ? 3 : gen.isMedia && !file.isFile() ? 6 : 0;
        String uploaded = code == 0 && gen.isMedia ? copy(file, new File(server, String.valueOf(lastMessageID + 1)), file.getName()) : null;
        ZIMMessage sent = code == 0 ? keep(me, gen, ++lastMessageID, me, to, type, uploaded) : null;
        for (String member : code == 0 ? recipients : List.<String>of()) {
            receipts.computeIfAbsent(sent.messageID, id -> new HashMap<>()).put(member, false);
            ArrayList<ZIMMessage> list = new ArrayList<>(List.of(keep(member, gen, sent.messageID, me, type == 0 ? me : to, type, uploaded)));
            list.get(0).timestamp = sent.timestamp;
            BiConsumer<ZIMEventHandler, ZIM> event = type == 0 ? (handler, zim) -> handler.onReceivePeerMessage(zim, list, me)
                    : type == 1 ? (handler, zim) -> handler.onReceiveRoomMessage(zim, list, to) : (handler, zim) -> handler.onReceiveGroupMessage(zim, list, to);
            users.forEach((receiver, userID) -> {
                if (member.equals(userID)) {
                    ZIMBridge.onEvent(receiver, event);
                }
            });
        }
        reply(handle, seq, code, ZIMBridge.onMessageResult(handle, seq, sent));
    }

    static Space joined(long handle, HashMap<String, Space> spaces, String id) {
        Space space = spaces.get(id);
        return member(space, me(handle)) != null ? space : null;
    }

    static ZIMGroupMemberInfo member(Space space, String userID) {
        return space == null ? null : space.members.get(userID);
    }

    static ZIMGroupMemberInfo addMember(Space space, String userID, int role) {
        ZIMGroupMemberInfo member = new ZIMGroupMemberInfo();
        member.userID = userID;
        member.userName = profile(userID).userName;
        member.memberRole = role;
        return space.members.putIfAbsent(userID, member) == null ? member : null;
    }

    static ZIMRoomInfo enter(long handle, String roomID, String roomName, HashMap<String, String> attributes) {
        Space room = rooms.computeIfAbsent(roomID, id -> new Space());
        if (room.members.isEmpty()) {
            room.room.roomID = roomID;
            room.room.roomName = roomName;
            room.attributes.putAll(attributes);
        }
        addMember(room, me(handle), 0);
        return room.room;
    }

    static ArrayList<String> removeKeys(int code, Space space, List<String> keys) {
        return limit(0, keys.stream().filter(key -> code != 0 || space.attributes.remove(key) == null), 0);
    }

    static ArrayList<ZIMRoomMemberAttributesInfo> attributesInfos(int code, Space room, Stream<String> userIDs, int count) {
        return limit(code, userIDs.filter(id -> room.memberAttributes.containsKey(id)).map(id -> {
            ZIMRoomMemberAttributesInfo info = new ZIMRoomMemberAttributesInfo();
            info.userID = id;
            info.attributes = new HashMap<>(room.memberAttributes.get(id));
            return info;
        }), count);
    }

    static ZIMCallUserInfo callUser(ZIMCallInfo call, String userID, ZIMCallUserState addAs) {
        ZIMCallUserInfo user = call.callUserList.stream().filter(u -> u.userID.equals(userID)).findFirst().orElse(addAs == null ? null : new ZIMCallUserInfo());
        if (addAs != null && user.userID == null) {
            user.userID = userID;
            call.callUserList.add(user);
        }
        if (addAs != null) {
            user.state = addAs;
        }
        return user;
    }

    static int setCallState(long handle, String callID, ZIMCallUserState state, boolean add) {
        ZIMCallInfo call = calls.get(callID);
        return apply(handle, call == null || check(handle) != 0 ? null : callUser(call, me(handle), add ? state : null), user -> user.state = state);
    }

    static ZIMMessageReaction react(long handle, String reactionType, ZIMGenMessage message, boolean add) {
        LinkedHashSet<String> reactors = reactions.computeIfAbsent(message.messageID + ":" + reactionType, key -> new LinkedHashSet<>());
        if (check(handle) != 0) {
            return null;
        }
        reactors.remove(me(handle));
        if (add) {
            reactors.add(me(handle));
        }
        ZIMMessageReaction reaction = new ZIMMessageReaction();
        reaction.messageID = message.messageID;
        reaction.reactionType = reactionType;
        reaction.totalCount = reactors.size();
        reaction.isSelfIncluded = add;
        return reaction;
    }

    static void receiptMembers(long handle, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int seq, Boolean read) {
        Space group = groups.get(groupID);
        HashMap<String, Boolean> receipt = receipts.getOrDefault(message.messageID, new HashMap<>());
        reply(handle, seq, check(handle, group), groupID, limit(check(handle, group), group == null ? null : group.members.values().stream().filter(m -> read.equals(receipt.get(m.userID))), config.count));
    }

    static void deleted(long handle, String conversationID, int conversationType, int seq, Predicate<ZIMMessage> filter) {
        reply(handle, seq, apply(handle, me(handle), me -> store(me).removeIf(m -> in(m, conversationID, conversationType) && filter.test(m))), conversationID, type(conversationType));
    }

    public static long create(long appID, String appSign, Context context) {
        if (appID == 0 || empty(appSign)) {
            return 0;
        }
        ZIMGenMethod.context = context;
        current = ++lastHandle;
        users.put(current, null);
        return current;
    }

    public static long getInstance() {
        return current;
    }

    public static String getVersion() {
        // Always returns this fixed string in this stub, whatever build of the real SDK the app
        // was compiled against.
        return "2.12.1.2108";
    }

    /**
     * Empty body: the push ID is dropped here, while ZIM registers it for offline push.
     */
    public static void setPushID(String pushID) {
    }

    public static void destroy(long handle) {
        users.remove(handle);
        current = current == handle ? 0 : current;
    }

    /**
     * Empty body: advanced config keys and values have no effect in this stub.
     */
    public static void setAdvancedConfig(String key, String value) {
    }

    /**
     * Only validates the arguments and stores nothing, so the geofencing area never affects later
     * calls here.
     */
    public static boolean setGeofencingConfig(int type, ArrayList<Integer> areaList) {
        return type == 0 || !areaList.isEmpty();
    }

    /**
     * Only the path is kept; logSize is ignored, whereas ZIM uses it to cap the size of its log
     * files.
     */
    public static void setLogConfig(String logPath, long logSize) {
        ZIMGenMethod.logPath = logPath;
    }

    public static void uploadLog(long handle, int seq) {
        File[] files = logPath == null ? null : new File(logPath).listFiles();
        int code = apply(handle, files, list -> List.of(list).forEach(file -> copy(file, new File(server, "log"), file.getName())));
        reply(handle, seq, code == 3 ? 6 : code);
    }

    public static void setCacheConfig(String cachePath) {
        ZIMGenMethod.cachePath = cachePath;
    }

    /**
     * The token is never checked in this stub. Any non-empty userID logs in, while the real
     * service verifies the token first.
     */
    public static void login(long handle, ZIMGenUserInfo user, String token, int seq) {
        if (!empty(user.userID)) {
            users.put(handle, user.userID);
            profile(user.userID).userName = empty(user.userName) ? profile(user.userID).userName : user.userName;
        }
        reply(handle, seq, empty(user.userID) ? 2 : 0);
    }

    public static void logout(long handle) {
        users.replace(handle, null);
    }

    /**
     * Echoes the token back without checking it.
     */
    public static void renewToken(long handle, String token, int seq) {
        reply(handle, seq, check(handle), token);
    }

    public static void updateUserName(long handle, String userName, int seq) {
        reply(handle, seq, apply(handle, me(handle), me -> profile(me).userName = userName), userName);
    }

    public static void updateUserAvatarUrl(long handle, String userAvatarUrl, int seq) {
        reply(handle, seq, apply(handle, me(handle), me -> profile(me).userAvatarUrl = userAvatarUrl), userAvatarUrl);
    }

    public static void updateUserExtendedData(long handle, String extendedData, int seq) {
        reply(handle, seq, apply(handle, me(handle), me -> profile(me).extendedData = extendedData), extendedData);
    }

    /**
     * The query config is ignored here.
     */
    public static void queryUsersInfo(long handle, ArrayList<String> userIDs, ZIMGenUsersInfoQueryConfig config, int seq) {
        reply(handle, seq, check(handle), limit(check(handle), userIDs.stream().filter(profiles::containsKey).map(profiles::get), 0));
    }

    /**
     * The send config (priority, push settings and the like) is ignored by all of the send methods
     * in this stub.
     */
    public static void sendPeerMessage(long handle, ZIMGenMessage message, String toUserID, ZIMGenMessageSendConfig config, int seq) {
        send(handle, message, toUserID, 0, seq);
    }

    public static void sendRoomMessage(long handle, ZIMGenMessage message, String toRoomID, ZIMGenMessageSendConfig config, int seq) {
        send(handle, message, toRoomID, 1, seq);
    }

    public static void sendGroupMessage(long handle, ZIMGenMessage message, String toGroupID, ZIMGenMessageSendConfig config, int seq) {
        send(handle, message, toGroupID, 2, seq);
    }

    public static void sendMessage(long handle, ZIMGenMessage message, String toConversationID, int conversationType, ZIMGenMessageSendConfig config, int seq) {
        send(handle, message, toConversationID, conversationType, seq);
    }

    public static void sendMediaMessage(long handle, ZIMGenMessage message, String toConversationID, int conversationType, ZIMGenMessageSendConfig config, int seq) {
        send(handle, message, toConversationID, conversationType, seq);
    }

    /**
     * Fetches the file by copying it from the local server folder. No network transfer takes
     * place.
     */
    public static void downloadMediaFile(long handle, ZIMGenMessage message, int type, int seq) {
        ZIMMessage found = find(handle, message.messageID);
        ZIMMediaMessage media = found instanceof ZIMMediaMessage ? (ZIMMediaMessage) found : null;
        File folder = cachePath != null ? new File(cachePath) : context.getCacheDir();
        int code = apply(handle, media, m -> m.fileLocalPath = copy(new File(m.fileDownloadUrl), folder, m.messageID + "_" + type + "_" + m.fileName));
        reply(handle, seq, code == 0 && media.fileLocalPath == null ? 6 : code, media);
    }

    public static void sendMessageReceiptsRead(long handle, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int seq) {
        ArrayList<Long> errorMessageIDs = limit(0, messageList.stream().map(m -> m.messageID).filter(id -> find(handle, id) == null), 0);
        messageList.forEach(m -> read(handle, m.messageID));
        reply(handle, seq, check(handle), conversationID, type(conversationType), errorMessageIDs);
    }

    public static void queryMessageReceiptsInfo(long handle, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int seq) {
        reply(handle, seq, check(handle), limit(check(handle), messageList.stream().map(message -> {
            Collection<Boolean> read = receipts.getOrDefault(message.messageID, new HashMap<>()).values();
            ZIMMessageReceiptInfo info = new ZIMMessageReceiptInfo();
            info.messageID = message.messageID;
            info.conversationID = conversationID;
            info.readMemberCount = Collections.frequency(read, true);
            info.unreadMemberCount = Collections.frequency(read, false);
            return info;
        }), 0));
    }

    public static void addMessageReaction(long handle, String reactionType, ZIMGenMessage message, int seq) {
        reply(handle, seq, check(handle), react(handle, reactionType, message, true));
    }

    public static void deleteMessageReaction(long handle, String reactionType, ZIMGenMessage message, int seq) {
        reply(handle, seq, check(handle), react(handle, reactionType, message, false));
    }

    public static void queryMessageReactionUserList(long handle, ZIMGenMessage message, ZIMGenMessageReactionUserQueryConfig config, int seq) {
        reply(handle, seq, check(handle), limit(check(handle), reactions.getOrDefault(message.messageID + ":" + config.reactionType, new LinkedHashSet<>()).stream().map(ZIMGenMethod::profile), config.count));
    }

    /**
     * Only config.roomAttributes is used here; the other room options in the config are ignored.
     */
    public static void createRoom(long handle, ZIMGenRoomAdvancedConfig config, ZIMGenRoomInfo roomInfo, int seq) {
        int code = check(handle) != 0 ? 1 : empty(roomInfo.roomID) ? 2 : rooms.containsKey(roomInfo.roomID) ? 5 : 0;
        reply(handle, seq, code, code == 0 ? enter(handle, roomInfo.roomID, roomInfo.roomName, config.roomAttributes) : null);
    }

    public static void joinRoom(long handle, String roomID, int seq) {
        int code = apply(handle, rooms.get(roomID), room -> enter(handle, roomID, null, null));
        reply(handle, seq, code, code == 0 ? rooms.get(roomID).room : null);
    }

    public static void enterRoom(long handle, ZIMGenRoomInfo roomInfo, ZIMGenRoomAdvancedConfig config, int seq) {
        int code = check(handle) != 0 ? 1 : empty(roomInfo.roomID) ? 2 : 0;
        reply(handle, seq, code, code == 0 ? enter(handle, roomInfo.roomID, roomInfo.roomName, config.roomAttributes) : null);
    }

    public static void leaveRoom(long handle, String roomID, int seq) {
        int code = apply(handle, joined(handle, rooms, roomID), room -> {
            room.members.remove(me(handle));
            rooms.values().removeIf(r -> r.members.isEmpty());
        });
        reply(handle, seq, code, roomID);
    }

    public static void queryRoomMemberList(long handle, String roomID, ZIMGenRoomMemberQueryConfig config, int seq) {
        Space room = rooms.get(roomID);
        reply(handle, seq, check(handle, room), roomID, limit(check(handle, room), room == null ? null : room.members.keySet().stream().map(ZIMGenMethod::profile), config.count));
    }

    public static void queryRoomMembers(long handle, ArrayList<String> userIDs, String roomID, int seq) {
        Space room = rooms.get(roomID);
        reply(handle, seq, check(handle, room), roomID, limit(check(handle, room), userIDs.stream().filter(id -> room.members.containsKey(id)).map(ZIMGenMethod::profile), 0));
    }

    public static void queryRoomOnlineMemberCount(long handle, String roomID, int seq) {
        Space room = rooms.get(roomID);
        reply(handle, seq, check(handle, room), roomID, room == null ? 0 : room.members.size());
    }

    public static void setRoomAttributes(long handle, HashMap<String, String> roomAttributes, String roomID, ZIMGenRoomAttributesSetConfig config, int seq) {
        reply(handle, seq, apply(handle, joined(handle, rooms, roomID), room -> room.attributes.putAll(roomAttributes)), roomID, new ArrayList<>());
    }

    public static void deleteRoomAttributes(long handle, ArrayList<String> keys, String roomID, ZIMGenRoomAttributesDeleteConfig config, int seq) {
        int code = check(handle, joined(handle, rooms, roomID));
        reply(handle, seq, code, roomID, removeKeys(code, rooms.get(roomID), keys));
    }

    public static void beginRoomAttributesBatchOperation(long handle, String roomID, ZIMGenRoomAttributesBatchOperationConfig config, int seq) {
        reply(handle, seq, apply(handle, joined(handle, rooms, roomID), room -> room.batch = true), roomID);
    }

    public static void endRoomAttributesBatchOperation(long handle, String roomID, int seq) {
        Space room = joined(handle, rooms, roomID);
        reply(handle, seq, apply(handle, room != null && room.batch ? room : null, r -> r.batch = false), roomID);
    }

    public static void queryRoomAllAttributes(long handle, String roomID, int seq) {
        HashMap<String, String> attributes = new HashMap<>();
        reply(handle, seq, apply(handle, rooms.get(roomID), room -> attributes.putAll(room.attributes)), roomID, attributes);
    }

    public static void setRoomMembersAttributes(long handle, HashMap<String, String> attributes, ArrayList<String> userIDs, String roomID, ZIMGenRoomMemberAttributesSetConfig config, int seq) {
        Space room = rooms.get(roomID);
        int code = check(handle, room);
        ArrayList<String> errorUserList = limit(0, userIDs.stream().filter(id -> code != 0 || !room.members.containsKey(id)), 0);
        userIDs.stream().filter(id -> !errorUserList.contains(id)).forEach(id -> room.memberAttributes.computeIfAbsent(id, key -> new HashMap<>()).putAll(attributes));
        reply(handle, seq, code, roomID, attributesInfos(code, room, userIDs.stream(), 0), errorUserList);
    }

    public static void queryRoomMembersAttributes(long handle, ArrayList<String> userIDs, String roomID, int seq) {
        Space room = rooms.get(roomID);
        reply(handle, seq, check(handle, room), roomID, attributesInfos(check(handle, room), room, userIDs.stream(), 0));
    }

    public static void queryRoomMemberAttributesList(long handle, String roomID, ZIMGenRoomMemberAttributesQueryConfig config, int seq) {
        Space room = rooms.get(roomID);
        reply(handle, seq, check(handle, room), roomID, attributesInfos(check(handle, room), room, room == null ? null : room.memberAttributes.keySet().stream(), config.count));
    }

    /**
     * Group changes in this stub raise no events for other members, while ZIM notifies them, for
     * example through onGroupMemberStateChanged.
     */
    public static void createGroup(long handle, ZIMGenGroupInfo groupInfo, ArrayList<String> userIDs, ZIMGenGroupAdvancedConfig config, int seq) {
        int code = check(handle) != 0 ? 1 : empty(groupInfo.groupID) ? 2 : groups.containsKey(groupInfo.groupID) ? 5 : 0;
        Space group = code == 0 ? groups.computeIfAbsent(groupInfo.groupID, id -> new Space()) : new Space();
        if (code == 0) {
            group.group.groupID = groupInfo.groupID;
            group.group.groupName = groupInfo.groupName;
            group.group.groupAvatarUrl = groupInfo.groupAvatarUrl;
            group.group.groupNotice = groupInfo.groupNotice;
            group.attributes.putAll(config.groupAttributes);
            addMember(group, me(handle), 1);
            userIDs.forEach(id -> addMember(group, id, 3));
        }
        reply(handle, seq, code, code == 0 ? group.group : null, new ArrayList<>(group.members.values()));
    }

    /**
     * No role check here: any logged-in user can dismiss an existing group, even a non-member. ZIM
     * lets only the group owner dismiss a group.
     */
    public static void dismissGroup(long handle, String groupID, int seq) {
        reply(handle, seq, apply(handle, groups.get(groupID), group -> groups.remove(groupID)), groupID);
    }

    public static void joinGroup(long handle, String groupID, int seq) {
        int code = apply(handle, groups.get(groupID), group -> addMember(group, me(handle), 3));
        reply(handle, seq, code, code == 0 ? groups.get(groupID).group : null);
    }

    public static void leaveGroup(long handle, String groupID, int seq) {
        reply(handle, seq, apply(handle, joined(handle, groups, groupID), group -> group.members.remove(me(handle))), groupID);
    }

    public static void inviteUsersIntoGroup(long handle, ArrayList<String> userIDs, String groupID, int seq) {
        Space group = groups.get(groupID);
        reply(handle, seq, check(handle, group), groupID, limit(check(handle, group), userIDs.stream().map(id -> addMember(group, id, 3)).filter(member -> member != null), 0));
    }

    /**
     * No role check here: any logged-in user can remove members, while ZIM limits kicking to the
     * owner or a manager.
     */
    public static void kickGroupMembers(long handle, ArrayList<String> userIDs, String groupID, int seq) {
        Space group = groups.get(groupID);
        reply(handle, seq, check(handle, group), groupID, limit(check(handle, group), userIDs.stream().filter(id -> group.members.remove(id) != null), 0));
    }

    public static void transferGroupOwner(long handle, String forUserID, String groupID, int seq) {
        ZIMGroupMemberInfo owner = member(groups.get(groupID), me(handle));
        int code = apply(handle, owner != null ? member(groups.get(groupID), forUserID) : null, target -> {
            int role = owner.memberRole;
            owner.memberRole = target.memberRole;
            target.memberRole = role;
        });
        reply(handle, seq, code, groupID, forUserID);
    }

    public static void updateGroupName(long handle, String groupName, String groupID, int seq) {
        reply(handle, seq, apply(handle, joined(handle, groups, groupID), group -> group.group.groupName = groupName), groupID, groupName);
    }

    public static void updateGroupAvatarUrl(long handle, String groupAvatarUrl, String groupID, int seq) {
        reply(handle, seq, apply(handle, joined(handle, groups, groupID), group -> group.group.groupAvatarUrl = groupAvatarUrl), groupID, groupAvatarUrl);
    }

    public static void updateGroupNotice(long handle, String groupNotice, String groupID, int seq) {
        reply(handle, seq, apply(handle, joined(handle, groups, groupID), group -> group.group.groupNotice = groupNotice), groupID, groupNotice);
    }

    public static void queryGroupInfo(long handle, String groupID, int seq) {
        Space group = groups.get(groupID);
        reply(handle, seq, check(handle, group), check(handle, group) == 0 ? group.group : null);
    }

    public static void setGroupAttributes(long handle, HashMap<String, String> attributes, String groupID, int seq) {
        reply(handle, seq, apply(handle, joined(handle, groups, groupID), group -> group.attributes.putAll(attributes)), groupID, new ArrayList<>());
    }

    public static void deleteGroupAttributes(long handle, ArrayList<String> keys, String groupID, int seq) {
        int code = check(handle, joined(handle, groups, groupID));
        reply(handle, seq, code, groupID, removeKeys(code, groups.get(groupID), keys));
    }

    public static void queryGroupAttributes(long handle, ArrayList<String> keys, String groupID, int seq) {
        HashMap<String, String> attributes = new HashMap<>();
        int code = apply(handle, groups.get(groupID), group -> attributes.putAll(group.attributes));
        attributes.keySet().removeIf(key -> keys != null && !keys.contains(key));
        reply(handle, seq, code, groupID, attributes);
    }

    public static void queryGroupAllAttributes(long handle, String groupID, int seq) {
        queryGroupAttributes(handle, null, groupID, seq);
    }

    /**
     * No role check here: any logged-in user can change any member's role, while ZIM limits this
     * to the group owner.
     */
    public static void setGroupMemberRole(long handle, int role, String userID, String groupID, int seq) {
        reply(handle, seq, apply(handle, member(groups.get(groupID), userID), member -> member.memberRole = role), groupID, userID, role);
    }

    public static void setGroupMemberNickname(long handle, String nickname, String userID, String groupID, int seq) {
        reply(handle, seq, apply(handle, member(groups.get(groupID), userID), member -> member.memberNickname = nickname), groupID, userID, nickname);
    }

    public static void queryGroupMemberInfo(long handle, String userID, String groupID, int seq) {
        ZIMGroupMemberInfo member = check(handle) == 0 ? member(groups.get(groupID), userID) : null;
        reply(handle, seq, check(handle, member), groupID, member);
    }

    public static void queryGroupList(long handle, int seq) {
        reply(handle, seq, check(handle), limit(check(handle), groups.values().stream().filter(g -> member(g, me(handle)) != null).map(g -> g.group), 0));
    }

    public static void queryGroupMemberList(long handle, String groupID, ZIMGenGroupMemberQueryConfig config, int seq) {
        Space group = groups.get(groupID);
        reply(handle, seq, check(handle, group), groupID, limit(check(handle, group), group == null ? null : group.members.values().stream(), config.count));
    }

    public static void queryGroupMemberCount(long handle, String groupID, int seq) {
        Space group = groups.get(groupID);
        reply(handle, seq, check(handle, group), groupID, group == null ? 0 : group.members.size());
    }

    public static void queryGroupMessageReceiptReadMemberList(long handle, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int seq) {
        receiptMembers(handle, message, groupID, config, seq, true);
    }

    public static void queryGroupMessageReceiptUnReadMemberList(long handle, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int seq) {
        receiptMembers(handle, message, groupID, config, seq, false);
    }

    public static void searchGroups(long handle, ZIMGenGroupSearchConfig config, int seq) {
        int code = checkList(handle, config.keywords);
        reply(handle, seq, code, limit(code, groups.values().stream().filter(g -> member(g, me(handle)) != null && matches(g.group.groupName, config.keywords)).map(g -> g.group), config.count));
    }

    public static void searchGroupMembers(long handle, String groupID, ZIMGenGroupMemberSearchConfig config, int seq) {
        Space group = groups.get(groupID);
        int code = checkList(handle, config.keywords) != 0 ? checkList(handle, config.keywords) : check(handle, group);
        reply(handle, seq, code, groupID, limit(code, group == null ? null : group.members.values().stream().filter(m -> matches(m.userName, config.keywords) || matches(m.memberNickname, config.keywords)), config.count));
    }

    /**
     * In this stub an invitation only records the call. Invitees get no onCallInvitationReceived
     * event, while ZIM delivers one to them.
     */
    public static void callInvite(long handle, ArrayList<String> invitees, ZIMGenCallInviteConfig config, int seq) {
        int code = checkList(handle, invitees);
        ZIMCallInfo call = new ZIMCallInfo();
        if (code == 0) {
            call.callID = "call-" + ++lastCallID;
            call.inviter = me(handle);
            callUser(call, call.inviter, ZIMCallUserState.ACCEPTED);
            invitees.forEach(id -> callUser(call, id, ZIMCallUserState.INVITING));
            calls.put(call.callID, call);
        }
        reply(handle, seq, code, call.callID);
    }

    public static void callCancel(long handle, ArrayList<String> invitees, String callID, ZIMGenCallCancelConfig config, int seq) {
        int code = apply(handle, calls.get(callID), call -> invitees.stream().map(id -> callUser(call, id, null))
                .filter(user -> user != null && user.state == ZIMCallUserState.INVITING).forEach(user -> user.state = ZIMCallUserState.CANCELLED));
        reply(handle, seq, code, callID);
    }

    public static void callAccept(long handle, String callID, ZIMGenCallAcceptConfig config, int seq) {
        reply(handle, seq, setCallState(handle, callID, ZIMCallUserState.ACCEPTED, false), callID);
    }

    public static void callReject(long handle, String callID, ZIMGenCallRejectConfig config, int seq) {
        reply(handle, seq, setCallState(handle, callID, ZIMCallUserState.REJECTED, false), callID);
    }

    public static void callJoin(long handle, String callID, ZIMGenCallJoinConfig config, int seq) {
        reply(handle, seq, setCallState(handle, callID, ZIMCallUserState.ACCEPTED, true), callID);
    }

    public static void callQuit(long handle, String callID, ZIMGenCallQuitConfig config, int seq) {
        reply(handle, seq, setCallState(handle, callID, ZIMCallUserState.QUIT, false), callID);
    }

    public static void callEnd(long handle, String callID, ZIMGenCallEndConfig config, int seq) {
        reply(handle, seq, apply(handle, calls.get(callID), call -> calls.remove(callID)), callID);
    }

    public static void callingInvite(long handle, String callID, ArrayList<String> invitees, ZIMGenCallingInviteConfig config, int seq) {
        reply(handle, seq, checkList(handle, invitees) == 2 ? 2 : apply(handle, calls.get(callID), call -> invitees.forEach(id -> callUser(call, id, ZIMCallUserState.INVITING))), callID);
    }

    public static void queryCallList(long handle, ZIMGenQueryCallListConfig config, int seq) {
        ArrayList<ZIMCallInfo> newest = new ArrayList<>(calls.values());
        Collections.reverse(newest);
        reply(handle, seq, check(handle), limit(check(handle), newest.stream().filter(call -> callUser(call, me(handle), null) != null), config.count));
    }

    public static void insertMessageToLocalDB(long handle, ZIMGenMessage message, String conversationID, int conversationType, String senderUserID, int seq) {
        ZIMMessage inserted = check(handle) == 0 ? keep(me(handle), message, ++lastMessageID, senderUserID, conversationID, conversationType, null) : null;
        reply(handle, seq, check(handle), ZIMBridge.onMessageResult(handle, seq, inserted));
    }

    public static void queryHistoryMessage(long handle, String conversationID, int conversationType, ZIMGenMessageQueryConfig config, int seq) {
        reply(handle, seq, check(handle), conversationID, type(conversationType), messages(handle, m -> in(m, conversationID, conversationType) && (config.nextMessageID == 0 || m.messageID < config.nextMessageID), config.count));
    }

    public static void searchLocalMessages(long handle, String conversationID, int conversationType, ZIMGenMessageSearchConfig config, int seq) {
        reply(handle, seq, checkList(handle, config.keywords), conversationID, type(conversationType), messages(handle, m -> in(m, conversationID, conversationType) && matches(m.message, config.keywords), config.count));
    }

    public static void searchGlobalLocalMessages(long handle, ZIMGenMessageSearchConfig config, int seq) {
        reply(handle, seq, checkList(handle, config.keywords), messages(handle, m -> matches(m.message, config.keywords), config.count));
    }

    public static void searchLocalConversations(long handle, ZIMGenConversationSearchConfig config, int seq) {
        reply(handle, seq, checkList(handle, config.keywords), conversations(handle, conversation -> !messages(handle, m -> in(m, conversation.conversationID, conversation.type.value()) && matches(m.message, config.keywords), 1).isEmpty(), config.count));
    }

    public static void updateMessageLocalExtendedData(long handle, String extendedData, ZIMGenMessage message, int seq) {
        ZIMMessage found = find(handle, message.messageID);
        reply(handle, seq, apply(handle, found, m -> m.localExtendedData = extendedData), found);
    }

    public static void revokeMessage(long handle, ZIMGenMessage message, ZIMGenMessageRevokeConfig config, int seq) {
        ZIMMessage found = find(handle, message.messageID);
        int code = apply(handle, found, m -> stores.values().forEach(store -> store.stream().filter(copy -> copy.messageID == m.messageID).forEach(copy -> {
            copy.isRevoked = true;
            copy.message = "";
        })));
        reply(handle, seq, code, found);
    }

    public static void deleteMessages(long handle, ArrayList<ZIMGenMessage> messagesToDelete, String conversationID, int conversationType, ZIMGenMessageDeleteConfig config, int seq) {
        deleted(handle, conversationID, conversationType, seq, m -> messagesToDelete.stream().anyMatch(gen -> gen.messageID == m.messageID));
    }

    public static void deleteAllMessage(long handle, String conversationID, int conversationType, ZIMGenMessageDeleteConfig config, int seq) {
        deleted(handle, conversationID, conversationType, seq, m -> true);
    }

    public static void queryConversationList(long handle, ZIMGenConversationQueryConfig config, int seq) {
        reply(handle, seq, check(handle), conversations(handle, conversation -> true, config.count));
    }

    public static void queryConversation(long handle, String conversationID, int type, int seq) {
        ZIMConversation conversation = conversation(handle, conversationID, type);
        reply(handle, seq, check(handle, conversation), conversation);
    }

    public static void queryConversationPinnedList(long handle, ZIMGenConversationQueryConfig config, int seq) {
        reply(handle, seq, check(handle), conversations(handle, conversation -> conversation.isPinned, config.count));
    }

    public static void updateConversationPinnedState(long handle, boolean isPinned, String conversationID, int type, int seq) {
        reply(handle, seq, apply(handle, conversation(handle, conversationID, type), conversation -> conversation.isPinned = isPinned), conversationID, type(type));
    }

    public static void deleteConversation(long handle, String conversationID, int type, ZIMGenConversationDeleteConfig config, int seq) {
        reply(handle, seq, apply(handle, conversation(handle, conversationID, type), conversation -> conversations(me(handle)).values().remove(conversation)), conversationID, type(type));
    }

    public static void deleteAllConversations(long handle, ZIMGenConversationDeleteConfig config, int seq) {
        reply(handle, seq, apply(handle, me(handle), me -> conversations(me).clear()));
    }

    public static void clearConversationUnreadMessageCount(long handle, String conversationID, int type, int seq) {
        reply(handle, seq, apply(handle, conversation(handle, conversationID, type), conversation -> conversation.unreadMessageCount = 0), conversationID, type(type));
    }

    public static void clearConversationTotalUnreadMessageCount(long handle, int seq) {
        reply(handle, seq, apply(handle, me(handle), me -> conversations(me).values().forEach(conversation -> conversation.unreadMessageCount = 0)));
    }

    public static void setConversationNotificationStatus(long handle, int status, String conversationID, int type, int seq) {
        reply(handle, seq, apply(handle, conversation(handle, conversationID, type), conversation -> conversation.notificationStatus = ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(status)), conversationID, type(type));
    }

    public static void sendConversationMessageReceiptRead(long handle, String conversationID, int conversationType, int seq) {
        messages(handle, m -> in(m, conversationID, conversationType), 0).forEach(m -> read(handle, m.messageID));
        reply(handle, seq, check(handle), conversationID, type(conversationType));
    }
}
