/*
 * Converts public option and entity objects into the internal ZIMGen types that the instance works
 * with. Each converter for a type with fields first swaps a null argument for a fresh default
 * instance, so a null config yields 0, null, or the default's empty collection instead of
 * throwing. Converters for field-free types ignore their argument and return a new empty object.
 * Keyword lists and attribute maps are assigned, not copied, so edits the caller makes afterwards
 * show through in the converted object; only the two list helpers at the end build new outer
 * lists.
 */
package im.zego.zim.internal.generated;

import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallJoinConfig;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;

import java.util.ArrayList;
import java.util.List;

public class ZIMCovert {

    /**
     * Only userID and userName carry over; avatar URL and extended data are dropped. A null user
     * gives both fields null.
     */
    public static ZIMGenUserInfo userInfoToGenUserInfo(ZIMUserInfo config) {
        config = config != null ? config : new ZIMUserInfo();
        ZIMGenUserInfo gen = new ZIMGenUserInfo();
        gen.userID = config.userID;
        gen.userName = config.userName;
        return gen;
    }

    /**
     * Ignores its argument; the result is always a new object with no fields.
     */
    public static ZIMGenUsersInfoQueryConfig usersInfoQueryConfigToGenUsersInfoQueryConfig(ZIMUsersInfoQueryConfig config) {
        return new ZIMGenUsersInfoQueryConfig();
    }

    /**
     * Flattens a message to ID, text, a media flag and, for media only, the local path. Timestamp,
     * sender, conversation fields, download URL and file name are not carried. A null message
     * gives ID 0, text null, isMedia false.
     */
    public static ZIMGenMessage getGenMessage(ZIMMessage config) {
        config = config != null ? config : new ZIMMessage();
        ZIMGenMessage gen = new ZIMGenMessage();
        gen.messageID = config.messageID;
        gen.message = config.message;
        gen.isMedia = config instanceof ZIMMediaMessage;
        gen.fileLocalPath = config instanceof ZIMMediaMessage ? ((ZIMMediaMessage) config).fileLocalPath : null;
        return gen;
    }

    /**
     * Ignores its argument and returns a new empty send config.
     */
    public static ZIMGenMessageSendConfig sendConfigToGenSendConfig(ZIMMessageSendConfig config) {
        return new ZIMGenMessageSendConfig();
    }

    /**
     * Copies reaction type and page count; a null config gives type null and count 0.
     */
    public static ZIMGenMessageReactionUserQueryConfig getGenMessageReactionUserQueryConfig(ZIMMessageReactionUserQueryConfig config) {
        config = config != null ? config : new ZIMMessageReactionUserQueryConfig();
        ZIMGenMessageReactionUserQueryConfig gen = new ZIMGenMessageReactionUserQueryConfig();
        gen.reactionType = config.reactionType;
        gen.count = config.count;
        return gen;
    }

    /**
     * The caller's map object itself is handed over, so changes to it after this call are visible
     * through gen.roomAttributes. A null config yields an empty map, not null.
     */
    public static ZIMGenRoomAdvancedConfig roomAdvancedConfigToGenRoomAdvancedConfig(ZIMRoomAdvancedConfig config) {
        config = config != null ? config : new ZIMRoomAdvancedConfig();
        ZIMGenRoomAdvancedConfig gen = new ZIMGenRoomAdvancedConfig();
        gen.roomAttributes = config.roomAttributes;
        return gen;
    }

    /**
     * Copies room ID and name; a null room gives both null.
     */
    public static ZIMGenRoomInfo roomInfoToGenRoomInfo(ZIMRoomInfo config) {
        config = config != null ? config : new ZIMRoomInfo();
        ZIMGenRoomInfo gen = new ZIMGenRoomInfo();
        gen.roomID = config.roomID;
        gen.roomName = config.roomName;
        return gen;
    }

    /**
     * Only the page count carries over; a null config gives count 0.
     */
    public static ZIMGenRoomMemberQueryConfig roomMemberQueryConfigToGenRoomMemberQueryConfig(ZIMRoomMemberQueryConfig config) {
        config = config != null ? config : new ZIMRoomMemberQueryConfig();
        ZIMGenRoomMemberQueryConfig gen = new ZIMGenRoomMemberQueryConfig();
        gen.count = config.count;
        return gen;
    }

    /**
     * This and the next three room converters ignore their argument and return new empty objects.
     */
    public static ZIMGenRoomAttributesSetConfig roomAttributesSetConfigToGenRoomAttributesSetConfig(ZIMRoomAttributesSetConfig config) {
        return new ZIMGenRoomAttributesSetConfig();
    }

    public static ZIMGenRoomAttributesDeleteConfig roomAttributesDeleteConfigToGenRoomAttributesDeleteConfig(ZIMRoomAttributesDeleteConfig config) {
        return new ZIMGenRoomAttributesDeleteConfig();
    }

