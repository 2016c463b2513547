/*
 * Declares the abstract entry point of an Android instant-messaging client API. The static create
 * factory stores the Android Context and returns a concrete instance built by ZIMImpl.createZIM;
 * every other operation is an abstract method that a subclass implements. Nearly every operation
 * takes a callback interface from im.zego.zim.callback whose single method receives result values
 * together with a ZIMError. Only destroy, setEventHandler, logout and
 * beginRoomAttributesBatchOperation take no callback. setEventHandler installs a ZIMEventHandler
 * whose hooks receive a ZIM instance and lists of incoming messages. The two static fields are
 * shared by every instance in the process.
 */
package im.zego.zim;

import android.content.Context;

import im.zego.zim.callback.*;
import im.zego.zim.entity.*;
import im.zego.zim.enums.*;
import im.zego.zim.internal.ZIMImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract, so callers code against this type while create hands back whatever subclass
 * ZIMImpl.createZIM builds.
 */
public abstract class ZIM {

    /**
     * Public and static, so one value is shared by every ZIM instance, and any code in the process
     * can assign it.
     */
    public static String externalSoPath;

    /**
     * Holds the Context from the most recent create call and is null until create has run. Because
     * it is static, a second create call replaces the value seen by every earlier instance as
     * well.
     */
    public static Context context;

    /**
     * Stores the Context before calling ZIMImpl.createZIM, so ZIM.context already holds it while
     * that call runs. The object that createZIM returns is passed back unchanged.
     */
    public static ZIM create(ZIMAppConfig appConfig, Context context) {
        ZIM.context = context;
        return ZIMImpl.createZIM(appConfig, context);
    }