    public static ZIMGenRoomAttributesBatchOperationConfig roomAttributesBatchOperationConfigToGenRoomAttributesBatchOperationConfig(ZIMRoomAttributesBatchOperationConfig config) {
        return new ZIMGenRoomAttributesBatchOperationConfig();
    }

    public static ZIMGenRoomMemberAttributesSetConfig roomMemberAttributesSetConfigToGenRoomMemberAttributesSetConfig(ZIMRoomMemberAttributesSetConfig config) {
        return new ZIMGenRoomMemberAttributesSetConfig();
    }

    /**
     * Copies the page count alone; null config gives 0.
     */
    public static ZIMGenRoomMemberAttributesQueryConfig roomMemberAttributesQueryConfigToGenRoomMemberAttributesQueryConfig(ZIMRoomMemberAttributesQueryConfig config) {
        config = config != null ? config : new ZIMRoomMemberAttributesQueryConfig();
        ZIMGenRoomMemberAttributesQueryConfig gen = new ZIMGenRoomMemberAttributesQueryConfig();
        gen.count = config.count;
        return gen;
    }

    /**
     * Copies all four group strings one-to-one.
     */
    public static ZIMGenGroupInfo groupInfoToGenGroupInfo(ZIMGroupInfo config) {
        config = config != null ? config : new ZIMGroupInfo();
        ZIMGenGroupInfo gen = new ZIMGenGroupInfo();
        gen.groupID = config.groupID;
        gen.groupName = config.groupName;
        gen.groupAvatarUrl = config.groupAvatarUrl;
        gen.groupNotice = config.groupNotice;
        return gen;
    }

    /**
     * Shares the caller's attribute map, as for room attributes; a null config gives an empty map.
     */
    public static ZIMGenGroupAdvancedConfig groupAdvancedConfigToGenGroupAdvancedConfig(ZIMGroupAdvancedConfig config) {
        config = config != null ? config : new ZIMGroupAdvancedConfig();
        ZIMGenGroupAdvancedConfig gen = new ZIMGenGroupAdvancedConfig();
        gen.groupAttributes = config.groupAttributes;
        return gen;
    }

    /**
     * Page count only; null config gives 0.
     */
    public static ZIMGenGroupMemberQueryConfig getGenGroupMemberQueryConfig(ZIMGroupMemberQueryConfig config) {
        config = config != null ? config : new ZIMGroupMemberQueryConfig();
        ZIMGenGroupMemberQueryConfig gen = new ZIMGenGroupMemberQueryConfig();
        gen.count = config.count;
        return gen;
    }

    /**
     * Page count only; null config gives 0.
     */
    public static ZIMGenGroupMessageReceiptMemberQueryConfig getGroupMessageReceiptMemberQueryConfig(ZIMGroupMessageReceiptMemberQueryConfig config) {
        config = config != null ? config : new ZIMGroupMessageReceiptMemberQueryConfig();
        ZIMGenGroupMessageReceiptMemberQueryConfig gen = new ZIMGenGroupMessageReceiptMemberQueryConfig();
        gen.count = config.count;
        return gen;
    }

    /**
     * The keyword list is shared by reference and count copied; a null config gives an empty list,
     * not null.
     */
    public static ZIMGenGroupSearchConfig getGroupSearchConfig(ZIMGroupSearchConfig config) {
        config = config != null ? config : new ZIMGroupSearchConfig();
        ZIMGenGroupSearchConfig gen = new ZIMGenGroupSearchConfig();
        gen.keywords = config.keywords;
        gen.count = config.count;
        return gen;
    }

    /**
     * Same sharing as group search: keywords by reference, count by value.
     */
    public static ZIMGenGroupMemberSearchConfig getGroupMemberSearchConfig(ZIMGroupMemberSearchConfig config) {
        config = config != null ? config : new ZIMGroupMemberSearchConfig();
        ZIMGenGroupMemberSearchConfig gen = new ZIMGenGroupMemberSearchConfig();
        gen.keywords = config.keywords;
        gen.count = config.count;
        return gen;
    }

    /**
     * This and the following call converters up to getGenCallingInviteConfig ignore their argument
     * and return new empty objects.
     */
    public static ZIMGenCallInviteConfig getGenCallInviteConfig(ZIMCallInviteConfig config) {
        return new ZIMGenCallInviteConfig();
    }

    public static ZIMGenCallCancelConfig getGenCallCancelConfig(ZIMCallCancelConfig config) {
        return new ZIMGenCallCancelConfig();
    }

    public static ZIMGenCallAcceptConfig getGenCallAcceptConfig(ZIMCallAcceptConfig config) {
        return new ZIMGenCallAcceptConfig();
    }

    public static ZIMGenCallRejectConfig getGenCallRejectConfig(ZIMCallRejectConfig config) {
        return new ZIMGenCallRejectConfig();
    }

    public static ZIMGenCallJoinConfig getGenCallJoinConfig(ZIMCallJoinConfig config) {
        return new ZIMGenCallJoinConfig();
    }

    public static ZIMGenCallQuitConfig getGenCallQuitConfig(ZIMCallQuitConfig config) {
        return new ZIMGenCallQuitConfig();
    }

    public static ZIMGenCallEndConfig getGenCallEndConfig(ZIMCallEndConfig config) {
        return new ZIMGenCallEndConfig();
    }

    public static ZIMGenCallingInviteConfig getGenCallingInviteConfig(ZIMCallingInviteConfig config) {
        return new ZIMGenCallingInviteConfig();
    }

    /**
     * Output type name differs from the input's, but only count carries over; null config gives 0.
     */
    public static ZIMGenQueryCallListConfig getGenQueryCallListConfig(ZIMCallInvitationQueryConfig config) {
        config = config != null ? config : new ZIMCallInvitationQueryConfig();
        ZIMGenQueryCallListConfig gen = new ZIMGenQueryCallListConfig();
        gen.count = config.count;
        return gen;
    }

    /**
     * Reduces nextMessage to its messageID as the paging cursor, and uses 0 when there is no
     * nextMessage. Example: nextMessage.messageID 42 and count 20 give nextMessageID 42 and count
     * 20; a config with no nextMessage and count 20 gives 0 and 20.
     */
    public static ZIMGenMessageQueryConfig getMessageQueryConfig(ZIMMessageQueryConfig config) {
        config = config != null ? config : new ZIMMessageQueryConfig();
        ZIMGenMessageQueryConfig gen = new ZIMGenMessageQueryConfig();
        gen.nextMessageID = config.nextMessage == null ? 0 : config.nextMessage.messageID;
        gen.count = config.count;
        return gen;
    }

    /**
     * Keywords shared, count copied; a null config gives an empty keyword list and count 0.
     */
    public static ZIMGenMessageSearchConfig getGenMessageSearchConfig(ZIMMessageSearchConfig config) {
        config = config != null ? config : new ZIMMessageSearchConfig();
        ZIMGenMessageSearchConfig gen = new ZIMGenMessageSearchConfig();
        gen.keywords = config.keywords;
        gen.count = config.count;
        return gen;
    }

    /**
     * Takes a ZIMConversationSearchConfig and yields ZIMGenConversationSearchConfig, sharing
     * keywords and copying count.
     */
    public static ZIMGenConversationSearchConfig getGenMessageGlobalSearchConfig(ZIMConversationSearchConfig config) {
        config = config != null ? config : new ZIMConversationSearchConfig();
        ZIMGenConversationSearchConfig gen = new ZIMGenConversationSearchConfig();
        gen.keywords = config.keywords;
        gen.count = config.count;
        return gen;
    }

    /**
     * Ignores its argument and returns a new empty revoke config.
     */
    public static ZIMGenMessageRevokeConfig getGenMessageRevokeConfig(ZIMMessageRevokeConfig config) {
        return new ZIMGenMessageRevokeConfig();
    }

    /**
     * Ignores its argument and returns a new empty delete config.
     */
    public static ZIMGenMessageDeleteConfig getGenMessageDeleteConfig(ZIMMessageDeleteConfig config) {
        return new ZIMGenMessageDeleteConfig();
    }

    /**
     * Page count only; null config gives 0.
     */
    public static ZIMGenConversationQueryConfig getGenConversationQueryConfig(ZIMConversationQueryConfig config) {
        config = config != null ? config : new ZIMConversationQueryConfig();
        ZIMGenConversationQueryConfig gen = new ZIMGenConversationQueryConfig();
        gen.count = config.count;
        return gen;
    }

    /**
     * Ignores its argument and returns a new empty conversation delete config.
     */
    public static ZIMGenConversationDeleteConfig getGenConversationDeleteConfig(ZIMConversationDeleteConfig config) {
        return new ZIMGenConversationDeleteConfig();
    }

    /**
     * Builds a new ArrayList from the given list, so later changes to list do not alter the
     * result; a null list throws NullPointerException from the ArrayList copy constructor.
     */
    public static ArrayList<String> listToArrayList(List<String> list) {
        return new ArrayList<>(list);
    }

    /**
     * Converts each element through getGenMessage, keeping order; a null element becomes a default
     * message (ID 0, text null, not media), an empty list gives an empty result, and a null list
     * throws when iterated.
     */
    public static ArrayList<ZIMGenMessage> zimMessageListToGenMessageList(List<ZIMMessage> messageList) {
        ArrayList<ZIMGenMessage> genList = new ArrayList<>();
        for (ZIMMessage message : messageList) {
            genList.add(getGenMessage(message));
        }
        return genList;
    }
}