    /**
     * destroy, setEventHandler and logout return nothing and take no callback, so their outcome is
     * not reported through any callback interface.
     */
    public abstract void destroy();
    public abstract void uploadLog(ZIMLogUploadedCallback callback);
    public abstract void setEventHandler(ZIMEventHandler eventHandler);
    /**
     * Two login overloads: one takes only the user, the other also takes a token string. Both
     * report through ZIMLoggedInCallback, whose method receives only a ZIMError.
     */
    public abstract void login(ZIMUserInfo user, ZIMLoggedInCallback callback);
    public abstract void login(ZIMUserInfo user, String token, ZIMLoggedInCallback callback);
    public abstract void logout();
    /**
     * The renewToken callback receives a token string back along with the error.
     */
    public abstract void renewToken(String token, ZIMTokenRenewedCallback callback);
    public abstract void updateUserName(String userName, ZIMUserNameUpdatedCallback callback);
    public abstract void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback);
    public abstract void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback);
    public abstract void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback);
    /**
     * The three per-target send methods each name their target ID in their own parameter.
     * sendMessage instead takes a conversation ID plus a ZIMConversationType that selects the kind
     * of target. All four share ZIMMessageSentCallback, which gets the message back with the
     * error.
     */
    public abstract void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendGroupMessage(ZIMMessage message, String toGroupID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    /**
     * Media messages use the ZIMMediaMessage type and a separate callback. downloadMediaFile
     * selects the file variant through ZIMMediaFileType.
     */
    public abstract void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback);
    public abstract void downloadMediaFile(ZIMMediaMessage message, ZIMMediaFileType type, ZIMMediaDownloadedCallback callback);
    /**
     * Receipt calls take a list of messages plus the conversation ID and type they belong to. The
     * read-receipt callback also returns a list of Long message IDs named errorMessageIDs.
     */
    public abstract void sendMessageReceiptsRead(List<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback);
    public abstract void queryMessageReceiptsInfo(List<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback);
    /**
     * Adding and removing a reaction identify it by a reaction-type string on a given message.
     * Both callbacks return a ZIMMessageReaction object.
     */
    public abstract void addMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionAddedCallback callback);
    public abstract void deleteMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionDeletedCallback callback);
    public abstract void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig config, ZIMMessageReactionUserListQueriedCallback callback);
    /**
     * createRoom has overloads with and without a ZIMRoomAdvancedConfig. enterRoom takes the full
     * room info plus that config, while joinRoom takes only a room ID.
     */
    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomCreatedCallback callback);
    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback);
    public abstract void joinRoom(String roomID, ZIMRoomJoinedCallback callback);
    public abstract void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback);
    public abstract void leaveRoom(String roomID, ZIMRoomLeftCallback callback);
    public abstract void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback);
    /**
     * Requires an ArrayList rather than any List, so a caller holding another List implementation
     * must copy it into an ArrayList first.
     */
    public abstract void queryRoomMembers(ArrayList<String> userIDs, String roomID, ZIMRoomMembersQueriedCallback callback);
    public abstract void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback);
    /**
     * The attribute setters take a HashMap of string keys to string values, so a caller with
     * another Map type must copy it first. ZIMRoomAttributesOperatedCallback returns a list of
     * error keys along with the error.
     */
    public abstract void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback);
    public abstract void deleteRoomAttributes(List<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback);
    /**
     * Takes a config but no callback. Only endRoomAttributesBatchOperation, called for the same
     * roomID, receives a ZIMRoomAttributesBatchOperatedCallback.
     */
    public abstract void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config);
    public abstract void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback);
    public abstract void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback);
    /**
     * Applies one attribute map to a list of users in a room. The callback returns per-member
     * attribute info plus a list of error user IDs.
     */
    public abstract void setRoomMembersAttributes(HashMap<String, String> attributes, List<String> userIDs, String roomID, ZIMRoomMemberAttributesSetConfig config, ZIMRoomMembersAttributesOperatedCallback callback);
    public abstract void queryRoomMembersAttributes(List<String> userIDs, String roomID, ZIMRoomMembersAttributesQueriedCallback callback);
    public abstract void queryRoomMemberAttributesList(String roomID, ZIMRoomMemberAttributesQueryConfig config, ZIMRoomMemberAttributesListQueriedCallback callback);
    /**
     * createGroup has overloads with and without a ZIMGroupAdvancedConfig. Its callback returns
     * both the group info and a member list.
     */
    public abstract void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupCreatedCallback callback);
    public abstract void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback);
    public abstract void dismissGroup(String groupID, ZIMGroupDismissedCallback callback);
    public abstract void joinGroup(String groupID, ZIMGroupJoinedCallback callback);
    public abstract void leaveGroup(String groupID, ZIMGroupLeftCallback callback);
    public abstract void inviteUsersIntoGroup(List<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback);
    public abstract void kickGroupMembers(List<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback);
    public abstract void transferGroupOwner(String forUserID, String groupID, ZIMGroupOwnerTransferredCallback callback);
    public abstract void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback);
    public abstract void updateGroupAvatarUrl(String groupAvatarUrl, String groupID, ZIMGroupAvatarUrlUpdatedCallback callback);
    public abstract void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback);
    public abstract void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback);
    public abstract void setGroupAttributes(HashMap<String, String> attributes, String groupID, ZIMGroupAttributesOperatedCallback callback);
    public abstract void deleteGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback);
    public abstract void queryGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback);
    public abstract void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback);
    /**
     * The role is a plain int here and in ZIMGroupMemberRoleUpdatedCallback, so no enum constrains
     * the value at this level.
     */
    public abstract void setGroupMemberRole(int role, String userID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback);
    public abstract void setGroupMemberNickname(String nickname, String userID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback);
    public abstract void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback);
    public abstract void queryGroupList(ZIMGroupListQueriedCallback callback);
    public abstract void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback);
    public abstract void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback);
    /**
     * The read and unread member-list queries share both the config type and the callback type. A
     * callback cannot tell from its type alone which of the two lists it received.
     */
    public abstract void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback);
    public abstract void queryGroupMessageReceiptUnreadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback);
    public abstract void searchLocalGroups(ZIMGroupSearchConfig config, ZIMGroupsSearchedCallback callback);
    public abstract void searchLocalGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback);
    /**
     * callInvite's callback receives a callID. Every later call-control method here takes that
     * callID string, and every call-control callback except the list query echoes a callID with
     * the error.
     */
    public abstract void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback);
    public abstract void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback);
    public abstract void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback);
    public abstract void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback);
    public abstract void callJoin(String callID, ZIMCallJoinConfig config, ZIMCallJoinSentCallback callback);
    public abstract void callQuit(String callID, ZIMCallQuitConfig config, ZIMCallQuitSentCallback callback);
    public abstract void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback);
    public abstract void callingInvite(List<String> invitees, String callID, ZIMCallingInviteConfig config, ZIMCallingInvitationSentCallback callback);
    public abstract void queryCallInvitationList(ZIMCallInvitationQueryConfig config, ZIMCallInvitationListQueriedCallback callback);
    /**
     * insertMessageToLocalDB names an explicit sender user ID along with the conversation ID and
     * type.
     */
    public abstract void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType conversationType, String senderUserID, ZIMMessageInsertedCallback callback);
    public abstract void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback);
    public abstract void searchLocalMessages(String conversationID, ZIMConversationType conversationType, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback);
    public abstract void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback);
    public abstract void searchLocalConversations(ZIMConversationSearchConfig config, ZIMConversationsSearchedCallback callback);
    public abstract void updateMessageLocalExtendedData(String extendedData, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback);
    public abstract void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback);
    /**
     * deleteMessages removes a given list of messages, and deleteAllMessage clears a whole
     * conversation. Both share a delete config and ZIMMessageDeletedCallback.
     */
    public abstract void deleteMessages(List<ZIMMessage> messagesToDelete, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);
    public abstract void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);
    /**
     * Conversation operations identify a conversation by its ID together with a
     * ZIMConversationType. The list and pinned-list queries share ZIMConversationQueryConfig.
     */
    public abstract void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback);
    public abstract void queryConversation(String conversationID, ZIMConversationType type, ZIMConversationQueriedCallback callback);
    public abstract void queryConversationPinnedList(ZIMConversationQueryConfig config, ZIMConversationPinnedListQueriedCallback callback);
    public abstract void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType type, ZIMConversationPinnedStateUpdatedCallback callback);
    public abstract void deleteConversation(String conversationID, ZIMConversationType type, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback);
    public abstract void deleteAllConversations(ZIMConversationDeleteConfig config, ZIMConversationsAllDeletedCallback callback);
    public abstract void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType type, ZIMConversationUnreadMessageCountClearedCallback callback);
    public abstract void clearConversationTotalUnreadMessageCount(ZIMConversationTotalUnreadMessageCountClearedCallback callback);
    public abstract void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType type, ZIMConversationNotificationStatusSetCallback callback);
    public abstract void sendConversationMessageReceiptRead(String conversationID, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback);
}
